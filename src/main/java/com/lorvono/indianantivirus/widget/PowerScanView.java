/*
 * Inflates view_power_scan into itself as a vertical LinearLayout and exposes its Lottie animation
 * as animationScan.
 */
package com.lorvono.indianantivirus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvono.indianantivirus.R;

/**
 * Scan animation shown while the running apps are checked.
 */
public class PowerScanView extends LinearLayout {
    public LottieAnimationView animationScan;

    /**
     * The XML constructor only.
     */
    public PowerScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_power_scan, this);
        animationScan = findViewById(R.id.animation_scan);
    }
}
