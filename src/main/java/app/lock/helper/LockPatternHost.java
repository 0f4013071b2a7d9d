/*
 * Holder for PatternListener, the callback type that receives a detected pattern as a list of
 * LockPatternView cells.
 */
package app.lock.helper;

import com.lorvono.indianantivirus.lock.widget.LockPatternView;

import java.util.List;

public class LockPatternHost {
    public interface PatternListener {
        void onPatternDetected(List<LockPatternView.Cell> pattern);
    }
}
