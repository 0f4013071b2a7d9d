/*
 * Receives the full entry from the pin view and compares it with AppPrefs.getPinCode. A mismatch
 * reveals the forgot-password text, shakes the lock message for 700 ms and flags the pin view as
 * errored. Either way the entry is then cleared. When the layout has a listener, the outcome and
 * the typed pin go to it as a LockStateHandler.
 */
package core.lock.app.listener;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.security.applock.widget.PinCodeLayout;
import com.security.applock.widget.PinView;

import app.applock.core.prefs.AppPrefs;
import app.applock.core.widget.LockStateHandler;

public final class PinCheckListener implements PinView.PinInputCallback {
    public final PinCodeLayout layout;

    public PinCheckListener(PinCodeLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onPinComplete(String pin) {
        boolean correct = pin.equals(AppPrefs.getPinCode());
        if (!correct) {
            layout.binding.forgotPasswordText.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Shake).duration(700).playOn(layout.lockViewBinding.message);
            layout.binding.pinView.showError();
        }
        layout.binding.pinView.setText("");
        if (layout.listener != null) {
            ((LockStateHandler) layout.listener).setState(correct ? LockStateHandler.STATE_UNLOCKED : LockStateHandler.STATE_WRONG, pin);
        }
    }
}
