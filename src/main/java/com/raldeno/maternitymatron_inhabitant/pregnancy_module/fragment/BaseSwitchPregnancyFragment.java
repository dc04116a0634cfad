/*
 * Loads the user's pregnancy statuses every time the fragment resumes and hands the display work
 * to subclasses through setSwitchUI. The statusList field is the shared state. The network
 * callback refills it in place, and the popup's adapter reads the same list. showSwitchPopup
 * builds a full-screen list of statuses. An "add" footer appears while there are fewer than five
 * entries. Tapping an entry forwards its flag and id to MainActivity, and tapping the backdrop
 * closes the popup.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.InoculationUserInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.AddAndModifyPregnancyStatusActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter.SwitchPregnancyStatusAdapter;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 *  切换怀孕状态弹窗
 */

public abstract class BaseSwitchPregnancyFragment extends BaseFragment {
    protected SwitchPregnancyStatusAdapter adapter;
    /**
     * The same list object is given to the popup's adapter, so it must be changed in place rather
     * than replaced.
     */
    protected List<InoculationUserInfo> statusList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so coming back from the add/modify screen shows
        // new or changed statuses.
        initialize();
    }

    private void initialize() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MatronApiService api = new MatronApiService(getContext());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this,false) {

                @Override
                public void onSuccess(ApiService service, Request request, BaseBean baseBean) {
                    Object object = baseBean.getInfo();
                    List<InoculationUserInfo> data = new ArrayList<>();
                    // A null or String payload leaves data as an empty list, which clears
                    // statusList. Any other payload is cast to a list of statuses.
                    if (null != object) {
                        if (!(object instanceof String)) {
                            data = (List<InoculationUserInfo>) object;
                        }
                    }
                    // Clearing and refilling, instead of assigning a new list, keeps the adapter's
                    // reference valid before subclasses redraw in setSwitchUI.
                    statusList.clear();
                    statusList.addAll(data);
                    setSwitchUI();
                }
            });
            api.getPregnancyStatusList(user.getId());
        }
    }

    public abstract void setSwitchUI();

    /**
     * Acts only when the parent is a PregnancyStatusFragment. Its page is reset to 1 before the
     * fetch, so results start from the first page.
     */
    protected void playShortVideo(String url){
        Fragment fragment = getParentFragment();
        if(fragment instanceof PregnancyStatusFragment){
            ((PregnancyStatusFragment) fragment).page = 1;
            ((PregnancyStatusFragment) fragment).getShortVideo(url);
        }
    }

    protected void showSwitchPopup(View checkView) {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.layout_pregnancy_ry_popu, null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        RecyclerView rvPopu = (RecyclerView) popupView.findViewById(R.id.rv_popu);
        // The fl view serves as a backdrop: a tap on it closes the popup.
        View fl = popupView.findViewById(R.id.fl);
        fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        rvPopu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // A fresh adapter is built for each popup over the shared statusList. It marks
        // MainActivity's current pregnancyStatusId as selected when the host is MainActivity.
        adapter = new SwitchPregnancyStatusAdapter(getContext(), statusList);
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof MainActivity) {
            adapter.setSelId(((MainActivity) fragmentActivity).pregnancyStatusId);
        }
        // The add footer is shown only below five statuses. With 4 entries the footer appears;
        // with 5 or more it does not.
        if (statusList.size() < 5) {
            View morePayView = LayoutInflater.from(getContext()).inflate(R.layout.layout_switch_add_pregnancy_status, null);
            adapter.addFooterView(morePayView);
            morePayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // The add/modify activity is opened with null data and the flag true, unlike
                    // the edit path in BasePregnancyStatusFragment.
                    AddAndModifyPregnancyStatusActivity.startActivityByMethod(getContext(),null, true, null);
                }
            });
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popupWindow.dismiss();
                InoculationUserInfo info  = (InoculationUserInfo) adapter.getItem(position);
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity instanceof MainActivity) {
                    ((MainActivity) fragmentActivity).setSelPregnancyStatusAndId(info.getVisFlag(), info.getUiiId());
                }
            }
        });
        rvPopu.setAdapter(adapter);
        rvPopu.smoothScrollToPosition(0);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // This call replaces the focusable value true given to the constructor. The popup is shown
        // at 0,0 with no gravity, so its match-parent size covers the window.
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation(checkView, Gravity.NO_GRAVITY, 0, 0);
    }
}
