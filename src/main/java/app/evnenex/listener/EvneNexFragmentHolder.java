/*
 * Wraps one fragment reference in a final field and has no other members.
 */
package app.evnenex.listener;

import com.security.applock.ui.evneNex.EvneNexFragment;

public final class EvneNexFragmentHolder {
    public final EvneNexFragment fragment;

    public EvneNexFragmentHolder(EvneNexFragment evneNexFragment) {
        this.fragment = evneNexFragment;
    }
}
