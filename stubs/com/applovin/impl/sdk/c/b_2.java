// Stand-in for an AppLovin SDK internal called by com/applovin/impl/sdk/e/y.java (the SDK is not
// available here; nothing reaches a server): a setting key with its default value.
package com.applovin.impl.sdk.c;

public class b_2<T> {
    public static final b_2<Boolean> eA = new b_2<>(false);
    public static final b_2<Boolean> ds = new b_2<>(false);
    public static final b_2<Boolean> du = new b_2<>(false);
    public static final b_2<Boolean> dw = new b_2<>(false);
    public static final b_2<Integer> aU = new b_2<>(0);
    public static final b_2<Integer> aV = new b_2<>(0);

    public final T defaultValue;

    public b_2(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
