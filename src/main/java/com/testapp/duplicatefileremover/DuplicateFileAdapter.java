/*
 * The constructor flattens the groups into one list of rows and records each group's first file
 * and the preselected copies; rows are bound from these collections by position. The group heading
 * shows only on a group's first row, with that file's size, which is the same for every file in
 * the group. A click on a row's check box adds its file to selected or removes it.
 */
package com.testapp.duplicatefileremover;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.indianantivirus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The duplicate groups, one row per file under its group's heading. The first file of each group is
 * the one kept and cannot be picked; the other copies start picked.
 */
public class DuplicateFileAdapter extends RecyclerView.Adapter<DuplicateFileAdapter.ViewHolder> {
    public final List<File> files = new ArrayList<>();
    public final Set<File> firstFiles = new HashSet<>();
    public final Set<File> selected = new HashSet<>();

    public DuplicateFileAdapter(List<List<File>> groups) {
        for (List<File> group : groups) {
            // group.get(0) throws on an empty group, so each group needs at least one file.
            firstFiles.add(group.get(0));
            files.addAll(group);
            // For a one-file group, subList(1, size) is empty, so nothing is preselected.
            selected.addAll(group.subList(1, group.size()));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_duplicate_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        File file = files.get(position);
        boolean first = firstFiles.contains(file);
        // Rows are recycled, so the visibility and every other state must be set again on each
        // bind.
        holder.tvGroup.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.tvGroup.setText(Formatter.formatFileSize(holder.itemView.getContext(), file.length()));
        holder.cbFile.setText(file.getPath());
        // The kept file's box is disabled so it cannot be picked; it stays unchecked because that
        // file is never in selected.
        holder.cbFile.setEnabled(!first);
        holder.cbFile.setChecked(selected.contains(file));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView tvGroup;
        public final CheckBox cbFile;

        public ViewHolder(View view) {
            super(view);
            tvGroup = view.findViewById(R.id.tv_group);
            cbFile = view.findViewById(R.id.cb_file);
            cbFile.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            File file = files.get(getAdapterPosition());
            // The box has already toggled when the click arrives, so its checked state is the new
            // choice.
            if (cbFile.isChecked()) {
                selected.add(file);
            } else {
                selected.remove(file);
            }
        }
    }
}
