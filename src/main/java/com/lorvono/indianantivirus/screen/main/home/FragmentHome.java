/*
 * Home tab that shows internal storage and RAM usage as two circular gauges with used-of-total
 * text, and hosts two feature lists plus a native ad slot. onCreateView binds the views and makes
 * this fragment the click listener of both FunctionAdapters. Clicks are forwarded to the host
 * activity's openFeature, so the fragment has to sit inside a FeatureActivity. refresh rereads the
 * figures on every resume and may also be called from outside, which is why it checks for a view
 * first.
 */
package com.lorvono.indianantivirus.screen.main.home;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.adapter.FunctionAdapter;
import com.lorvono.indianantivirus.widget.circularprogressindicator.CircularProgressIndicator;

import ads.ui.AdManager;
import ads.ui.AppUtils;
import ads.ui.FeatureResult;
import app.feature.FeatureActivity;

/**
 * Home tab: storage and RAM gauges with the device's figures, and the feature lists.
 */
public class FragmentHome extends Fragment implements FunctionAdapter.OnFunctionClickListener {
    @BindView(R.id.rcv_home_horizontal)
    public RecyclerView rcvHorizontal;
    @BindView(R.id.rcv_home_vertical)
    public RecyclerView rcvVertical;
    @BindView(R.id.prg_storage_used)
    public CircularProgressIndicator prgStorageUsed;
    @BindView(R.id.prg_memory_used)
    public CircularProgressIndicator prgMemoryUsed;
    @BindView(R.id.tv_memory_used)
    public TextView tvMemoryUsed;
    @BindView(R.id.tv_storage_used)
    public TextView tvStorageUsed;
    @BindView(R.id.flNative)
    public FrameLayout flNative;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // The second argument is 0 for the horizontal row and 1 for the vertical list;
        // FunctionAdapter decides what the value changes.
        FunctionAdapter mainAdapter = new FunctionAdapter(FeatureResult.homeFunctions, 0);
        mainAdapter.listener = this;
        rcvHorizontal.setAdapter(mainAdapter);
        FunctionAdapter moreAdapter = new FunctionAdapter(FeatureResult.homeMoreFunctions, 1);
        moreAdapter.listener = this;
        rcvVertical.setAdapter(moreAdapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ad is loaded only once onViewCreated runs, so that both the host activity and the
        // flNative container exist.
        AdManager.getInstance().loadNativeAd(requireActivity(), flNative, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onFunctionClick(FeatureResult.FeatureType type) {
        // A click that arrives after the fragment detaches finds no activity and is dropped; the
        // cast requires the host to be a FeatureActivity.
        if (getActivity() != null) {
            ((FeatureActivity) getActivity()).openFeature(type);
        }
    }

    /**
     * Reads used and total internal storage and RAM again and shows them.
     */
    public void refresh() {
        // Because refresh can run outside the lifecycle, it returns when there is no view instead
        // of writing to widgets that are unbound or stale.
        if (getView() == null) {
            return;
        }
        // Figures come from the data partition. Used is total minus available, so blocks that apps
        // cannot use count as used.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long storageTotal = statFs.getTotalBytes();
        long storageUsed = storageTotal - statFs.getAvailableBytes();
        prgStorageUsed.setCurrentProgress(percent(storageUsed, storageTotal));
        tvStorageUsed.setText(getString(R.string.used_of_total,
                AppUtils.formatFileSize(storageUsed), AppUtils.formatFileSize(storageTotal)));

        // RAM is read fresh on every call, and used is totalMem minus availMem, as with storage.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) requireContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        long memoryUsed = memoryInfo.totalMem - memoryInfo.availMem;
        prgMemoryUsed.setCurrentProgress(percent(memoryUsed, memoryInfo.totalMem));
        tvMemoryUsed.setText(getString(R.string.used_of_total,
                AppUtils.formatFileSize(memoryUsed), AppUtils.formatFileSize(memoryInfo.totalMem)));
    }

    /**
     * Integer percent, truncated: 999 used of 1000 gives 99. Multiplying before dividing keeps
     * precision, and long arithmetic holds byte counts times 100. A zero or negative total gives 0
     * instead of dividing by zero.
     */
    public static int percent(long used, long total) {
        return total > 0 ? (int) (used * 100 / total) : 0;
    }
}
