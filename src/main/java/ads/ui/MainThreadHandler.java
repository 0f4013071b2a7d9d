/*
 * Posts delayed work to a shared Handler and returns false without posting when that handler is
 * null.
 */
package ads.ui;

import android.os.Handler;

public class MainThreadHandler {
    /**
     * new Handler() binds to the looper of the thread that first loads this class.
     */
    public static Handler mainHandler = new Handler();

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        Handler handler = mainHandler;
        if (handler == null) {
            return false;
        }
        handler.postDelayed(runnable, delayMillis);
        return true;
    }
}
