/*
 * Single shared DialogAction instance. The class declares no members of its own.
 */
package app.ui.setting.listener;

import app.ui.dialog.DialogAction;

public final class NoOpDialogAction implements DialogAction {
    public static final NoOpDialogAction instance = new NoOpDialogAction();
}
