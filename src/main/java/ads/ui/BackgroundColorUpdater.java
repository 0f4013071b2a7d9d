/*
 * Sets a view's background to each animated value; with an ARGB evaluator that value is a packed
 * color int.
 */
package ads.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class BackgroundColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public BackgroundColorUpdater(View view) {
        this.view = view;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
    }
}
