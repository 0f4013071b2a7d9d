/*
 * Activity that runs a two-stage flow for a new unlock pattern, using stage and chosenPattern as
 * shared state. CreatePwdPatternListener receives this activity. Presenter.handlePattern takes the
 * drawn pattern, the stored first pattern and the current stage. It records the first pattern and
 * asks for confirmation. On a matching second pattern it saves the pattern and finishes with
 * RESULT_OK; on a mismatch it starts over.
 */
package com.lorvono.indianantivirus.lock.activities.pwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.lock.widget.LockPatternView;

import app.applock.core.prefs.AppPrefs;
import app.lock.password.CreatePwdPatternListener;

import java.util.List;

/**
 * Draws a new unlock pattern twice and stores it as the app lock's pattern.
 */
public class CreatePwdLockActivity extends AppCompatActivity {
    public enum Stage {FIRST, CONFIRM}

    public Presenter presenter = new Presenter();
    public List<LockPatternView.Cell> chosenPattern;
    public Stage stage = Stage.FIRST;
    public TextView hintText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_create_pwd);
        hintText = findViewById(R.id.tv_hint);
        ((LockPatternView) findViewById(R.id.lock_pattern_view)).setPatternListener(new CreatePwdPatternListener(this));
    }

    public class Presenter {
        public void handlePattern(List<LockPatternView.Cell> pattern, List<LockPatternView.Cell> chosen, Stage current) {
            if (current == Stage.FIRST) {
                chosenPattern = pattern;
                stage = Stage.CONFIRM;
                hintText.setText(R.string.message_confirm_pattern_code);
            } else if (pattern.equals(chosen)) {
                // The cells are joined with no separator, using each cell's toString.
                AppPrefs.setPatternCode(TextUtils.join("", pattern));
                setResult(RESULT_OK);
                finish();
            } else {
                // chosenPattern is left as is and gets replaced by the next first-stage pattern.
                stage = Stage.FIRST;
                hintText.setText(R.string.enter_new_pattern_code);
            }
        }
    }
}
