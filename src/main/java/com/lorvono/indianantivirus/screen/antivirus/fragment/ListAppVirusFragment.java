/*
 * A view of AntivirusActivity's listVirus through AppIssueAdapter, recounted on every resume; the
 * fragment must be hosted by AntivirusActivity because of the casts.
 */
package com.lorvono.indianantivirus.screen.antivirus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.adapter.AppIssueAdapter;
import com.lorvono.indianantivirus.screen.antivirus.AntivirusActivity;

import app.feature.PaddedFragment;

/**
 * Lists the viruses the scan found, each with its uninstall button.
 */
public class ListAppVirusFragment extends PaddedFragment {
    public ImageView imBackToolbar;
    public TextView tvToolbar;
    public RecyclerView rcvApp;
    public TextView tvTitle;
    public AppIssueAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_app, container, false);
        ButterKnife.bind(this, view);
        // The shared fragment_list_app layout has a skip-all button; it is hidden here, so viruses
        // have no skip path.
        view.findViewById(R.id.tv_skip_all).setVisibility(View.GONE);
        tvToolbar.setText(R.string.title_virus);
        adapter = new AppIssueAdapter((AntivirusActivity) getActivity(), ((AntivirusActivity) getActivity()).listVirus);
        rcvApp.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity may have removed deleted or uninstalled entries while this fragment was
        // hidden, so the list and the virus_found count are refreshed.
        adapter.notifyDataSetChanged();
        tvTitle.setText(getString(R.string.virus_found, adapter.getItemCount()));
    }

    public void click(View view) {
        // Every click routed here acts as back, unlike the dangerous list, which pops its own back
        // stack entry.
        getActivity().onBackPressed();
    }
}
