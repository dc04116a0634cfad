/*
 * Provides pregnancy-status screens with a shared way to fetch one status record and reopen it for
 * editing. getDetail requires a logged-in user. It asks the server for the record and, on success,
 * starts the add/modify activity with the returned data. It then finishes the host activity.
 * Subclasses decide how commit uses the expected-date string.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.InoculationUserBabyInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.AddAndModifyPregnancyStatusActivity;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

/**
 * 怀孕状态
 */

public abstract class BasePregnancyStatusFragment extends BaseFragment {

    public abstract void commit(String edd);


    /**
     * Does nothing when no user is logged in. The record is looked up with both the user's id and
     * the given id.
     */
    public void getDetail(String id) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            final MatronApiService api = new MatronApiService(getContext());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this) {

                @Override
                public void onSuccess(ApiService service, Request request, BaseBean baseBean) {
                    InoculationUserBabyInfo data = (InoculationUserBabyInfo) baseBean.getInfo();
                    // The record's visFlag and the data itself go to the editor with the flag
                    // false. The host activity is finished only after the new one has been
                    // started, so the editor replaces the current screen.
                    AddAndModifyPregnancyStatusActivity.startActivityByMethod(context, data.getVisFlag(), false,data);
                    getActivity().finish();
                }
            });
            api.getPregnancyStatusDetails(user.getId(), id);
        }
    }
}
