package ads.ui;

/**
 * Told when the rate dialog is done, so the app can exit.
 */
public interface RateResultListener {
    void exitApp();
}
