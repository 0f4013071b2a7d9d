/*
 * Catalogue of the cleaner's features. Each FeatureType constant carries one numeric code plus the
 * title, icon and colour resources its entry is drawn with, and the static lists decide which
 * features appear on the Home and Tools tabs and in what order. Screens and notifications pass a
 * feature around either as the constant or as its code, and fromCode turns a code back into the
 * constant.
 */
package ads.ui;

import com.lorvono.indianantivirus.R;

import java.util.Arrays;
import java.util.List;

/**
 * Catalogue of the cleaner's features and the lists they are shown in.
 */
public class FeatureResult {

    /**
     * Declaration order is load-bearing: FeatureActivity.openFeature switches on the ordinal.
     * One code per feature serves as both resultType and functionId, so fromCode reads either.
     */
    public enum FeatureType {
        /**
         * Codes run from 1 in declaration order, so each code is now the ordinal plus one
         * (ANTIVIRUS is ordinal 0, code 1). fromCode matches by code, not by position, so
         * reordering the constants changes ordinals but not codes.
         */
        ANTIVIRUS(1, R.string.func_antivirus, R.drawable.ic_func_antivirus, R.color.red),
        CPU_COOLER(2, R.string.func_cpu_cooler, R.drawable.ic_func_cpu_cooler, R.color.blue),
        PHONE_BOOST(3, R.string.func_phone_boost, R.drawable.ic_func_phone_boost, R.color.color_2D9CFF),
        JUNK_FILES(4, R.string.func_junk_files, R.drawable.ic_func_junk_files, R.color.green),
        POWER_SAVING(5, R.string.func_power_saving, R.drawable.ic_func_power_saving, R.color.yellow),
        GAME_BOOST(6, R.string.func_game_boost, R.drawable.ic_func_game_boost, R.color.red),
        APP_LOCK(7, R.string.func_app_lock, R.drawable.ic_func_app_lock, R.color.blue),
        SMART_CHARGE(8, R.string.func_smart_charge, R.drawable.ic_func_smart_charge, R.color.green),
        DEEP_CLEAN(9, R.string.func_deep_clean, R.drawable.ic_func_deep_clean, R.color.color_2D9CFF),
        APP_MANAGER(10, R.string.func_app_manager, R.drawable.ic_func_app_manager, R.color.yellow),
        /**
         * MY_GAMES reuses the game boost icon, and it appears in none of the lists below.
         */
        MY_GAMES(11, R.string.func_my_games, R.drawable.ic_func_game_boost, R.color.red),
        NOTIFICATION_CLEAN(12, R.string.func_notification_clean, R.drawable.ic_func_notification_clean, R.color.green);

        public final int resultType;
        public final int functionId;
        public final int titleRes;
        public final int iconRes;
        public final int colorRes;
        /**
         * Every feature shares the same result animation file.
         */
        public final String animationFile = "result_congratulation.json";

        FeatureType(int code, int titleRes, int iconRes, int colorRes) {
            this.resultType = code;
            this.functionId = code;
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.colorRes = colorRes;
        }
    }

    /**
     * Plain title and content pair with public, mutable fields.
     */
    public static class Item {
        public String title;
        public String content;

        public Item(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }

    /**
     * Tools tab lists.
     */
    public static final List<FeatureType> cleanBoostFunctions = Arrays.asList(FeatureType.PHONE_BOOST,
            FeatureType.JUNK_FILES, FeatureType.CPU_COOLER, FeatureType.POWER_SAVING, FeatureType.GAME_BOOST,
            FeatureType.SMART_CHARGE, FeatureType.DEEP_CLEAN, FeatureType.NOTIFICATION_CLEAN);
    /**
     * Arrays.asList lists are fixed-size: add or remove throws UnsupportedOperationException, and
     * set would change the list for every screen that reads it.
     */
    public static final List<FeatureType> securityFunctions = Arrays.asList(FeatureType.ANTIVIRUS,
            FeatureType.APP_LOCK, FeatureType.APP_MANAGER);

    /**
     * Home tab lists.
     */
    public static final List<FeatureType> homeFunctions = Arrays.asList(FeatureType.PHONE_BOOST,
            FeatureType.JUNK_FILES, FeatureType.ANTIVIRUS, FeatureType.CPU_COOLER);
    public static final List<FeatureType> homeMoreFunctions = Arrays.asList(FeatureType.POWER_SAVING,
            FeatureType.GAME_BOOST, FeatureType.APP_LOCK, FeatureType.SMART_CHARGE);

    /**
     * Features listed on the Tools tab only: opening one from elsewhere switches to that tab.
     */
    public static final List<FeatureType> toolFeatures = Arrays.asList(FeatureType.DEEP_CLEAN,
            FeatureType.NOTIFICATION_CLEAN);
    public static final List<FeatureType> otherFeatures = Arrays.asList(FeatureType.APP_MANAGER);

    /**
     * Linear scan over values(), comparing resultType, which always equals functionId. It returns
     * null for a code no constant carries, such as 0 or 13, so callers must handle null.
     */
    public static FeatureType fromCode(int code) {
        for (FeatureType type : FeatureType.values()) {
            if (type.resultType == code) {
                return type;
            }
        }
        return null;
    }
}
