/*
 * Personal tab whose rows all lead to click, which switches on the tapped view's id. Depending on
 * the id it opens settings, sends feedback by email, opens the games feature, goes to the store
 * page, shows the privacy text or shares the app. The fragment itself only inflates and binds the
 * header.
 */
package com.lorvono.indianantivirus.screen.main.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.screen.setting.SettingActivity;

import ads.ui.FeatureResult;
import app.common.prefs.AppPrefs;
import app.feature.FeatureActivity;

/**
 * Personal tab: settings, feedback, games, rating, privacy, sharing and updates.
 */
public class FragmentPersional extends Fragment {
    @BindView(R.id.tv_header_persional)
    public TextView tvPersionalHeader;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_persional, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Each case is a resource id, and an id that matches no case does nothing.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_settings:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_feedback:
                // The recipient and subject both come from string resources, and AppPrefs builds
                // and sends the email.
                AppPrefs.sendFeedback(getActivity(), getString(R.string.email_feedback), getString(R.string.Title_email));
                break;
            case R.id.ll_game:
                ((FeatureActivity) requireActivity()).openFeature(FeatureResult.FeatureType.MY_GAMES);
                break;
            // Liking the app and looking for its upgrade both go to its store page.
            case R.id.ll_like_fb:
            case R.id.ll_upgrade:
                AppPrefs.rateApp(getActivity());
                break;
            case R.id.ll_privacy:
                // OK has no listener, so it only dismisses the dialog.
                new AlertDialog.Builder(requireActivity(), R.style.DialogTheme)
                        .setTitle(R.string.privacy_policy)
                        .setMessage(R.string.privacy_policy_content)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
            case R.id.ll_share:
                // Plain-text share whose body embeds a store address built from this app's own
                // package name, so the address follows the package id.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_content,
                        "https://play.google.com/store/apps/details?id=" + requireContext().getPackageName()));
                // Wrapping the intent in a chooser makes the user pick a target every time rather
                // than using a saved default.
                startActivity(Intent.createChooser(intent, getString(R.string.share_app_chooser)));
                break;
        }
    }
}
