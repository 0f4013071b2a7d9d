/*
 * Connects the settings screen's layout to a SettingActivity. It fills the target's fields with
 * the back icon, the toolbar title, seven switches and two time labels. It also routes clicks from
 * those switches and from five row layouts to the target's single click(View) method. Every listed
 * id must be present under source, because each lookup is required. All listeners call the same
 * method, so click must tell the sources apart by the view it receives, for example by its id.
 * Bind on the UI thread after the layout is set.
 */
package com.lorvono.indianantivirus.screen.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvono.indianantivirus.R;

public class SettingActivity_ViewBinding implements Unbinder {

   @UiThread
   public SettingActivity_ViewBinding(SettingActivity target, View source) {
      target.imBack = Utils.castView(Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBack'"), R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
      target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
      // view holds each looked-up view so that the same view both fills the field and receives
      // the listener.
      View view;
      // The description names both the field and the click method, so the thrown
      // IllegalStateException reports both uses when this switch is missing.
      view = Utils.findRequiredView(source, R.id.sw_uninstall_scan, "field 'swUninstall' and method 'click'");
      target.swUninstall = Utils.castView(view, R.id.sw_uninstall_scan, "field 'swUninstall'", SwitchCompat.class);
      // DebouncingOnClickListener forwards a click to doClick only while a flag shared by all its
      // instances is on. It switches the flag off and posts a reset to the view, so a second tap
      // on any bound control before that post runs is dropped.
      view.setOnClickListener(new DebouncingOnClickListener() {

         @Override
         public void doClick(View v) {
            // The tapped view is passed on unchanged, so click receives the same SwitchCompat
            // object that is stored in swUninstall.
            target.click(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.sw_install_scan, "field 'swInstall' and method 'click'");
      target.swInstall = Utils.castView(view, R.id.sw_install_scan, "field 'swInstall'", SwitchCompat.class);
      view.setOnClickListener(new DebouncingOnClickListener() {

         @Override
         public void doClick(View v) {
            target.click(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.sw_phone_boost, "field 'swPhoneBoost' and method 'click'");
      target.swPhoneBoost = Utils.castView(view, R.id.sw_phone_boost, "field 'swPhoneBoost'", SwitchCompat.class);
      view.setOnClickListener(new DebouncingOnClickListener() {

         @Override
         public void doClick(View v) {
            target.click(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.sw_cpu_cooler, "field 'swCpuCooler' and method 'click'");
      target.swCpuCooler = Utils.castView(view, R.id.sw_cpu_cooler, "field 'swCpuCooler'", SwitchCompat.class);
      view.setOnClickListener(new DebouncingOnClickListener() {

         @Override
         public void doClick(View v) {
            target.click(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.sw_battery_save, "field 'swBatterySave' and method 'click'");
      target.swBatterySave = Utils.castView(view, R.id.sw_battery_save, "field 'swBatterySave'", SwitchCompat.class);
      view.setOnClickListener(new DebouncingOnClickListener() {

         @Override
         public void doClick(View v) {
            target.click(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.sw_protection_real_time, "field 'swProtectRealTime' and method 'click'");
      target.swProtectRealTime = Utils.castView(view, R.id.sw_protection_real_time, "field 'swProtectRealTime'", SwitchCompat.class);
      view.setOnClickListener(new DebouncingOnClickListener() {

         @Override
         public void doClick(View v) {
            target.click(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.sw_notificaiton_toggle, "field 'swNotificationToggle' and method 'click'");
      target.swNotificationToggle = Utils.castView(view, R.id.sw_notificaiton_toggle, "field 'swNotificationToggle'", SwitchCompat.class);
      view.setOnClickListener(new DebouncingOnClickListener() {

         @Override
         public void doClick(View v) {
            target.click(v);
         }
      });
      // These two labels get no listener; only the fields are filled.
      target.tvTimeRemind = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_junk_remind, "field 'tvTimeRemind'"), R.id.tv_time_junk_remind, "field 'tvTimeRemind'", TextView.class);
      target.tvTimeDnd = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_dnd, "field 'tvTimeDnd'"), R.id.tv_time_dnd, "field 'tvTimeDnd'", TextView.class);
      // The five row layouts are looked up only to attach listeners. No field holds them, so the
      // target reaches them only through the view passed to click.
      view = Utils.findRequiredView(source, R.id.ll_create_shortcut, "method 'click'");
      view.setOnClickListener(new DebouncingOnClickListener() {

         @Override
         public void doClick(View v) {
            target.click(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.ll_app_protected, "method 'click'");
      view.setOnClickListener(new DebouncingOnClickListener() {

         @Override
         public void doClick(View v) {
            target.click(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.ll_ignore_list, "method 'click'");
      view.setOnClickListener(new DebouncingOnClickListener() {

         @Override
         public void doClick(View v) {
            target.click(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.ll_junk_reminder, "method 'click'");
      view.setOnClickListener(new DebouncingOnClickListener() {

         @Override
         public void doClick(View v) {
            target.click(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.ll_dissturb, "method 'click'");
      view.setOnClickListener(new DebouncingOnClickListener() {

         @Override
         public void doClick(View v) {
            target.click(v);
         }
      });
   }

   /**
    * Nothing is released here: the fields and listeners set in the constructor stay in place after
    * unbind.
    */
   @Override
   public void unbind() {
   }
}
