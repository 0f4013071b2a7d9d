/*
 * Reveals the result screen once the interstitial closes, or straight away when none is shown: it
 * stops and hides the done animation, plays a congratulation animation chosen by feature type,
 * then slides and fades in the info, background and toolbar over one second.
 */
package app.ui.result;

import android.view.View;

import com.lorvono.indianantivirus.screen.result.ResultAcitvity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ads.ui.AdManager;

public final class ResultAdCallback implements AdManager.AdCallback {

    public final ResultAnimationListener owner;

    @Override
    public final void onAdClosed() {
        ResultAnimationListener owner = this.owner;
        owner.activity.imgDone.cancelAnimation();
        owner.activity.llDone.setVisibility(View.GONE);
        ResultAcitvity activity = owner.activity;
        // Without a feature type, the default "restult_like.json" animation plays and the colour
        // filter below is skipped.
        activity.imCongratulation.setAnimation(activity.featureType != null ? activity.featureType.animationFile : "restult_like.json");
        if (owner.activity.featureType != null) {
            owner.activity.imCongratulation.setColorFilter(owner.activity.getResources().getColor(owner.activity.featureType.colorRes));
        }
        owner.activity.imCongratulation.playAnimation();
        YoYo.with(Techniques.SlideInUp)
                .duration(1000)
                .playOn(owner.activity.scvInfor);
        YoYo.with(Techniques.FadeIn)
                .duration(1000)
                .playOn(owner.activity.llBackground);
        YoYo.with(Techniques.FadeIn)
                .duration(1000)
                .playOn(owner.activity.llToolbar);
    }


    public ResultAdCallback(ResultAnimationListener owner) {
        this.owner = owner;
    }
}
