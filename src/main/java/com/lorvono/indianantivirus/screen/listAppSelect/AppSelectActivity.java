/*
 * Lets the user tick apps for one of three stored package lists and writes the ticked set back
 * when the screen pauses. start puts the chosen SelectType into the intent, and onCreate reads it
 * back and loads the saved package names. onCreate then starts AppLoader on the thread pool with
 * an AppListLoadedListener bound to this activity. The adapter and onPause share appList, so the
 * selected flags the rows hold at pause time become the new saved list.
 */
package com.lorvono.indianantivirus.screen.listAppSelect;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.adapter.AppSelectAdapter;

import app.appselect.events.AppListLoadedListener;
import app.appselect.events.AppSelectListener;
import app.cleaner.core.model.AppInfo;
import app.cleaner.core.task.AppLoader;
import app.common.prefs.AppPrefs;
import app.feature.FeatureActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks apps for one of the stored app lists; the ticked apps are saved when the user leaves.
 */
public class AppSelectActivity extends FeatureActivity {
    public static int state;
    public ImageView imBack;
    public ImageView imActionToolbar;
    public TextView tvToolbar;
    public TextView tvContent;
    public RecyclerView rcvApp;
    public GoogleProgressBar mGoogleProgressBar;
    public List<AppInfo> appList = new ArrayList<>();
    /**
     * Package names saved for the current type, read once in onCreate; onPause does not consult it
     * but rebuilds the list from the selected flags in appList.
     */
    public List<String> selectedPackages;
    public AppSelectAdapter adapter;
    public SelectType selectType;

    /**
     * The app lists, each stored as a JSON array of package names under its pref key.
     */
    public enum SelectType {
        WHILE_LIST_VIRUS("whitelist", R.string.title_white_list, R.string.content_white_list),
        IGNORE("hidden apps", R.string.title_ignore_list, R.string.content_ignore_list),
        GAME("game boost list", R.string.title_game_list, R.string.content_game_list);

        /**
         * Preference key whose value is a JSON array of package names; changing a key leaves the
         * values already saved under the old key unread.
         */
        public final String prefKey;
        public final int titleRes;
        public final int contentRes;

        SelectType(String prefKey, int titleRes, int contentRes) {
            this.prefKey = prefKey;
            this.titleRes = titleRes;
            this.contentRes = contentRes;
        }

        /**
         * An unset key falls back to "[]", so the result is an empty list; it is wrapped in a new
         * ArrayList because Arrays.asList is fixed-size and callers may add or remove entries.
         */
        public List<String> getPackages() {
            return new ArrayList<>(Arrays.asList(AppPrefs.gson.fromJson(AppPrefs.prefs.getString(prefKey, "[]"), String[].class)));
        }

        /**
         * Replaces the whole stored list with the given packages; apply writes asynchronously, so
         * this returns before the value reaches disk.
         */
        public void setPackages(List<String> packages) {
            AppPrefs.prefs.edit().putString(prefKey, AppPrefs.gson.toJson(packages)).apply();
        }
    }

    public static void start(Context context, SelectType selectType) {
        Intent intent = new Intent(context, AppSelectActivity.class);
        intent.putExtra("data select type", selectType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_select);
        ButterKnife.bind(this);
        // Cast back from the Serializable extra written by start, so the activity has to be
        // launched with that extra under the same key.
        selectType = (SelectType) getIntent().getSerializableExtra("data select type");
        tvToolbar.setText(selectType.titleRes);
        tvContent.setText(selectType.contentRes);
        selectedPackages = selectType.getPackages();
        // The adapter keeps appList itself, so filling that list later and notifying the adapter
        // is how the rows appear.
        adapter = new AppSelectAdapter(appList, AppSelectListener.INSTANCE);
        rcvApp.setAdapter(adapter);
        // Runs on the shared thread pool rather than the serial default executor, so loading does
        // not queue behind other AsyncTasks.
        new AppLoader(this, new AppListLoadedListener(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void clickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // the list shows once the apps are loaded; before that there is nothing to save
        if (rcvApp.getVisibility() == View.VISIBLE) {
            // Built from scratch each time, so only apps that were both loaded and ticked are
            // saved; a stored package that is absent from appList drops out of the list.
            List<String> packages = new ArrayList<>();
            for (AppInfo app : appList) {
                if (app.selected) {
                    packages.add(app.applicationInfo.packageName);
                }
            }
            selectType.setPackages(packages);
        }
    }
}
