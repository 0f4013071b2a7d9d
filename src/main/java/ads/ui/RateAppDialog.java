/*
 * Untitled dialog with a transparent window that asks the user to rate the app and offers three
 * buttons. Good stores Show_rate true, calls AppPrefs.rateApp and exits. Not good stores the same
 * flag and swaps this dialog for a non-cancelable feedback alert whose buttons send feedback or
 * exit. Later exits at once. Every exit goes through the RateResultListener when one is given and
 * otherwise finishes the context, which must then be an Activity.
 */
package ads.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvono.indianantivirus.R;

import app.common.prefs.AppPrefs;

import app.main.events.MainExitListener;

public class RateAppDialog extends Dialog {

    /**
     * ExitListener and FeedbackSendListener read these fields to send feedback and to choose how
     * to exit.
     */
    public Context context;
    public RateResultListener rateListener;
    public String feedbackAddress;
    public String feedbackSubject;

    public RateAppDialog(Context context, String feedbackAddress, String feedbackSubject, RateResultListener rateListener) {
        super(context);
        this.context = context;
        this.feedbackAddress = feedbackAddress;
        this.feedbackSubject = feedbackSubject;
        this.rateListener = rateListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background means only the layout's own shapes are visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.dialog_rate_app);

        TextView btnGoodRate = findViewById(R.id.btn_good);
        TextView btnNotGoodRate = findViewById(R.id.btn_not_good);
        TextView btnLate = findViewById(R.id.btn_late);
        btnGoodRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

                editor.putBoolean("Show_rate", true);

                // commit writes synchronously, so the flag is saved before the app may exit just
                // below.
                editor.commit();
                AppPrefs.rateApp(context);

                Toast.makeText(context, "Thanks for rate and review ^^ ", Toast.LENGTH_LONG).show();

                dismiss();
                if (rateListener != null) {
                    ((MainExitListener) rateListener).exitApp();
                } else {
                    ((Activity) context).finish();
                }
            }

        });

        btnNotGoodRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

                editor.putBoolean("Show_rate", true);

                editor.commit();
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
                builder.setTitle(context.getString(R.string.title_dialog_feed_back));
                builder.setMessage(context.getString(R.string.message_dialog_feed_back));
                builder.setPositiveButton(context.getString(android.R.string.ok), new FeedbackSendListener(RateAppDialog.this));
                builder.setNegativeButton(context.getString(R.string.exit_app), new ExitListener(RateAppDialog.this));

                AlertDialog alert = builder.create();
                // Turning off both outside-touch and back-button cancel forces a choice between
                // the two buttons. The alert is its own window, so dismissing this dialog does not
                // close it.
                alert.setCanceledOnTouchOutside(false);
                alert.setCancelable(false);
                alert.show();
                RateAppDialog.this.dismiss();
            }

        });

        btnLate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Later leaves Show_rate unchanged.
                dismiss();
                if (rateListener != null) {
                    ((MainExitListener) rateListener).exitApp();
                } else {
                    ((Activity) context).finish();
                }
            }

        });
    }

}
