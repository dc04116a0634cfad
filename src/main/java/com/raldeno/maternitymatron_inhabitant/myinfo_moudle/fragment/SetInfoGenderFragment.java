/*
 * Shows a male/female radio group and preselects it from the gender in the host
 * ModifyMyInfoActivity's userInfo; nothing is checked when that profile is null.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.ModifyMyInfoActivity;

public class SetInfoGenderFragment extends BaseFragment {
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rg_gender)
    public RadioGroup rgGender;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_set_info_gender);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // The cast requires ModifyMyInfoActivity as the host.
        UserProfile profile=((ModifyMyInfoActivity)getActivity()).userInfo;
        if(profile!=null){
            // Only the value "1" selects male; every other value selects female.
            if (!profile.getSex().equals("1")) {
               rgGender.check(R.id.rb_female);
            } else {
                rgGender.check(R.id.rb_male);
            }
        }
    }

    @Override
    protected void initListeners() {

    }
}
