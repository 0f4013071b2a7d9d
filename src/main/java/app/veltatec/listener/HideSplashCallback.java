/*
 * An animation callback that removes the charger splash layout when YoYo invokes it.
 */
package app.veltatec.listener;

import android.animation.Animator;
import android.view.View;

import com.lorvono.indianantivirus.screen.veltaTec.VeltaTecActivity;
import com.daimajia.androidanimations.library.YoYo;

public final class HideSplashCallback implements YoYo.AnimatorCallback {
    public final VeltaTecActivity activity;

    public HideSplashCallback(VeltaTecActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Animator animator) {
        // GONE rather than INVISIBLE, so the splash no longer takes up layout space.
        activity.llSplashCharger.setVisibility(View.GONE);
    }
}
