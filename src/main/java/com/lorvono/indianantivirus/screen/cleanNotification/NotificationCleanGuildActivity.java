/*
 * Plays a timed animation script on the bound views in onCreate, then waits for its button. open
 * sets the "enable NOTIFICATION_CLEAN" preference to true, starts NotificationCleanActivity and
 * finishes, so back does not return to the guide.
 */
package com.lorvono.indianantivirus.screen.cleanNotification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lorvono.indianantivirus.R;

import ads.ui.FeatureResult;
import app.common.prefs.AppPrefs;
import app.feature.FeatureActivity;

/**
 * Guide to the notification cleaner: the app icons drop in, their notifications are swept away and
 * the stars twinkle. Its button turns the cleaner on.
 */
public class NotificationCleanGuildActivity extends FeatureActivity {
    @BindView(R.id.iv_icon_1)
    public View mIvIcon1;
    @BindView(R.id.iv_icon_2)
    public View mIvIcon2;
    @BindView(R.id.iv_icon_3)
    public View mIvIcon3;
    @BindView(R.id.iv_item_1)
    public View mIvItem1;
    @BindView(R.id.iv_item_2)
    public View mIvItem2;
    @BindView(R.id.iv_item_3)
    public View mIvItem3;
    @BindView(R.id.iv_start_0_0)
    public View mIvStart00;
    @BindView(R.id.iv_start_0_1)
    public View mIvStart01;
    @BindView(R.id.iv_start_0_2)
    public View mIvStart02;
    @BindView(R.id.iv_start_1_0)
    public View mIvStart10;
    @BindView(R.id.iv_start_1_1)
    public View mIvStart11;
    @BindView(R.id.iv_start_1_2)
    public View mIvStart12;
    @BindView(R.id.iv_start_1_3)
    public View mIvStart13;
    @BindView(R.id.layout_icon)
    public View mLayoutIcon;
    @BindView(R.id.layout_item_0)
    public View mLayoutItem0;
    @BindView(R.id.tv_count)
    public TextView mTvCount;
    @BindView(R.id.tv_label)
    public TextView mTvLabel;
    @BindView(R.id.im_back_toolbar)
    public ImageView imBackToolbar;
    @BindView(R.id.tv_toolbar)
    public TextView tvToolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_guild);
        ButterKnife.bind(this);
        tvToolbar.setText(R.string.func_notification_clean);
        // The icon row drops in and the first item fades up, both over 700 ms, before any per-app
        // step starts.
        YoYo.with(Techniques.DropOut).duration(700).playOn(mLayoutIcon);
        YoYo.with(Techniques.FadeInUp).duration(700).playOn(mLayoutItem0);
        // Icons and items are paired by index, so icon i belongs to item i; items.length bounds
        // both arrays.
        View[] icons = {mIvIcon1, mIvIcon2, mIvIcon3};
        View[] items = {mIvItem1, mIvItem2, mIvItem3};
        // Icon i pulses at 700 + 500i ms and its item slides out 200 ms later: the pulses start at
        // 700, 1200 and 1700 ms and the slides at 900, 1400 and 1900 ms, with the last slide
        // ending at 2400 ms.
        for (int i = 0; i < items.length; i++) {
            YoYo.with(Techniques.Pulse).delay(700 + i * 500).duration(500).playOn(icons[i]);
            YoYo.with(Techniques.SlideOutRight).delay(900 + i * 500).duration(500).playOn(items[i]);
        }
        View[] stars = {mIvStart00, mIvStart01, mIvStart02, mIvStart10, mIvStart11, mIvStart12, mIvStart13};
        for (int i = 0; i < stars.length; i++) {
            // Star i starts at 150i ms, so the seven flashes begin at 0, 150 and so on up to 900
            // ms, each 1500 ms long and repeated.
            YoYo.with(Techniques.Flash).delay(i * 150).duration(1500).repeat(3).playOn(stars[i]);
        }
        // Starts at 2400 ms, when the third item's slide ends.
        YoYo.with(Techniques.Tada).delay(2400).duration(800).playOn(mTvLabel);
    }

    @OnClick
    public void open() {
        // The same key NotificationCleanActivity sets to false from its menu.
        AppPrefs.setBoolean("enable " + FeatureResult.FeatureType.NOTIFICATION_CLEAN.name(), true);
        startActivity(new Intent(this, NotificationCleanActivity.class));
        finish();
    }
}
