/*
 * Settings read by BaseDialogFragment.bindParams, its click listeners and notifyResult.
 */
package app.ui.dialog;

public abstract class DialogParams {
    public DialogAction action;
    public ResultCallback callback;
    public String neutralText;
    public String positiveText;
    public String title;
}
