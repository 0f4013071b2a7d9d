package app.ui.setting.listener;

import app.ui.dialog.DialogAction;

public final class NoOpDialogCallback implements DialogAction {
    public static final NoOpDialogCallback instance = new NoOpDialogCallback();
}
