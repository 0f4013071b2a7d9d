/*
 * Robolectric tests for the app-lock password flows: first-time pattern and security-question
 * setup, the lock shown on resume, PIN entry with intruder photos, changing and switching the
 * password kind, the forgot-password path and fingerprint unlock. Every screen hosts its steps in
 * a navigation host, and helpers reach the current destination fragment to draw patterns, press
 * PIN keys and answer questions. Stored codes are written straight into AppPrefs, and the AppState
 * singleton is reset in setUp, because its fields outlive a single test. Started intents are
 * peeked rather than consumed, so Screen.followStart can still bring up the started screen
 * afterwards.
 */
package com.security.applock;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.Screen;
import com.security.applock.service.AntiTheftServiceTest;
import com.security.applock.ui.forgotpassword.ForgotPasswordActivity;
import com.security.applock.ui.main.MainActivity;
import com.security.applock.ui.password.PasswordActivity;
import com.security.applock.ui.password.PatternCodeFragment;
import com.security.applock.ui.question.QuestionConfirmFragment;
import com.security.applock.ui.splash.SplashActivity;
import com.security.applock.widget.PatternLockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.applock.core.AppState;
import app.applock.core.data.QuestionList;
import app.applock.core.prefs.AppPrefs;
import app.ui.dialog.MessageDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppLockPasswordTest {
    private Application app;
    /**
     * The stored answer joins question text and answer with "-", so answering "Rex" to question 1
     * is stored as this question plus "-Rex".
     */
    private final String q1 = QuestionList.questions[1];

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // AppState is static, so a skip flag or a tracked activity from an earlier test would
        // otherwise change whether a lock screen is started.
        AppState.getInstance().skipNextCheck = false;
        AppState.activities.clear();
    }

    /**
     * Tests fill only one of pattern or PIN. The action checks in the tests show that the resume
     * check then asks for the filled one. The answer "Rex" to question 1 is stored every time.
     */
    private void store(String pattern, String pin) {
        AppPrefs.prefs.edit().putString("pattern code", pattern).putString("pin code", pin)
                .putString("question anser", q1 + "-Rex").apply();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String str(int id) {
        return app.getString(id);
    }

    /**
     * Returns the primary navigation fragment under the nav host, which is the destination
     * currently on screen.
     */
    private static Fragment current(Activity a) {
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static View view(Activity a, int id) {
        return current(a).requireView().findViewById(id);
    }

    private static String header(Activity a) {
        return ((TextView) view(a, R.id.tv_message)).getText().toString();
    }

    /**
     * Each digit is a dot index. The loop runs length + 1 times: DOWN on the first dot, MOVE
     * through each later dot, then UP repeating the last one. For "0125" this gives DOWN 0, MOVE
     * 1, MOVE 2, MOVE 5, UP 5.
     */
    private static void draw(Activity a, String pattern) {
        PatternLockView v = (PatternLockView) view(a, R.id.pattern_code);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= pattern.length(); i++) {
            int dot = pattern.charAt(Math.min(i, pattern.length() - 1)) - '0';
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == pattern.length() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.centerX(dot), v.centerY(dot), 0));
        }
        idle(100);
    }

    /**
     * Maps each digit character to its keypad button, so "48" presses btn4 then btn8.
     */
    private static void type(Activity a, String digits) {
        int[] keys = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
        for (char c : digits.toCharArray()) view(a, keys[c - '0']).performClick();
        idle(100);
    }

    /**
     * The popup's item ids are the question numbers, so question 1 picks the item with id 1 before
     * the answer is typed and confirmed.
     */
    private static void answer(Activity a, int question, String text) {
        view(a, R.id.im_menu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(question, 0);
        ((TextView) view(a, R.id.edt_answer)).setText(text);
        view(a, R.id.btn_ok).performClick();
        idle(100);
    }

    private Intent nextStart() {
        return shadowOf(app).peekNextStartedActivity();
    }

    /**
     * Opens the lock screen directly with the given action, without going through MainActivity.
     */
    private Activity lock(String action) {
        return Robolectric.buildActivity(PasswordActivity.class, new Intent(app, PasswordActivity.class).setAction(action)).setup().get();
    }

    private Activity settings() {
        // Setting the skip flag stops MainActivity from starting the lock screen as it resumes.
        // Any queued starts are then cleared before moving to the settings destination.
        AppState.getInstance().skipNextCheck = true;
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.nav_setting);
        idle(100);
        return main;
    }

    @Test
    public void firstLaunchSetsPatternThenQuestion() throws Exception {
        Screen.launch(SplashActivity.class);
        Activity setup = Screen.followStart();
        idle(100);
        assertTrue(current(setup) instanceof PatternCodeFragment);
        assertTrue(current(setup).getChildFragmentManager().getFragments().get(0) instanceof MessageDialog);
        // The first drawing is asked for again. A different second drawing returns the header to
        // the new-pattern prompt.
        draw(setup, "0125");
        assertEquals(str(R.string.message_confirm_pattern_code), header(setup));
        draw(setup, "0143");
        assertEquals(str(R.string.enter_new_pattern_code), header(setup));
        // Advances the clock a second after the mismatch. Drawing is blocked for that time, as the
        // resume test shows.
        idle(1000);
        draw(setup, "0125");
        draw(setup, "0125");
        assertTrue(current(setup) instanceof QuestionConfirmFragment);

        view(setup, R.id.btn_ok).performClick();
        // An empty answer shows a toast, and the pattern is still not saved. Both are stored only
        // once a question is answered.
        assertEquals(str(R.string.message_anser_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("", AppPrefs.getPatternCode());
        answer(setup, 1, "Rex");
        assertEquals("0125", AppPrefs.getPatternCode());
        assertEquals(q1 + "-Rex", AppPrefs.prefs.getString("question anser", ""));
        assertEquals(MainActivity.class.getName(), nextStart().getComponent().getClassName());
    }

    @Test
    public void resumeAsksForPatternOnceAndWrongOneBlocksForASecond() throws Exception {
        store("0125", "");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("action check pattern code", nextStart().getAction());
        Activity lock = Screen.followStart();
        // A wrong pattern shows the forgot-password link, and the right pattern drawn straight
        // after is ignored until a second has passed.
        draw(lock, "036");
        assertEquals(View.VISIBLE, view(lock, R.id.tv_forgot_password).getVisibility());
        draw(lock, "0125");
        assertFalse(lock.isFinishing());
        idle(1000);
        draw(lock, "0125");
        assertTrue(lock.isFinishing());

        // The first resume after unlocking skips the check. The next one asks again.
        main.pause().resume();
        assertNull(nextStart());
        main.pause().resume();
        assertEquals("action check pattern code", nextStart().getAction());
    }

    @Test
    public void pinKeysTypeTheirDigitAndUnlock() throws Exception {
        store("", "4821");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("action check pin code", nextStart().getAction());
        Activity lock = Screen.followStart();
        TextView pin = (TextView) view(lock, R.id.pin_view);
        // Each key must enter its own digit, and btn_x must clear it, before any full PIN is
        // tried.
        for (int d = 0; d <= 9; d++) {
            type(lock, "" + d);
            assertEquals("" + d, pin.getText().toString());
            view(lock, R.id.btn_x).performClick();
            assertEquals("", pin.getText().toString());
        }
        type(lock, "4822");
        // A wrong PIN shows the forgot link and empties the field.
        assertEquals(View.VISIBLE, view(lock, R.id.tv_forgot_password).getVisibility());
        assertEquals("", pin.getText().toString());
        // with intruder selfie on, the third wrong PIN takes the photo
        File folder = AntiTheftServiceTest.intruderSelfieWithFrontCamera(app);
        for (String wrong : new String[]{"4823", "4824", "4825"}) type(lock, wrong);
        AntiTheftServiceTest.waitForFiles(folder, 1);
        // The photo file name ends with the wrong PIN that triggered it.
        assertTrue(folder.list()[0].endsWith("_4825.jpg"));
        type(lock, "4821");
        assertTrue(lock.isFinishing());
        // Unlocking sets the skip flag, so the resume that follows does not lock again.
        assertTrue(AppState.getInstance().skipNextCheck);
    }

    @Test
    public void changePasswordChecksOldThenNewTwice() throws Exception {
        store("0125", "");
        settings().findViewById(R.id.func_change_password).performClick();
        assertEquals("action change pattern code", nextStart().getAction());
        Activity change = Screen.followStart();
        draw(change, "0125");
        assertEquals(str(R.string.enter_new_pattern_code), header(change));
        // After the old pattern, a mismatched pair of new patterns sends the flow back to the
        // new-pattern prompt.
        draw(change, "345");
        draw(change, "678");
        assertEquals(str(R.string.enter_new_pattern_code), header(change));
        idle(1000);
        draw(change, "345");
        draw(change, "345");
        assertEquals("345", AppPrefs.getPatternCode());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
    }

    @Test
    public void switchRowFollowsTheModeBothWays() throws Exception {
        store("0125", "");
        Activity main = settings();
        TextView title = main.findViewById(R.id.func_switch_password).findViewById(R.id.mf_title);
        assertEquals(str(R.string.switch_to_pin), title.getText().toString());

        // Switching from pattern to PIN first checks the current pattern, then asks for the new
        // PIN twice and shows an error when the two differ.
        main.findViewById(R.id.func_switch_password).performClick();
        Intent request = nextStart();
        Activity check = Screen.followStart();
        draw(check, "0125");
        type(check, "1234");
        assertEquals(str(R.string.message_confirm_pin_code), header(check));
        type(check, "9999");
        assertEquals(str(R.string.error_message_confirm_pin_code), header(check));
        type(check, "1234");
        type(check, "1234");
        assertEquals("1234", AppPrefs.getPinCode());
        // The check screen's result is handed back to the settings screen by hand. The row title
        // then shows the way to switch back.
        shadowOf(main).receiveResult(request, shadowOf(check).getResultCode(), null);
        assertEquals(str(R.string.switch_to_patern), title.getText().toString());

        main.findViewById(R.id.func_switch_password).performClick();
        request = nextStart();
        assertEquals("action check pin code switch", request.getAction());
        // Switching back checks the current PIN, then takes the new pattern twice.
        check = Screen.followStart();
        type(check, "1234");
        draw(check, "678");
        draw(check, "678");
        assertEquals("678", AppPrefs.getPatternCode());
        shadowOf(main).receiveResult(request, shadowOf(check).getResultCode(), null);
        assertEquals(str(R.string.switch_to_pin), title.getText().toString());
    }

    @Test
    public void forgotPasswordSetsNewPinWithoutTheOld() throws Exception {
        store("", "4821");
        Activity lock = lock("action check pin code");
        type(lock, "1111");
        view(lock, R.id.tv_forgot_password).performClick();
        Activity forgot = Screen.followStart();
        assertTrue(forgot instanceof ForgotPasswordActivity);
        // A wrong answer shows an error toast and starts no screen.
        answer(forgot, 1, "Max");
        assertEquals(str(R.string.message_error_question_anser), ShadowToast.getTextOfLatestToast());
        assertNull(nextStart());

        answer(forgot, 1, "Rex");
        Intent request = nextStart();
        assertEquals("action set up pin code when change", request.getAction());
        Activity reset = Screen.followStart();
        type(reset, "5555");
        type(reset, "5555");
        assertEquals("5555", AppPrefs.getPinCode());
        // Handing the reset screen's result back finishes the forgot screen. The lock still open
        // underneath then accepts the new PIN.
        shadowOf(forgot).receiveResult(request, shadowOf(reset).getResultCode(), null);
        assertTrue(forgot.isFinishing());
        type(lock, "5555");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void fingerprintUnlocksWhenItsSettingIsOn() {
        store("0125", "");
        AppPrefs.putBoolean("fingerprint unlock", true);
        // The sensor needs hardware and one enrolled fingerprint before the lock screen will
        // listen for a fingerprint.
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        Activity lock = lock("action check pattern code");
        sensor.authenticationSucceeds();
        idle(100);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void changeQuestionNeedsTheOldAnswer() throws Exception {
        store("0125", "");
        Activity main = settings();
        main.findViewById(R.id.func_sercurity_question).performClick();
        idle(100);
        // The old answer must be given first. After it, the button turns into Save and the next
        // answer stores the new question.
        answer(main, 1, "Rex");
        assertEquals(str(R.string.message_enter_new_question_anser), ShadowToast.getTextOfLatestToast());
        assertEquals(str(R.string.save), ((TextView) view(main, R.id.btn_ok)).getText().toString());
        answer(main, 3, "Blue");
        assertEquals(QuestionList.questions[3] + "-Blue", AppPrefs.prefs.getString("question anser", ""));
        // Saving the new question stays on the settings destination.
        assertEquals(R.id.nav_setting, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}
