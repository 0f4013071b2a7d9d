/*
 * Save button handler. It writes the adapter's current selection, a drawable resource id rather
 * than a list position, so taps in the list change nothing stored until this runs.
 */
package app.applock.core.ui.themes;

import android.view.View;

import com.security.applock.ui.themes.ThemesFragment;

import app.applock.core.prefs.AppPrefs;

/**
 * Save button of the theme list: stores the selected drawable id, which the lock screens read.
 */
public final class ThemeSaveClickListener implements View.OnClickListener {
    public final ThemesFragment fragment;

    public ThemeSaveClickListener(ThemesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppPrefs.putInt("setting value theme", fragment.themeAdapter.selectedTheme);
    }
}
