/*
 * Walks a view tree recursively so that touching anything outside a text field closes the soft
 * keyboard.
 */
package app.common.core.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import ads.ui.AppUtils;

public final class KeyboardUtils {

    /**
     * Hides the soft keyboard when any view under root other than an EditText is touched.
     */
    public static void hideKeyboardOnTouch(View root, FragmentActivity activity) {
        if (!(root instanceof EditText)) {
            // Replaces any touch listener the view already had. Returning false leaves the event
            // unconsumed, so clicks and scrolling still work.
            root.setOnTouchListener((view, event) -> {
                AppUtils.hideKeyboard(activity);
                return false;
            });
        }
        // Only children present now are visited, so views added later get no listener.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                hideKeyboardOnTouch(((ViewGroup) root).getChildAt(i), activity);
            }
        }
    }
}
