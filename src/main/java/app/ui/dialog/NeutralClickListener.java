package app.ui.dialog;

import android.view.View;

import app.ui.setting.listener.NoOpDialogAction;

public final class NeutralClickListener implements View.OnClickListener {
    public final BaseDialogFragment dialog;

    public NeutralClickListener(BaseDialogFragment baseDialogFragment) {
        this.dialog = baseDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseDialogFragment baseDialogFragment = this.dialog;
        // With no action set, the click does nothing. An action that is not a NoOpDialogAction
        // fails the cast with ClassCastException before dismiss runs.
        DialogAction dialogAction = baseDialogFragment.params.action;
        if (dialogAction != null) {
            NoOpDialogAction noOpAction = (NoOpDialogAction) dialogAction;
            baseDialogFragment.dismiss();
        }
    }
}
