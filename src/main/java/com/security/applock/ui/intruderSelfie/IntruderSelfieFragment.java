/*
 * Lists the files in the app's internal "intruder_selfie" folder and offers two menu actions:
 * delete them all, or pick the stored "intruder selfie entries" setting from a list. setupViews
 * wraps files in the adapter once. onResume refills that same list on every resume, in the reverse
 * of FileDateComparator's order, and toggles between the recycler and the no-data text. Because
 * onResume uses adapter and binding, setupViews must have run first.
 */
package com.security.applock.ui.intruderSelfie;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvono.indianantivirus.R;

import com.applock.core.adapter.IntruderSelfieAdapter;
import app.ui.binding.RecyclerStatusBinding;
import app.ui.dialog.SelectItemDialog;
import com.applock.core.helper.FileDateComparator;
import app.applock.core.data.QuestionList;
import app.permission.flow.BaseFragment;
import app.intruder.selfie.IntruderSelfieSaveListener;
import app.applock.core.prefs.AppPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IntruderSelfieFragment extends BaseFragment {
    /**
     * The adapter holds this same list, so clearing or refilling it in place and then calling
     * notifyDataSetChanged updates the display; assigning a new list would not.
     */
    public List<File> files = new ArrayList<>();

    public IntruderSelfieAdapter adapter;

    @Override
    public int getTitleResId() {
        return R.string.intruder_selfie;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void setupViews() {
        this.adapter = new IntruderSelfieAdapter(getActivity(), this.files);
        ((RecyclerStatusBinding) this.binding).recyclerView.setAdapter(this.adapter);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The dialog opens on the stored entry count, 3 if none is saved, offers
        // QuestionList.entryOptions, and passes the choice to the shared save listener.
        if (itemId == R.id.action_incorrect_password) {
            SelectItemDialog.SelectItemParams selectItemParams = new SelectItemDialog.SelectItemParams();
            selectItemParams.items = QuestionList.entryOptions;
            selectItemParams.selection = AppPrefs.getInt("intruder selfie entries", 3);
            selectItemParams.title = getString(R.string.incorrect_password_entries);
            selectItemParams.positiveText = getString(R.string.save);
            selectItemParams.callback = IntruderSelfieSaveListener.instance;
            new SelectItemDialog(selectItemParams).show(getChildFragmentManager(), SelectItemDialog.class.getName());
            return true;
        } else if (itemId != R.id.action_empty) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            // Deletes each file on disk, then empties the shown list to match.
            for (File file : this.files) {
                file.delete();
            }
            // After emptying, the no-data text is made visible and the
            // recycler hidden.
            this.files.clear();
            this.adapter.notifyDataSetChanged();
            ((RecyclerStatusBinding) this.binding).statusText.setVisibility(View.VISIBLE);
            ((RecyclerStatusBinding) this.binding).recyclerView.setVisibility(View.GONE);
            return true;
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_selfie, menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        File[] selfieFiles;
        // A missing folder is treated as empty, so the no-data text is shown.
        File selfieDir = new File(getContext().getFilesDir(), "intruder_selfie");
        if (!selfieDir.exists()) {
            selfieFiles = new File[0];
        } else {
            // listFiles returns null when the path cannot be listed, which leads to the skipped
            // update below.
            selfieFiles = selfieDir.listFiles();
        }
        // Only an unreadable folder skips the update; a missing or empty one clears the list and
        // shows the no-data text.
        if (selfieFiles != null) {
            ArrayList<File> sortedFiles = new ArrayList<>();
            for (File selfieFile : selfieFiles) {
                sortedFiles.add(selfieFile);
            }
            // Sorting by the comparator and then reversing gives the opposite of its order.
            Collections.sort(sortedFiles, FileDateComparator.instance);
            Collections.reverse(sortedFiles);
            // With zero files only the no-data text shows; otherwise only the list shows.
            if (sortedFiles.size() == 0) {
                ((RecyclerStatusBinding) this.binding).statusText.setVisibility(View.VISIBLE);
                ((RecyclerStatusBinding) this.binding).recyclerView.setVisibility(View.GONE);
            } else {
                ((RecyclerStatusBinding) this.binding).statusText.setVisibility(View.GONE);
                ((RecyclerStatusBinding) this.binding).recyclerView.setVisibility(View.VISIBLE);
            }
            this.files.clear();
            this.files.addAll(sortedFiles);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Same lookup pattern as other bindings: missingId moves ahead before each findViewById,
        // so the exception names the first absent view.
        View view = inflater.inflate(R.layout.fragment_intruder_selfie, parent, false);
        // Tracks which view is being looked up, for the error message
        int missingId = R.id.prg_loading;
        ProgressBar progressBar = view.findViewById(R.id.prg_loading);
        if (progressBar != null) {
            missingId = R.id.rcv_data;
            RecyclerView recyclerView = view.findViewById(R.id.rcv_data);
            if (recyclerView != null) {
                missingId = R.id.tv_nodata;
                AppCompatTextView noDataText = view.findViewById(R.id.tv_nodata);
                if (noDataText != null) {
                    return new RecyclerStatusBinding((ConstraintLayout) view, progressBar, recyclerView, noDataText);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
