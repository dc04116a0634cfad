/*
 * Shows plain strings as single-text rows in the item_news_type layout. convert delegates to
 * bindTypeName, which writes the string into tv_type.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;

import java.util.List;

public class NewsTypePopuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public NewsTypePopuAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_news_type, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindTypeName(helper, item);
    }

    protected void bindTypeName(BaseViewHolder helper, String o){
        helper.setText(R.id.tv_type, o);
    }
}
