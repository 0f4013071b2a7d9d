/*
 * Process-wide singleton created eagerly when the class loads. Besides skipNextCheck, it holds a
 * shared Context and a public, mutable static list of BaseActivity instances.
 */
package app.applock.core;

import android.content.Context;

import app.permission.flow.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide app-lock state.
 */
public class AppState {
    private static final AppState instance = new AppState();

    public static List<BaseActivity> activities = new ArrayList<>();

    public Context context;

    /**
     * Set right after a successful unlock or before leaving MainActivity for an internal or system
     * screen; MainActivity.onResume skips the password check once and clears it.
     */
    public boolean skipNextCheck;

    public static AppState getInstance() {
        return instance;
    }
}
