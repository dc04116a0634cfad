/*
 * Shows one text field on the profile-editing screen. If the hosting activity already holds a user
 * profile, the field is pre-filled with that profile's nickname. No listeners are attached.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.ModifyMyInfoActivity;

public class SetInfoNameFragment extends BaseFragment {

    @BindView(R.id.et_info_name)
    public EditText etInfoName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_set_info_name);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // The cast assumes the host is ModifyMyInfoActivity, and any other host throws
        // ClassCastException here.
        UserProfile userInfo = ((ModifyMyInfoActivity) getActivity()).userInfo;
        // With no profile loaded, the field keeps whatever text the layout gives it.
        if (userInfo != null) {
            etInfoName.setText(userInfo.getNickName());
        }
    }

    @Override
    protected void initListeners() {
    }

}
