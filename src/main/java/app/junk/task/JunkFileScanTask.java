/*
 * AsyncTask that walks external storage depth-first and collects JunkItems. doInBackground fixes
 * the download folder prefix, then recurses from the storage root. Each directory it manages to
 * list is published and, on the main thread, passed to the observer. The finished list goes to the
 * callback in onPostExecute.
 */
package app.junk.task;

import android.os.AsyncTask;
import android.os.Environment;

import com.lorvono.indianantivirus.screen.junkfile.JunkFileActivity;

import app.cleaner.core.model.JunkItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Walks external storage for APK files, downloads and large files, in that order of precedence:
 * each file lands in one group only.
 */
public class JunkFileScanTask extends AsyncTask<Void, String, List<JunkItem>> {
    /**
     * 10 MiB, 10 × 1024 × 1024 = 10,485,760 bytes; the L suffix keeps the product in long
     * arithmetic.
     */
    public static final long LARGE_FILE_SIZE = 10L * 1024 * 1024;

    public final JunkFileActivity.Observer observer;
    public final JunkFileActivity.Callback callback;
    public String downloadPath;

    public JunkFileScanTask(JunkFileActivity.Observer observer, JunkFileActivity.Callback callback) {
        this.observer = observer;
        this.callback = callback;
    }

    @Override
    protected List<JunkItem> doInBackground(Void... voids) {
        // The trailing separator limits prefix matching to the folder itself, so a sibling folder
        // whose name merely starts the same does not match.
        downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator;
        List<JunkItem> items = new ArrayList<>();
        scan(Environment.getExternalStorageDirectory(), items);
        return items;
    }

    public void scan(File dir, List<JunkItem> items) {
        File[] files = dir.listFiles();
        // listFiles returns null for a path it cannot read, so such directories are skipped and
        // never published.
        if (files == null) {
            return;
        }
        publishProgress(dir.getPath());
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, items);
            } else if (file.getName().toLowerCase(Locale.ROOT).endsWith(".apk")) {
                // This check runs first, so an APK inside the download folder or over 10 MiB is
                // still filed as an APK; lowercasing with the ROOT locale makes ".APK" count too.
                items.add(new JunkItem(JunkItem.TYPE_APK, file.getPath(), null, file.length()));
            } else if (file.getPath().startsWith(downloadPath)) {
                // Any non-APK file under the download prefix lands here whatever its size.
                items.add(new JunkItem(JunkItem.TYPE_DOWNLOAD, file.getPath(), null, file.length()));
            } else if (file.length() >= LARGE_FILE_SIZE) {
                // The test is >=, so a file of exactly 10,485,760 bytes qualifies; smaller files
                // outside downloads that are not APKs are ignored.
                items.add(new JunkItem(JunkItem.TYPE_LARGE_FILE, file.getPath(), null, file.length()));
            }
        }
    }

    @Override
    protected void onProgressUpdate(String... values) {
        observer.onScanProgress(values[0]);
    }

    @Override
    protected void onPostExecute(List<JunkItem> items) {
        callback.onScanFinished(items);
    }
}
