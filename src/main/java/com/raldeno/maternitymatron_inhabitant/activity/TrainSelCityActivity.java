/*
 * Sets activity_train_sel_city as the content before BaseActivity's onCreate runs; its three setup
 * hooks are left empty, so it attaches no data or listeners of its own.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.os.Bundle;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;

public class TrainSelCityActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_train_sel_city);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {

    }
}
