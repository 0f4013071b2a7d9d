/*
 * Hosts a PIN-entry lock screen: the constructor inflates the PIN pad, checks that every required
 * child view exists, and wraps them in a PinPadScreenBinding. It then gives each key, the PIN
 * view, the header icon and the forgot-password link a listener object that holds this layout.
 * setLockedApp fills the header with the locked package's icon and name, and picks the background
 * from a stored theme value. goHomeAndForgotPassword relies on setListener having run first; if
 * the listener is still null, it skips the lock-state update.
 */
package com.security.applock.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvono.indianantivirus.R;
import com.security.applock.ui.forgotpassword.ForgotPasswordActivity;

import app.ui.binding.MenuItemBinding;
import app.ui.binding.PinPadScreenBinding;
import app.applock.core.util.BitmapUtils;
import core.lock.app.listener.DeleteKeyListener;
import core.lock.app.listener.Digit0Listener;
import core.lock.app.listener.Digit1Listener;
import core.lock.app.listener.Digit2Listener;
import core.lock.app.listener.Digit3Listener;
import core.lock.app.listener.Digit4Listener;
import core.lock.app.listener.Digit5Listener;
import core.lock.app.listener.Digit6Listener;
import core.lock.app.listener.Digit7Listener;
import core.lock.app.listener.Digit8Listener;
import core.lock.app.listener.Digit9Listener;
import core.lock.app.listener.ForgotPasswordListener;
import core.lock.app.listener.HomeButtonListener;
import app.applock.core.widget.LockListener;
import app.applock.core.widget.LockStateHandler;
import core.lock.app.listener.PinCheckListener;
import app.applock.core.prefs.AppPrefs;

public class PinCodeLayout extends ConstraintLayout {

    /**
     * Null until setListener is called, and goHomeAndForgotPassword checks for that. It is cast to
     * LockStateHandler there, so any listener passed in must also be a LockStateHandler.
     */
    public LockListener listener;

    /**
     * Assigned once in the constructor. The listener classes reach the pad's views through it.
     */
    public PinPadScreenBinding binding;

    public MenuItemBinding lockViewBinding;

    /**
     * The order matters: inflate, look up and null-check every view, build the binding, then
     * attach listeners. Listeners are attached only after all lookups succeed, so a layout missing
     * any view fails here and never wires a partial pad.
     */
    public PinCodeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is false and the view is added on the next line, so the inflated root joins
        // this layout with its default layout parameters.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_pin_code, this, false);
        addView(rootView);

        // Bind every required view; the first missing one aborts with its resource name.
        Button button0 = rootView.findViewById(R.id.btn0);
        if (button0 == null) throw missingView(rootView, R.id.btn0);
        Button button1 = rootView.findViewById(R.id.btn1);
        if (button1 == null) throw missingView(rootView, R.id.btn1);
        Button button2 = rootView.findViewById(R.id.btn2);
        if (button2 == null) throw missingView(rootView, R.id.btn2);
        Button button3 = rootView.findViewById(R.id.btn3);
        if (button3 == null) throw missingView(rootView, R.id.btn3);
        Button button4 = rootView.findViewById(R.id.btn4);
        if (button4 == null) throw missingView(rootView, R.id.btn4);
        Button button5 = rootView.findViewById(R.id.btn5);
        if (button5 == null) throw missingView(rootView, R.id.btn5);
        Button button6 = rootView.findViewById(R.id.btn6);
        if (button6 == null) throw missingView(rootView, R.id.btn6);
        Button button7 = rootView.findViewById(R.id.btn7);
        if (button7 == null) throw missingView(rootView, R.id.btn7);
        Button button8 = rootView.findViewById(R.id.btn8);
        if (button8 == null) throw missingView(rootView, R.id.btn8);
        Button button9 = rootView.findViewById(R.id.btn9);
        if (button9 == null) throw missingView(rootView, R.id.btn9);
        ImageButton buttonX = rootView.findViewById(R.id.btn_x);
        if (buttonX == null) throw missingView(rootView, R.id.btn_x);
        ImageView imBackground = rootView.findViewById(R.id.im_background);
        if (imBackground == null) throw missingView(rootView, R.id.im_background);
        AppCompatImageView imContent = rootView.findViewById(R.id.im_content);
        if (imContent == null) throw missingView(rootView, R.id.im_content);
        ConstraintLayout llContent = rootView.findViewById(R.id.ll_content);
        if (llContent == null) throw missingView(rootView, R.id.ll_content);
        FrameLayout llHeader = rootView.findViewById(R.id.ll_header);
        if (llHeader == null) throw missingView(rootView, R.id.ll_header);
        View llHeaderLockview = rootView.findViewById(R.id.ll_header_lockview);
        if (llHeaderLockview == null) throw missingView(rootView, R.id.ll_header_lockview);
        MenuItemBinding headerLockview = MenuItemBinding.bind(llHeaderLockview);
        LinearLayout lnNumber = rootView.findViewById(R.id.ln_number);
        if (lnNumber == null) throw missingView(rootView, R.id.ln_number);
        PinView pinView = rootView.findViewById(R.id.pin_view);
        if (pinView == null) throw missingView(rootView, R.id.pin_view);
        AppCompatTextView tvForgotPassword = rootView.findViewById(R.id.tv_forgot_password);
        if (tvForgotPassword == null) throw missingView(rootView, R.id.tv_forgot_password);

