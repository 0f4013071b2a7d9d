/*
 * Shared app-selection callback whose handler ignores the tapped position.
 */
package app.appselect.events;

import com.lorvono.indianantivirus.adapter.AppSelectAdapter;

public final class AppSelectListener implements AppSelectAdapter.OnAppSelectListener {
    public static final AppSelectListener INSTANCE = new AppSelectListener();
    @Override
    public final void onAppSelected(int position) {
    }
}
