/*
 * Lists sort option strings in a popup, coloring the row at selPosition green and the others with
 * the default text color. Selection is by position rather than by value and starts at 0, so the
 * first row is highlighted until setSelPosition is called. As with the department list, rows must
 * be rebound before a new selection shows.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;

import java.util.List;

public class DoctorSortPopuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private int selPosition;

    public DoctorSortPopuAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_question_popu_ry, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindSort(helper, item);
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    protected void bindSort(BaseViewHolder helper, final String item) {
        helper.setText(R.id.tv_item_name, item);
        // getLayoutPosition counts any header rows, so selPosition must be given in the same
        // counting.
        if (helper.getLayoutPosition() == selPosition) {
            helper.setTextColor(R.id.tv_item_name, context.getResources().getColor(R.color.textGreen));
        } else {
            // Resetting the color here keeps reused rows from showing a stale highlight.
            helper.setTextColor(R.id.tv_item_name, context.getResources().getColor(R.color.black_thr));
        }

    }
}