        // The cast requires the root element of layout_pin_code to be a ConstraintLayout; any
        // other root type fails here with a ClassCastException.
        binding = new PinPadScreenBinding((ConstraintLayout) rootView, button0,
                button1, button2, button3, button4,
                button5, button6, button7, button8,
                button9, buttonX, imBackground, imContent, llContent,
                llHeader, headerLockview, lnNumber, pinView, tvForgotPassword);
        // This builds a second binding over the same header root that headerLockview already
        // wraps. Both refer to the same icon, message and menuIcon views.
        lockViewBinding = MenuItemBinding.bind(headerLockview.rootView);
        TextView textView = binding.forgotPasswordText;
        // Combining with OR keeps the paint flags the text view already has and only adds the
        // underline.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Each digit button gets its own listener class, with this layout passed in, rather than
        // one shared handler keyed by the button.
        binding.digitButton0.setOnClickListener(new Digit0Listener(this));
        binding.digitButton1.setOnClickListener(new Digit1Listener(this));
        binding.digitButton2.setOnClickListener(new Digit2Listener(this));
        binding.digitButton3.setOnClickListener(new Digit3Listener(this));
        binding.digitButton4.setOnClickListener(new Digit4Listener(this));
        binding.digitButton5.setOnClickListener(new Digit5Listener(this));
        binding.digitButton6.setOnClickListener(new Digit6Listener(this));
        binding.digitButton7.setOnClickListener(new Digit7Listener(this));
        binding.digitButton8.setOnClickListener(new Digit8Listener(this));
        binding.digitButton9.setOnClickListener(new Digit9Listener(this));

        binding.backspaceButton.setOnClickListener(new DeleteKeyListener(this));
        // The PIN view reports a completed entry through this callback. Key presses reach it only
        // through the digit and delete listeners above.
        binding.pinView.setOnCheckPinCode(new PinCheckListener(this));

        lockViewBinding.menuIcon.setOnClickListener(new HomeButtonListener(this));
        binding.forgotPasswordText.setOnClickListener(new ForgotPasswordListener(this));

    }

    /**
     * It returns the exception instead of throwing it, so each call site can write a throw
     * statement. The message uses the full resource name, for example a package-qualified id for
     * btn_x.
     */
    private static NullPointerException missingView(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Sends the user to the home screen, then opens the forgot-password screen.
    public final void goHomeAndForgotPassword() {
        Context context = getContext();
        // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called from a Context that is
        // not an Activity, such as a view hosted outside an activity.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startMain);
        // The state is recorded with an empty string as its extra value. A null listener just
        // skips this step, and the forgot-password screen still opens.
        if (listener != null) {
            ((LockStateHandler) listener).setState(LockStateHandler.STATE_FORGOT_PASSWORD, "");
        }


        // The forgot-password activity is started after the home intent, so it opens over the home
        // screen instead of over the locked app.
        Intent intent = new Intent(getContext(), ForgotPasswordActivity.class);
        AppPrefs.openActivity(getContext(), intent);

    }

    /**
     * Exceptions from any step below are caught and dropped. Steps that already ran stay applied,
     * and the steps after the failure are skipped.
     */
    public void setLockedApp(String packageName) {
        try {
            // The forgot-password text starts hidden whatever theme is chosen. Only its color
            // changes below.
            binding.forgotPasswordText.setVisibility(GONE);
            lockViewBinding.icon.setImageDrawable(AppPrefs.getAppIcon(getContext(), packageName));
            lockViewBinding.message.setText(AppPrefs.getAppName(getContext(), packageName));
            // The stored value is a drawable resource id. When nothing is stored, it falls back to
            // the default theme id, which takes the first branch.
            int overlayTheme = AppPrefs.getInt("setting value theme", R.drawable.bg_theme_defatult);
            // Default theme: black link text and the content image shown. Blur theme: the app icon
            // blurred to fill the background. Any other id is used directly as the background
            // resource, with white text.
            if (overlayTheme == R.drawable.bg_theme_defatult) {
                binding.forgotPasswordText.setTextColor(Color.BLACK);
                binding.backgroundImage.setVisibility(GONE);
                binding.contentImage.setVisibility(VISIBLE);
            } else if (overlayTheme == R.drawable.bg_theme_blur) {
                binding.forgotPasswordText.setTextColor(Color.WHITE);
                Drawable appIcon = AppPrefs.getAppIcon(getContext(), packageName);
                binding.backgroundImage.setVisibility(VISIBLE);
                binding.contentImage.setVisibility(GONE);
                binding.backgroundImage.setBackgroundDrawable(appIcon);
                // Width and height are zero until layout has run, so the blur waits for the first
                // pre-draw, when the view has its size.
                binding.backgroundImage.getViewTreeObserver()
                    .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself before measuring, so it runs at most
                            // once per setLockedApp call, even when the size check below returns
                            // early.
                            binding.backgroundImage.getViewTreeObserver().removeOnPreDrawListener(this);
                            binding.backgroundImage.buildDrawingCache();
                            int width = binding.backgroundImage.getWidth();
                            int height = binding.backgroundImage.getHeight();
                            // This returns early only when both sides are zero. For example, 0 by
                            // 400 continues on and is passed to drawableToBitmap.
                            if (width == 0 && height == 0) return true;

                            // The icon is rendered at the view's exact size, then blurred and
                            // written into backgroundImage. Returning true lets the current frame
                            // draw.
                            Bitmap iconBitmap = BitmapUtils.drawableToBitmap(appIcon, width, height);
                            BitmapUtils.blurInto(getContext(), BitmapUtils.blur(iconBitmap), binding.backgroundImage, width, height);
                            return true;
                        }
                    });
            } else {
                binding.forgotPasswordText.setTextColor(Color.WHITE);
                binding.backgroundImage.setVisibility(VISIBLE);
                binding.backgroundImage.setBackgroundResource(overlayTheme);
                binding.contentImage.setVisibility(GONE);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Replaces any earlier listener; only the most recent one is used by goHomeAndForgotPassword.
     */
    public void setListener(LockListener listener) {
        this.listener = listener;
    }
}
