/*
 * Shows the app's language names as a single-choice list and checks the one whose code is stored
 * under KEY_LANGUAGE in shared preferences. When OK is pressed it reports to the callback and then
 * switches the app language to the code of the chosen row. Taps only update selectedIndex; nothing
 * is applied until the positive button runs notifyResult. The list shows LANGUAGE_NAMES while the
 * index selects from LANGUAGE_CODES, so the two arrays must list the languages in the same order.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ListDialogBinding;
import app.common.core.utils.ActivityUtils;
import com.lorvono.indianantivirus.R;

import java.util.HashMap;

public class LanguageDialog extends BaseDialogFragment {
    public ArrayAdapter adapter;
    /**
     * Row index into ActivityUtils.LANGUAGE_CODES. It starts at 0 unless bindParams finds the
     * stored code, and each tap on a row overwrites it.
     */
    public int selectedIndex;

    public static class LanguageParams extends DialogParams {
    }

    @Override // app.ui.dialog.BaseDialogFragment
    public TextView getNegativeView() {
        return ((ListDialogBinding) this.binding).cancelButton;
    }

    @Override // app.ui.dialog.BaseDialogFragment
    public TextView getPositiveView() {
        return ((ListDialogBinding) this.binding).okButton;
    }

    @Override // app.ui.dialog.BaseDialogFragment
    public ViewBinding createBinding() {
        // Inflated without a parent, and the root is cast to LinearLayout for the binding. The
        // variable id follows each lookup so that the exception names the first missing view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_language, null, false);
        int id = R.id.rcv_data;
        ListView listView = view.findViewById(R.id.rcv_data);
        if (listView != null) {
            id = R.id.tv_cancel;
            Button cancelButton = view.findViewById(R.id.tv_cancel);
            if (cancelButton != null) {
                id = R.id.tv_ok;
                Button okButton = view.findViewById(R.id.tv_ok);
                if (okButton != null) {
                    return new ListDialogBinding((LinearLayout) view, listView, cancelButton, okButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // app.ui.dialog.BaseDialogFragment
    public void setupContent() {
    }

    @Override // app.ui.dialog.BaseDialogFragment
    public void notifyResult(HashMap result) {
        ResultCallback resultCallback = this.params.callback;
        if (resultCallback != null) {
            resultCallback.onResult(this, result);
        }
        // Runs after the callback. For example, with selectedIndex 2, the language becomes
        // LANGUAGE_CODES[2].
        ActivityUtils.changeLanguage(getContext(), ActivityUtils.LANGUAGE_CODES[this.selectedIndex]);
    }

    @Override // app.ui.dialog.BaseDialogFragment
    public void bindParams() {
        super.bindParams();
        // dividerHeight stays 0 and is used below as the list divider height.
        int dividerHeight = 0;
        // With no stored value, the code falls back to "en".
        String languageCode = getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_MULTI_PROCESS).getString("KEY_LANGUAGE", "en");
        // Linear search for the stored code. If the stored code is "en" and sits at index 0,
        // selectedIndex becomes 0. A code that is not in the array leaves selectedIndex at its
        // current value, 0 on first display.
        int index = 0;
        while (true) {
            String[] codes = ActivityUtils.LANGUAGE_CODES;
            if (index >= codes.length) {
                break;
            } else if (languageCode.equals(codes[index])) {
                this.selectedIndex = index;
                break;
            } else {
                index++;
            }
        }
        // Subclasses ArrayAdapter only to restyle each row's text color and check-mark tint after
        // the stock layout has filled it in.
        this.adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_single_choice, ActivityUtils.LANGUAGE_NAMES) {
            @Override // android.widget.ArrayAdapter, android.widget.Adapter
            @NonNull
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // The cast holds because the platform's simple_list_item_single_choice row layout
                // is a CheckedTextView.
                CheckedTextView checkedTextView = (CheckedTextView) super.getView(position, convertView, parent);
                checkedTextView.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                checkedTextView.setCheckMarkTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.color_2D9CFF)));
                return checkedTextView;
            }
        };
        ((ListDialogBinding) this.binding).listView.setAdapter(this.adapter);
        ((ListDialogBinding) this.binding).listView.setDividerHeight(dividerHeight);
        ((ListDialogBinding) this.binding).listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        ((ListDialogBinding) this.binding).listView.setItemChecked(this.selectedIndex, true);
        ((ListDialogBinding) this.binding).listView.setOnItemClickListener(new ItemSelectListener(this));
    }

    public LanguageDialog(LanguageParams languageParams) {
        super(languageParams);
    }

    /**
     * Used when the system re-creates the fragment. params is null, so the base onCreate dismisses
     * the dialog.
     */
    public LanguageDialog() {
        super(null);
    }
}
