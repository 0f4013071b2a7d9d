/*
 * Relays scanner progress and results into the antivirus screen. Each progress update writes the
 * text and percentage to the scan view. It also fades in the virus row or the dangerous row the
 * first time that row has something to show. When the scan finishes, the callback copies both
 * result lists into the activity, refreshes its result views, marks the scan finished, stops the
 * two scan animations and posts a finishing task for the scan view one second later.
 */
package app.antivirus.listener;

import android.os.Handler;
import android.view.View;

import com.lorvono.indianantivirus.screen.antivirus.AntivirusActivity;
import com.lorvono.indianantivirus.widget.AntivirusScanView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.cleaner.core.model.AppInfo;
import app.core.main.task.AntivirusScanner;
import app.core.main.view.ScanViewFinishTask;

import java.util.List;

public class AntivirusScanCallback implements AntivirusScanner.ScanListener {
    public final AntivirusActivity activity;

    public AntivirusScanCallback(AntivirusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanUpdate(String content, String packageName, String dangerousCount, String percent) {
        activity.mAntivirusScanView.setContent(content);
        // percent must be a decimal integer string; null or non-numeric text makes parseInt throw
        // NumberFormatException.
        activity.mAntivirusScanView.setProgress(Integer.parseInt(percent));
        if (packageName != null && !packageName.isEmpty()) {
            AntivirusScanView antivirusScanView = activity.mAntivirusScanView;
            // An alpha of 0 means the row has not been shown yet, so the fade-in plays once rather
            // than restarting on every update.
            if (antivirusScanView.llVirus.getAlpha() == 0.0F) {
                YoYo.with(Techniques.FadeIn).duration(1000).playOn(antivirusScanView.llVirus);
            }
        } else if (dangerousCount != null && !dangerousCount.isEmpty() && Integer.parseInt(dangerousCount) != 0) {
            // Reached only when the update carries no package name and the dangerous count parses
            // to nonzero; a count of "0" leaves the dangerous row hidden.
            AntivirusScanView antivirusScanView = activity.mAntivirusScanView;
            if (antivirusScanView.llDangerous.getAlpha() == 0.0F) {
                YoYo.with(Techniques.FadeIn).duration(1000).playOn(antivirusScanView.llDangerous);
            }
        }
    }

    @Override
    public void onScanFinished(List<AppInfo> listVirus, List<AppInfo> listDangerous) {
        YoYo.with(Techniques.FadeOut)
                .duration(1000)
                .playOn(activity.mAntivirusScanView);
        // Clearing before addAll replaces the contents rather than appending, so a repeated finish
        // call does not duplicate entries.
        activity.listVirus.clear();
        activity.listVirus.addAll(listVirus);

        activity.listDangerous.clear();
        activity.listDangerous.addAll(listDangerous);

        // Runs after both lists are filled, because the result views are built from them.
        activity.updateResultViews();
        activity.tvToolbar.setVisibility(View.INVISIBLE);
        activity.isScanFinished = true;

        AntivirusScanView antivirusScanView = activity.mAntivirusScanView;
        antivirusScanView.animationScan.cancelAnimation();
        antivirusScanView.animationProgress.cancelAnimation();

        // The 1000 ms delay equals the fade-out duration above. new Handler() binds to the calling
        // thread's Looper, so this must run on a thread that has one.
        new Handler().postDelayed(new ScanViewFinishTask(antivirusScanView), 1000);
        activity.imMenuToolbar.setVisibility(View.VISIBLE);
    }
}
