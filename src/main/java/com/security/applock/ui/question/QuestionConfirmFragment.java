/*
 * Shows a security question with an answer field and a button whose label and mode depend on the
 * fragment's arguments. setupViews reads the change-question value and pattern code from the
 * arguments, and a value of 2 turns on save mode and relabels the button. initViews hands the menu
 * icon and the button to listener objects that are given this fragment. onActivityResult closes
 * the hosting activity only after a successful result for request code 3.
 */
package com.security.applock.ui.question;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvono.indianantivirus.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.ui.binding.EditTextItemBinding;
import app.permission.flow.BaseFragment;
import app.ui.question.listener.AnswerConfirmClickListener;
import app.ui.question.listener.QuestionMenuClickListener;

public class QuestionConfirmFragment extends BaseFragment {
    /**
     * Stays -1 when no arguments are given; in this code only the value 2 changes behaviour.
     */
    public int changeQuestion = -1;
    /**
     * Null when there are no arguments or the key is absent.
     */
    public String patternCode;
    /**
     * Set only when changeQuestion is 2 and never cleared here.
     */
    public boolean saveMode;

    /**
     * Uses the same pattern as the PIN screen: id is assigned before each lookup so that a break
     * names the missing view in the exception.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.fragment_question, viewGroup, false);
        int id;
        missing:
        {
            id = R.id.btn_ok;
            AppCompatTextView btnOk = rootView.findViewById(id);
            if (btnOk == null) break missing;
            id = R.id.edt_answer;
            MaterialEditText edtAnswer = rootView.findViewById(id);
            if (edtAnswer == null) break missing;
            id = R.id.im_menu;
            AppCompatImageView imMenu = rootView.findViewById(id);
            if (imMenu == null) break missing;
            id = R.id.ll_top;
            ConstraintLayout llTop = rootView.findViewById(id);
            if (llTop == null) break missing;
            id = R.id.tv_question;
            AppCompatTextView tvQuestion = rootView.findViewById(id);
            if (tvQuestion == null) break missing;
            id = R.id.tv_title_answer;
            AppCompatTextView tvTitleAnswer = rootView.findViewById(id);
            if (tvTitleAnswer == null) break missing;
            id = R.id.tv_title_question;
            TextView tvTitleQuestion = rootView.findViewById(id);
            if (tvTitleQuestion == null) break missing;
            // Declared to return a plain ViewBinding, so setupViews and initViews cast the stored
            // binding back to EditTextItemBinding.
            return new EditTextItemBinding((ConstraintLayout) rootView, btnOk, edtAnswer, imMenu, llTop,
                    tvQuestion, tvTitleAnswer, tvTitleQuestion);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getTitleResId() {
        return R.string.sercurity_question;
    }

    @Override
    public void setupViews() {
        ((EditTextItemBinding) binding).confirmButton.setText(getResources().getString(R.string.action_confirm));

        if (getArguments() != null) {
            changeQuestion = getArguments().getInt("change question", -1);
            patternCode = getArguments().getString("pattern code");
        }

        if (changeQuestion == 2) {
            saveMode = true;
            ((EditTextItemBinding) binding).confirmButton.setText(getString(R.string.save));
        }
    }

    @Override
    public void initViews() {
        ((EditTextItemBinding) binding).iconImage.setOnClickListener(new QuestionMenuClickListener(this));
        ((EditTextItemBinding) binding).confirmButton.setOnClickListener(new AnswerConfirmClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only an OK result for request code 3 (the reset started from the forgot-password screen,
        // where this is the start destination) closes that screen; any other result leaves it showing.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            requireActivity().finish();
        }
    }
}
