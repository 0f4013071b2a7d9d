/*
 * Holds the SelectionListener marker interface, which declares no methods.
 */
package app.ui.adapter;

public final class SelectionListeners {

    /**
     * Set on an ItemAdapter by its dialog; the dialog reads the adapter's selection itself, so no
     * call is made through it.
     */
    public interface SelectionListener {
    }
}
