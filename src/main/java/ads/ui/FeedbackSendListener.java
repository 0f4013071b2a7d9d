/*
 * Dialog button handler that starts a feedback message to the dialog's stored address and subject
 * through AppPrefs. It then exits the app through the rate listener, or finishes the hosting
 * activity when there is no listener.
 */
package ads.ui;

import android.app.Activity;
import android.content.DialogInterface;

import app.common.prefs.AppPrefs;

import app.main.events.MainExitListener;

public class FeedbackSendListener implements DialogInterface.OnClickListener {

    public final RateAppDialog dialog;

    public void onClick(DialogInterface dialog, int which) {
        AppPrefs.sendFeedback(this.dialog.context, this.dialog.feedbackAddress, this.dialog.feedbackSubject);
        // Same exit rule as ExitListener: without a listener the context must be an Activity.
        if (this.dialog.rateListener != null) {
            ((MainExitListener) this.dialog.rateListener).exitApp();
        } else {
            ((Activity) this.dialog.context).finish();
        }

    }

    public FeedbackSendListener(RateAppDialog rateAppDialog) {
        this.dialog = rateAppDialog;
    }
}
