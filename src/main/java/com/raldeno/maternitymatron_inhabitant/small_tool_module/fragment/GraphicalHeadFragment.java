/*
 * A header fragment that hosts a graph area: on init it shows the temperature graph fragment in
 * the fl_graphical container. Of the four arrow buttons bound to onViewClicked, only the
 * type-previous arrow acts; it shows a toast and swaps in the blood pressure graph, and clicks on
 * the others reach the default branch and change nothing.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.cyrevo.framework.util.ToastUtils;

public class GraphicalHeadFragment extends BaseFragment {
    @BindView(R.id.tv_type_left)
    TextView tvTypeLeft;
    @BindView(R.id.iv_type_pre)
    ImageView ivTypePre;
    @BindView(R.id.tv_type_now)
    TextView tvTypeNow;
    @BindView(R.id.iv_type_next)
    ImageView ivTypeNext;
    @BindView(R.id.tv_type_right)
    TextView tvTypeRight;
    @BindView(R.id.iv_time_pre)
    ImageView ivTimePre;
    @BindView(R.id.tv_time_now)
    TextView tvTimeNow;
    @BindView(R.id.iv_time_next)
    ImageView ivTimeNext;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_all)
    TextView tvAll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_body_side_graphical_head);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        toogleFragment(BodySideTempGraphicalFragment.class,R.id.fl_graphical,true);
    }

    @Override
    protected void initListeners() {
    }

    @OnClick({R.id.iv_type_pre, R.id.iv_type_next, R.id.iv_time_pre, R.id.iv_time_next})
    public void onViewClicked(View view) {
        // Clicks are dispatched by view id; the binding class routes all four arrow images here.
        switch (view.getId()) {
            case R.id.iv_type_pre: //血压
                ToastUtils.showShortToast(getContext(),"typePre");
                // Uses the same container id as initViews, so the blood pressure graph goes into
                // the area that held the temperature graph.
                toogleFragment(BodySideBloodPressureGraphicalFragment.class,R.id.fl_graphical,true);
                break;
            default:
                break;
        }
    }
}
