/*
 * Shows two lists of tool functions, one for clean and boost and one for security, and hands a
 * tapped item to the host activity to open. onCreateView inflates the layout, binds the two
 * RecyclerView fields, builds one FunctionAdapter per list and registers the fragment as each
 * adapter's click listener. onViewCreated then asks AdManager to load a banner ad into the
 * fragment's view.
 */
package com.lorvono.indianantivirus.screen.main.tool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.adapter.FunctionAdapter;

import ads.ui.AdManager;
import ads.ui.FeatureResult;
import app.feature.FeatureActivity;
import app.feature.PaddedFragment;

public class FragmentTool extends PaddedFragment
        implements FunctionAdapter.OnFunctionClickListener {

    @BindView(R.id.rcv_clean_boost)
    public RecyclerView rcvCleanBoost;
    @BindView(R.id.rcv_security)
    public RecyclerView rcvSecurity;

    public FunctionAdapter cleanBoostAdapter;
    public FunctionAdapter securityAdapter;

    @Override
    public void onFunctionClick(FeatureResult.FeatureType type) {
        // getActivity() is null once the fragment is detached, so a late click is ignored;
        // otherwise the host must be a FeatureActivity or the cast throws ClassCastException.
        if (getActivity() != null) {
            ((FeatureActivity) getActivity()).openFeature(type);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tool_new, container, false);
        // Binding must come before the adapter setup below, since rcvCleanBoost and rcvSecurity
        // stay null until ButterKnife fills them.
        ButterKnife.bind(this, view);

        cleanBoostAdapter = new FunctionAdapter(FeatureResult.cleanBoostFunctions, 1);
        rcvCleanBoost.setAdapter(cleanBoostAdapter);

        securityAdapter = new FunctionAdapter(FeatureResult.securityFunctions, 1);
        rcvSecurity.setAdapter(securityAdapter);

        cleanBoostAdapter.listener = this;
        securityAdapter.listener = this;

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdManager.getInstance().loadBannerAd(requireActivity(), getView());
    }
}
