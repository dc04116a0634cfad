/*
 * Estimates a child's adult height in whole centimetres from both parents' heights and the sex
 * picked in a radio group. The matching view-binding class fills the view fields and routes the
 * button click to onViewClicked. That handler checks sex, then the father's height, then the
 * mother's height, and stops with a short toast at the first one that is missing. Otherwise it
 * applies the formula for the chosen sex and writes the result into the height label.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.cyrevo.framework.util.ToastUtils;

public class HeightPredictionActivity extends BaseActivity
{

    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.et_height_father)
    EditText etHeightFather;
    @BindView(R.id.et_height_mother)
    EditText etHeightMother;
    @BindView(R.id.tv_height)
    TextView tvHeight;

    /**
     * Opens this screen with a bare intent; it reads no extras.
     */
    public static void startActivityByMethod(Context context)
    {
        Intent intent = new Intent(context, HeightPredictionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_height_prediction);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews()
    {
        TextView title = showTitleView();
        title.setText("身高预测");
    }

    @Override
    protected void initListeners()
    {


    }

    @Override
    protected void initialize()
    {


    }


    @OnClick(R.id.bt_height)
    public void onViewClicked(View view)
    {
        int sex = getSexCode();
        if(sex == 0)
        {
            ToastUtils.showShortToast(activity,"请选择宝宝性别");
            return;
        }
        String fh = etHeightFather.getText().toString();
        if(isNullString(fh))
        {
            ToastUtils.showShortToast(activity,"请输入父亲身高");
            return;
        }
        String mh = etHeightMother.getText().toString();
        if(isNullString(mh))
        {
            ToastUtils.showShortToast(activity,"请输入母亲身高");
            return;
        }
        // parseInt takes only whole-number text, so an entry such as 170.5 throws
        // NumberFormatException here.
        int f = Integer.parseInt(fh);
        int m = Integer.parseInt(mh);
        int h = 0;
        if(sex == 1)
        {
            // Boy: (f + m) × 1.08 / 2, truncated to an int; f=175 and m=160 give 361.8 / 2 =
            // 180.9, shown as 180cm.
            h = (int) (((f + m) * 1.08) / 2.0);
        }else if(sex == 2)
        {
            // Girl: (f × 0.923 + m) / 2, truncated; f=175 and m=160 give (161.525 + 160) / 2 =
            // 160.76, shown as 160cm.
            h = (int)(((f * 0.923) + m) / 2.0);
        }
        tvHeight.setText(h+"cm");
    }

    /**
     * Maps the checked button to 1 or 2. With nothing checked the group reports id -1, which
     * matches no case, so 0 comes back.
     */
    private int getSexCode()
    {
        int sex = 0;
        switch (rgSex.getCheckedRadioButtonId())
        {
            case R.id.rb_nan:
                sex = 1;
                break;
            case R.id.rb_nv:
                sex = 2;
                break;
        }
        return sex;
    }
}
