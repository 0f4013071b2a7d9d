/*
 * Plain data holder with no methods; all six fields are public and are set and read directly by
 * callers.
 */
package lib.cleaner.core.model;

/**
 * The last battery state read from ACTION_BATTERY_CHANGED.
 */
public class BatteryInfo {
    public int level;
    public int scale;
    public int temperature;
    public int voltage;
    public String technology;
    public int status;
}
