/*
 * Shows the user's gender as a male/female radio group, preselected from the hosting
 * ModifyMyInfoActivity's info when it exists.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.UserBean;

public class SetInfoGenderFragment extends BaseFragment {

    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    /**
     * Left public so code outside the fragment can read which button is checked.
     */
    @BindView(R
            .id.rg_gender)
    public RadioGroup rgGender;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_set_info_gender);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        UserBean info = ((ModifyMyInfoActivity) getActivity()).info;
        if (info != null) {

            // Only the string "1" selects male; every other value, including an empty one, selects
            // female.
            if (!info.getSex().equals("1")) {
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
