/*
 * Language helpers. applyLanguage changes the default locale and this context's resources,
 * changeLanguage also saves the choice, and hasUsageAccess forwards to AppUtils.
 */
package app.common.core.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import ads.ui.AppUtils;

import java.util.Locale;

public class ActivityUtils {
    /**
     * Parallel to LANGUAGE_CODES by index, so entry 1 is the name shown for code "hi".
     */
    public static final String[] LANGUAGE_NAMES = {"English", "हिन्दी"};
    public static final String[] LANGUAGE_CODES = {"en", "hi"};

    public static void applyLanguage(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Only resources loaded after this use the new locale; screens already shown keep their
        // text until they are recreated.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Stores the code where BaseActivity reads it ("KEY_LANGUAGE" in the file named after the
     * package) and applies it.
     */
    public static void changeLanguage(Context context, String languageCode) {
        // apply writes in the background, and the language is applied right away without waiting
        // for the write.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_MULTI_PROCESS)
                .edit().putString("KEY_LANGUAGE", languageCode).apply();
        applyLanguage(context, languageCode);
    }

    public static boolean hasUsageAccess(Context context) {
        return AppUtils.hasUsageStatsPermission(context);
    }
}
