/*
 * DialogFragment that shows details of the package named by the "package name" argument.
 * onCreateDialog inflates the layout, binds the fields with ButterKnife, fills them from
 * PackageInfo, and builds the permission list. click opens the system uninstall screen when the
 * view is tv_uninstall, and dismisses the dialog in every case.
 */
package com.lorvono.indianantivirus.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.adapter.PermissionAppAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import ads.ui.FeatureResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An installed app's details (icon, name, version, install date, size, requested permissions), with
 * uninstall and cancel.
 */
public class DialogAppInfor extends DialogFragment {
    public String packageName;
    @BindView(R.id.im_iconApp)
    public RoundedImageView imIconApp;
    @BindView(R.id.tv_appname)
    public TextView tvAppName;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_size)
    public TextView tvSize;
    @BindView(R.id.rcv_permission)
    public RecyclerView rcvPermisson;

    public static DialogAppInfor newInstance(String packageName) {
        DialogAppInfor dialogAppInfor = new DialogAppInfor();
        Bundle bundle = new Bundle();
        // Unlike fields, arguments are restored when the fragment is recreated. This key must
        // match the one read in onCreateDialog.
        bundle.putString("package name", packageName);
        dialogAppInfor.setArguments(bundle);
        return dialogAppInfor;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        packageName = getArguments().getString("package name");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_app_infor, null);
        // Must come after inflation and before the field uses below, since the annotated fields
        // stay null until binding.
        ButterKnife.bind(this, view);
        builder.setView(view);
        PackageManager pm = getActivity().getPackageManager();
        try {
            // GET_PERMISSIONS is needed for requestedPermissions to be filled in.
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            imIconApp.setImageDrawable(info.applicationInfo.loadIcon(pm));
            tvAppName.setText(info.applicationInfo.loadLabel(pm));
            tvVersion.setText(getString(R.string.app_info_version, info.versionName));
            // The install time is formatted with the device's locale date format.
            tvDate.setText(getString(R.string.app_info_date, DateFormat.getDateFormat(getActivity()).format(new Date(info.firstInstallTime))));
            tvSize.setText(getString(R.string.app_info_size, Formatter.formatFileSize(getActivity(), new File(info.applicationInfo.sourceDir).length())));
            List<FeatureResult.Item> permissions = new ArrayList<>();
            // requestedPermissions is null for a package that requests none; the check keeps the
            // loop from throwing and leaves the list empty.
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    // The short name is the text after the last dot, so android.permission.CAMERA
                    // gives CAMERA. A name with no dot is kept whole, because lastIndexOf returns
                    // -1 and substring(0) keeps everything.
                    permissions.add(new FeatureResult.Item(permission.substring(permission.lastIndexOf('.') + 1), permission));
                }
            }
            rcvPermisson.setAdapter(new PermissionAppAdapter(permissions));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the error is only logged and the dialog still opens
            // with the layout's default contents.
            e.printStackTrace();
        }
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Transparent window background, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick
    public void click(View view) {
        if (view.getId() == R.id.tv_uninstall) {
            startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
        }
        dismiss();
    }
}
