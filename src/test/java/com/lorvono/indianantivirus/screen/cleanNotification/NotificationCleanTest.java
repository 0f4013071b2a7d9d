/*
 * Robolectric tests for notification cleaning. A real NotificationCleanService is created and fed
 * notifications through its shadow's active list. The feature is opened through MainActivity, a
 * permission dialog, the settings result and a guide screen. The service's static notifications
 * list is what NotificationCleanActivity shows, so it is cleared before each test. The tests check
 * which posted notifications the service takes out of the active list while the feature is on, how
 * the cleaner lists, opens and cleans them, and that turning the feature off stops the
 * interception.
 */
package com.lorvono.indianantivirus.screen.cleanNotification;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.Screen;
import com.lorvono.indianantivirus.dialog.DialogAskPermission;
import com.lorvono.indianantivirus.screen.main.MainActivity;
import com.lorvono.indianantivirus.service.NotificationCleanService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

import ads.ui.FeatureResult;
import app.common.prefs.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NotificationCleanService service;
    private ShadowNotificationListenerService shadow;

    @Before
    public void setUp() {
        // The static list outlives each test, and clearing it keeps an earlier test's
        // notifications out of the cleaner.
        NotificationCleanService.notifications.clear();
        service = Robolectric.buildService(NotificationCleanService.class).create().get();
        shadow = shadowOf(service);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Posts a notification with a title, "from <pkg>" as text, and a content intent whose action
     * is pkg + ".OPEN", then calls onNotificationPosted as the system would. The title's hash is
     * the id, so equal titles from one package share a key. Extra flags such as FLAG_ONGOING_EVENT
     * are OR-ed in.
     */
    private void post(String pkg, String title, int flags) {
        Notification notification = new Notification.Builder(app, "c").setContentTitle(title).setContentText("from " + pkg)
                .setContentIntent(PendingIntent.getActivity(app, 0, new Intent(pkg + ".OPEN"), PendingIntent.FLAG_IMMUTABLE)).build();
        notification.flags |= flags;
        String key = shadow.addActiveNotification(pkg, title.hashCode(), notification);
        service.onNotificationPosted(service.getActiveNotifications(new String[]{key})[0]);
    }

    /**
     * Package names still active in the shadow, in posting order; a missing one was cancelled by
     * the service.
     */
    private List<String> active() {
        List<String> out = new ArrayList<>();
        for (StatusBarNotification sbn : service.getActiveNotifications()) out.add(sbn.getPackageName());
        return out;
    }

    @Test
    public void accessThenGuideThenCleanerListsOpensAndCleans() throws Exception {
        MainActivity main = (MainActivity) Screen.launch(MainActivity.class);
        main.openFeature(FeatureResult.FeatureType.NOTIFICATION_CLEAN);
        idle();
        // The ask dialog must target the notification-listener settings action.
        DialogAskPermission ask = (DialogAskPermission) main.getSupportFragmentManager().findFragmentByTag("DialogAskPermission");
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, ask.permission);
        ask.getDialog().findViewById(R.id.tv_action_1).performClick();
        idle();
        // Activity.startActivity records plain starts with request code -1, so these are skipped
        // until the settings launch, which must carry code 114.
        ShadowActivity.IntentForResult settings;
        while ((settings = shadowOf(main).getNextStartedActivityForResult()).requestCode < 0) ;
        assertEquals(114, settings.requestCode);
        // Listing the service as an enabled listener in secure settings makes the access check
        // pass when the result arrives.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationCleanService.class).flattenToString());
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The start queue is drained first, so after RESULT_OK the guide screen is the next start
        // and followStart builds it.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        NotificationCleanGuildActivity guide = (NotificationCleanGuildActivity) Screen.followStart();
        guide.findViewById(R.id.btn_open).performClick();
        assertTrue(guide.isFinishing());
        // Pressing open finishes the guide, stores the feature as enabled, and starts the cleaner,
        // whose intent is kept to build it below.
        assertTrue(AppPrefs.isNotificationCleanEnabled(FeatureResult.FeatureType.NOTIFICATION_CLEAN));
        Intent cleanerIntent = shadowOf(app).getNextStartedActivity();

        post("com.example.chat", "Hi there", 0);
        post("com.example.mail", "Invoice", 0);
        // With the feature on, both posts are taken out of the shadow's active list.
        assertEquals(List.of(), active());
        NotificationCleanActivity cleaner = Robolectric.buildActivity(NotificationCleanActivity.class, cleanerIntent).setup().get();
        idle();
        // Newest first: the mail notification, posted last, is listed above the chat one, each as
        // its title then its text.
        assertEquals(List.of("Invoice", "from com.example.mail", "Hi there", "from com.example.chat"), Screen.texts(cleaner.rcvNotificaiton));
        assertEquals(View.GONE, cleaner.llEmpty.getVisibility());

        // Child 1 is the chat row. It is clicked twice before idling, and afterwards its content
        // intent has been sent once and the row is gone.
        View row = cleaner.rcvNotificaiton.getChildAt(1);
        row.performClick();
        row.performClick();
        idle();
        assertEquals("com.example.chat.OPEN", shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(List.of("Invoice", "from com.example.mail"), Screen.texts(cleaner.rcvNotificaiton));
        // Clean empties the list and shows the empty view.
        cleaner.findViewById(R.id.tv_clean).performClick();
        idle();
        assertEquals(0, cleaner.rcvNotificaiton.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cleaner.llEmpty.getVisibility());
    }

    @Test
    public void keepsOnlyOtherAppsClearableNotificationsWhileOn() {
        // This is posted while the feature is still off, so the chat notification stays active.
        post("com.example.chat", "Off", 0);
        // Setting the "enable " plus feature-name preference directly turns the filter on without
        // going through the guide.
        AppPrefs.setBoolean("enable " + FeatureResult.FeatureType.NOTIFICATION_CLEAN.name(), true);
        post(app.getPackageName(), "Own", 0);
        post("com.example.music", "Playing", Notification.FLAG_ONGOING_EVENT);
        post("com.example.mail", "Invoice", 0);
        // Notifications from this app and ongoing ones are kept. Only the mail notification is
        // taken, leaving one entry in the static list.
        assertEquals(List.of("com.example.chat", app.getPackageName(), "com.example.music"), active());
        assertEquals(1, NotificationCleanService.notifications.size());

        NotificationCleanActivity cleaner = Robolectric.buildActivity(NotificationCleanActivity.class).setup().get();
        // The toolbar action opens a popup menu. Choosing the turn-off item finishes the cleaner,
        // and news posted afterwards stays active.
        cleaner.imActionToolbar.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_turn_off_notification_clean, 0);
        assertTrue(cleaner.isFinishing());
        post("com.example.news", "News", 0);
        assertTrue(active().contains("com.example.news"));
    }
}
