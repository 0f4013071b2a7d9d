/*
 * Click listener that keeps a BaseFragment. A tap starts ForgotPasswordActivity through that
 * fragment, using the fragment's host activity as the intent's context.
 */
package app.password.listener;

import android.content.Intent;
import android.view.View;

import com.security.applock.ui.forgotpassword.ForgotPasswordActivity;

import app.permission.flow.BaseFragment;

/**
 * "Forgot password" on the pattern and PIN screens: opens the security question.
 */
public final class ForgotPasswordListener implements View.OnClickListener {
    public final BaseFragment fragment;

    public ForgotPasswordListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), ForgotPasswordActivity.class));
    }
}
