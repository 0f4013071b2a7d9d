/*
 * Expandable list adapter over a list of JunkCategory objects, each holding its own list of
 * JunkItem children. Group rows bind the category title, formatted size and tick box. Child rows
 * bind a JunkItem's label, icon and formatted size. The adapter is also the tick box's click
 * listener: the clicked category travels in the box's tag, so one listener serves every group row.
 * Ticking writes straight into the JunkCategory objects of the list passed in, so whoever holds
 * that list sees the change.
 */
package app.junk.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvono.indianantivirus.R;

import app.cleaner.core.list.JunkCategory;
import app.cleaner.core.model.JunkItem;

import java.io.File;
import java.util.List;

/**
 * Junk groups with their size and tick box; under each, its items: an app's cache shows the app's
 * icon and name, a file its name.
 */
public class JunkFileAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
    public final Context context;
    public final List<JunkCategory> categories;

    public JunkFileAdapter(Context context, List<JunkCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return categories.get(groupPosition).items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return categories.get(groupPosition).items.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which matches hasStableIds reporting false.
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
        // Rows are recycled: a given view is reused and a new one is inflated only when none is
        // passed, so every field below must be set on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_junk_group, parent, false);
        }
        JunkCategory category = categories.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(category.titleRes);
        ((TextView) convertView.findViewById(R.id.tv_size)).setText(Formatter.formatFileSize(context, category.size));
        CheckBox cbSelect = convertView.findViewById(R.id.cb_select);
        cbSelect.setChecked(category.checked);
        // The tag carries this category to onClick and replaces any tag left from the row's
        // earlier use.
        cbSelect.setTag(category);
        // setChecked does not fire the click listener, so restoring the state above writes nothing
        // back; only a user tap reaches onClick.
        cbSelect.setOnClickListener(this);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_junk_child, parent, false);
        }
        JunkItem item = categories.get(groupPosition).items.get(childPosition);
        ImageView ivIcon = convertView.findViewById(R.id.iv_icon);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        // The generic icon is set first, so a recycled row never keeps another app's icon, and it
        // stays if the lookup below fails.
        ivIcon.setImageResource(R.drawable.ic_junk_file);
        if (item.type == JunkItem.TYPE_CACHE) {
            // The raw package name is a fallback label; it stays if the app is not found and the
            // lookup below throws.
            tvName.setText(item.packageName);
            PackageManager pm = context.getPackageManager();
            try {
                // If the label lookup throws, the icon line is skipped too, leaving the generic
                // icon and the package name.
                tvName.setText(pm.getApplicationLabel(pm.getApplicationInfo(item.packageName, 0)));
                ivIcon.setImageDrawable(pm.getApplicationIcon(item.packageName));
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        } else {
            // Only the last path segment is shown, e.g. /sdcard/Download/a.apk shows as a.apk.
            tvName.setText(new File(item.path).getName());
        }
        ((TextView) convertView.findViewById(R.id.tv_size)).setText(Formatter.formatFileSize(context, item.size));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected; only the group tick boxes change state.
        return false;
    }

    /**
     * By the time the click arrives, isChecked already holds the box's new state, which is copied
     * onto the tagged category through setChecked.
     */
    @Override
    public void onClick(View view) {
        ((JunkCategory) view.getTag()).setChecked(((CheckBox) view).isChecked());
    }
}
