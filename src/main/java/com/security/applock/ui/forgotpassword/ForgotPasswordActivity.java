/*
 * Host activity for the forgot-password flow. It shows a toolbar as the action bar with an up
 * arrow and no visible title. It then loads the shared mobile_navigation graph into the nav host
 * fragment and starts it at nav_question_confirm instead of the graph's own start.
 */
package com.security.applock.ui.forgotpassword;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import com.lorvono.indianantivirus.R;

import app.ui.binding.PasswordActivityBinding;
import app.permission.flow.BaseActivity;

public class ForgotPasswordActivity extends BaseActivity {
    @Override
    public ViewBinding createBinding() {
        return PasswordActivityBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setupViews() {
        setSupportActionBar(((PasswordActivityBinding) binding).toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so these
        // calls must stay after it.
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((PasswordActivityBinding) binding).toolbar.setTitleTextColor(getResources().getColor(android.R.color.transparent));

        NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getNavController();

        NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.mobile_navigation);

        // The start destination is changed on the inflated graph before setGraph, because setGraph
        // navigates to the start destination right away.
        navGraph.setStartDestination(
                R.id.nav_question_confirm
        );
        navController.setGraph(navGraph);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home and behaves exactly like the
            // back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View getContentPaddingView() {
        return  ((PasswordActivityBinding) binding).coordinatorContent;
    }
}
