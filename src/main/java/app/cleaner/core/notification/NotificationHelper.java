/*
 * Builds and posts one tip notification per id. The switch picks the target intent and the title
 * and text strings. The common part then creates a channel named after the title, wraps the intent
 * in a PendingIntent and posts it. The same id serves as notification id, channel id and
 * PendingIntent request code, so posting an id again replaces its earlier notification.
 */
package app.cleaner.core.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lorvono.indianantivirus.CleanMasterApp;
import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.screen.antivirus.ScanAppInstallActivity;
import com.lorvono.indianantivirus.screen.antivirus.ScanAppUninstallActivity;
import com.lorvono.indianantivirus.screen.main.MainActivity;

import ads.ui.FeatureResult;

/**
 * Posts the cleaner's tips: 10004 phone boost, 10005 CPU cooler, 10006 battery saver, 10007 junk
 * files, 10008 app installed, 10009 app removed. The notification id is also its channel id.
 */
public class NotificationHelper {
    /**
     * Created lazily on the first getInstance call; the class keeps no other state.
     */
    private static NotificationHelper instance;

    public static NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    public void show(int id) {
        // Uses the application instance as context, so it can be called where no activity is
        // available.
        showNotification(CleanMasterApp.instance, id);
    }

    public void showNotification(Context context, int id) {
        // Feature tips take no package name, so null is passed on.
        showNotification(context, null, id);
    }

    public void showNotification(Context context, String packageName, int id) {
        Intent intent;
        int title;
        int text;
        switch (id) {
            case 10004:
                intent = featureIntent(context, FeatureResult.FeatureType.PHONE_BOOST);
                title = R.string.notify_phone_boost_title;
                text = R.string.notify_phone_boost_text;
                break;
            case 10005:
                intent = featureIntent(context, FeatureResult.FeatureType.CPU_COOLER);
                title = R.string.notify_cpu_cooler_title;
                text = R.string.notify_cpu_cooler_text;
                break;
            case 10006:
                intent = featureIntent(context, FeatureResult.FeatureType.POWER_SAVING);
                title = R.string.notify_battery_save_title;
                text = R.string.notify_battery_save_text;
                break;
            case 10007:
                intent = featureIntent(context, FeatureResult.FeatureType.JUNK_FILES);
                title = R.string.notify_junk_file_title;
                text = R.string.notify_junk_file_text;
                break;
            case 10008:
                intent = new Intent(context, ScanAppInstallActivity.class).putExtra("package recerver data", packageName);
                title = R.string.notify_app_install_title;
                text = R.string.notify_app_install_text;
                break;
            // The default branch serves 10009 and also any id not listed above.
            default:
                intent = new Intent(context, ScanAppUninstallActivity.class).putExtra("package recerver data", packageName);
                title = R.string.notify_app_uninstall_title;
                text = R.string.notify_app_uninstall_text;
                break;
        }
        // CLEAR_TASK together with NEW_TASK clears the existing task, so the opened screen starts
        // as its only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        String channelId = String.valueOf(id);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0, and creating one with an existing id does not
        // duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(title), NotificationManager.IMPORTANCE_HIGH));
        }
        // Using id as the request code keeps each tip's PendingIntent separate.
        // FLAG_UPDATE_CURRENT puts new extras, such as a new package name, into an existing one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // packageName is passed as a format argument to the text string; for feature tips it is
        // null.
        notificationManager.notify(id, new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(title))
                .setContentText(context.getString(text, packageName))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }

    private Intent featureIntent(Context context, FeatureResult.FeatureType type) {
        // The extra carries functionId, which FeatureResult.fromCode maps back to the constant.
        return new Intent(context, MainActivity.class).putExtra("alarm open funtion", type.functionId);
    }
}
