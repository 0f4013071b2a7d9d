/*
 * Loads and shows ads from the AppLovin MAX mediation library through one shared instance: a
 * banner and a native ad, each placed in a caller's layout behind a shimmer placeholder, and an
 * interstitial that reloads itself. The shimmer starts when a banner or native load begins and
 * stops when that load succeeds or fails. The interstitial field also works as a guard, so only
 * one interstitial is loading or waiting to be shown at a time. Failed interstitial loads are
 * retried on the main thread after a growing delay through InterstitialRetry. Closing or failing
 * to display is reported to callback, which must hold a ResultAdCallback by then.
 */
package ads.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.lorvono.indianantivirus.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ui.result.ResultAdCallback;

import java.util.concurrent.TimeUnit;

public class AdManager {

    /**
     * Told when the interstitial closes or fails to display.
     */
    public interface AdCallback {
        void onAdClosed();
    }

    /**
     * Created by the first getInstance call and then reused for the life of the process.
     */
    public static AdManager instance;
    public MaxInterstitialAd interstitial;
    /**
     * The native ad currently held; it is destroyed through nativeAdLoader when a newer one loads,
     * so only one stays alive.
     */
    public MaxAd nativeAd;
    /**
     * Replaced by every loadNativeAd call, together with nativeAdView.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxNativeAdView nativeAdView;
    /**
     * Counts interstitial load failures in a row since the last success; it sets the retry delay.
     */
    public int failedLoadCount;
    public AdCallback callback;
    public long lastLoadTime = 0L;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * The view must contain shimmer_container and banner_container. Each call creates a new banner
     * view and adds it to the container.
     */
    public void loadBannerAd(final Activity activity, final View view) {
        final ShimmerFrameLayout shimmerLayout = view.findViewById(R.id.shimmer_container);
        shimmerLayout.setVisibility(View.VISIBLE);
        // Starting only when the shimmer is not running keeps a running animation from restarting.
        if (!shimmerLayout.isShimmerStarted()) {
            shimmerLayout.startShimmer();
        }
        final FrameLayout container = view.findViewById(R.id.banner_container);
        final MaxAdView adView = new MaxAdView(activity.getString(R.string.applovin_banner), activity);
        // Height in pixels comes from the banner_height dimension, and the width fills the parent.
        final int bannerHeight = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
        adView.setListener(new MaxAdViewAdListener() {
            public void onAdCollapsed(MaxAd maxAd) {
            }

            public void onAdDisplayed(MaxAd maxAd) {
            }

            public void onAdExpanded(MaxAd maxAd) {
            }

            public void onAdHidden(MaxAd maxAd) {
            }

            public void onAdClicked(MaxAd maxAd) {
            }

            // A load swaps the placeholder for the banner by hiding the shimmer and showing the
            // container.
            public void onAdLoaded(MaxAd maxAd) {
                if (shimmerLayout.isShimmerStarted()) {
                    shimmerLayout.stopShimmer();
                }
                shimmerLayout.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
            }

            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
            }

            // INVISIBLE keeps the container's space in the layout while the placeholder is
            // removed.
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                container.setVisibility(View.INVISIBLE);
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }

        });

        adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight));
        container.addView(adView);
        // The banner is attached before the load starts, so a successful load only has to change
        // visibility.
        adView.loadAd();
    }

    /**
     * The ad is rendered into a MAX native view built from the native_max_medium layout, and the
     * binder maps the ad's title, body, icon, media and button onto that layout's view ids.
     */
    public void loadNativeAd(final Activity activity, final FrameLayout container, final View view) {
        final ShimmerFrameLayout shimmerLayout = view.findViewById(R.id.shimmer_container);
        shimmerLayout.setVisibility(View.VISIBLE);
        if (!shimmerLayout.isShimmerStarted()) {
            shimmerLayout.startShimmer();
        }
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_max_medium)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();

        // The loader fills this view and passes it back to onNativeAdLoaded.
        nativeAdView = new MaxNativeAdView(binder, activity);

        nativeAdLoader = new MaxNativeAdLoader(activity.getString(R.string.applovin_native), activity);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // On the first load nativeAd is null and nothing is destroyed. Later loads release
                // the previous ad before it is replaced.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }
                nativeAd = ad;
                if (shimmerLayout.isShimmerStarted()) {
                    shimmerLayout.stopShimmer();
                }
                shimmerLayout.setVisibility(View.GONE);
                // Clearing the container first keeps only one native ad view in it.
                container.removeAllViews();
                container.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // A failure only hides the placeholder and leaves the container's contents as they
                // were.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
            }
        });

        nativeAdLoader.loadAd(nativeAdView);
    }

    // Loads the interstitial ad
    public final void loadInterstitial(final Activity activity) {
        // A non-null interstitial means one is already loading or loaded. It is cleared when
        // displayed, when display fails or when loading fails.
        if (interstitial != null) {
            return;
        }

        // The ad unit id comes from a string resource.
        interstitial = new MaxInterstitialAd(activity.getString(R.string.applovin_inters), activity);
        interstitial.loadAd();
        interstitial.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                // The reset makes the next failure's delay start again at 2 seconds.
                failedLoadCount = 0;
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
                // Clearing the field on display lets the next loadInterstitial call pass the guard
                // and create a fresh ad.
                interstitial = null;
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
                ((ResultAdCallback) callback).onAdClosed();
                // The guard passes here because onAdDisplayed has already cleared interstitial.
                loadInterstitial(activity);
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                // For example, the third failure in a row gives min(6, 3) = 3, so 2^3 = 8 s = 8000
                // ms; the sixth and every later failure give 64 s.
                failedLoadCount++;
                // Drop the failed ad so the delayed retry can create and load a new one
                interstitial = null;
                // Using an exponential backoff for reloading interstitial ad. Minimum delay is 2 seconds, and maximum delay is 64 seconds.
                long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, failedLoadCount)));
                // Posting to the main looper runs the retry on the main thread, whatever thread
                // reported the failure.
                new Handler(Looper.getMainLooper()).postDelayed(new InterstitialRetry(AdManager.this, activity), delay);
            }

            // A failed display is reported as closed so the screen can continue; the spent ad is
            // dropped and the next one loads, as after a shown ad.
            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                interstitial = null;
                ((ResultAdCallback) callback).onAdClosed();
                loadInterstitial(activity);
            }

        });
    }
}
