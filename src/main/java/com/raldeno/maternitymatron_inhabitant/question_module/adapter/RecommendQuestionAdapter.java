/*
 * Supplies rows for a recommended-question list using the item_recommend_question layout. Items
 * are EmptyBean and none of their fields are read, so each row appears exactly as its layout is
 * inflated.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.question_module.model.EmptyBean;

import java.util.List;

public class RecommendQuestionAdapter extends BaseQuickAdapter<EmptyBean, BaseViewHolder> {
    private Context context;
    public RecommendQuestionAdapter(Context context, @Nullable List<EmptyBean> data) {
        super(R.layout.item_recommend_question, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EmptyBean item) {
        convertRecommendItem(helper, item);
    }

    /**
     * Sets no views, so any visible content must already be in the layout.
     */
    protected void convertRecommendItem(BaseViewHolder helper, EmptyBean item) {
        
    }
}
