/*
 * Base fragment that builds its view binding, sets the host activity's title and provides
 * navigation and toast helpers. onCreateView creates the binding and refreshes AppPrefs;
 * onViewCreated then sets the title and calls setupViews before initViews. The disposables
 * container is disposed in onDestroy, where AppPrefs is refreshed again.
 */
package app.permission.flow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;

import app.applock.core.prefs.AppPrefs;
import app.common.core.utils.KeyboardUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseFragment<B extends ViewBinding> extends Fragment {
    @NonNull
    public CompositeDisposable disposables = new CompositeDisposable();
    public B binding;

    public abstract B createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void setupViews();

    public abstract void initViews();

    public BaseActivity getBaseActivity() {
        // Casts the host; a host that is not a BaseActivity makes this throw ClassCastException,
        // and a detached fragment yields null.
        return (BaseActivity) getActivity();
    }

    public TextView getTitleView() {
        return getBaseActivity() != null ? getBaseActivity().getTitleView() : null;
    }

    public abstract int getTitleResId();

    public void navigateTo(int destId) {
        // Finds the controller from this fragment's view, so it works only while the view exists.
        Navigation.findNavController(getView()).navigate(destId, null, null, null);
    }

    public void navigateWithArgs(int destId, Bundle bundle) {
        Navigation.findNavController(getView()).navigate(destId, bundle, null, null);
    }

    public void showToast(String message) {
        if (getBaseActivity() != null) {
            BaseActivity activity = getBaseActivity();
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        AppPrefs.refresh(getActivity());
        KeyboardUtils.hideKeyboardOnTouch(binding.getRoot(), getActivity());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getTitleResId must name a string resource; the title is set only when it is non-empty
        // and the host returns a title view, which BaseActivity's default does not.
        String title = getString(getTitleResId());
        if (getBaseActivity() != null) {
            BaseActivity activity = getBaseActivity();
            if (!TextUtils.isEmpty(title) && activity.getTitleView() != null) {
                activity.getTitleView().setText(title);
            }
        }
        setupViews();
        initViews();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After dispose, the CompositeDisposable disposes anything added to it later, so
        // subscriptions must not be added after onDestroy.
        disposables.dispose();
        AppPrefs.refresh(getActivity());
    }

}
