/*
 * Lock-screen widget that asks for a pattern over a locked app. The constructor inflates
 * layout_pattern_code into itself, checks every required view, and builds binding and
 * headerBinding. It then hands this layout to the pattern callbacks and click listeners.
 * setLockedApp fills the header with the app's icon and name and picks the pattern view and
 * background from the saved theme. onPatternFailed and onForgotPassword toggle the forgot-password
 * text and report a state to the LockListener given by setListener, skipping the report while it
 * is null.
 */
package com.security.applock.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvono.indianantivirus.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.safedk.android.utils.Logger;
import com.security.applock.ui.forgotpassword.ForgotPasswordActivity;

import app.applock.core.prefs.AppPrefs;
import app.ui.binding.MenuItemBinding;
import app.ui.binding.PatternLockScreenBinding;
import app.applock.core.util.BitmapUtils;
import app.applock.core.widget.ForgotPasswordClickListener;
import app.applock.core.widget.LockListener;
import app.applock.core.widget.LockStateHandler;
import app.applock.core.widget.PatternLockDismissListener;
import app.applock.core.widget.PatternLockDrawListener;
import app.applock.core.widget.PatternLockErrorListener;

/**
 * Lock screen with two pattern views: patternLockView for the default theme and
 * whitePatternLockView for the blur and image themes. setLockedApp decides which one is
 * visible.
 */
public class PatternLockLayout extends ConstraintLayout {
    /**
     * Set through setListener and null until then; both reporting methods check for null before
     * casting it.
     */
    public LockListener listener;
    /**
     * Assigned only in the constructor, and only once every required view is found; otherwise the
     * constructor throws, so the other methods use it without null checks.
     */
    public PatternLockScreenBinding binding;
    /**
     * Wraps the same header view that is passed into binding; its icon, message and menuIcon are
     * what the other methods change.
     */
    public MenuItemBinding headerBinding;

