/*
 * Theme picker. createBinding requires the rcvTheme list and the tvSave text. setupViews fills a
 * ThemesAdapter with eight background drawable ids plus the currently saved choice. initViews
 * attaches ThemeSaveClickListener, which receives this fragment, to the binding's label view. The
 * saved choice is the "setting value theme" int in AppPrefs, the same entry PatternLockLayout
 * reads.
 */
package com.security.applock.ui.themes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvono.indianantivirus.R;

import app.applock.core.prefs.AppPrefs;
import app.ui.binding.FrameListBinding;
import app.permission.flow.BaseFragment;
import app.applock.core.ui.themes.ThemeSaveClickListener;
import app.applock.core.ui.themes.ThemesAdapter;

import java.util.ArrayList;

public class ThemesFragment extends BaseFragment {
    /**
     * Null until setupViews runs; each setupViews call replaces it with a new adapter.
     */
    public ThemesAdapter themeAdapter;

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_themes_lock, viewGroup, false);
        int missingId = R.id.rcvTheme;
        RecyclerView themeList = view.findViewById(R.id.rcvTheme);
        if (themeList != null) {
            missingId = R.id.tvSave;
            AppCompatTextView saveText = view.findViewById(R.id.tvSave);
            if (saveText != null) {
                // The layout root must be a FrameLayout, or the cast throws ClassCastException.
                return new FrameListBinding((FrameLayout) view, themeList, saveText);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getTitleResId() {
        return R.string.themes;
    }

    @Override
    public void initViews() {
        ((FrameListBinding) binding).label.setOnClickListener(new ThemeSaveClickListener(this));
    }

    @Override
    public void setupViews() {
        // getContext returns null while the fragment is not attached, and the adapter is given
        // whatever it returns.
        Context context = getContext();

        // The theme setting stores one of these drawable resource ids.
        // PatternLockLayout.setLockedApp compares the stored value against
        // bg_theme_defatult and bg_theme_blur, so renaming or removing either changes how the lock
        // screen is drawn.
        ArrayList<Integer> themeResIds = new ArrayList<>();
        themeResIds.add(R.drawable.bg_theme_defatult);
        themeResIds.add(R.drawable.bg_theme_blur);
        themeResIds.add(R.drawable.bg_theme_1);
        themeResIds.add(R.drawable.bg_theme_2);
        themeResIds.add(R.drawable.bg_theme_3);
        themeResIds.add(R.drawable.bg_theme_4);
        themeResIds.add(R.drawable.bg_theme_5);
        themeResIds.add(R.drawable.bg_theme_6);
        // When no theme is stored yet, bg_theme_defatult is passed as the current value, matching
        // the first entry in the list.
        themeAdapter = new ThemesAdapter(context, themeResIds, AppPrefs.getInt("setting value theme", R.drawable.bg_theme_defatult));
        ((FrameListBinding) binding).list.setAdapter(themeAdapter);
    }
}
