/*
 * Test helpers that drive Robolectric the way a device would. launch builds an activity from a
 * launcher intent and runs it to the resumed state, and followStart builds whatever activity the
 * app asked to start next. texts walks the view tree for visible text, and show lays a window out
 * at a fixed size, saves it as a PNG and prints its texts. Each followStart consumes one queued
 * start from the application shadow, so the calls must match the starts the code under test makes.
 */
package com.lorvono.indianantivirus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Plays the device's part for the examples and tests: launches screens, follows starts, reads texts. */
public final class Screen {
    private Screen() {
    }

    /** Starts an activity as the launcher does and brings it to the front. */
    public static Activity launch(Class<? extends Activity> type) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), type);
        // setup runs create, start, post-create and resume and makes the activity visible, so
        // views are attached before the caller looks at them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the app asked the system to start last, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity followStart() throws ClassNotFoundException {
        // Taking the next started intent removes it from the shadow's queue, so each call returns
        // the earliest start not yet taken.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The texts of the visible TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so neither it nor its children are
        // read.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, while buttons and other TextView subclasses count.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Saves a PNG of the activity's window under target/screens and prints the texts on it. */
    public static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Exact 1080 by 1920 specs force a layout of that size, since no screen supplies one.
        int width = 1080, height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getName() + " -> " + file);
        for (String text : texts(root)) System.out.println("  " + text);
    }
}
