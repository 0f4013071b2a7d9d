// Stand-in for Facebook Audience Network's AdSettings (the served version lacks the called
// member); no ad network is reached here, so it does nothing.
package com.facebook.ads;

public class AdSettings {
    /**
     * Ignored here; Audience Network keeps the options for its requests.
     */
    public static void setDataProcessingOptions(String[] options) {
    }
}
