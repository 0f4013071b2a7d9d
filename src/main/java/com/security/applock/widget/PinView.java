/*
 * The length filter stops input at PIN_LENGTH characters, the soft keyboard is kept from showing
 * on focus, and the view watches its own text. Each non-empty change clears a shown error and, if
 * enabled, plays a short pulse. On reaching exactly PIN_LENGTH digits, the text is passed to the
 * callback.
 */
package com.security.applock.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * PIN box filled by the keypad's append/setText. When PIN_LENGTH digits are in, the PinInputCallback
 * gets the PIN. showError tints the box red until the next digit is typed.
 */
public class PinView extends AppCompatEditText implements TextWatcher {
    public static final int PIN_LENGTH = 4;

    public PinInputCallback onCheckPinCode;
    public boolean animationEnable;
    public boolean error;

    public PinView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The filter cuts text beyond four characters, so the length check below can reach 4 but
        // never pass it.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PIN_LENGTH)});
        setShowSoftInputOnFocus(false);
        addTextChangedListener(this);
    }

    public void setOnCheckPinCode(PinInputCallback callback) {
        this.onCheckPinCode = callback;
    }

    public void setAnimationEnable(boolean enable) {
        this.animationEnable = enable;
    }

    public void showError() {
        error = true;
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(Color.parseColor("#EB5757")));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the box, for example after a wrong PIN, leaves the error tint in place and
        // fires nothing.
        if (s.length() == 0) {
            return;
        }
        if (error) {
            error = false;
            // A null tint list drops the red tint and restores the default background.
            ViewCompat.setBackgroundTintList(this, null);
        }
        if (animationEnable) {
            YoYo.with(Techniques.Pulse).duration(150).playOn(this);
        }
        // Fires on every change that ends at four characters; for example, deleting and retyping
        // the last digit reports again.
        if (s.length() == PIN_LENGTH && onCheckPinCode != null) {
            onCheckPinCode.onPinComplete(s.toString());
        }
    }

    public interface PinInputCallback {
        void onPinComplete(String pin);
    }
}
