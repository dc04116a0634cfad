/*
 * Shows a titled menu screen of seven buttons, each of which opens one tool screen through that
 * screen's static start helper. ButterKnife fills the button fields by view id from the layout.
 * The base class hooks set the title and attach one click listener per button.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;

public class SmallToolsAllListActivity extends BaseActivity {

    /**
     * Starts this screen with a plain intent that carries no extras, since the screen reads none.
     */
    public static void startActivityByMethod(Context context) {
        Intent intent = new Intent(context, SmallToolsAllListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each button field is filled by the generated binding class by view id, so the layout must
     * contain every one of these ids or binding throws.
     */
    @BindView(R.id.bt_height_prediction)
    Button btHeightPrediction;
    @BindView(R.id.bt_pregnancy_guide)
    Button btPregnancyGuide;
    @BindView(R.id.bt_pregnancy_body_side)
    Button btPregnancyBodySide;
    @BindView(R.id.bt_quotations)
    Button btQuotations;
    @BindView(R.id.bt_bchao)
    Button btBchao;
    @BindView(R.id.bt_height_evaluating)
    Button btHeightEvaluating;
    @BindView(R.id.bt_postpartum_anxiety)
    Button btPostpartumAnxiety;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before the base class's onCreate runs, so the layout is already
        // in place when that call begins.
        setContentView(R.layout.activity_small_tools_all_list);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initViews() {
        // showTitleView returns the base class's title text view; the text here is "small tools".
        showTitleView().setText("小工具");

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        // Click listeners are attached here, while initListeners is left empty. Each passes the
        // base class's activity field as the context to the target screen's start helper.
        btHeightPrediction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeightPredictionActivity.startActivityByMethod(activity);
            }
        });
        btPregnancyGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PregnancyGuideActivity.startActivityByMethod(activity);
            }
        });
        btPregnancyBodySide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BodySideActivity.startActivityByMethod(activity);
            }
        });
        btQuotations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuotationsActivity.startActivityByMethod(activity);
            }
        });
        btBchao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BchaoActivity.startActivityByMethod(activity);
            }
        });
        btHeightEvaluating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeightEvaluatingActivity.startActivityByMethod(activity);
            }
        });
        btPostpartumAnxiety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostpartumAnxietyActivity.startActivityByMethod(activity);
            }
        });
    }
}
