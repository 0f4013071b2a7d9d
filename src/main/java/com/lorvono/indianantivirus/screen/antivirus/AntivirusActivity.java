/*
 * Runs AntivirusScanner on a background pool and keeps its findings in listVirus and
 * listDangerous, which the two list fragments display directly. A resolve either deletes an APK
 * file at once or opens the system uninstall dialog. On return, onResume drops entries whose file
 * or package is gone. Whenever both lists are empty, updateResultViews opens the result screen and
 * finishes.
 */
package com.lorvono.indianantivirus.screen.antivirus;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.screen.antivirus.fragment.ListAppDangerousFragment;
import com.lorvono.indianantivirus.screen.antivirus.fragment.ListAppVirusFragment;
import com.lorvono.indianantivirus.screen.listAppSelect.AppSelectActivity;
import com.lorvono.indianantivirus.widget.AntivirusScanView;

import ads.ui.FeatureResult;
import app.antivirus.listener.AntivirusScanCallback;
import app.antivirus.listener.DangerousAppListener;
import app.antivirus.listener.WhiteListMenuListener;
import app.cleaner.core.model.AppInfo;
import app.core.main.task.AntivirusScanner;
import app.feature.FeatureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Scans the device, or only the package in the extra "package recerver data", and shows the
 * viruses and dangerous apps found until each is resolved or skipped; then the result screen.
 */
public class AntivirusActivity extends FeatureActivity {
    public ImageView imBackToolbar;
    public ImageView imMenuToolbar;
    public TextView tvToolbar;
    public TextView tvVirusNumber;
    public TextView tvDangerousNumber;
    public TextView tvTotalIssues;
    public AntivirusScanView mAntivirusScanView;
    public View llBackground;
    public View llVirus;
    public View llDangerous;
    /**
     * Shared by reference with ListAppVirusFragment and ListAppDangerousFragment, so removals made
     * here appear there after their next refresh.
     */
    public List<AppInfo> listVirus = new ArrayList<>();
    public List<AppInfo> listDangerous = new ArrayList<>();
    /**
     * Gates onResume: while false, a resume neither prunes the lists nor calls updateResultViews,
     * which would otherwise finish the screen on lists that are still empty during the scan.
     */
    public boolean isScanFinished;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus);
        ButterKnife.bind(this);
        // THREAD_POOL_EXECUTOR lets this scan run alongside other AsyncTasks instead of queueing
        // on the default serial executor; getStringExtra gives null when the extra is absent.
        new AntivirusScanner(this, getIntent().getStringExtra("package recerver data"), new AntivirusScanCallback(this))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from an uninstall dialog: drop the apps that are gone
        if (isScanFinished) {
            removeResolved(listVirus);
            removeResolved(listDangerous);
            updateResultViews();
        }
    }

    /**
     * Removes through the iterator, which avoids ConcurrentModificationException. An entry with an
     * apkPath stays while that file exists; one without stays while its package is installed.
     */
    public void removeResolved(List<AppInfo> apps) {
        Iterator<AppInfo> iterator = apps.iterator();
        while (iterator.hasNext()) {
            AppInfo app = iterator.next();
            if (app.apkPath != null ? !new File(app.apkPath).exists() : !isInstalled(app.applicationInfo.packageName)) {
                iterator.remove();
            }
        }
    }

    public boolean isInstalled(String packageName) {
        try {
            getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void updateResultViews() {
        int total = listVirus.size() + listDangerous.size();
        // Nothing is left to show, so the result screen replaces this one, and the return skips
        // updating the views of a finishing activity.
        if (total == 0) {
            openResultScreen(FeatureResult.FeatureType.ANTIVIRUS);
            finish();
            return;
        }
        tvVirusNumber.setText(String.valueOf(listVirus.size()));
        tvDangerousNumber.setText(String.valueOf(listDangerous.size()));
        // For example, 2 viruses and 1 dangerous app give 3 as the format argument.
        tvTotalIssues.setText(getString(R.string.total_issues, total));
        llVirus.setVisibility(listVirus.isEmpty() ? View.GONE : View.VISIBLE);
        llDangerous.setVisibility(listDangerous.isEmpty() ? View.GONE : View.VISIBLE);
        llBackground.setVisibility(View.VISIBLE);
    }

    /**
     * Asks the platform to uninstall the app; an APK file found on storage is deleted instead.
     */
    public void resolve(AppInfo app) {
        // An APK file is deleted right here, so its entry leaves listVirus at once. An uninstall
        // completes in another screen, so that entry is dropped later by onResume.
        if (app.apkPath != null) {
            new File(app.apkPath).delete();
            listVirus.remove(app);
            updateResultViews();
        } else {
            startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.applicationInfo.packageName)));
        }
    }

    /**
     * Puts the dangerous apps on the white list, so later scans leave them out.
     */
    public void skipDangerous() {
        // The white list is read, extended with every dangerous package, and written back in full.
        List<String> whiteList = AppSelectActivity.SelectType.WHILE_LIST_VIRUS.getPackages();
        for (AppInfo app : listDangerous) {
            whiteList.add(app.applicationInfo.packageName);
        }
        AppSelectActivity.SelectType.WHILE_LIST_VIRUS.setPackages(whiteList);
        // Clearing before updateResultViews means that, with no viruses left, the result screen
        // opens now.
        listDangerous.clear();
        updateResultViews();
    }

    public void click(View view) {
        int id = view.getId();
        if (id == R.id.id_menu_toolbar) {
            PopupMenu popupMenu = new PopupMenu(this, view);
            popupMenu.inflate(R.menu.menu_antivirus);
            popupMenu.setOnMenuItemClickListener(new WhiteListMenuListener(this));
            popupMenu.show();
        } else if (id == R.id.tv_check_virus) {
            showFragment(new ListAppVirusFragment(), ListAppVirusFragment.class.getName());
        } else if (id == R.id.tv_check_dangerous) {
            ListAppDangerousFragment fragment = new ListAppDangerousFragment();
            fragment.callback = new DangerousAppListener(this);
            showFragment(fragment, ListAppDangerousFragment.class.getName());
        } else if (id == R.id.tv_skip_dangerous) {
            skipDangerous();
        } else if (id == R.id.tv_resolve_all) {
            // resolve removes APK entries from listVirus, so iterating over a copy keeps this loop
            // clear of ConcurrentModificationException. Each installed app gets its own uninstall
            // request.
            List<AppInfo> apps = new ArrayList<>(listVirus);
            apps.addAll(listDangerous);
            for (AppInfo app : apps) {
                resolve(app);
            }
        }
    }
}
