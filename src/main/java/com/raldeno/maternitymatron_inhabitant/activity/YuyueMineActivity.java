/*
 * Screen listing the user's bookings, with two radio buttons that swap between a nanny-booking
 * fragment and a shop-booking fragment inside R.id.fl_content. initViews labels the buttons,
 * checks the first and loads its fragment straight away. initialize then installs the radio-group
 * listener that handles every later switch through the base class's toogleFragment. It reuses the
 * activity_collection layout and hides that layout's right-hand button.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.fragment.YuyueNannyFragment;
import com.raldeno.maternitymatron_inhabitant.fragment.YuyueShopFragment;

/**
 * 我的预约：月嫂预约和门店预约两页，各为一个 fragment，放在 R.id.fl_content 中
 */
public class YuyueMineActivity extends BaseActivity {
    @BindView(R.id.ib_right)
    ImageButton ibRight;
    @BindView(R.id.rbt0)
    RadioButton rbt0;
    @BindView(R.id.rbt1)
    RadioButton rbt1;
    @BindView(R.id.rg_wdq)
    RadioGroup rgWdq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the @BindView fields can be filled from it.
        setContentView(R.layout.activity_collection);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initViews() {
        // The shared layout's right-hand button has no use on this screen, so it is removed from
        // the layout entirely.
        ibRight.setVisibility(View.GONE);
        rbt0.setText("月嫂预约");
        rbt1.setText("门店预约");
        // The first page is checked here and its fragment loaded directly, so the screen has
        // content without relying on the change listener.
        rbt0.setChecked(true);
        toogleFragment(YuyueNannyFragment.class, R.id.fl_content, false);
    }

    @Override
    protected void initialize() {
        rgWdq.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known button ids are handled; any other checkedId leaves the shown
                // fragment as it is.
                switch (checkedId) {
                    case R.id.rbt0://月嫂预约
                        toogleFragment(YuyueNannyFragment.class, R.id.fl_content, false);
                        break;
                    case R.id.rbt1://门店预约
                        toogleFragment(YuyueShopFragment.class, R.id.fl_content, false);
                        break;
                }
            }
        });
    }
}
