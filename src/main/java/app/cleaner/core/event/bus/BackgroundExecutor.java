package app.cleaner.core.event.bus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Event bus: each posted event reaches every subscriber on the main thread, since subscribers
 * open screens from onEvent.
 */
public class BackgroundExecutor {
    public static BackgroundExecutor instance;
    public final List<BusSubscriber> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static BackgroundExecutor getInstance() {
        if (instance == null) {
            instance = new BackgroundExecutor();
        }
        return instance;
    }

    public void execute(final Object event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BusSubscriber subscriber : new ArrayList<>(listeners)) {
                    subscriber.onEvent(event);
                }
            }
        });
    }
}
