/*
 * Base fragment that inflates the subclass's layout without attaching it to the container, then
 * keeps the root in rootView for later use.
 */
package app.lock.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Inflates getLayoutId() into rootView and hands it to initViews.
 */
public abstract class BaseFragment extends Fragment {
    public View rootView;

    public abstract void initViews(View view);

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // initViews runs before the view is returned, so rootView is already set when subclasses
        // use it there.
        initViews(rootView);
        return rootView;
    }
}
