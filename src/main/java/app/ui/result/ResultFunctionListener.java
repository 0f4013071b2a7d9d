/*
 * Handles a tap on a feature in the result screen: it routes to that feature either by starting
 * MainActivity or by posting an event on the bus, then finishes the result activity in both cases.
 */
package app.ui.result;

import android.app.Activity;
import android.content.Intent;

import com.lorvono.indianantivirus.CleanMasterApp;
import com.lorvono.indianantivirus.adapter.FunctionAdapter;
import com.lorvono.indianantivirus.screen.main.MainActivity;
import com.lorvono.indianantivirus.screen.result.ResultAcitvity;
import com.safedk.android.utils.Logger;

import ads.ui.FeatureResult;
import app.cleaner.core.event.bus.EventBus;
import app.cleaner.core.event.bus.message.OpenFunctionEvent;

public final class ResultFunctionListener implements FunctionAdapter.OnFunctionClickListener {

    public final ResultAcitvity activity;

    @Override
    public final void onFunctionClick(FeatureResult.FeatureType featureType) {
        Activity context = activity;
        // With exactly one entry in CleanMasterApp.stack, MainActivity is started carrying the
        // function id. Otherwise an OpenFunctionEvent is posted on the event bus.
        if (CleanMasterApp.stack.size() == 1) {
            Intent intent = new Intent(context, MainActivity.class);
            // Carries the feature's function id so that MainActivity receives which function was
            // tapped.
            intent.putExtra("data open function", featureType.functionId);
            startActivitySafely(context, intent);
        } else {
            EventBus.getInstance().post(new OpenFunctionEvent(featureType));
        }
        // Runs after the intent or event is issued, so the result screen closes on both branches.
        context.finish();
    }

    public ResultFunctionListener(ResultAcitvity activity) {
        this.activity = activity;
    }

    // SafeDK wrapper: logs the call and skips a null intent
    public static void startActivitySafely(Activity activity, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
