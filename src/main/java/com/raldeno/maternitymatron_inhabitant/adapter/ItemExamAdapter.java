/*
 * Shows the answer options of one exam question, with the option flag and text in each row. The
 * icon and row background depend on two states set from outside: whether the question is answered
 * and which option id was picked. The setters only store values, so rows already on screen change
 * only when they are rebound, for example after notifyDataSetChanged.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.Question;

import java.util.List;

/**
 * function:考试答案
 */
public class ItemExamAdapter extends BaseQuickAdapter<Question.ExamOption, BaseViewHolder> {
    /**
     * Compared with each option's getEaId() to find the chosen row.
     */
    private String selEaid;                                 //记录当前用户所选择的答案
    /**
     * While false, every row shows the neutral icon on white.
     */
    private boolean alreadyDo;                              //记录当前用户是否答过的标识

    public String getSelEaid() {
        return selEaid;
    }

    public void setSelEaid(String selEaid) {
        this.selEaid = selEaid;
    }

    public boolean isAlreadyDo() {
        return alreadyDo;
    }

    public void setAlreadyDo(boolean alreadyDo) {
        this.alreadyDo = alreadyDo;
    }

    public ItemExamAdapter(@Nullable List<Question.ExamOption> data) {
        super(R.layout.item_item_exam_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Question.ExamOption item) {
        bindAnswer(helper, item);
    }

    /**
     * When answered, the correct option is always marked with kaoshi_d, and the chosen option also
     * gets the grey background. A chosen wrong option gets kaoshi_c, and unchosen wrong options
     * keep kaoshi_xz3.
     */
    protected void bindAnswer(BaseViewHolder helper,Question.ExamOption answer){
        //如果已经答过图标与背景色不一致，根据当前答案是否选中的情况
        if(isAlreadyDo()){                                      //该题目已经做过
            // Calls equals on the option's id, so a null selEaid simply matches no row.
            if(answer.getEaId().equals(selEaid)){               //该答案就是已经选中的答案
                helper.setBackgroundColor(R.id.ll_item_answer,mContext.getResources().getColor(R.color.textGray_deep2));
                // Correctness is read from the flag's last character: a value ending in "Y" counts
                // as correct.
                helper.setImageResource(R.id.iv_item_answer_check,answer.getEaIsCorrect().endsWith("Y") ? R.mipmap.kaoshi_d : R.mipmap.kaoshi_c);
            } else {                                             //该答案没有被选中
                helper.setImageResource(R.id.iv_item_answer_check,answer.getEaIsCorrect().endsWith("Y") ? R.mipmap.kaoshi_d : R.mipmap.kaoshi_xz3);
                helper.setBackgroundColor(R.id.ll_item_answer,mContext.getResources().getColor(R.color.colorWhite));
            }
        } else {                                 //题目尚未做完
            helper.setImageResource(R.id.iv_item_answer_check,R.mipmap.kaoshi_xz3);
            helper.setBackgroundColor(R.id.ll_item_answer,mContext.getResources().getColor(R.color.colorWhite));
        }
        helper.setText(R.id.tv_item_answer_flag,answer.getEaFlag());                    //答案标志  A、B、C
        helper.setText(R.id.tv_item_answer_content,answer.getEaTitle());            //内容
    }
}
