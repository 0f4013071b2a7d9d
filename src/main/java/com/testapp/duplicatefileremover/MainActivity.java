/*
 * Shows the groups of duplicate files found by DuplicateScanTask and deletes the copies the user
 * ticked. onCreate binds the views and starts the scan, which hands its groups back through
 * onDuplicatesFound. That method hides the progress view, then either shows the empty text or
 * builds the adapter and reveals the delete button. onClick reads the adapter's selection, so
 * pressing delete relies on a non-empty result having arrived first.
 */
package com.testapp.duplicatefileremover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.indianantivirus.R;

import java.io.File;
import java.util.List;

/**
 * Deep clean: lists the duplicate files on external storage and deletes the picked copies, keeping
 * one of each group, then shows the cleaner's deep clean result.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public View progress;
    public TextView tvEmpty;
    public RecyclerView rcvDuplicate;
    public Button btnDelete;
    public DuplicateFileAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_file);
        progress = findViewById(R.id.google_progress);
        tvEmpty = findViewById(R.id.tv_empty);
        rcvDuplicate = findViewById(R.id.rcv_duplicate);
        btnDelete = findViewById(R.id.btn_delete);
        btnDelete.setOnClickListener(this);
        findViewById(R.id.im_back_toolbar).setOnClickListener(this);
        new DuplicateScanTask(this).execute();
    }

    public void onDuplicatesFound(List<List<File>> groups) {
        progress.setVisibility(View.GONE);
        if (groups.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        adapter = new DuplicateFileAdapter(groups);
        rcvDuplicate.setAdapter(adapter);
        btnDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_delete) {
            for (File file : adapter.selected) {
                file.delete();
            }
            Intent intent = new Intent(this, com.lorvono.indianantivirus.screen.main.MainActivity.class);
            intent.putExtra("result deep clean data", true);
            // CLEAR_TOP closes any screens above an existing cleaner main screen, so that screen
            // comes to the front carrying the result flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Reached for both the back arrow and the delete button, so either tap closes this screen.
        finish();
    }
}
