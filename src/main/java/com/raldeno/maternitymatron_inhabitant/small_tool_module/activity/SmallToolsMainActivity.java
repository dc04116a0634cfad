/*
 * Hosts one of five tool fragments on a single titled screen, chosen by the "type" extra. The
 * static starter puts the title and type strings into the intent. initListeners reads them into
 * fields, and initViews shows the title and swaps the matching fragment into the content frame.
 * releaseResources switches on type, so initListeners must have run before initViews.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment.BabyMealGroupFragment;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment.ConfinementMealFragment;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment.NurseryKnowledgeFragment;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment.OvulationCalculatorFragment;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment.PenatalChartFragment;

public class SmallToolsMainActivity extends BaseActivity {

    private String title;
    private String type;

    /**
     * Both extras are read back by these same keys in initListeners.
     */
    public static void StartActivityByMothed(Context context, String title, String type) {
        Intent intent = new Intent(context, SmallToolsMainActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_small_tools_main);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText(title);
        releaseResources();
    }

    @Override
    protected void initListeners() {
        // Fills the fields that initViews and releaseResources use.
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initialize() {

    }

    private void releaseResources() {
        // A switch on a String throws NullPointerException for a null type. An unknown type adds
        // no fragment and leaves the frame empty.
        switch (type) {
            case "TOOL_CHECK":  //孕期检查提醒
                // Only this fragment gets arguments: the screen title, under the key "name".
                PenatalChartFragment fragment = new PenatalChartFragment();
                Bundle bundle=new Bundle();
                bundle.putString("name",title);
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                break;
            case "TOOL_OVULATION":  //排卵计算器
                replaceFragment(new OvulationCalculatorFragment());
                break;
            case "TOOL_BABY_NEW":  //婴儿护理百科
                replaceFragment(new NurseryKnowledgeFragment());
                break;
            case "TOOL_BABY_FOOD":  //宝宝辅食组合
                replaceFragment(new BabyMealGroupFragment());
                break;
            case "TOOL_CONFFINEMENT": //月子餐指南
                replaceFragment(new ConfinementMealFragment());
                break;
        }
    }

    /**
     * Swaps out whatever fragment is in fl_content. commit schedules the change, so the new
     * fragment appears after the current main-thread work finishes.
     */
    protected void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();  //获取fragment管理类
        transaction.replace(R.id.fl_content, fragment);
        transaction.commit();
    }
}
