// Stand-in for an AppLovin SDK internal that src/main/java/com/applovin/impl/sdk/e/y.java calls
// (the SDK is not available here); it reaches no server.
// Holds the callback type through which a request reports its outcome.
package com.applovin.impl.sdk.network;

public class b_2 {
    public interface c_2<T> {
        void a(T response, int responseCode);

        void a(int errorCode, String responseBody, T response);
    }
}
