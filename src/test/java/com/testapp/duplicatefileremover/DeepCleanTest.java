/*
 * Robolectric tests of the duplicate cleaner, run on files written to emulated external storage:
 * two files with equal bytes under different names, one sharing a name but not bytes, and two
 * empty files. scan launches the screen and pumps the main looper until its progress view hides;
 * each test then checks the grouping, which boxes can be toggled, what delete removes and which
 * screens start next.
 */
package com.testapp.duplicatefileremover;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.Screen;
import com.lorvono.indianantivirus.screen.result.ResultAcitvity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import ads.ui.FeatureResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeepCleanTest {
    private File same1, same2, other;

    @Before
    public void setUp() throws Exception {
        same1 = write("a/photo.jpg", "same bytes");
        same2 = write("b/photo copy.jpg", "same bytes");
        other = write("c/photo.jpg", "diff bytes");
        write("d/empty1", "");
        write("d/empty2", "");
    }

    /**
     * Creates missing parent folders and overwrites old content; the file is returned for later
     * exists() checks.
     */
    private static File write(String path, String content) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), content);
        return file;
    }

    private MainActivity scan() throws Exception {
        MainActivity activity = (MainActivity) Screen.launch(MainActivity.class);
        // Gives up after 20 s of wall time; the real sleep lets work on other threads move on,
        // idle() runs what it posted, and idleFor then runs posts delayed up to 100 ms.
        long end = System.currentTimeMillis() + 20000;
        while (activity.progress.isShown() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    @Test
    public void groupsIdenticalFilesDeletesPickedCopyAndShowsResult() throws Exception {
        MainActivity activity = scan();
        // Only the equal-content pair is listed: the same-named file with other bytes and both
        // empty files are left out.
        assertEquals(Set.of(same1, same2), new HashSet<>(activity.adapter.files));
        assertEquals(2, activity.rcvDuplicate.getChildCount());
        // One file of the pair is kept and the other preselected; which one is kept is not
        // assumed.
        File kept = activity.adapter.firstFiles.iterator().next();
        File copy = kept.equals(same1) ? same2 : same1;
        assertEquals(Set.of(copy), activity.adapter.selected);
        activity.btnDelete.performClick();
        assertFalse(copy.exists());
        assertTrue(kept.exists() && other.exists());
        // Delete is expected to start the main screen and then ResultAcitvity with DEEP_CLEAN's
        // result type; getIntExtra gives 0 if the extra is absent.
        Activity main = Screen.followStart();
        assertTrue(main instanceof com.lorvono.indianantivirus.screen.main.MainActivity);
        Activity result = Screen.followStart();
        assertTrue(result instanceof ResultAcitvity);
        assertEquals(FeatureResult.FeatureType.DEEP_CLEAN.resultType,
                result.getIntent().getIntExtra("data open result screen", 0));
    }

    @Test
    public void keptFileCannotBePickedAndUnpickedCopyStays() throws Exception {
        MainActivity activity = scan();
        for (int i = 0; i < activity.rcvDuplicate.getChildCount(); i++) {
            CheckBox box = activity.rcvDuplicate.getChildAt(i).findViewById(R.id.cb_file);
            // A box is enabled just when its file, named by the box text, is preselected; clicking
            // it unpicks the copy, so delete removes neither file.
            assertEquals(activity.adapter.selected.contains(new File(box.getText().toString())), box.isEnabled());
            if (box.isEnabled()) box.performClick();
        }
        activity.btnDelete.performClick();
        assertTrue(same1.exists() && same2.exists());
    }

    @Test
    public void noDuplicatesShowsEmpty() throws Exception {
        // With one copy gone no two files share content, so the empty view shows and delete is
        // hidden.
        assertTrue(same2.delete());
        MainActivity activity = scan();
        assertTrue(activity.tvEmpty.isShown());
        assertFalse(activity.btnDelete.isShown());
    }
}
