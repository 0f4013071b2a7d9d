/*
 * type is one of the TYPE constants. A cache item is identified by packageName, and the other
 * types by path.
 */
package app.cleaner.core.model;

/**
 * One piece of junk: an app's cache (named by package) or a file (named by path).
 */
public class JunkItem {
    public static final int TYPE_CACHE = 1;
    public static final int TYPE_APK = 2;
    public static final int TYPE_DOWNLOAD = 3;
    public static final int TYPE_LARGE_FILE = 4;

    public int type;
    public String path;
    public String packageName;
    public long size;

    public JunkItem(int type, String path, String packageName, long size) {
        this.type = type;
        this.path = path;
        this.packageName = packageName;
        this.size = size;
    }
}
