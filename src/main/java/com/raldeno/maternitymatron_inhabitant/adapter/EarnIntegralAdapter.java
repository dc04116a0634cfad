/*
 * Lists point-earning tasks, each with a name and an explanation line. The explanation is either
 * the task's own mark or a text built from its limits.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.TaskItem;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;

import java.util.List;

/**
 * Class note:赚取贝币
 */
public class EarnIntegralAdapter extends BaseQuickAdapter<TaskItem,BaseViewHolder> {
    private Context context;
    public EarnIntegralAdapter(Context context, @Nullable List<TaskItem> data) {
        super(R.layout.item_earn_integral, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskItem item) {
        bindIntegralTask(helper, item);
    }

    protected void bindIntegralTask(BaseViewHolder helper, TaskItem item){
        helper.setText(R.id.tv_item_name, item.getUtiTaskName());
        String taskExplain = item.getUtiMark();

        // A null or empty mark triggers the built text, and the daily limit takes priority over
        // the total limit. For example, dayMax "3", changeCount "5" and today "1" give
        // "每次+5贝币，今日完成1/3". If dayMax is not positive but allMax is, the text ends with the status
        // description; otherwise it is just "每次+5贝币".
        if (taskExplain == null || taskExplain.length() == 0){
            int toDayMax = CommonUtils.parseStringToInt(item.getUtiDayMax());
            int toAllMax = CommonUtils.parseStringToInt(item.getUtiAllMax());

            if (toDayMax > 0){
                helper.setText(R.id.tv_item_explain, "每次+" + item.getUtiChangeCount() + "贝币，今日完成" + item.getUtiToDayCompleteTimes() + "/" + item.getUtiDayMax());
            } else {
                if (toAllMax > 0){
                    helper.setText(R.id.tv_item_explain, "+" + item.getUtiChangeCount() + "贝币，" + item.getUtiStatusDesc());
                } else {
                    helper.setText(R.id.tv_item_explain, "每次+" + item.getUtiChangeCount() + "贝币");
                }
            }
        } else {
            // A non-empty mark is shown as it is, and the limits are not consulted.
            helper.setText(R.id.tv_item_explain, taskExplain);
        }

    }
}
