/*
 * Deferred task that runs once usage access is held. If the prefs check marks the feature type as
 * a boost screen, it opens PhoneBoostActivity with the type as an extra; otherwise it delegates to
 * the activity's openResultScreen. It always returns null.
 */
package app.feature;

import android.content.Intent;

import com.lorvono.indianantivirus.screen.phoneboost.PhoneBoostActivity;

import app.common.prefs.AppPrefs;
import ads.ui.FeatureResult;

import java.util.concurrent.Callable;

public final class OpenScreenTask implements Callable {
    public final FeatureActivity activity;
    public final FeatureResult.FeatureType featureType;

    public OpenScreenTask(FeatureActivity activity, FeatureResult.FeatureType featureType) {
        this.activity = activity;
        this.featureType = featureType;
    }

    @Override
    public Object call() {
        if (AppPrefs.isBoostScreen(featureType)) {
            Intent boostIntent = new Intent(activity, PhoneBoostActivity.class);
            // The whole enum value goes under the boost key, whereas openResultScreen passes only
            // its resultType.
            boostIntent.putExtra("data open boost screen", featureType);
            activity.startActivity(boostIntent);
        } else {
            activity.openResultScreen(featureType);
        }
        return null;
    }
}
