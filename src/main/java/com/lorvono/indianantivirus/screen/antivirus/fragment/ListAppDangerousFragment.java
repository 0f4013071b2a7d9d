/*
 * Shows the activity's listDangerous through AppIssueAdapter, so the fragment must be hosted by
 * AntivirusActivity for the casts to hold. Skip all is reported through Callback, which the
 * activity sets before showing the fragment.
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
 * Lists the apps holding dangerous permissions, each with its uninstall button; skip all leaves
 * them installed and puts them on the white list.
 */
public class ListAppDangerousFragment extends PaddedFragment {
    public ImageView imBackToolbar;
    public TextView tvToolbar;
    public RecyclerView rcvApp;
    public TextView tvTitle;
    public AppIssueAdapter adapter;
    public Callback callback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_app, container, false);
        ButterKnife.bind(this, view);
        tvToolbar.setText(R.string.title_dangerous);
        // Hands over the activity's own listDangerous, whose contents the activity changes when it
        // prunes or skips entries.
        adapter = new AppIssueAdapter((AntivirusActivity) getActivity(), ((AntivirusActivity) getActivity()).listDangerous);
        rcvApp.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes after returning from an uninstall dialog, when the activity may have pruned
        // the list, so the title shows the new count.
        adapter.notifyDataSetChanged();
        tvTitle.setText(getString(R.string.dangerous_found, adapter.getItemCount()));
    }

    public void click(View view) {
        if (view.getId() == R.id.tv_skip_all) {
            callback.onSkipAll();
        }
        // Runs for every click routed here, so skip all and any other button both close this
        // fragment.
        getParentFragmentManager().popBackStack();
    }

    public interface Callback {
        void onSkipAll();
    }
}
