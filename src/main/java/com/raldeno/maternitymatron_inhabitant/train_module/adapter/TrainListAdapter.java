/*
 * Binds TrainingCourseInfo records into R.layout.item_train_list rows whose enrolment line depends
 * on the list type given at construction. fillTrainItem first writes the title, place, time and
 * project. In PREVIEW mode it then shows current enrolment against the maximum. In any other mode
 * it shows the enrolment count plus a line on how many finished the training type. Each row ends
 * with a nested UnitsAdapter list of organizing units. Row taps and the signup child view open
 * TrainInfoActivity with the course's tciId.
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
import com.raldeno.maternitymatron_inhabitant.train_module.TrainInfoActivity;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingCourseInfo;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainUnitInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：培训列表自定义adapter
 */
public class TrainListAdapter extends BaseQuickAdapter implements
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {
    private Context context;
    /**
     * Compared only against PREVIEW; null or any other value selects the finished-course layout.
     */
    private String listType;

    public TrainListAdapter(Context context, @Nullable List<TrainingCourseInfo> data, String listType) {
        super(R.layout.item_train_list, data);
        this.context = context;
        this.listType = listType;
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        fillTrainItem(holder, (TrainingCourseInfo) item);
    }

    protected void fillTrainItem(BaseViewHolder holder, TrainingCourseInfo item) {
        holder.setText(R.id.ntiTitle, item.getTciTitle());
        holder.setText(R.id.ntiAddress, "培训地点：" + item.getTciAddress());
        holder.setText(R.id.time, "培训时间：" + item.getTciBeginTime() + "-" + item.getTciEndTime());
        holder.setText(R.id.project, "培训项目：" + item.getTrainingTypeInfoEntity().getTtiName());

        if ("PREVIEW".equals(listType)) {
            holder.setText(R.id.ntiPeopleCount, "当前报名：" + item.getTciEnrolment() + "/" + item.getTciMaxNumber());
            // setGone with false hides count_yhd, which only non-preview rows use.
            holder.setGone(R.id.count_yhd, false);
        } else {
            // For example, 12 enrolled and 8 certified for training type X show 报名人数：12 and
            // 本期8人已完成X培训.
            holder.setText(R.id.ntiPeopleCount, "报名人数：" + item.getTciEnrolment());

            holder.setGone(R.id.count_yhd, true);
            holder.setText(R.id.count_yhd, "本期" + item.getTciCertificationNumber() + "人已完成" + item.getTrainingTypeInfoEntity().getTtiName() + "培训");
        }

        ArrayList<TrainUnitInfo> units = item.getSlaveUnits();
        // Same insertion as in MyClassAdapter: the master unit goes to index 0 of the model's own
        // list, and the placeholder's empty tuiId stops a second insert when the row is bound
        // again.
        if (units.size() == 0 || !TextUtils.isEmpty(units.get(0).getTuiId())) {
            units.add(0, new TrainUnitInfo(item.getMasterUnit().getUnitName()));
        }
        RecyclerView rvDanwei = holder.getView(R.id.danwei);
        rvDanwei.setLayoutManager(new LinearLayoutManager(context));
        rvDanwei.setAdapter(new UnitsAdapter(context, units));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TrainingCourseInfo info = (TrainingCourseInfo) getItem(position);
        switch (view.getId()) {
            // signup opens the same screen as tapping the row.
            case R.id.signup:
                openTrainInfo(info);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openTrainInfo((TrainingCourseInfo) getItem(position));
    }

    private void openTrainInfo(TrainingCourseInfo info) {
        Intent intent = new Intent(context, TrainInfoActivity.class);
        intent.putExtra("trainId", info.getTciId());
        context.startActivity(intent);
    }
}
