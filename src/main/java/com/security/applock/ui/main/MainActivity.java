/*
 * Hosts the main drawer-based screen of the app lock and asks for the password each time it comes
 * back to the foreground. createBinding inflates the layout and wraps its app bar and navigation
 * drawer in a DrawerNavBinding. setupViews then ties that binding to the action bar and to one
 * NavController, so drawer items, options items and the Up button all drive the same
 * nav_host_fragment. The only shared state is AppState's skipNextCheck flag, which a successful
 * unlock can set so that the next onResume does not open PasswordActivity again.
 */
package com.security.applock.ui.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.viewbinding.ViewBinding;

import com.lorvono.indianantivirus.R;
import com.google.android.material.navigation.NavigationView;
import com.security.applock.service.KeepLiveService;
import com.security.applock.ui.password.PasswordActivity;

import app.applock.core.AppState;
import app.main.navigation.MainNavigationListener;
import app.permission.flow.BaseActivity;
import app.applock.core.prefs.AppPrefs;
import app.ui.binding.DrawerNavBinding;
import app.ui.binding.ToolbarBinding;

public class MainActivity extends BaseActivity {

    /**
     * Set in setupViews, so getTitleView returns null until then.
     */
    public ToolbarBinding toolbarBinding;
    /**
     * Lists the five top-level drawer destinations, where navigateUp opens the drawer instead of
     * going back; onSupportNavigateUp reads it.
     */
    public AppBarConfiguration appBarConfiguration;

    @Override
    public void onResume() {
        super.onResume();
        // ask for the password unless the check was skipped once
        if (!AppState.getInstance().skipNextCheck) {
            // A plain check action, not a change or switch action, makes PasswordActivity hide Up
            // and makes Back close every tracked activity, so the lock cannot be left without the
            // password.
            Intent intent = new Intent(this, PasswordActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setAction(AppPrefs.isPatternMode() ? "action check pattern code" : "action check pin code");
            startActivity(intent);
        }
        // Cleared on every resume, so a skip granted by an unlock covers exactly one resume and
        // the next return to the foreground asks again.
        AppState.getInstance().skipNextCheck = false;
    }

    @Override
    public ViewBinding createBinding() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_main_lock, null, false);
        // id names the view reported as missing: it starts as the app bar and moves to nav_view
        // once the app bar is found, so the exception always names the first view that is absent.
        int id = R.id.app_bar_main;
        View appBar = view.findViewById(R.id.app_bar_main);
        if (appBar != null) {
            ToolbarBinding toolbarInclude = ToolbarBinding.bind(appBar);
            // The layout root itself is the DrawerLayout, so it is passed both as the binding root
            // and as the drawer container.
            DrawerLayout drawerLayout = (DrawerLayout) view;
            NavigationView navigationView = view.findViewById(R.id.nav_view);
            if (navigationView != null) {
                return new DrawerNavBinding(drawerLayout, toolbarInclude, drawerLayout, navigationView);
            }
            id = R.id.nav_view;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setupViews() {
        // set support toolbar action
        toolbarBinding = ToolbarBinding.bind(((DrawerNavBinding) binding).toolbarInclude.rootView);
        setSupportActionBar(toolbarBinding.toolbar);
        // The built-in toolbar title is drawn transparent; getTitleView hands out the separate
        // toolbarTitle view instead.
        toolbarBinding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.transparent));
        appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_theme, R.id.nav_app_mask, R.id.nav_advanced_protection, R.id.nav_setting)
                .setDrawerLayout(((DrawerNavBinding) binding).drawerContainer)
                .build();
        // The same nav_host_fragment is looked up again in onOptionsItemSelected and
        // onSupportNavigateUp, so all three act on one controller.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(((DrawerNavBinding) binding).navigationView, navController);
        navController.addOnDestinationChangedListener(new MainNavigationListener(this));
        // start up keep live service
        try {
            // Any failure to start the service is swallowed so the main screen still comes up.
            startService(new Intent(this, KeepLiveService.class));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // using by the NavigationUI
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // An item whose id matches a destination navigates there; any other item falls back to the
        // default handling.
        return NavigationUI.onNavDestinationSelected(item, navController) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // using by the NavigationUI
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    public TextView getTitleView() {
        ToolbarBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            return toolbarBinding.toolbarTitle;
        }
        return null;
    }

    @Override
    public View getContentPaddingView() {
        return ((DrawerNavBinding) binding).drawerContainer;
    }

}
