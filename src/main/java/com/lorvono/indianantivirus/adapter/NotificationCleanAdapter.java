/*
 * RecyclerView adapter over the StatusBarNotification list held by NotificationCleanActivity. The
 * list is held by reference, so both sides see removals. Binding reads the icon from
 * PackageManager and the title and text from the notification's extras. A tap sends the content
 * intent if there is one, removes the row from the shared list, animates the removal, and asks the
 * activity to refresh its empty view.
 */
package com.lorvono.indianantivirus.adapter;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.screen.cleanNotification.NotificationCleanActivity;

import java.util.List;

/**
 * Rows of kept notifications: the posting app's icon, the title and the text. A tap sends the
 * notification's intent and drops the row.
 */
public class NotificationCleanAdapter extends RecyclerView.Adapter<NotificationCleanAdapter.ViewHolder> {
    public final NotificationCleanActivity activity;
    public final List<StatusBarNotification> items;

    public NotificationCleanAdapter(NotificationCleanActivity activity, List<StatusBarNotification> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_clean, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StatusBarNotification sbn = items.get(position);
        try {
            // A package missing from PackageManager throws NameNotFoundException.
            holder.ivIcon.setImageDrawable(activity.getPackageManager().getApplicationIcon(sbn.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            // The icon is cleared so a recycled row does not keep the previous app's icon.
            holder.ivIcon.setImageDrawable(null);
        }
        // When extras lack a title or text, getCharSequence returns null and the view shows
        // nothing.
        holder.tvTitle.setText(sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE));
        holder.tvContent.setText(sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView ivIcon;
        public final TextView tvTitle;
        public final TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION comes up while a row is being removed or the data changed before the
            // next layout. Indexing with it would use -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            PendingIntent contentIntent = items.get(position).getNotification().contentIntent;
            if (contentIntent != null) {
                try {
                    contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    // A cancelled intent is only logged; the row is still removed below.
                    e.printStackTrace();
                }
            }
            // The list is changed first, then notifyItemRemoved is called with the same index, so
            // the adapter's count already matches when the RecyclerView reacts.
            items.remove(position);
            notifyItemRemoved(position);
            activity.updateEmptyView();
        }
    }
}
