// Stand-in for an AppLovin SDK internal called by com/applovin/impl/sdk/e/y.java (the SDK is not
// available here; nothing reaches a server): the holder of the request callback type.
package com.applovin.impl.sdk.network;

public class b_2 {
    public interface c_2<T> {
        void a(T response, int responseCode);

        void a(int errorCode, String responseBody, T response);
    }
}
