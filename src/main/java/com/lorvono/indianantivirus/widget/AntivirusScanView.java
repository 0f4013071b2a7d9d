/*
 * A compound view: it inflates view_antivirus_scan into itself as a vertical LinearLayout and
 * exposes the children as public fields. setContent and setProgress only set the two labels' text.
 */
package com.lorvono.indianantivirus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvono.indianantivirus.R;

/**
 * The antivirus scan: animations, the item being scanned, the percentage, and the "virus" and
 * "dangerous" rows that fade in once something is found.
 */
public class AntivirusScanView extends LinearLayout {
    public LottieAnimationView animationScan;
    public LottieAnimationView animationProgress;
    public View llVirus;
    public View llDangerous;
    public TextView tvContent;
    public TextView tvProgress;

    /**
     * There is only the two-argument constructor, so the view is meant to be inflated from XML.
     */
    public AntivirusScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_antivirus_scan, this);
        animationScan = findViewById(R.id.animation_scan);
        animationProgress = findViewById(R.id.animation_progress);
        llVirus = findViewById(R.id.ll_scan_virus);
        llDangerous = findViewById(R.id.ll_scan_dangerous);
        tvContent = findViewById(R.id.tv_scan_content);
        tvProgress = findViewById(R.id.tv_scan_progress);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setProgress(int percent) {
        // 42 shows as "42%"; the value is not clamped, so 150 shows as "150%".
        tvProgress.setText(percent + "%");
    }
}
