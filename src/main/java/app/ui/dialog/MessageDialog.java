/*
 * Message dialog driven by a Builder. The constructor passes the builder to BaseDialogFragment as
 * its params. createBinding inflates dialog_message and checks that its two text views exist.
 * setupContent writes builder.message into the content view. Both setupContent and getPositiveView
 * cast binding to TwoLineTextBinding, so they depend on createBinding having produced one.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lorvono.indianantivirus.R;

import app.ui.binding.TwoLineTextBinding;

/**
 * A message with one button; the button runs the builder's dismissListener.
 */
public class MessageDialog extends BaseDialogFragment {
    public Builder builder;

    public static class Builder extends DialogParams {
        public String message;
        public ResultCallback dismissListener;
    }

    public MessageDialog(Builder builder) {
        super(builder);
        this.builder = builder;
        // dismissListener is copied into the inherited callback field here, at construction time.
        // Setting dismissListener on the builder afterwards does not change callback.
        builder.callback = builder.dismissListener;
    }

    /**
     * Passes null params and leaves builder null. setupContent reads builder.message, so content
     * setup needs the other constructor.
     */
    public MessageDialog() {
        super(null);
    }

    @Override
    public TextView getPositiveView() {
        return ((TwoLineTextBinding) this.binding).positiveText;
    }

    @Override
    public ViewBinding createBinding() {
        // The layout is inflated with no parent, and its root must be a LinearLayout for the cast
        // in the binding below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_message, null, false);
        // id always holds the view currently being looked up. The exception therefore names
        // tv_content when that view is absent, and tv_positive otherwise.
        int id = R.id.tv_content;
        AppCompatTextView contentView = view.findViewById(R.id.tv_content);
        if (contentView != null) {
            id = R.id.tv_positive;
            AppCompatTextView positiveView = view.findViewById(R.id.tv_positive);
            if (positiveView != null) {
                return new TwoLineTextBinding((LinearLayout) view, contentView, positiveView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void setupContent() {
        ((TwoLineTextBinding) this.binding).messageText.setText(builder.message);
    }
}
