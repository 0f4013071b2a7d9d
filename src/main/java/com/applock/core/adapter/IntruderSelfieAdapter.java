/*
 * RecyclerView adapter over a list of photo files. onCreateViewHolder inflates a card and wraps
 * its image and two text views in a CardItemBinding. onBindViewHolder decodes the file at reduced
 * size and fills in the date and the file name. The list is held by reference, not copied, so
 * callers that change it must notify the adapter themselves.
 */
package com.applock.core.adapter;

import android.graphics.BitmapFactory;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.indianantivirus.R;

import app.ui.binding.CardItemBinding;

import java.io.File;
import java.util.List;

/**
 * One card per intruder photo: the picture, the time it was taken and its file name.
 */
public class IntruderSelfieAdapter extends RecyclerView.Adapter<IntruderSelfieAdapter.SelfieViewHolder> {
    public FragmentActivity activity;
    public List<File> files;

    public IntruderSelfieAdapter(FragmentActivity activity, List<File> files) {
        this.activity = activity;
        this.files = files;
    }

    @NonNull
    @Override
    public SelfieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_intruder_selfie, parent, false);
        // The findViewById results go into the binding without null checks, so
        // item_intruder_selfie must contain im_photo, tv_date and tv_name.
        return new SelfieViewHolder(new CardItemBinding((CardView) view, view.findViewById(R.id.im_photo),
                view.findViewById(R.id.tv_date), view.findViewById(R.id.tv_name)));
    }

    @Override
    public void onBindViewHolder(@NonNull SelfieViewHolder holder, int position) {
        File file = files.get(position);
        // New Options are built on each bind, so the sample size never carries over between files.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Photos are shown as thumbnails, so a quarter of the size is decoded.
        options.inSampleSize = 4;
        // decodeFile returns null for an unreadable file, and setImageBitmap(null) then clears the
        // image. Decoding runs on the main thread during binding.
        holder.binding.image.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath(), options));
        // The file's last-modified time serves as the capture time and is shown on a 24-hour
        // clock. A missing file reports 0, which renders as the epoch.
        holder.binding.title.setText(DateFormat.format("dd/MM/yyyy HH:mm:ss", file.lastModified()));
        holder.binding.subtitle.setText(file.getName());
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static class SelfieViewHolder extends RecyclerView.ViewHolder {
        public final CardItemBinding binding;

        public SelfieViewHolder(CardItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
