/*
 * Shows the activity_postpartum_anxiety layout under the title "产后焦虑评测". It binds no fields,
 * registers no listeners and loads no data, and its remaining two hooks are empty.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;

public class PostpartumAnxietyActivity extends BaseActivity {

    /**
     * Starts the screen with a bare intent that carries no extras.
     */
    public static void startActivityByMethod(Context context) {
        Intent intent = new Intent(context, PostpartumAnxietyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_postpartum_anxiety);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        TextView title = showTitleView();
        title.setText("产后焦虑评测");
    }

    @Override
    protected void initListeners() {


    }

    @Override
    protected void initialize() {


    }
}
