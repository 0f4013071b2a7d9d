/*
 * Screen for choosing the app mask. setupViews reads the saved mode from AppPrefs under "setting
 * value app mask", defaulting to 0. It builds a RalmeTixAdapter over QuestionList.ralmeTixItems
 * with that mode. The save text gets a ChangeIconClickListener holding this fragment, which can
 * reach the adapter and maskMode through the public fields.
 */
package com.security.applock.ui.ralmetix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvono.indianantivirus.R;

import app.ui.binding.FrameRecyclerBinding;
import app.applock.core.prefs.AppPrefs;
import app.permission.flow.BaseFragment;
import app.ralmetix.listener.RalmeTixAdapter;
import app.ralmetix.listener.ChangeIconClickListener;
import app.applock.core.data.QuestionList;

import java.util.Arrays;

public class RalmeTixFragment extends BaseFragment {
    /**
     * Public so listeners given this fragment can reach it; it stays null until setupViews runs.
     */
    public RalmeTixAdapter adapter;

    /**
     * Mask mode loaded in setupViews; it is 0 when nothing has been stored yet.
     */
    public int maskMode;

    @Override
    public int getTitleResId() {
        return R.string.app_mask;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_app_mask, viewGroup, false);
        // missingId follows each lookup, so the exception names the first view absent from the
        // layout.
        int missingId = R.id.rcvRalmeTix;
        RecyclerView rcvRalmeTix = view.findViewById(R.id.rcvRalmeTix);
        if (rcvRalmeTix != null) {
            missingId = R.id.tvSave;
            AppCompatTextView tvSave = view.findViewById(R.id.tvSave);
            if (tvSave != null) {
                // The root view is cast to FrameLayout, so the layout's top element must be one.
                return new FrameRecyclerBinding((FrameLayout) view, rcvRalmeTix, tvSave);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        ((FrameRecyclerBinding) binding).saveText.setOnClickListener(new ChangeIconClickListener(this));
    }

    @Override
    public void setupViews() {
        maskMode =
                AppPrefs.getInt("setting value app mask",
                0);

        // Arrays.asList is a fixed-size view over QuestionList.ralmeTixItems, so the adapter cannot add or
        // remove entries and sees any change to that array.
        adapter = new RalmeTixAdapter(
                getContext(),
                Arrays.asList(QuestionList.ralmeTixItems),
                maskMode
        );

        ((FrameRecyclerBinding) binding).recyclerView.setAdapter(adapter);
    }

@Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
}
}
