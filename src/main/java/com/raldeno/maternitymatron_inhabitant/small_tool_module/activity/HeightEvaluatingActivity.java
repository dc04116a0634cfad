/*
 * Opens a screen that shows the height evaluation layout under a title; startActivityByMethod
 * launches it, and apart from setting the title the three init hooks have no logic.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;

/**
 * 身高评测activity
 */

public class HeightEvaluatingActivity extends BaseActivity{

    //启动身高评测页面
    public static void startActivityByMethod(Context context){
        context.startActivity(new Intent(context,HeightEvaluatingActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_height_evaluating);
        // No views are bound, so only the layout is set before super.onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("\u8eab\u9ad8\u8bc4\u6d4b");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {

    }
}
