/*
 * Shows only the system apps from the CommLockInfo list passed in the fragment arguments under
 * "data", each with a lock switch from AppLockAdapter. initViews sets up the list view, filters
 * the items and hands the result to the adapter in one pass.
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

public class SysAppListFragment extends BaseFragment {

    @Nullable
    public List<CommLockInfo> sysAppList;
    @Nullable
    public List<CommLockInfo> appList;
    @Nullable
    public AppLockAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void initViews(View view) {
        // rootView must already be set when initViews runs, because the view argument is not used
        // here.
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The arguments must hold a "data" list. Without the arguments, or without that list, the
        // loop below throws a NullPointerException.
        appList = getArguments().getParcelableArrayList("data");
        adapter = new AppLockAdapter(getContext());
        recyclerView.setAdapter(adapter);
        sysAppList = new ArrayList<>();
        // The filtered list holds the same CommLockInfo objects as appList, so a switch change
        // updates the items in both lists.
        for (CommLockInfo info : appList) {
            if (info.isSysApp()) {
                sysAppList.add(info);
            }
        }
        adapter.setData(sysAppList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lock_app_list;
    }
}
