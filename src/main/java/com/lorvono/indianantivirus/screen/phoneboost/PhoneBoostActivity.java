/*
 * One screen serves phone boost, CPU cooler and battery saver. The feature type from the intent
 * picks the title and which scan animation shows, then RecentAppScanner runs on the thread pool
 * and reports to PhoneBoostScanListener. appList is shared by the adapter, the select-all box and
 * the counter, and every selection change is followed by onAppSelected so the count and the box
 * stay in step. Boosting goes through a confirm dialog whose SelectionConfirmHandler gets this
 * activity.
 */
package com.lorvono.indianantivirus.screen.phoneboost;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.adapter.AppSelectAdapter;
import com.lorvono.indianantivirus.dialog.DialogSelection;
import com.lorvono.indianantivirus.widget.CpuScanView;
import com.lorvono.indianantivirus.widget.PowerScanView;
import com.lorvono.indianantivirus.widget.RocketScanView;

import ads.ui.AppUtils;
import ads.ui.FeatureResult;
import app.cleaner.core.model.AppInfo;
import app.cleaner.core.task.RecentAppScanner;
import app.feature.FeatureActivity;
import app.ui.phoneboost.IgnoreAppMenuHandler;
import app.ui.phoneboost.PhoneBoostScanListener;
import app.ui.phoneboost.SelectionConfirmHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone boost, CPU cooler and battery saver (the type in the extra "data open boost screen"):
 * scans the running user apps, lists them all ticked, and stops the ticked ones on boost.
 */
public class PhoneBoostActivity extends FeatureActivity implements View.OnClickListener, AppSelectAdapter.OnAppSelectListener {
    public List<AppInfo> appList = new ArrayList<>();
    /**
     * Set to true just before the scan starts; while it is true, tapping boost does nothing.
     */
    public boolean scanning;
    public CheckBox cbSelectAll;
    public AppSelectAdapter adapter;
    public TextView tvNumberAppKill;
    public View llPhoneBooster;
    public ImageView imMenuToolbar;
    public FeatureResult.FeatureType scanType;
    public CpuScanView mCpuScanView;
    public RocketScanView mRocketScanView;
    public PowerScanView mPowerScanView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_boost);
        scanType = (FeatureResult.FeatureType) getIntent().getSerializableExtra("data open boost screen");
        ((TextView) findViewById(R.id.tv_toolbar)).setText(scanType.titleRes);
        cbSelectAll = findViewById(R.id.cb_select_all);
        tvNumberAppKill = findViewById(R.id.tv_number_app_kill);
        llPhoneBooster = findViewById(R.id.ll_phone_booster);
        imMenuToolbar = findViewById(R.id.id_menu_toolbar);
        mCpuScanView = findViewById(R.id.cpuScanView);
        mRocketScanView = findViewById(R.id.rocketScanView);
        mPowerScanView = findViewById(R.id.powerScanView);
        // ordinals as in PhoneBoostScanListener: 1 CPU cooler, 4 battery saver, else phone boost
        if (scanType.ordinal() == 1) {
            mCpuScanView.setVisibility(View.VISIBLE);
        } else if (scanType.ordinal() == 4) {
            mPowerScanView.setVisibility(View.VISIBLE);
        } else {
            mRocketScanView.setVisibility(View.VISIBLE);
        }
        // This activity is the adapter's select listener, so each row toggle calls onAppSelected.
        adapter = new AppSelectAdapter(appList, this);
        ((RecyclerView) findViewById(R.id.rcv_app)).setAdapter(adapter);
        cbSelectAll.setOnClickListener(this);
        imMenuToolbar.setOnClickListener(this);
        findViewById(R.id.tv_boost).setOnClickListener(this);
        scanning = true;
        // Runs on the shared pool so the scan does not queue behind other AsyncTasks.
        new RecentAppScanner(this, new PhoneBoostScanListener(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // back from the ignore list picker: leave out the apps just ignored
        List<AppInfo> shown = AppUtils.filterHiddenApps(new ArrayList<>(appList));
        appList.clear();
        appList.addAll(shown);
        adapter.notifyDataSetChanged();
        // onAppSelected ignores the position; 0 just refreshes the counter and the select-all box
        // after the list shrank.
        onAppSelected(0);
    }

    public void setAllSelected(boolean selected) {
        for (AppInfo app : appList) {
            app.selected = selected;
        }
    }

    /**
     * Walks the whole list on every call, and onAppSelected calls it twice.
     */
    public int getSelectedCount() {
        int count = 0;
        for (AppInfo app : appList) {
            if (app.selected) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onAppSelected(int position) {
        tvNumberAppKill.setText(String.valueOf(getSelectedCount()));
        // The box shows checked only when every app is ticked; an empty list gives 0 == 0, so it
        // shows checked.
        cbSelectAll.setChecked(getSelectedCount() == appList.size());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cb_select_all) {
            // By the time the click arrives the box has already toggled, so its new state is what
            // gets applied to every app.
            setAllSelected(cbSelectAll.isChecked());
            adapter.notifyDataSetChanged();
            onAppSelected(0);
        } else if (id == R.id.id_menu_toolbar) {
            PopupMenu popupMenu = new PopupMenu(this, view);
            popupMenu.inflate(R.menu.menu_phone_boost);
            popupMenu.setOnMenuItemClickListener(new IgnoreAppMenuHandler(this));
            popupMenu.show();
        } else if (id == R.id.tv_boost && !scanning) {
            DialogSelection.newInstance(getString(R.string.confirm_stop_apps, getSelectedCount()), new SelectionConfirmHandler(this))
                    .show(getSupportFragmentManager(), DialogSelection.class.getName());
        }
    }
}
