/*
 * Shows the pattern or PIN entry screen through a navigation graph whose start destination comes
 * from the saved lock mode. The intent action decides whether the user may leave. Change and
 * switch actions allow Up and Back, while any other action locks the user in, and Back then
 * finishes every activity tracked in AppState.
 */
package com.security.applock.ui.password;

import android.view.LayoutInflater;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import com.lorvono.indianantivirus.R;

import app.applock.core.AppState;
import app.permission.flow.BaseActivity;
import app.applock.core.prefs.AppPrefs;
import app.ui.binding.PasswordActivityBinding;

public class PasswordActivity extends BaseActivity {
    /**
     * True by default, so an intent with no action keeps Up and Back enabled.
     */
    public boolean canNavigateUp = true;

    @Override
    public ViewBinding createBinding() {
        return PasswordActivityBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setupViews() {
        if (getIntent() != null && getIntent().getAction() != null) {
            // contains is used, so "action check pin code" matches none of the four strings and
            // sets false, while "action check pin code switch" matches and sets true.
            canNavigateUp = getIntent().getAction().contains("action change pattern code")
                    || getIntent().getAction().contains("action change pin code")
                    || getIntent().getAction().contains("action check pattern code switch")
                    || getIntent().getAction().contains("action check pin code switch");
        }
        setSupportActionBar(((PasswordActivityBinding) binding).toolbar);
        getSupportActionBar().setElevation(0);
        // The Up arrow and home icon are shown only when leaving is allowed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(canNavigateUp);
        getSupportActionBar().setDisplayShowHomeEnabled(canNavigateUp);
        ((PasswordActivityBinding) binding).toolbar.setTitleTextColor(getResources().getColor(android.R.color.transparent));

        // start with the pattern or the pin screen, depending on the saved mode
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navController = navHostFragment.getNavController();
        NavInflater inflater = navController.getNavInflater();
        // The graph is inflated here instead of being taken from the layout, so its start
        // destination can be changed before setGraph applies it.
        NavGraph graph = inflater.inflate(R.navigation.password_navigation);
        if (AppPrefs.isPatternMode()) {
            graph.setStartDestination(R.id.nav_pattern_code);
        } else {
            graph.setStartDestination(R.id.nav_pin_code);
        }
        navController.setGraph(graph);

    }

    @Override
    public boolean onSupportNavigateUp() {
        if (canNavigateUp) {
            onBackPressed();
            return true;
        } else {
            // Returning false leaves Up unhandled when leaving is not allowed.
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // close all activity to disable user access app
        if (canNavigateUp) super.onBackPressed();
        else {
            // Every BaseActivity held in AppState is finished, and the list is then cleared so it
            // holds no finished activities.
            for (BaseActivity activity : AppState.getInstance().activities) {
                if (activity != null) activity.finishActivity();
            }
            AppState.getInstance().activities.clear();
        }
    }

    @Override
    public View getContentPaddingView() {
        return ((PasswordActivityBinding) binding).coordinatorContent;
    }

}
