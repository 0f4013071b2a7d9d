/*
 * Wraps one fingerprint authentication. start() begins listening with a fresh CancellationSignal
 * and forwards matches and rejected fingers to the callback. stop() cancels the pending listen
 * through the same signal, which is the only state linking the two calls.
 */
package app.lock.core.hardware;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

/**
 * Fingerprint unlock through the platform's FingerprintManager; the callback runs on the main
 * thread.
 */
public class FingerprintHelper {
    public final Context context;
    public final FingerprintCallback callback;
    /**
     * Set by start() once a sensor and an enrolled finger are found, and cleared by stop();
     * calling stop() with no signal does nothing.
     */
    public CancellationSignal cancellationSignal;

    public interface FingerprintCallback {
        void onSuccess();

        void onFailure();
    }

    public FingerprintHelper(Context context, FingerprintCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Does nothing on a device without a sensor or without an enrolled finger.
     */
    public void start() {
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (manager == null || !manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            return;
        }
        cancellationSignal = new CancellationSignal();
        // No CryptoObject and flags 0 give plain authentication; error and help events are not
        // overridden, so they never reach the callback.
        manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                callback.onSuccess();
            }

            @Override
            public void onAuthenticationFailed() {
                // Fires for each unrecognized finger, and listening goes on after it.
                callback.onFailure();
            }
        }, new Handler(Looper.getMainLooper()));
    }

    public void stop() {
        if (cancellationSignal != null) {
            // Cancelling ends the listen, so neither callback fires after stop().
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
