/*
 * Shows the user's nickname in an editable field, filled from the hosting ModifyMyInfoActivity's
 * info when it exists.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.UserBean;

public class SetInfoNameFragment extends BaseFragment {
    /**
     * Public so code outside the fragment can read the edited name.
     */
    @BindView(R.id.et_info_name)
    public EditText etInfoName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_set_info_name);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        UserBean info = ((ModifyMyInfoActivity) getActivity()).info;
        // Without info the field keeps whatever text the layout gives it.
        if(info!=null){
            etInfoName.setText(info.getNickName());
        }
    }

    @Override
    protected void initListeners() {

    }


}
