/*
 * Shows only the apps not marked as system apps, taken from the CommLockInfo list passed in the
 * fragment arguments under "data", with a lock switch per row from AppLockAdapter. It mirrors
 * SysAppListFragment except for the filter test.
 */
package app.lock.applist;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.lock.model.CommLockInfo;

import app.lock.adapter.AppLockAdapter;
import app.lock.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class UserAppListFragment extends BaseFragment {

    public RecyclerView recyclerView;
    @Nullable
    public List<CommLockInfo> userAppList;
    @Nullable
    public List<CommLockInfo> appList;
    @Nullable
    public AppLockAdapter adapter;

    @Override
    public void initViews(View view) {
        // This reads rootView and not the view argument, so rootView has to be set before
        // initViews is called.
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // If the arguments are missing, or hold no "data" list, the loop below throws a
        // NullPointerException.
        appList = getArguments().getParcelableArrayList("data");
        adapter = new AppLockAdapter(getContext());
        recyclerView.setAdapter(adapter);
        userAppList = new ArrayList<>();
        // The items are not copied, so toggling a switch changes the same CommLockInfo that
        // appList holds.
        for (CommLockInfo info : appList) {
            if (!info.isSysApp()) {
                userAppList.add(info);
            }
        }
        adapter.setData(userAppList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lock_app_list;
    }
}
