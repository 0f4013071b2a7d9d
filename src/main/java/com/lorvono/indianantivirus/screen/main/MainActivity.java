/*
 * Hosts the three-tab main screen and uses the launch intent to decide which feature or result
 * screen opens first. onCreate sets up the ad SDKs, binds views, subscribes to the shared event
 * bus and starts the background service. It then fills a pager with the home, tools and personal
 * fragments and selects the home tab before reading the intent, so any tab the intent asks for
 * overrides that default. Push messaging is started last from manifest metadata. Back presses and
 * bus events later reuse the same pager, bottom navigation and homeAutoSelect flag.
 */
package com.lorvono.indianantivirus.screen.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.screen.main.home.FragmentHome;
import com.lorvono.indianantivirus.screen.main.personal.FragmentPersional;
import com.lorvono.indianantivirus.screen.main.tool.FragmentTool;
import com.lorvono.indianantivirus.service.ServiceManager;
import com.lorvono.indianantivirus.widget.CustomViewPager;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.cleaner.core.adapter.HomePagerAdapter;
import app.cleaner.core.event.bus.EventBus;
import app.cleaner.core.event.bus.BusSubscriber;
import app.cleaner.core.event.bus.message.HomeRefreshEvent;
import app.cleaner.core.event.bus.message.OpenFunctionEvent;
import ads.ui.AdManager;
import ads.ui.AppLovinInitListener;
import ads.ui.FacebookInitLogger;
import ads.ui.FeatureResult;
import ads.ui.RateAppDialog;
import app.cleaner.core.notification.NotificationHelper;
import app.feature.FeatureActivity;
import app.main.events.MainExitListener;
import app.main.events.MainNavigationListener;
import app.common.prefs.AppPrefs;
import app.push.PushInitializer;

