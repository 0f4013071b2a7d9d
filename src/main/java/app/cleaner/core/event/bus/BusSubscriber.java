/*
 * Receives every event EventBus posts, of any type, on the main thread.
 */
package app.cleaner.core.event.bus;

public interface BusSubscriber {
    void onEvent(Object event);
}
