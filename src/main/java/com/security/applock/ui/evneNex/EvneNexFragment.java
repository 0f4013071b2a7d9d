/*
 * Shows installed apps in a paged, searchable list and lets the user switch a stored on/off flag
 * from the toolbar save item. setupViews reads that flag, builds a new adapter over displayedApps
 * and starts a delayed background load of installed apps, which is handed to a consumer wrapping
 * this fragment. loadNextPage then copies pages of 15 from filteredApps into displayedApps each
 * time the list is scrolled to its end. Search text is kept in query, and the shared filter task
 * is re-posted 500 ms after each change. initViews reads adapter, so setupViews must have created
 * it first.
 */
package com.security.applock.ui.evneNex;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuItemCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvono.indianantivirus.R;
import com.jpardogo.android.googleprogressbar.library.ChromeFloatingCirclesDrawable;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.security.applock.service.AntiTheftService;

import app.applock.core.adapter.SelectableAppList;
import app.ui.binding.GoogleProgressBinding;
import app.applock.core.model.AppItem;
import app.common.core.service.ServiceUtil;
import app.permission.flow.BaseFragment;
import app.evnenex.listener.DisableEvneNexListener;
import app.evnenex.listener.DismissDialogListener;
import app.evnenex.listener.FilterAppsTask;
import app.evnenex.listener.EvneNexAppSelectionListener;
import app.evnenex.listener.EvneNexFragmentHolder;
import app.evnenex.listener.ShowEnableDialogTask;
import app.applock.core.prefs.AppPrefs;
import com.applock.core.util.InstalledAppsConsumer;
import com.applock.core.util.InstalledAppsSource;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EvneNexFragment extends BaseFragment {
    /**
     * Replaced on every setupViews call, so the selection listener has to be attached again after
     * each rebuild, as the receiver does.
     */
    public SelectableAppList adapter;

    public boolean evneNexEnabled;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the fragment.
     */
    public Handler handler = new Handler();

    /**
     * One shared instance lets removeCallbacks in the search callbacks and in onDestroy cancel a
     * run that is still pending.
     */
    public Runnable filterRunnable = new FilterAppsTask(this);
    public List<AppItem> installedApps = new ArrayList<>();
    /**
     * Handed to the adapter, so items appended here show once notifyItemInserted is called;
     * loadNextPage needs its size to equal pageIndex * pageSize.
     */
    public List<AppItem> displayedApps = new ArrayList<>();

    /**
     * Source that loadNextPage copies pages from.
     */
    public List<AppItem> filteredApps = new ArrayList<>();

    public String query = "";
    /**
     * Reset to 0 by setupViews and advanced by the scroll listener.
     */
    public int pageIndex = 0;
    public int pageSize = 15;

    /**
     * Bound to the local "receiver new app" action in initViews; it rebuilds the views, which
     * replaces the adapter, and then gives the new adapter a selection listener.
     */
    public BroadcastReceiver newAppReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            EvneNexFragment.this.setupViews();
            EvneNexFragment.this.adapter.selectionListener = new EvneNexAppSelectionListener(EvneNexFragment.this);
        }
    };

    public MenuItem saveMenuItem;

    @Override
    public int getTitleResId() {
        return R.string.app_name;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching to parent; missingId is advanced before each lookup, so the
        // exception names the first required view that was not found.
        View view = inflater.inflate(R.layout.fragment_evnenex, parent, false);
        // Tracks which view is being looked up, for the error message
        int missingId = R.id.google_progress;
        GoogleProgressBar progressBar = view.findViewById(R.id.google_progress);
        if (progressBar != null) {
            missingId = R.id.ll_progress;
            RelativeLayout progressLayout = view.findViewById(R.id.ll_progress);
            if (progressLayout != null) {
                missingId = R.id.rcv_third_party;
                RecyclerView recyclerView = view.findViewById(R.id.rcv_third_party);
                if (recyclerView != null) {
                    return new GoogleProgressBinding((ConstraintLayout) view, progressBar, progressLayout, recyclerView);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // The matching unregisterReceiver call is in onDestroy.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(this.newAppReceiver, new IntentFilter("receiver new app"));
        ((GoogleProgressBinding) this.binding).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This fires only when the list cannot scroll further down and scrolling has come
                // to rest (idle).
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Each idle stop at the bottom advances pageIndex by one before the page is
                    // requested.
                    EvneNexFragment.this.pageIndex++;
                    EvneNexFragment.this.loadNextPage();
                }
            }
        });
        this.adapter.selectionListener = new EvneNexAppSelectionListener(this);
    }

    /**
     * Appends page pageIndex, the last one possibly short, once the pages before it are shown.
     * With 15 per page and 40 filtered apps, page 2 adds indices 30 to 39.
     */
    public final void loadNextPage() {
        // Adds nothing unless exactly pageIndex full pages are shown; for example, pageIndex 2
        // needs 30 displayed items, which also stops a repeated call from adding the same page
        // twice.
        if (this.displayedApps.size() != this.pageIndex * this.pageSize) {
            return;
        }
        if (this.filteredApps.size() > 0) {
            // Before the loop the list held exactly pageIndex * pageSize items, so each index i is
            // also the position the new item takes in displayedApps.
            for (int i = this.pageIndex * this.pageSize; i < Math.min((this.pageIndex + 1) * this.pageSize, this.filteredApps.size()); i++) {
                this.displayedApps.add(this.filteredApps.get(i));
                this.adapter.notifyItemInserted(i);
            }
        }
    }

    @Override
    public void setupViews() {
        // Defaults to false; setEvneNexEnabled writes the same key.
        this.evneNexEnabled = AppPrefs.getBoolean("enable evnenex", false);
        // Paging starts again from page 0 for the adapter built below.
        this.pageIndex = 0;
        this.pageSize = 15;
        Drawable progressDrawable = new ChromeFloatingCirclesDrawable.Builder(getActivity())
                .colors(getActivity().getResources().getIntArray(R.array.google_colors)).build();
        // The old drawable's bounds are saved before the swap and applied to the new drawable, so
        // it keeps the same drawn area.
        Rect bounds = ((GoogleProgressBinding) this.binding).progressBar.getIndeterminateDrawable().getBounds();
        ((GoogleProgressBinding) this.binding).progressBar.setIndeterminateDrawable(progressDrawable);
        ((GoogleProgressBinding) this.binding).progressBar.getIndeterminateDrawable().setBounds(bounds);
        // A new adapter over the same displayedApps list replaces any previous one.
        this.adapter = new SelectableAppList(getActivity(), this.displayedApps);
        ((GoogleProgressBinding) this.binding).recyclerView.setAdapter(this.adapter);

        // Loads the installed apps after a delay, in the background, and delivers them on the main thread
        disposables.add(Single.fromCallable(new InstalledAppsSource(getContext()))
                .delay(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InstalledAppsConsumer(new EvneNexFragmentHolder(this)), RxJavaPlugins::onError));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_evnenex, menu);
        this.saveMenuItem = menu.findItem(R.id.action_save);
        // The lock icon means the flag is on and the unlock icon means it is off, matching
        // setEvneNexEnabled.
        this.saveMenuItem.setIcon(getResources().getDrawable(this.evneNexEnabled ? R.drawable.ic_lock_white : R.drawable.ic_unlock));
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                EvneNexFragment.this.query = query;
                // Removing before posting debounces input: only the last change within 500 ms runs
                // the filter.
                EvneNexFragment.this.handler.removeCallbacks(EvneNexFragment.this.filterRunnable);
                EvneNexFragment.this.handler.postDelayed(EvneNexFragment.this.filterRunnable, 500L);
                // Returning false leaves SearchView to carry out its default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                EvneNexFragment.this.query = newText;
                EvneNexFragment.this.handler.removeCallbacks(EvneNexFragment.this.filterRunnable);
                EvneNexFragment.this.handler.postDelayed(EvneNexFragment.this.filterRunnable, 500L);
                return false;
            }
        });
        // The search field starts collapsed each time the menu is built.
        searchView.onActionViewCollapsed();
        MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.action_search), new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // The title is hidden while search is expanded and shown again on collapse; both
                // branches return true so the expand or collapse goes ahead.
                if (EvneNexFragment.this.getTitleView() != null) {
                    EvneNexFragment.this.getTitleView().setVisibility(View.GONE);
                    return true;
                }
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                if (EvneNexFragment.this.getTitleView() != null) {
                    EvneNexFragment.this.getTitleView().setVisibility(View.VISIBLE);
                    return true;
                }
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the receiver and any pending filter run from reaching this fragment after it is
        // destroyed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.newAppReceiver);
        this.handler.removeCallbacks(this.filterRunnable);
        super.onDestroy();
    }

    /**
     * Updates the field, the menu icon and the stored preference, then acts on AntiTheftService.
     * Enabling stops the service only if it is running; disabling starts it with the "force stop
     * service" action. saveMenuItem must already exist, so onCreateOptionsMenu has to have run
     * first.
     */
    public final void setEvneNexEnabled(boolean enabled) {
        this.evneNexEnabled = enabled;
        this.saveMenuItem.setIcon(getResources().getDrawable(enabled ? R.drawable.ic_lock_white : R.drawable.ic_unlock));
        AppPrefs.putBoolean("enable evnenex", enabled);
        if (enabled) {
            if (ServiceUtil.getInstance(getActivity()).isRunning(AntiTheftService.class)) {
                ServiceUtil.getInstance(getBaseActivity()).stopService(AntiTheftService.class);
                return;
            }
            return;
        }
        Intent intent = new Intent(getContext(), AntiTheftService.class);
        intent.setAction("force stop service");
        getActivity().startService(intent);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any item other than save goes to the base class.
        if (item.getItemId() != R.id.action_save) {
            return super.onOptionsItemSelected(item);
        }
        if (this.evneNexEnabled) {
            // The labels are swapped against the button slots: "ok" sits in the negative slot and
            // runs DisableEvneNexListener, while "cancel" in the positive slot only dismisses.
            new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.stop_applock)).setNegativeButton(R.string.ok, new DisableEvneNexListener(this)).setPositiveButton(R.string.cancel, DismissDialogListener.instance).show();
        } else {
            // Enabling is not done here directly; a task holding this fragment is run by the base
            // activity.
            getBaseActivity().execute(new ShowEnableDialogTask(this));
        }
        // Save is reported as handled in both states.
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
