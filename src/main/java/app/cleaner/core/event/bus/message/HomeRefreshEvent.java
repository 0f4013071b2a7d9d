package app.cleaner.core.event.bus.message;

/**
 * Tells the main screen to refresh the Home tab's figures.
 */
public class HomeRefreshEvent {
}
