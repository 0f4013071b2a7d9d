/*
 * Shows ItemModel rows in a RecyclerView with a title, a close icon and a positive button, and
 * starts from the row index given in SelectItemParams. bindParams builds the ItemAdapter, and
 * setupContent then attaches the selection callback and the close handler; this relies on the base
 * class calling them in that order. When the positive button is pressed, the adapter's current
 * selection goes into the result map under "item save" before the callback runs.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.adapter.ItemAdapter;
import app.ui.binding.RecyclerListBinding;
import app.ui.model.ItemModel;
import com.lorvono.indianantivirus.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public class SelectItemDialog extends BaseDialogFragment {
    public ItemAdapter adapter;
    /**
     * The same object as the base params, but typed so that items and selection can be read
     * directly. It is null after the no-arg constructor.
     */
    public final SelectItemParams selectItemParams;

    public static class SelectItemParams extends DialogParams {
        public ItemModel[] items;
        /**
         * Starting selection, copied into adapter.selection when the list is bound.
         */
        public int selection;
    }

    @Override // app.ui.dialog.BaseDialogFragment
    public TextView getPositiveView() {
        return ((RecyclerListBinding) this.binding).positiveText;
    }

    @Override // app.ui.dialog.BaseDialogFragment
    public TextView getTitleView() {
        return ((RecyclerListBinding) this.binding).titleText;
    }

    @Override // app.ui.dialog.BaseDialogFragment
    public ViewBinding createBinding() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_item, null, false);
        // id follows each lookup, so the exception names the first view that is missing.
        int id = R.id.im_close;
        AppCompatImageView closeView = view.findViewById(R.id.im_close);
        if (closeView != null) {
            id = R.id.rcv_data;
            RecyclerView recyclerView = view.findViewById(R.id.rcv_data);
            if (recyclerView != null) {
                id = R.id.tv_positive;
                AppCompatTextView positiveView = view.findViewById(R.id.tv_positive);
                if (positiveView != null) {
                    id = R.id.tv_title;
                    AppCompatTextView titleView = view.findViewById(R.id.tv_title);
                    if (titleView != null) {
                        return new RecyclerListBinding((LinearLayout) view, closeView, recyclerView, positiveView, titleView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // app.ui.dialog.BaseDialogFragment
    public void setupContent() {
        // adapter exists at this point only because bindParams ran before setupContent.
        this.adapter.selectionListener = new SelectionCallback(this);
        ((RecyclerListBinding) this.binding).closeImage.setOnClickListener(new DismissClickListener(this));
    }

    @Override // app.ui.dialog.BaseDialogFragment
    public void bindParams() {
        super.bindParams();
        // Arrays.asList wraps the items array instead of copying it, and a null items array throws
        // NullPointerException here.
        ItemAdapter itemAdapter = new ItemAdapter(getContext(), Arrays.asList(this.selectItemParams.items));
        this.adapter = itemAdapter;
        itemAdapter.selection = this.selectItemParams.selection;
        ((RecyclerListBinding) this.binding).recyclerView.setAdapter(itemAdapter);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        Objects.requireNonNull(this.selectItemParams);
        super.onDestroy();
    }

    @Override // app.ui.dialog.BaseDialogFragment
    public void notifyResult(HashMap result) {
        // Does not call super. The boxed selection is added first, so with adapter.selection 2 the
        // callback receives {"item save"=2}.
        result.put("item save", this.adapter.selection);
        ResultCallback resultCallback = this.params.callback;
        if (resultCallback != null) {
            resultCallback.onResult(this, result);
        }
    }

    public SelectItemDialog(SelectItemParams selectItemParams) {
        super(selectItemParams);
        this.selectItemParams = selectItemParams;
    }

    /**
     * Leaves both params fields null, and the base onCreate then dismisses the dialog.
     */
    public SelectItemDialog() {
        this(null);
    }
}