    public PatternLockLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is false and addView follows, so the inflated tree is a child of this
        // layout before the lookups run.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pattern_code, this, false);
        addView(view);
        // missingId names the view whose lookup failed. For the first five views it is set before
        // each lookup, and for the last three it is set in the else branches after a null result,
        // so the throw reports the right id either way.
        int missingId = R.id.im_background;
        ImageView backgroundImage = view.findViewById(R.id.im_background);
        if (backgroundImage != null) {
            missingId = R.id.im_content;
            AppCompatImageView contentImage = view.findViewById(R.id.im_content);
            if (contentImage != null) {
                missingId = R.id.ll_content;
                ConstraintLayout contentLayout = view.findViewById(R.id.ll_content);
                if (contentLayout != null) {
                    missingId = R.id.ll_header;
                    FrameLayout headerLayout = view.findViewById(R.id.ll_header);
                    if (headerLayout != null) {
                        missingId = R.id.ll_header_lockview;
                        View headerView = view.findViewById(R.id.ll_header_lockview);
                        if (headerView != null) {
                            MenuItemBinding headerLockview = MenuItemBinding.bind(headerView);
                            PatternLockView defaultPattern = view.findViewById(R.id.pattern_code_default);
                            if (defaultPattern != null) {
                                PatternLockView whitePattern = view.findViewById(R.id.pattern_code_white);
                                if (whitePattern != null) {
                                    AppCompatTextView forgotPasswordText = view.findViewById(R.id.tv_forgot_password);
                                    if (forgotPasswordText != null) {
                                        binding = new PatternLockScreenBinding((ConstraintLayout) view, backgroundImage, contentImage,
                                                contentLayout, headerLayout, headerLockview, defaultPattern, whitePattern, forgotPasswordText);
                                        headerBinding = MenuItemBinding.bind(headerLockview.rootView);
                                        // Underline the text
                                        binding.forgotPasswordText.setPaintFlags(binding.forgotPasswordText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                        binding.whitePatternLockView.setFinishInterruptable(false);
                                        binding.whitePatternLockView.setCallBack(new PatternLockDrawListener(this));
                                        binding.patternLockView.setCallBack(new PatternLockErrorListener(this));
                                        headerBinding.menuIcon.setOnClickListener(new ForgotPasswordClickListener(this));
                                        binding.forgotPasswordText.setOnClickListener(new PatternLockDismissListener(this));
                                        // Returning here is the only way past the throw at the end
                                        // of the constructor.
                                        return;
                                    }
                                    // Reached when forgotPasswordText is missing; the outer else
                                    // branches record the missing pattern views instead.
                                    missingId = R.id.tv_forgot_password;
                                } else {
                                    missingId = R.id.pattern_code_white;
                                }
                            } else {
                                missingId = R.id.pattern_code_default;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Steps run in a fixed order: the home screen is started first, then the listener is told, and
     * ForgotPasswordActivity is opened last through AppPrefs.openActivity.
     */
    public final void onForgotPassword() {
        binding.forgotPasswordText.setVisibility(GONE);
        Context context = getContext();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        // NEW_TASK lets the home intent start from this view's context, which need not be an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityWithLog(context, intent);
        // The listener must be a LockStateHandler; any other LockListener implementation throws
        // ClassCastException here. The forgot-password state is reported with an empty string.
        if (this.listener != null) {
            ((LockStateHandler) this.listener).setState(LockStateHandler.STATE_FORGOT_PASSWORD, "");
        }
        Intent forgotPasswordIntent = new Intent(getContext(), ForgotPasswordActivity.class);
        AppPrefs.openActivity(getContext(), forgotPasswordIntent);
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Takes the pattern string that failed. It reveals the forgot-password text that setLockedApp
     * and onForgotPassword hide, shakes the header message for 700 ms, and reports STATE_WRONG
     * with that pattern. The listener cast has the same LockStateHandler requirement as in
     * onForgotPassword.
     */
    public final int onPatternFailed(String pattern) {
        binding.forgotPasswordText.setVisibility(VISIBLE);
        YoYo.with(Techniques.Shake).duration(700).playOn(headerBinding.message);
        if (this.listener != null) {
            ((LockStateHandler) this.listener).setState(LockStateHandler.STATE_WRONG, pattern);
        }
        return 2;
    }

    /**
     * Any exception inside is caught and dropped, so a failure at any step leaves the views
     * already changed in their new state and the rest untouched.
     */
    public void setLockedApp(String packageName) {
        try {
            binding.forgotPasswordText.setVisibility(GONE);
            headerBinding.icon.setImageDrawable(AppPrefs.getAppIcon(getContext(), packageName));
            headerBinding.message.setText(AppPrefs.getAppName(getContext(), packageName));
            // Same key and default as ThemesFragment, so an unset theme behaves as the default
            // theme. The stored value is itself a drawable id, which the branches below compare
            // against.
            int theme = AppPrefs.getInt("setting value theme", R.drawable.bg_theme_defatult);
            // The default theme uses black text and shows the plain icon with patternLockView. Every
            // other theme uses white text and whitePatternLockView.
            if (theme == R.drawable.bg_theme_defatult) {
                binding.forgotPasswordText.setTextColor(Color.BLACK);
                binding.patternLockView.setVisibility(VISIBLE);
                binding.whitePatternLockView.setVisibility(GONE);
                binding.backgroundImage.setVisibility(GONE);
                binding.contentImage.setVisibility(VISIBLE);
            } else if (theme == R.drawable.bg_theme_blur) {
                binding.forgotPasswordText.setTextColor(Color.WHITE);
                Drawable appIcon = AppPrefs.getAppIcon(getContext(), packageName);
                binding.patternLockView.setVisibility(GONE);
                binding.whitePatternLockView.setVisibility(VISIBLE);
                binding.backgroundImage.setVisibility(VISIBLE);
                binding.contentImage.setVisibility(GONE);
                // The raw icon is the background until the pre-draw step below runs.
                binding.backgroundImage.setBackgroundDrawable(appIcon);
                // The view has no size until it is laid out, so the blur waits for the first
                // pre-draw pass. The listener removes itself first, so the blur runs once for each
                // setLockedApp call.
                binding.backgroundImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        binding.backgroundImage.getViewTreeObserver().removeOnPreDrawListener(this);
                        binding.backgroundImage.buildDrawingCache();
                        int width = binding.backgroundImage.getWidth();
                        int height = binding.backgroundImage.getHeight();
                        // If both sizes are 0 the blur is skipped and the raw icon stays as the
                        // background.
                        if (width != 0 || height != 0) {
                            BitmapUtils.blurInto(getContext(), BitmapUtils.blur(BitmapUtils.drawableToBitmap(appIcon, width, height)), binding.backgroundImage, width, height);
                        }
                        // Returning true lets the pending frame draw.
                        return true;
                    }
                });
            } else {
                binding.forgotPasswordText.setTextColor(Color.WHITE);
                binding.patternLockView.setVisibility(GONE);
                binding.whitePatternLockView.setVisibility(VISIBLE);
                binding.backgroundImage.setVisibility(VISIBLE);
                // Image themes store their own drawable id, so it is used directly: if the stored
                // value is bg_theme_3, that drawable becomes the background.
                binding.backgroundImage.setBackgroundResource(theme);
                binding.contentImage.setVisibility(GONE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces any earlier listener; passing null stops onPatternFailed and onForgotPassword from
     * reporting.
     */
    public void setListener(LockListener listener) {
        this.listener = listener;
    }
}
