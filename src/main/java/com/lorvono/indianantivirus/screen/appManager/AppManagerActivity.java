/*
 * Shows installed apps in two expandable groups. LoadAppsTask loads them off the main thread and
 * hands the sorted lists back through onAppsLoaded. A tap on a child opens DialogAppInfor for that
 * package. Each resume re-checks every listed package with the package manager and drops those no
 * longer installed.
 */
package com.lorvono.indianantivirus.screen.appManager;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.adapter.AppManagerAdapter;
import com.lorvono.indianantivirus.dialog.DialogAppInfor;
import com.lorvono.indianantivirus.widget.AnimatedExpandableListView;

import app.feature.FeatureActivity;

import java.util.Iterator;
import java.util.List;

/**
 * App manager: the installed apps, user apps then system apps. A tap opens the app's details.
 */
public class AppManagerActivity extends FeatureActivity implements ExpandableListView.OnChildClickListener {
    @BindView(R.id.recyclerView)
    public AnimatedExpandableListView mRecyclerView;
    @BindView(R.id.im_back_toolbar)
    public ImageView imBackToolbar;
    @BindView(R.id.tv_toolbar)
    public TextView tvToolbar;
    @BindView(R.id.google_progress)
    public GoogleProgressBar mGoogleProgressBar;
    public AppManagerAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);
        ButterKnife.bind(this);
        tvToolbar.setText(R.string.func_app_manager);
        mRecyclerView.setOnChildClickListener(this);
        // The task keeps a reference to this activity and calls onAppsLoaded on the main thread
        // once loading is done.
        new LoadAppsTask(this).execute();
    }

    public void onAppsLoaded(List<ApplicationInfo> userApps, List<ApplicationInfo> systemApps) {
        mGoogleProgressBar.setVisibility(View.GONE);
        adapter = new AppManagerAdapter(this, userApps, systemApps);
        mRecyclerView.setAdapter(adapter);
        // Opens the first group; userApps is passed to the adapter before systemApps.
        mRecyclerView.expandGroup(0);
    }

    /**
     * Drops the apps uninstalled while this screen was away.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only after onAppsLoaded, so a resume during loading skips the check.
        if (adapter == null) {
            return;
        }
        for (List<ApplicationInfo> apps : adapter.groups) {
            Iterator<ApplicationInfo> iterator = apps.iterator();
            while (iterator.hasNext()) {
                try {
                    // Only the exception matters here: NameNotFoundException means the package is
                    // gone, and the entry is removed through the iterator so the loop stays valid.
                    getPackageManager().getApplicationInfo(iterator.next().packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    iterator.remove();
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ApplicationInfo info = (ApplicationInfo) adapter.getChild(groupPosition, childPosition);
        DialogAppInfor.newInstance(info.packageName).show(getSupportFragmentManager(), DialogAppInfor.class.getName());
        // Returning true marks the click as handled.
        return true;
    }
}
