/*
 * Activity that wires the question row, the submit button and the back text to listener classes.
 * Each listener receives this activity and works through its public fields: mode, questionId,
 * questionText and answerInput.
 */
package com.lorvono.indianantivirus.lock.activities.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvono.indianantivirus.R;

import app.lock.security.AnswerSubmitClickListener;
import app.lock.security.BackClickListener;
import app.lock.security.QuestionMenuClickListener;

/**
 * Security question of the old lock screens: sets the answer, or checks it to draw a new pattern.
 * The intent extra "mode" picks the Mode (SET_PASS when absent).
 */
public class SecuritySettingActivity extends AppCompatActivity {
    public enum Mode {SET_PASS, FORGOT_PASS, FIRST_SETUP}

    public Mode mode;
    /**
     * Starts as the first question's view id.
     */
    public int questionId = R.id.password_question_01;
    public View questionButton;
    public TextView questionText;
    public EditText answerInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_security_setting);
        // The extra is read as a Serializable and cast, so the sender must put a Mode value under
        // "mode".
        mode = getIntent().hasExtra("mode") ? (Mode) getIntent().getSerializableExtra("mode") : Mode.SET_PASS;
        questionButton = findViewById(R.id.ll_question);
        questionText = findViewById(R.id.tv_question);
        answerInput = findViewById(R.id.edt_answer);
        questionButton.setOnClickListener(new QuestionMenuClickListener(this));
        findViewById(R.id.btn_submit).setOnClickListener(new AnswerSubmitClickListener(this));
        findViewById(R.id.tv_back).setOnClickListener(new BackClickListener(this));
    }

    /**
     * RESULT_OK is set before finish, so the caller's result handler sees success.
     */
    public void completeFirstSetup() {
        setResult(RESULT_OK);
        finish();
    }
}
