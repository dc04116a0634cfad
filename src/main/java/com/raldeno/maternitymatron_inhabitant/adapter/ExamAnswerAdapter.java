/*
 * Lists the questions of a finished exam as numbered cells. Each cell is drawn green or red by
 * whether the chosen answer was correct.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.Question;

import java.util.List;

/**
 * @Des 考试答案详情列表adapter
 */
public class ExamAnswerAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {


    private Context context;

    public ExamAnswerAdapter(Context context, @Nullable List<Question> data) {
        super(R.layout.item_exam_answer, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, Question item) {
        bindExamAnswer(helper, item);
    }

    protected void bindExamAnswer(BaseViewHolder helper, Question item) {
        // The cell number is the adapter position plus one, so position 0 shows "1".
        helper.setText(R.id.tv_item, "" + (helper.getAdapterPosition() + 1));
        // Only the exact value "Y" counts as correct; anything else, lowercase "y" included, gets
        // the red style. The selected answer and its flag must be non-null here.
        if (item.getSelAnswer().getEaIsCorrect().equals("Y")) {
            helper.setBackgroundRes(R.id.tv_item, R.mipmap.kaoshi_t1);
            helper.setTextColor(R.id.tv_item, context.getResources().getColor(R.color.textGreen));
        } else {
            helper.setBackgroundRes(R.id.tv_item, R.mipmap.kaoshi_t2);
            helper.setTextColor(R.id.tv_item, context.getResources().getColor(R.color.textRed));
        }
    }
}