public class MainActivity extends FeatureActivity
    implements BusSubscriber {

  /**
   * Kept so a HomeRefreshEvent can refresh the home page directly; it is null until onCreate
   * builds the pager.
   */
  public FragmentHome homeFragment;
  @BindView(R.id.tv_toolbar)
  public TextView tvTitleToolbar;
  @BindView(R.id.viewpager_home)
  public CustomViewPager mViewPagerHome;
  @BindView(R.id.bottom_control_view)
  public BottomNavigationView mBottomNavigationView;
  public HomePagerAdapter pagerAdapter;
  /**
   * Starts true and is cleared whenever onCreate opens a feature or result screen from the intent.
   * A HomeRefreshEvent sets it true again; it is read outside this class.
   */
  public boolean homeAutoSelect = true;

  @Override
  public void onBackPressed() {
    // Page 0 is the home fragment because it is added to the pager first. From any other page,
    // back selects the home tab instead of leaving.
    if (mViewPagerHome.getCurrentItem() != 0) {
      mBottomNavigationView.setSelectedItemId(R.id.navigation_home);
    } else {
      // The same exit listener serves an immediate exit, the rating dialog and the error path.
      MainExitListener mainExitListener = new MainExitListener(this);
      try {
        ConnectivityManager cm =
            (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        // All three checks must pass; a missing ConnectivityManager or no active network gives
        // false.
        boolean conn =
            netInfo != null
                && netInfo.isConnected()
                && netInfo.isConnectedOrConnecting()
                && netInfo.isAvailable();
        boolean isShowRate =
            PreferenceManager.getDefaultSharedPreferences(this).getBoolean("Show_rate", false);
        // Exits at once when offline or when the "Show_rate" preference is true. The dialog
        // appears only when online and the flag is false or unset.
        if (!conn || isShowRate) {
          mainExitListener.exitApp();
        } else {
          Dialog rateAppDialog =
              new RateAppDialog(
                  this,
                  getString(R.string.email_feedback),
                  getString(R.string.Title_email),
                  mainExitListener);
          rateAppDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
          rateAppDialog.show();
        }
      } catch (Exception e) {
        // Any failure while checking the network or building and showing the dialog is logged and
        // treated as a plain exit.
        e.printStackTrace();
        mainExitListener.exitApp();
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // The ad SDKs are configured and an interstitial load begins before any views are bound. The
    // AppLovin privacy flags are set after initializeSdk has been called.
    AdManager adManager = AdManager.getInstance();
    AdSettings.setDataProcessingOptions(new String[0]);
    AppLovinSdk.getInstance(this).setMediationProvider("max");
    AppLovinSdk.initializeSdk(this, AppLovinInitListener.INSTANCE);
    // Ads play muted, the same on every creation.
    AppLovinSdk.getInstance(this).getSettings().setMuted(true);
    AudienceNetworkAds.buildInitSettings(this).withInitListener(FacebookInitLogger.INSTANCE).initialize();
    adManager.loadInterstitial(this);
    AppLovinPrivacySettings.setHasUserConsent(true, this);
    AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this);
    AppLovinPrivacySettings.setDoNotSell(false, this);
    // Views are found through the window's decor view, so this must follow setContentView and
    // precede every use of the bound fields below.
    ButterKnife.bind(this, getWindow().getDecorView());
    EventBus eventBus = EventBus.getInstance();
    // The contains check stops the activity from being registered twice, which would deliver each
    // event twice; onDestroy removes it.
    if (!eventBus.listeners.contains(this)) {
      eventBus.listeners.add(this);
    }
    Intent serviceIntent = new Intent(this, ServiceManager.class);
    // From Android O on, the service is started as a foreground service; earlier versions use a
    // plain startService.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      ContextCompat.startForegroundService(this, serviceIntent);
    } else {
      startService(serviceIntent);
    }
    // Fragments and titles go into two parallel lists in the same order, so each index matches
    // across both: 0 home, 1 tools, 2 personal.
    pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
    Bundle homeBundle = new Bundle();
    FragmentHome fragmentHome = new FragmentHome();
    fragmentHome.setArguments(homeBundle);
    homeFragment = fragmentHome;
    String homeTitle = getString(R.string.title_home);
    pagerAdapter.fragments.add(fragmentHome);
    pagerAdapter.titles.add(homeTitle);
    FragmentTool fragmentTool = new FragmentTool();
    fragmentTool.setArguments(new Bundle());
    String toolTitle = getString(R.string.title_tool);
    pagerAdapter.fragments.add(fragmentTool);
    pagerAdapter.titles.add(toolTitle);
    FragmentPersional fragmentProfile = new FragmentPersional();
    fragmentProfile.setArguments(new Bundle());
    String profileTitle = getString(R.string.title_persional);
    pagerAdapter.fragments.add(fragmentProfile);
    pagerAdapter.titles.add(profileTitle);
    mViewPagerHome.setPagingEnabled(false);
    // The offscreen limit equals the page count, here 3, so every page stays alive once created.
    mViewPagerHome.setOffscreenPageLimit(pagerAdapter.getCount());
    mViewPagerHome.setAdapter(pagerAdapter);
    tvTitleToolbar.setTextSize(20.0f);
    mBottomNavigationView.setOnNavigationItemSelectedListener(
        new MainNavigationListener(this));
    // Home is selected first as the default; the intent checks below may switch to the tools tab
    // afterwards.
    mBottomNavigationView.setSelectedItemId(R.id.navigation_home);

    // Check result screen
    FeatureResult.FeatureType resultType =
        FeatureResult.fromCode(getIntent().getIntExtra("data open result screen", 0));
    // An absent extra is read as 0 and still passed to fromCode; only a non-null type opens a
    // screen. The checks are exclusive and tried in this order: result screen, function, alarm,
    // deep-clean result.
    if (resultType != null) {
      homeAutoSelect = false;
      openResultScreen(resultType);
    } else {
      // Check open chuc nang
      FeatureResult.FeatureType type =
          FeatureResult.fromCode(getIntent().getIntExtra("data open function", 0));
      if (type != null) {
        // A type found in either the tool list or the other list switches to the tools tab before
        // it opens. A type in neither list stays on home.
        for (FeatureResult.FeatureType t : FeatureResult.toolFeatures) {
          if (t == type) {
            mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
            break;
          }
        }
        for (FeatureResult.FeatureType t : FeatureResult.otherFeatures) {
          if (t == type) {
            mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
            break;
          }
        }
        homeAutoSelect = false;
        openFeature(type);
      } else {
        FeatureResult.FeatureType typeAlarm =
            FeatureResult.fromCode(getIntent().getIntExtra("alarm open funtion", 0));
        // An alarm launch opens the feature, and for three of the types it also shows a
        // notification and reschedules the matching alarm.
        if (typeAlarm != null) {
          homeAutoSelect = false;
          openFeature(typeAlarm);
          if (typeAlarm == FeatureResult.FeatureType.PHONE_BOOST) {
            NotificationHelper.getInstance().show(10004);
            // 7200000 ms is 2 hours (2 × 60 × 60 × 1000); the same interval is stored and used for
            // the alarm.
            long repeatInterval = 7200000L;
            AppPrefs.setRepeatInterval(repeatInterval);
            AppPrefs.setAlarm(this, "alarm phone boost", repeatInterval);
          } else if (typeAlarm == FeatureResult.FeatureType.CPU_COOLER) {
            NotificationHelper.getInstance().show(10005);
            long repeatInterval = 7200000L;
            AppPrefs.setRepeatInterval(repeatInterval);
            AppPrefs.setAlarm(this, "alarm cpu cooler", repeatInterval);
          } else if (typeAlarm == FeatureResult.FeatureType.POWER_SAVING) {
            NotificationHelper.getInstance().show(10006);
            long repeatInterval = 7200000L;
            AppPrefs.setRepeatInterval(repeatInterval);
            AppPrefs.setAlarm(this, "alarm battery save", repeatInterval);
          } else if (typeAlarm == FeatureResult.FeatureType.JUNK_FILES) {
            // Junk files only shows its notification; no interval or alarm is set for it.
            NotificationHelper.getInstance().show(10007);
          }
        } else {
          // Check result mở Deep Clean
          boolean openDeepCleanResult = getIntent().getBooleanExtra("result deep clean data", false);
          // A deep-clean result also moves to the tools tab before the result screen opens.
          if (openDeepCleanResult) {
            mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
            homeAutoSelect = false;
            openResultScreen(FeatureResult.FeatureType.DEEP_CLEAN);
          }
        }
      }
    }
    FirebaseAnalytics.getInstance(this);
    // The builder is published in PushInitializer.currentBuilder. Its context is then taken out
    // and the field cleared, so the static builder no longer refers to it.
    PushInitializer.Builder builder = new PushInitializer.Builder(this, null);
    builder.logLevel = 3;
    builder.subscribeToNotifications = true;
    PushInitializer.currentBuilder = builder;
    Context appContext = builder.context;
    builder.context = null;
    try {
      // The push ids come from the application's manifest metadata. If there is no metadata, the
      // getString call throws and the catch below logs it.
      Bundle metaData =
          appContext.getPackageManager()
              .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA)
              .metaData;
      // A value of 4 characters or fewer, or null, is passed on unchanged.
      String storedProjectNumber = metaData.getString("onesignal_google_project_number");
      // The stored value carries a 4-character prefix before the number
      String googleProjectNumber =
          storedProjectNumber != null && storedProjectNumber.length() > 4
              ? storedProjectNumber.substring(4)
              : storedProjectNumber;
      String appId = metaData.getString("onesignal_app_id");
      PushInitializer.Builder currentBuilder = PushInitializer.currentBuilder;
      // The handlers are read back from the published builder rather than set here.
      PushInitializer.init(
          appContext,
          googleProjectNumber,
          appId,
          currentBuilder.notificationOpenedHandler,
          currentBuilder.notificationReceivedHandler);
    } catch (Throwable e) {
      // Any push setup failure, including a missing package or missing metadata, is logged and
      // does not stop the activity.
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in onCreate, so a destroyed activity receives no more events.
    EventBus.getInstance().listeners.remove(this);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onEvent(Object event) {
    // A feature request from elsewhere opens directly without changing tabs; other event types are
    // ignored.
    if (event instanceof OpenFunctionEvent) {
      openFeature(((OpenFunctionEvent) event).featureType);
    } else if (event instanceof HomeRefreshEvent) {
      // homeAutoSelect is restored first, and the home page is refreshed only if it has been
      // created.
      homeAutoSelect = true;
      if (homeFragment != null) {
        homeFragment.refresh();
      }
    }
  }
}
