/*
 * Native ad listener that behaves like the one AdManager builds inline. On load it destroys the
 * manager's previous native ad, stores the new one, hides the shimmer placeholder and leaves the
 * rendered ad view as the container's only child. On failure it only hides the placeholder.
 */
package ads.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.shimmer.ShimmerFrameLayout;

public class NativeAdListener extends MaxNativeAdListener {
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout container;
    public final AdManager adManager;

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        // Nothing is destroyed on the first load, because the manager's nativeAd is still null.
        if (this.adManager.nativeAd != null) {
            this.adManager.nativeAdLoader.destroy(this.adManager.nativeAd);
        }
        this.adManager.nativeAd = ad;
        if (shimmerLayout.isShimmerStarted()) {
            shimmerLayout.stopShimmer();
        }
        shimmerLayout.setVisibility(View.GONE);
        container.removeAllViews();
        container.addView(nativeAdView);
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        // The container's contents stay as they were after a failure.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
    }

    public NativeAdListener(AdManager adManager, ShimmerFrameLayout shimmerLayout, FrameLayout container) {
        this.adManager = adManager;
        this.shimmerLayout = shimmerLayout;
        this.container = container;
    }
}
