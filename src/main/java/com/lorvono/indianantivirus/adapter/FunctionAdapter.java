/*
 * RecyclerView adapter over FeatureType values, each carrying an icon resource and a title
 * resource. mode is read in onCreateViewHolder to choose between two layouts. Both layouts must
 * contain im_icon_function and tv_title_function, because the holder looks up the same ids in
 * either one. listener is a public field set after construction and may stay null.
 */
package com.lorvono.indianantivirus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.indianantivirus.R;

import ads.ui.FeatureResult;

import java.util.List;

/**
 * One item per feature, reporting taps to listener. Mode 0 shows a tile (icon over title), mode 1
 * a row.
 */
public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.ViewHolder> {
    public List<FeatureResult.FeatureType> functions;
    /**
     * Changing mode affects only holders created afterwards; existing holders keep their layout.
     */
    public int mode;
    public OnFunctionClickListener listener;

    public FunctionAdapter(List<FeatureResult.FeatureType> functions, int mode) {
        this.functions = functions;
        this.mode = mode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any mode other than 0 gives the row layout; for example, mode 2 behaves like mode 1.
        int layout = mode == 0 ? R.layout.item_function_tile : R.layout.item_function;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FeatureResult.FeatureType type = functions.get(position);
        holder.imIcon.setImageResource(type.iconRes);
        holder.tvTitle.setText(type.titleRes);
        // A fresh click listener is set on every bind, capturing this position's type, so a
        // recycled row never reports a stale feature.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is read at click time, so one assigned after binding still receives
                // taps.
                if (listener != null) {
                    listener.onFunctionClick(type);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imIcon;
        public TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            imIcon = view.findViewById(R.id.im_icon_function);
            tvTitle = view.findViewById(R.id.tv_title_function);
        }
    }

    public interface OnFunctionClickListener {
        void onFunctionClick(FeatureResult.FeatureType type);
    }
}
