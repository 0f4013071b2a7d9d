/*
 * Marker type for the action held in DialogParams; it declares no methods.
 */
package app.ui.dialog;

public interface DialogAction {
}
