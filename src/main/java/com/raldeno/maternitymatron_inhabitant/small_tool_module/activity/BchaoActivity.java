/*
 * Static reference screen: it sets the activity_bchao layout and a fixed title, with no listeners
 * or data loading. startActivityByMethod opens it from a given context.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;

public class BchaoActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout is set before the base onCreate, as in the other screens of this package.
        super.setContentView(R.layout.activity_bchao);
        super.onCreate(savedInstanceState);
    }

    public static void startActivityByMethod(Context context) {
        Intent i = new Intent(context, BchaoActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("B超参考");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {

    }
}
