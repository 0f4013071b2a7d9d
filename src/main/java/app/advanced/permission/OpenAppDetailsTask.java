/*
 * Opens the system app-details settings page for this app. The Callable's call sets
 * AppState.skipNextCheck, builds a package: URI from the host activity's package name, and starts
 * the intent without waiting for a result.
 */
package app.advanced.permission;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;
import com.security.applock.ui.advanced.FragmentAdvancedProtection;

import app.common.util.helper.Helper;
import app.applock.core.AppState;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class OpenAppDetailsTask implements Callable {

    public final FragmentAdvancedProtection fragment;

    @Override
    public final Object call() {
        Fragment advanced = fragment;
        // Fails with NullPointerException when no fragment was supplied, before the flag is
        // touched.
        Objects.requireNonNull(advanced);
        AppState.getInstance().skipNextCheck = true;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The URI is the prefix plus the package name; for example, a package named a.b gives
        // package:a.b.
        intent.setData(Uri.parse(Helper.builder("package:").append(advanced.getActivity().getPackageName()).toString()));
        safeStartActivity(advanced, intent);
        // The result carries no data; callers only need the side effect.
        return null;
    }

    public OpenAppDetailsTask (FragmentAdvancedProtection fragment) {
        this.fragment = fragment;
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void safeStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
