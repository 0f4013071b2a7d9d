/*
 * Forwards the dangerous-apps fragment's skip-all action to the antivirus activity, which performs
 * the skip itself.
 */
package app.antivirus.listener;

import com.lorvono.indianantivirus.screen.antivirus.AntivirusActivity;
import com.lorvono.indianantivirus.screen.antivirus.fragment.ListAppDangerousFragment;

public final class DangerousAppListener implements ListAppDangerousFragment.Callback {
    /**
     * The activity that receives the skip, fixed at construction.
     */
    public final AntivirusActivity activity;

    public DangerousAppListener(AntivirusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkipAll() {
        activity.skipDangerous();
    }
}
