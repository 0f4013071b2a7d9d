/*
 * Lazily created singleton. Subscribers join by adding themselves to listeners directly.
 */
package app.cleaner.core.event.bus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Event bus: each posted event reaches every subscriber on the main thread, since subscribers
 * open screens from onEvent.
 */
public class EventBus {
    public static EventBus instance;
    public final List<BusSubscriber> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public void post(final Object event) {
        // Delivery always waits for a later main-loop turn, even when post is called on the main
        // thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Iterating over a copy lets a subscriber register or unregister from onEvent
                // without a ConcurrentModificationException.
                for (BusSubscriber subscriber : new ArrayList<>(listeners)) {
                    subscriber.onEvent(event);
                }
            }
        });
    }
}
