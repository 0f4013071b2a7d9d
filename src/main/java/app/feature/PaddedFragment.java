/*
 * Fragment base that gives its layout the same status-bar top padding and transparent status bar
 * as FeatureActivity, applied once the view exists. Layouts without a layout_padding view are left
 * untouched.
 */
package app.feature;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorvono.indianantivirus.R;

import ads.ui.AppUtils;

public class PaddedFragment extends Fragment {
    public View paddingLayout;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        paddingLayout = view.findViewById(R.id.layout_padding);
        if (paddingLayout != null) {
            // setPadding sets absolute values, so recreating the view, for example after a
            // back-stack pop, replaces the earlier padding rather than adding to it.
            if (AppUtils.getStatusBarHeight(getActivity()) > 0)
                paddingLayout.setPadding(0, AppUtils.getStatusBarHeight(getActivity()), 0, 0);
            AppUtils.setTransparentStatusBar(getActivity());
        }
    }
}
