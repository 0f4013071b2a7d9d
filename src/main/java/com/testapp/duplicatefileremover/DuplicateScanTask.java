/*
 * doInBackground walks external storage recursively and buckets non-empty files by length. It then
 * hashes only the files in buckets with two or more entries and splits those by hash. Every set of
 * two or more files sharing a size and a hash becomes a group. onPostExecute hands the groups to
 * the activity on the main thread. Grouping by size first means no file with a unique size is ever
 * read.
 */
package com.testapp.duplicatefileremover;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds duplicate files on external storage: files of the same size are hashed, and files of the
 * same size and hash form one group.
 */
public class DuplicateScanTask extends AsyncTask<Void, Void, List<List<File>>> {
    public final MainActivity activity;

    public DuplicateScanTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List<List<File>> doInBackground(Void... voids) {
        Map<Long, List<File>> bySize = new HashMap<>();
        collect(Environment.getExternalStorageDirectory(), bySize);
        List<List<File>> groups = new ArrayList<>();
        for (List<File> sameSize : bySize.values()) {
            // A size shared by no other file cannot have a duplicate, so that file is never read.
            if (sameSize.size() < 2) {
                continue;
            }
            Map<String, List<File>> byHash = new HashMap<>();
            for (File file : sameSize) {
                String hash = hash(file);
                // An unreadable file is left out of its group instead of failing the scan.
                if (hash == null) {
                    continue;
                }
                if (!byHash.containsKey(hash)) {
                    byHash.put(hash, new ArrayList<File>());
                }
                byHash.get(hash).add(file);
            }
            for (List<File> sameHash : byHash.values()) {
                if (sameHash.size() > 1) {
                    groups.add(sameHash);
                }
            }
        }
        return groups;
    }

    public void collect(File dir, Map<Long, List<File>> bySize) {
        File[] files = dir.listFiles();
        // listFiles returns null for folders that cannot be listed, and those are skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, bySize);
            } else if (file.length() > 0) {
                if (!bySize.containsKey(file.length())) {
                    bySize.put(file.length(), new ArrayList<File>());
                }
                bySize.get(file.length()).add(file);
            }
        }
    }

    /**
     * MD5 of the file's content as hex, or null when it cannot be read.
     */
    public String hash(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream, and the loop stops on any value that is
            // not positive.
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            // Signum 1 makes the digest a positive number. toString(16) drops leading zeros the
            // same way for every file, so equal content still gives equal strings.
            return new BigInteger(1, digest.digest()).toString(16);
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<List<File>> groups) {
        activity.onDuplicatesFound(groups);
    }
}
