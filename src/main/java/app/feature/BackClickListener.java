/*
 * Forwards every click on its view to the held FeatureActivity's onBackPressed, so the toolbar
 * back icon acts like the system back key.
 */
package app.feature;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final FeatureActivity activity;

    public BackClickListener(FeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
