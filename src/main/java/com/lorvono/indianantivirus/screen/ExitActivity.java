/*
 * Shows a goodbye layout as the only screen of a fresh task, then closes that task after one
 * second.
 */
package com.lorvono.indianantivirus.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lorvono.indianantivirus.R;

/**
 * Goodbye screen: replaces the app's task, shows briefly, then closes the task.
 */
public class ExitActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ExitActivity.class);
        // NEW_TASK lets a non-activity context start it, and CLEAR_TASK first finishes every
        // activity already in the app's task, so this screen becomes the task's root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        // The close is posted on the main looper so the layout stays visible for about one second.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAndRemoveTask();
            }
        }, 1000);
    }
}
