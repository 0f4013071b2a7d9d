package ads.ui;

/**
 * Has no methods. Callers cast it to MainExitListener, so implementations must implement that too.
 */
public interface RateResultListener {
}
