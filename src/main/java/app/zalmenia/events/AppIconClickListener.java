package app.zalmenia.events;

import com.lorvono.indianantivirus.adapter.AppIconAdapter;
import com.lorvono.indianantivirus.screen.zalmenia.ZalmeNiaActivity;

/**
 * Keeps the game boost activity for icon clicks. It overrides no handler here.
 */
public final class AppIconClickListener implements AppIconAdapter.OnIconClickListener {
    public final ZalmeNiaActivity activity;
    public AppIconClickListener(ZalmeNiaActivity activity) {
        this.activity = activity;
    }
}
