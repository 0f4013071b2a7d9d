/*
 * Dialog button handler that ends the rate flow by asking the dialog's listener to exit the app,
 * or finishing the hosting activity when there is no listener.
 */
package ads.ui;

import android.app.Activity;
import android.content.DialogInterface;

import app.main.events.MainExitListener;

public class ExitListener implements DialogInterface.OnClickListener {

    public final RateAppDialog dialog;

    public void onClick(DialogInterface dialog, int which) {
        // Without a listener, the dialog's context must be an Activity for the finish call.
        if (this.dialog.rateListener != null) {
            ((MainExitListener) this.dialog.rateListener).exitApp();
        } else {
            ((Activity) this.dialog.context).finish();
        }

    }

    public ExitListener(RateAppDialog rateAppDialog) {
        this.dialog = rateAppDialog;

    }

}
