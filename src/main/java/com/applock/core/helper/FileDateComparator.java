/*
 * Stateless comparator shared through instance. Combined with a stable sort such as
 * Collections.sort, files with equal times keep their relative order.
 */
package com.applock.core.helper;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files oldest first by their last-modified time.
 */
public class FileDateComparator implements Comparator<File> {
    public static final FileDateComparator instance = new FileDateComparator();

    @Override
    public int compare(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
