/*
 * Result screen shown after a feature finishes. It reads the feature's code from the intent and
 * titles the toolbar with it. It lists the other cleaning, boosting and security features as
 * suggestions, then plays the done animation, whose ResultAnimationListener handles what follows.
 * Creating the screen also posts a HomeRefreshEvent.
 */
package com.lorvono.indianantivirus.screen.result;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.adapter.FunctionAdapter;

import ads.ui.FeatureResult;
import app.cleaner.core.event.bus.EventBus;
import app.cleaner.core.event.bus.message.HomeRefreshEvent;
import app.feature.FeatureActivity;
import app.ui.result.ResultAnimationListener;
import app.ui.result.ResultFunctionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shown when a feature has run: the done animation, then (after the interstitial gate) the
 * congratulation and the other features to try next.
 */
public class ResultAcitvity extends FeatureActivity {
    @BindView(R.id.rcv_funtion_suggest)
    public RecyclerView rcvFunctionSuggest;
    @BindView(R.id.tv_toolbar)
    public TextView tvToolbar;
    @BindView(R.id.im_back_toolbar)
    public ImageView imBack;
    @BindView(R.id.imgDone)
    public LottieAnimationView imgDone;
    @BindView(R.id.img_congratulations)
    public LottieAnimationView imCongratulation;
    @BindView(R.id.ll_infor)
    public NestedScrollView scvInfor;
    @BindView(R.id.ll_done)
    public View llDone;
    @BindView(R.id.ll_main_result)
    public View llMainResut;
    @BindView(R.id.ll_background)
    public View llBackground;
    @BindView(R.id.layout_padding)
    public View llToolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public FeatureResult.FeatureType featureType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        // A missing extra passes code 0 to fromCode; when fromCode returns null, the toolbar keeps
        // its layout text.
        featureType = FeatureResult.fromCode(getIntent().getIntExtra("data open result screen", 0));
        if (featureType != null) {
            tvToolbar.setText(featureType.titleRes);
        }
        // The suggestions are copied into a new list, so removing the current feature never
        // changes the shared FeatureResult lists.
        List<FeatureResult.FeatureType> suggestions = new ArrayList<>(FeatureResult.cleanBoostFunctions);
        suggestions.addAll(FeatureResult.securityFunctions);
        // remove drops only the first match, so a type present in both lists would still appear
        // once; a null type matches nothing unless a list holds null.
        suggestions.remove(featureType);
        FunctionAdapter adapter = new FunctionAdapter(suggestions, 1);
        // Suggestion clicks go to a ResultFunctionListener bound to this activity.
        adapter.listener = new ResultFunctionListener(this);
        rcvFunctionSuggest.setAdapter(adapter);
        // The listener is attached before playAnimation so that it sees the animation from its
        // start.
        imgDone.addAnimatorListener(new ResultAnimationListener(this));
        imgDone.playAnimation();
        // The feature has changed the device's figures, so Home reads them again.
        EventBus.getInstance().post(new HomeRefreshEvent());
    }
}
