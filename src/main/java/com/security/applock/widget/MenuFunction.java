/*
 * Inflates the row layout into itself and wraps its child views in a SettingsItemBinding. It then
 * sets the title, subtitle, icons and switch visibility from the mf_ XML attributes. The row and
 * the switch share one onClick, which tells them apart by the view passed in. The setters change
 * the bound views directly and never call either listener.
 */
package com.security.applock.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvono.indianantivirus.R;

import app.ui.binding.SettingsItemBinding;

/**
 * One settings row: icon, title, an optional second icon and an optional switch. A tap on the row
 * goes to the item listener; a tap on the switch goes to the action listener. setSwChecked does
 * not reach the action listener.
 */
public class MenuFunction extends LinearLayout implements View.OnClickListener {
    public SettingsItemBinding binding;
    public OnSelectListener itemClickListener;
    public OnToggleListener actionListener;

    public MenuFunction(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_menu_function, this, true);
        binding = new SettingsItemBinding(this, findViewById(R.id.mf_content),
                findViewById(R.id.mf_icon_one), findViewById(R.id.mf_icon_two),
                findViewById(R.id.mf_icon_three), findViewById(R.id.mf_icon_panel),
                findViewById(R.id.mf_switch_panel), findViewById(R.id.mf_switch),
                findViewById(R.id.mf_title), findViewById(R.id.mf_subtitle));
        // When attrs is null, as when the row is built in code, the typed array just holds the
        // defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MenuFunction);
        binding.titleText.setText(a.getString(R.styleable.MenuFunction_mf_title));
        String subtitle = a.getString(R.styleable.MenuFunction_mf_subtitle);
        binding.subtitleText.setText(subtitle);
        // The subtitle is hidden when the attribute is absent, so an empty second line takes no
        // space.
        binding.subtitleText.setVisibility(subtitle == null ? GONE : VISIBLE);
        binding.iconOne.setImageDrawable(a.getDrawable(R.styleable.MenuFunction_mf_icon));
        binding.iconTwo.setImageDrawable(a.getDrawable(R.styleable.MenuFunction_mf_icon2));
        // Visibility follows whether mf_icon2 was given at all, not whether a drawable was loaded.
        binding.iconTwo.setVisibility(a.hasValue(R.styleable.MenuFunction_mf_icon2) ? VISIBLE : GONE);
        // The switch stays hidden unless mf_show_switch is true.
        binding.toggleSwitch.setVisibility(a.getBoolean(R.styleable.MenuFunction_mf_show_switch, false) ? VISIBLE : GONE);
        // The typed array must be recycled after its last read and is not touched again.
        a.recycle();
        setOnClickListener(this);
        binding.toggleSwitch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click on the switch arrives after it has toggled, so isChecked already holds the new
        // state.
        if (v == binding.toggleSwitch) {
            if (actionListener != null) {
                actionListener.onToggle(binding.toggleSwitch.isChecked());
            }
        } else if (itemClickListener != null) {
            // Any other click comes from the row itself. Either listener may be unset, and then
            // the click does nothing.
            itemClickListener.onSelected();
        }
    }

    public void setItemClickListener(OnSelectListener listener) {
        this.itemClickListener = listener;
    }

    public void setActionListener(OnToggleListener listener) {
        this.actionListener = listener;
    }

    public void setTitle(String title) {
        binding.titleText.setText(title);
    }

    public void setTintIcon2(int color) {
        // SRC_IN replaces every visible pixel of the second icon with the colour while keeping its
        // shape.
        binding.iconTwo.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setSwChecked(boolean checked) {
        // Changing the state in code does not go through onClick, so the action listener is not
        // told.
        binding.toggleSwitch.setChecked(checked);
    }

    public boolean getSwChecked() {
        return binding.toggleSwitch.isChecked();
    }

    public interface OnSelectListener {
        void onSelected();
    }

    public interface OnToggleListener {
        void onToggle(boolean checked);
    }
}
