/*
 * Displays NotificationCleanService.notifications, a static list that the adapter and the service
 * share, and re-reads it on every resume. Cleaning empties that shared list. The menu writes false
 * to the "enable NOTIFICATION_CLEAN" preference and closes the screen.
 */
package com.lorvono.indianantivirus.screen.cleanNotification;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.adapter.NotificationCleanAdapter;
import com.lorvono.indianantivirus.service.NotificationCleanService;

import ads.ui.FeatureResult;
import app.common.prefs.AppPrefs;
import app.feature.FeatureActivity;

/**
 * The notifications the cleaner kept. A tap opens one, clean removes them all, and the menu turns
 * the cleaner off.
 */
public class NotificationCleanActivity extends FeatureActivity implements PopupMenu.OnMenuItemClickListener {
    @BindView(R.id.im_back_toolbar)
    public ImageView imBackToolbar;
    @BindView(R.id.id_menu_toolbar)
    public ImageView imActionToolbar;
    @BindView(R.id.tv_toolbar)
    public TextView tvToolbar;
    @BindView(R.id.rcv_notification)
    public RecyclerView rcvNotificaiton;
    @BindView(R.id.ll_empty)
    public View llEmpty;
    public NotificationCleanAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean);
        ButterKnife.bind(this);
        tvToolbar.setText(R.string.func_notification_clean);
        // The adapter is given the static list itself, so the clean button and the service both
        // act on what is shown.
        adapter = new NotificationCleanAdapter(this, NotificationCleanService.notifications);
        rcvNotificaiton.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Notifications may have been added while the screen was away, so the list and the empty
        // view are redone.
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    public void updateEmptyView() {
        llEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick
    public void click(View view) {
        if (view.getId() == R.id.id_menu_toolbar) {
            PopupMenu popupMenu = new PopupMenu(this, view);
            popupMenu.inflate(R.menu.menu_notification_clean);
            popupMenu.setOnMenuItemClickListener(this);
            popupMenu.show();
        } else if (view.getId() == R.id.tv_clean) {
            // Clearing the static list empties it for the service too; the list and the empty view
            // are then refreshed to match.
            NotificationCleanService.notifications.clear();
            adapter.notifyDataSetChanged();
            updateEmptyView();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every menu item lands here. The key is "enable " plus the enum name, giving "enable
        // NOTIFICATION_CLEAN", the same key the guide screen sets to true.
        AppPrefs.setBoolean("enable " + FeatureResult.FeatureType.NOTIFICATION_CLEAN.name(), false);
        finish();
        return true;
    }
}
