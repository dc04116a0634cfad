/*
 * Binds TrainingCourseInfo records into R.layout.item_train_myclass rows and routes taps to detail
 * screens. convert casts each item and passes it to fillClassItem. fillClassItem writes the title,
 * time, place and enrolment, derives a status label from courseStatus and tsuAssessmentStatus, and
 * fills a nested list of organizing units through UnitsAdapter. The adapter is registered as both
 * item and child click listener. A row tap or the tv_go button opens ClassInfoActivity, and
 * tv_info opens TrainInfoActivity; each receives the course's tciId as the trainId extra.
 */
package com.raldeno.maternitymatron_inhabitant.train_module.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.train_module.ClassInfoActivity;
import com.raldeno.maternitymatron_inhabitant.train_module.TrainInfoActivity;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingCourseInfo;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainUnitInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的课程列表 自定义适配器
 */
public class MyClassAdapter extends BaseQuickAdapter implements
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Used for the nested units list's layout manager and adapter, and as the starting context for
     * both detail intents.
     */
    private Context context;

    public MyClassAdapter(Context context, @Nullable List<TrainingCourseInfo> data) {
        super(R.layout.item_train_myclass, data);
        this.context = context;
        // The adapter is its own listener; without these two calls neither onItemClick nor
        // onItemChildClick would run.
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        fillClassItem(holder, (TrainingCourseInfo) item);
    }

    protected void fillClassItem(BaseViewHolder holder, TrainingCourseInfo item) {
        holder.setText(R.id.tv_project, item.getTrainingTypeInfoEntity().getTtiName());
        holder.setText(R.id.tv_start_time, item.getTciBeginTime());

        // The raw status name is only a default. It stays visible when courseStatus is none of
        // UNSTART, UNDER_WAY and END, or when END comes with an assessment status other than the
        // three handled below.
        holder.setText(R.id.tv_state, item.getTciStatusName());

        String status = item.getCourseStatus();
        if ("UNSTART".equals(status)) {
            holder.setTextColor(R.id.tv_state, 0xff32cc8d);
            holder.setText(R.id.tv_state, "等待开课");
        } else if ("UNDER_WAY".equals(status)) {
            holder.setTextColor(R.id.tv_state, 0xffedb713);
            holder.setText(R.id.tv_state, "开课中");
        } else if ("END".equals(status)) {
            // For a finished course the label depends on the assessment. NOT_ASSESSMENT shows 已结束
            // only when isRepairEnd is true and otherwise still shows 开课中; QUALIFIED shows 已发证 and
            // UNQUALIFIED shows 不合格.
            String tsuAssessmentStatus = item.getTsuAssessmentStatus();
            if ("NOT_ASSESSMENT".equals(tsuAssessmentStatus)) {//未开始考核
                if (item.isRepairEnd()) {
                    holder.setTextColor(R.id.tv_state, 0xff0ec9da);
                    holder.setText(R.id.tv_state, "已结束");
                } else {
                    holder.setTextColor(R.id.tv_state, 0xffedb713);
                    holder.setText(R.id.tv_state, "开课中");
                }
            } else if ("QUALIFIED".equals(tsuAssessmentStatus)) {//已合格
                holder.setTextColor(R.id.tv_state, 0xff3aa4fe);
                holder.setText(R.id.tv_state, "已发证");
            } else if ("UNQUALIFIED".equals(tsuAssessmentStatus)) {//未合格
                holder.setTextColor(R.id.tv_state, 0xfffe5a61);
                holder.setText(R.id.tv_state, "不合格");
            }
        }

        holder.setText(R.id.ntiTitle, item.getTciTitle());
        holder.setText(R.id.ntiAddress, "培训地点：" + item.getTciAddress());
        holder.setText(R.id.time, "培训时间：" + item.getTciBeginTime() + "-" + item.getTciEndTime());
        holder.setText(R.id.project, "培训项目：" + item.getTrainingTypeInfoEntity().getTtiName());
        holder.setText(R.id.ntiPeopleCount, "当前报名：" + item.getTciEnrolment() + "/" + item.getTciMaxNumber());
        // getSlaveUnits returns the model's own list, and the master unit is inserted into it at
        // index 0 so UnitsAdapter labels it as host.
        ArrayList<TrainUnitInfo> units = item.getSlaveUnits();
        // The placeholder built from the unit name has no tuiId, so when the same item is bound
        // again its first entry's id is empty and the insert is skipped. For example, slave units
        // [A, B] with ids become [master, A, B] once and stay that way.
        if (units.size() == 0 || !TextUtils.isEmpty(units.get(0).getTuiId())) {
            units.add(0, new TrainUnitInfo(item.getMasterUnit().getUnitName()));
        }
        RecyclerView rvDanwei = holder.getView(R.id.danwei);
        // A fresh layout manager and UnitsAdapter are attached on every bind, because a recycled
        // holder may still show another course's units.
        rvDanwei.setLayoutManager(new LinearLayoutManager(context));
        rvDanwei.setAdapter(new UnitsAdapter(context, units));

        // Registering these ids is what makes onItemChildClick fire for the two buttons.
        holder.addOnClickListener(R.id.tv_go);
        holder.addOnClickListener(R.id.tv_info);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem resolves the adapter position to the bound course; tv_info and tv_go lead to
        // different screens.
        TrainingCourseInfo info = (TrainingCourseInfo) getItem(position);
        switch (view.getId()) {
            case R.id.tv_info://查看培训信息
                openTrainInfo(info);
                break;
            case R.id.tv_go://查看课程信息
                openClassInfo(info);
                break;
        }
    }

    /**
     * Opens the training detail screen keyed by tciId under the extra name trainId.
     */
    private void openTrainInfo(TrainingCourseInfo info) {
        Intent intent = new Intent(context, TrainInfoActivity.class);
        intent.putExtra("trainId", info.getTciId());
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openClassInfo((TrainingCourseInfo) getItem(position));
    }

    /**
     * Shared by the row tap and the tv_go button; ClassInfoActivity receives the same trainId
     * extra as TrainInfoActivity.
     */
    private void openClassInfo(TrainingCourseInfo info) {
        Intent intent = new Intent(context, ClassInfoActivity.class);
        intent.putExtra("trainId", info.getTciId());
        context.startActivity(intent);
    }
}
