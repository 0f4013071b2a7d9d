/*
 * BaseExpandableListAdapter over two fixed groups of ApplicationInfo lists: index 0 holds user
 * apps and index 1 holds system apps, matching the titles array. Group views show a title
 * formatted with the group's child count. Child views show the app's icon, its label and the size
 * of its APK file. Both view methods reuse convertView when one is given and look up their
 * subviews on every call.
 */
package com.lorvono.indianantivirus.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvono.indianantivirus.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Two groups, user apps and system apps; each app row shows its icon, name and package size.
 */
public class AppManagerAdapter extends BaseExpandableListAdapter {
    public final Context context;
    public final List<List<ApplicationInfo>> groups;
    /**
     * Indexed by group position, so its order must match the order of the groups built in the
     * constructor.
     */
    public final int[] titles = {R.string.app_manager_user_apps, R.string.app_manager_system_apps};

    public AppManagerAdapter(Context context, List<ApplicationInfo> userApps, List<ApplicationInfo> systemApps) {
        this.context = context;
        // Arrays.asList gives a fixed-size list that wraps the two caller lists without copying
        // them. Changes to a caller's list change the counts shown after the next refresh.
        this.groups = Arrays.asList(userApps, systemApps);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so the ExpandableListView cannot
        // match items across data changes by id.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The title below takes the child count as a format argument; for example, 12 user apps
        // fills the string's count with 12.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_app_manager_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(context.getString(titles[groupPosition], getChildrenCount(groupPosition)));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_app_manager, parent, false);
        }
        ApplicationInfo info = groups.get(groupPosition).get(childPosition);
        // The size shown is only the APK file at sourceDir, read with File.length, which gives 0
        // if the file cannot be read.
        PackageManager pm = context.getPackageManager();
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageDrawable(info.loadIcon(pm));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(info.loadLabel(pm));
        ((TextView) convertView.findViewById(R.id.tv_size)).setText(Formatter.formatFileSize(context, new File(info.sourceDir).length()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
