/*
 * Inflates view_rocket_scan into this vertical layout, keeps its scanner image and text view, and
 * starts an endless one-second full turn of the image as soon as the view is built. setContent
 * replaces the text, parsing the given string as HTML so tags in it are rendered rather than
 * shown.
 */
package com.lorvono.indianantivirus.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvono.indianantivirus.R;

/**
 * Phone boost scan: a turning scanner image over the name of the app being checked.
 */
public class RocketScanView extends LinearLayout {
    public ImageView imScanning;
    public TextView tvContent;

    public RocketScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_rocket_scan, this);
        imScanning = findViewById(R.id.im_scanning);
        tvContent = findViewById(R.id.tv_scan_content);
        // Pivoting at 0.5 of the image's own width and height turns it in place about its centre
        // instead of swinging it around its corner.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        imScanning.startAnimation(rotate);
    }

    /**
     * The content may hold simple HTML tags such as bold.
     */
    public void setContent(String content) {
        tvContent.setText(Html.fromHtml(content));
    }
}
