/*
 * Runs a two-phase scan on a worker thread: first installed apps, then, for a whole-device scan,
 * every .apk file found under external storage. Each item is checked against the signature set
 * from loadSignatures, and installed apps that match none are then checked by isDangerous. Matches
 * collect in listVirus and listDangerous, progress goes out through publishProgress after every
 * item, and onPostExecute hands both lists to the listener on the main thread.
 */
package app.core.main.task;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.AsyncTask;
import android.os.Environment;

import ads.ui.AppUtils;
import app.cleaner.core.model.AppInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Checks the installed user apps (or the one named) and the APK files on external storage
 * against the signature list in assets (package names and file MD5s), and flags the apps that
 * request dangerous permissions. White-listed packages are left out.
 */
public class AntivirusScanner extends AsyncTask<Void, String, Void> {
    public interface ScanListener {
        void onScanUpdate(String content, String packageName, String dangerousCount, String percent);

        void onScanFinished(List<AppInfo> listVirus, List<AppInfo> listDangerous);
    }

    public final Context context;
    public final String packageName;
    public final ScanListener listener;
    /**
     * Filled only by doInBackground. An app lands in at most one of the two lists, because the
     * dangerous check runs only when no signature matched.
     */
    public final List<AppInfo> listVirus = new ArrayList<>();
    public final List<AppInfo> listDangerous = new ArrayList<>();

    /**
     * A null packageName scans the whole device.
     */
    public AntivirusScanner(Context context, String packageName, ScanListener listener) {
        this.context = context;
        this.packageName = packageName;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        PackageManager packageManager = context.getPackageManager();
        Set<String> signatures = loadSignatures();
        List<ApplicationInfo> apps = new ArrayList<>();
        List<File> apkFiles = new ArrayList<>();
        if (packageName == null) {
            apps.addAll(packageManager.getInstalledApplications(0));
            findApkFiles(Environment.getExternalStorageDirectory(), apkFiles);
        } else {
            // An unknown package leaves both lists empty. With total 0 neither loop runs, so the
            // percentage is never divided by zero.
            try {
                apps.add(packageManager.getApplicationInfo(packageName, 0));
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        // Counting both phases lets the percentage climb to 100 once across them: 3 apps and 1
        // file give total 4, and the steps 25, 50, 75, 100.
        int total = apps.size() + apkFiles.size();
        int done = 0;
        for (ApplicationInfo info : apps) {
            String virusPackage = "";
            if (AppUtils.isNonSystemApp(info) && !info.packageName.equals(context.getPackageName())
                    && !AppUtils.isWhitelisted(info.packageName)) {
                AppInfo app = new AppInfo(packageManager, info);
                // The hash is computed only when the package name misses. An unreadable file
                // hashes to "", which never matches because blank lines are skipped when the
                // signatures load.
                if (signatures.contains(info.packageName) || signatures.contains(fileMd5(info.sourceDir))) {
                    listVirus.add(app);
                    virusPackage = info.packageName;
                } else if (isDangerous(packageManager, info.packageName)) {
                    listDangerous.add(app);
                }
            }
            // Progress is sent for every app, system ones included, so done reaches total.
            // virusPackage stays "" unless this app matched. Multiplying before the integer
            // division keeps precision: 1 of 3 gives 33.
            publishProgress(info.sourceDir, virusPackage, String.valueOf(listDangerous.size()), String.valueOf(++done * 100 / total));
        }
        for (File file : apkFiles) {
            String virusPackage = "";
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(file.getPath(), 0);
            // An archive that cannot be parsed yields a blank ApplicationInfo. A missing package
            // name falls back to the file name, so the whitelist and signature checks still have a
            // key.
            ApplicationInfo info = packageInfo != null ? packageInfo.applicationInfo : new ApplicationInfo();
            if (info.packageName == null) {
                info.packageName = file.getName();
            }
            if (!AppUtils.isWhitelisted(info.packageName)
                    && (signatures.contains(info.packageName) || signatures.contains(fileMd5(file.getPath())))) {
                // The paths are set before AppInfo is built, so the record refers to the archive.
                // Files found on storage are never checked for dangerous permissions.
                info.sourceDir = file.getPath();
                info.publicSourceDir = file.getPath();
                AppInfo app = new AppInfo(packageManager, info);
                app.name = file.getName();
                app.apkPath = file.getPath();
                listVirus.add(app);
                virusPackage = info.packageName;
            }
            publishProgress(file.getPath(), virusPackage, String.valueOf(listDangerous.size()), String.valueOf(++done * 100 / total));
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(String... values) {
        listener.onScanUpdate(values[0], values[1], values[2], values[3]);
    }

    @Override
    protected void onPostExecute(Void result) {
        listener.onScanFinished(listVirus, listDangerous);
    }

    public Set<String> loadSignatures() {
        Set<String> signatures = new HashSet<>();
        // A missing or unreadable asset is logged and an empty set is returned, so nothing can
        // match by signature.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("virus_signatures.txt")))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    signatures.add(line);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signatures;
    }

    public static boolean isDangerous(PackageManager packageManager, String packageName) {
        try {
            String[] permissions = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (permissions != null) {
                for (String permission : permissions) {
                    try {
                        // PROTECTION_MASK_BASE strips the flag bits, so a dangerous permission
                        // with extra flags still counts. A permission whose definition is not
                        // installed throws and is skipped.
                        if ((packageManager.getPermissionInfo(permission, 0).protectionLevel
                                & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                            return true;
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    /**
     * MD5 of the file's bytes as 32 lower-case hex digits, or "" when it cannot be read.
     */
    public static String fileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            // BigInteger with signum 1 keeps the digest positive, and %032x pads leading zeros, so
            // a digest starting with byte 0x0a still prints 32 digits.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            return "";
        }
    }

    public static void findApkFiles(File dir, List<File> apkFiles) {
        // listFiles returns null for unreadable directories, which are skipped; the search goes
        // depth-first.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                findApkFiles(file, apkFiles);
            } else if (file.getName().endsWith(".apk")) {
                apkFiles.add(file);
            }
        }
    }
}
