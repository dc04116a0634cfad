/*
 * Shows the nanny service favourites: the layout is set before the base onCreate runs, and
 * initViews sets the title and passes NannyListFragment and the fl_content container to
 * toogleFragment.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.os.Bundle;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment.NannyListFragment;

/**
 * 保姆服务收藏
 */

public class NannyServiceCollectionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nanny_service_collection);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("服务收藏");

        // The fragment is requested by class and put into fl_content; there are no listeners or
        // other setup.
        toogleFragment(NannyListFragment.class,R.id.fl_content,true);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {

    }

}
