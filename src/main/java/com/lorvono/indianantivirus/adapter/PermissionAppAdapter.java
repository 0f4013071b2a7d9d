package com.lorvono.indianantivirus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvono.indianantivirus.R;

import ads.ui.FeatureResult;

import java.util.List;

public class PermissionAppAdapter extends RecyclerView.Adapter{
        /**
         * Holds the caller's list as passed in, with no copy made. Changes to that list show up on
         * the next bind, but the caller must still notify the adapter.
         */
        public List<FeatureResult.Item> items;

        public PermissionAppAdapter(List<FeatureResult.Item> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot false gives the row layout params from the
            // parent. It also leaves attaching to RecyclerView.
            View view = LayoutInflater.from(parent.getContext()) .inflate(R.layout.item_permission_app, parent, false);
            return new PermissionAppAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates this holder type.
            ViewHolder viewHolder=(PermissionAppAdapter.ViewHolder)holder;
            // A null entry is skipped. A recycled holder then keeps the text it showed for an
            // earlier position.
            if (items.get(position)!=null) {
                FeatureResult.Item item=items.get(position);
                viewHolder.tvTitle.setText(item.title);
                viewHolder.tvContent.setText(item.content);

            }
        }

        @Override
        public int getItemCount() {
            // Reads the list size directly, so a null list throws here.
            return items.size();
        }
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_title)
            public TextView tvTitle;
            @BindView(R.id.tv_content)
            public TextView tvContent;
            public ViewHolder(View view) {
                super(view);
                // Assigns tvTitle and tvContent. They are null until this runs.
                ButterKnife.bind(this, view);
            }
        }
    }
