/*
 * DialogFragment for a yes/no confirmation. content and confirmListener are fields set by
 * newInstance and are not put into arguments. onCreateDialog shows the text and points both
 * buttons at onClick.
 */
package com.lorvono.indianantivirus.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lorvono.indianantivirus.R;

/**
 * Asks the user to confirm what is selected; confirm calls the listener, cancel only closes.
 */
public class DialogSelection extends DialogFragment implements View.OnClickListener {
    public String content;
    public SelectionConfirmListener confirmListener;

    public static DialogSelection newInstance(String content, SelectionConfirmListener confirmListener) {
        DialogSelection dialog = new DialogSelection();
        dialog.content = content;
        dialog.confirmListener = confirmListener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_selection, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        // Both buttons share this object as their listener, and onClick tells them apart by id.
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the listener runs. Any view other than tv_confirm only
        // dismisses.
        dismiss();
        if (view.getId() == R.id.tv_confirm) {
            confirmListener.onConfirm();
        }
    }

    public interface SelectionConfirmListener {
        void onConfirm();
    }

    public interface SelectionCancelListener {
    }
}
