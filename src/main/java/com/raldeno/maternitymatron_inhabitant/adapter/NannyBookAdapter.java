/*
 * Binds service-log evaluation entries: each row shows the creation date and an evaluation label
 * with a matching top icon. Four fixed evaluation strings are recognised, and any other value,
 * including null, hides the label.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceLogEvaluation;

import java.util.List;

public class NannyBookAdapter extends BaseQuickAdapter<ServiceLogEvaluation , BaseViewHolder> {
    private Context context;


    public NannyBookAdapter(Context context, @Nullable List<ServiceLogEvaluation> data) {
        super(R.layout.item_nanny_book, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceLogEvaluation item) {

        // convert delegates to bindBook, which is protected and can be replaced in subclasses.
        bindBook(helper, item);
    }

    protected void bindBook(BaseViewHolder helper, ServiceLogEvaluation item)
    {
        helper.setText(R.id.tv_date, item.getSldCreateTime());
        //评价
        TextView evaluateTv =  (TextView) helper.getView(R.id.tv_sldEvaluate );
        // Holders are recycled, so the label is made visible first in case an earlier row hid it.
        // Without this, a row with a valid evaluation could stay hidden.
        helper.setVisible(R.id.tv_sldEvaluate, true);
        // Each check uses a constant's equals, so a null evaluation fails every check and reaches
        // the hide branch.
        if("DISSATISFIED".equals(item.getSldEvaluate()))
        {
            // The icon goes in the top drawable slot, with no left, right or bottom drawable.
            evaluateTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.pj_bmy2,0,0);
            helper.setText(R.id.tv_sldEvaluate, "不满意");
        }else if("BASIC_SATISFIED".equals(item.getSldEvaluate()))
        {
            evaluateTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.pj_jbmy2,0,0);
            helper.setText(R.id.tv_sldEvaluate, "基本满意");
        }else if("SATISFIED".equals(item.getSldEvaluate()))
        {
            evaluateTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.pj_my2,0,0);
            helper.setText(R.id.tv_sldEvaluate, "满意");
        }else if("VERY_SATISFIED".equals(item.getSldEvaluate()))
        {
            evaluateTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.pj_fcmy2,0,0);
            helper.setText(R.id.tv_sldEvaluate, "非常满意");
        }else
        {
            //隐藏
            helper.setVisible(R.id.tv_sldEvaluate , false);
        }


    }

}
