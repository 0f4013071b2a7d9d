/*
 * Fixed tables the app lock settings choose from. Every choice is saved by its array position, so
 * entries must keep their order. For example, a stored time-lock position of 4 yields 300 seconds.
 * LockStateHandler falls back to 3 wrong entries when no entry option has been stored.
 */
package app.applock.core.data;

import com.lorvono.indianantivirus.R;

import app.security.core.model.RalmeTixItem;
import app.ui.model.ItemModel;

/**
 * The app lock's fixed option lists.
 */
public class QuestionList {
    /**
     * The answer is stored as "question-answer" and split at the first "-", so no question has one.
     */
    public static final String[] questions = {
            "What is your favourite food?",
            "What was the name of your first pet?",
            "In which city were you born?",
            "What is your mother's maiden name?",
            "What was the name of your first school?",
            "Who is your favourite teacher?"
    };

    /**
     * "setting value time lock" stores the position; value is how many seconds an unlocked app
     * stays open after it leaves the screen.
     */
    public static final ItemModel[] timeLockValues = {
            new ItemModel("Immediately", 0),
            new ItemModel("After 15 seconds", 15),
            new ItemModel("After 30 seconds", 30),
            new ItemModel("After 1 minute", 60),
            new ItemModel("After 5 minutes", 300),
            new ItemModel("After 10 minutes", 600)
    };

    /**
     * "intruder selfie entries" stores the position and the lock screens read it as the count of
     * wrong entries, so position i is i entries (0 and 1 both take the photo at the first one).
     */
    public static final ItemModel[] entryOptions = {
            new ItemModel("Every wrong entry", 0),
            new ItemModel("1 wrong entry", 1),
            new ItemModel("2 wrong entries", 2),
            new ItemModel("3 wrong entries", 3),
            new ItemModel("4 wrong entries", 4),
            new ItemModel("5 wrong entries", 5)
    };

    /**
     * Each item's first argument equals its array position, 0 to 4, so an item can be reached by
     * index or by that number.
     */
    public static final RalmeTixItem[] ralmeTixItems = {
            new RalmeTixItem(0, ".MaskDefault", R.string.mask_default, R.drawable.ic_mask_default),
            new RalmeTixItem(1, ".MaskCalculator", R.string.mask_calculator, R.drawable.ic_mask_calculator),
            new RalmeTixItem(2, ".MaskCalendar", R.string.mask_calendar, R.drawable.ic_mask_calendar),
            new RalmeTixItem(3, ".MaskWeather", R.string.mask_weather, R.drawable.ic_mask_weather),
            new RalmeTixItem(4, ".MaskNotes", R.string.mask_notes, R.drawable.ic_mask_notes)
    };
}
