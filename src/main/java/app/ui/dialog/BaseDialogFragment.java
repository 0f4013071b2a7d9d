/*
 * Base for the app's dialogs. A subclass supplies a view binding and its button views; this class
 * builds an AlertDialog around that binding, fills in the title and button texts from a
 * DialogParams object, and passes button results to the params' callback. onCreateDialog calls
 * createBinding, then bindParams, then setupContent, so bindParams may use the binding and
 * setupContent may use what bindParams created. A restored instance that has no params closes
 * itself, and show keys the fragment by class name, so a second show of the same class is skipped
 * while one is attached.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import java.util.HashMap;
import java.util.Objects;

/**
 * BD is the binding type and B the params type. binding stays null until onCreateDialog runs
 * createBinding.
 */
public abstract class BaseDialogFragment<BD extends ViewBinding, B extends DialogParams> extends DialogFragment {
    public BD binding;
    public B params;

    public abstract BD createBinding();

    /**
     * The default null means bindParams never applies neutralText and sets no neutral listener;
     * subclasses override this to return a view.
     */
    public TextView getNegativeView() {
        return null;
    }

    public abstract TextView getPositiveView();

    /**
     * Returning null, the default, leaves the layout's own title text in place.
     */
    public TextView getTitleView() {
        return null;
    }

    public abstract void setupContent();

    public BaseDialogFragment(B params) {
        this.params = params;
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // A dialog that the system restores, after a rotation or a restart, has lost its params
        // and callbacks: it closes instead of showing.
        if (this.params == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Each text is applied only when it is non-empty and the subclass returns a view for it. The
     * positive view gets PositiveClickListener, which calls notifyResult, and the negative view
     * gets NeutralClickListener.
     */
    public void bindParams() {
        if (!TextUtils.isEmpty(this.params.title) && getTitleView() != null) {
            getTitleView().setText(this.params.title);
        }
        if (!TextUtils.isEmpty(this.params.positiveText) && getPositiveView() != null) {
            getPositiveView().setText(this.params.positiveText);
            getPositiveView().setOnClickListener(new PositiveClickListener(this));
        }
        if (!TextUtils.isEmpty(this.params.neutralText) && getNegativeView() != null) {
            getNegativeView().setText(this.params.neutralText);
            getNegativeView().setOnClickListener(new NeutralClickListener(this));
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        this.binding = createBinding();
        builder.setView(binding.getRoot());
        // Must run after createBinding, because the overrides cast and read this.binding, and
        // before setupContent, because SelectItemDialog's setupContent uses the adapter that its
        // bindParams creates.
        bindParams();
        setupContent();
        return builder.create();
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Dims the screen behind the dialog to 0.7 on the scale from 0, no dimming, to 1,
            // fully dark.
            attributes.dimAmount = 0.7f;
            // The keyboard is shown whenever the window gets input focus.
            attributes.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
            window.setAttributes(attributes);
            Objects.requireNonNull(this.params);
            dialog.setCancelable(true);
            Objects.requireNonNull(this.params);
            dialog.setCanceledOnTouchOutside(true);
            // A transparent window background removes the default dialog frame, so only the
            // layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Passes the caller's map to the callback as it is. With no callback set, the result is
     * dropped.
     */
    public void notifyResult(HashMap<String, Object> result) {
        ResultCallback resultCallback = this.params.callback;
        if (resultCallback != null) {
            resultCallback.onResult(this, result);
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        // The tag argument is ignored and the class's simple name is used instead. For example,
        // while a LanguageDialog tagged "LanguageDialog" is attached to this manager, another show
        // call does nothing.
        String simpleName = getClass().getSimpleName();
        if (fragmentManager.findFragmentByTag(simpleName) == null) {
            super.show(fragmentManager, simpleName);
        }
    }
}
