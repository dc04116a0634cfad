/*
 * Fills each row of a quick-adapter list with the string of a StrTimePair item, writing it into
 * the row's tv_item_content text view.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.StrTimePair;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The list is raw-typed, so an item that is not a StrTimePair fails here with a
        // ClassCastException.
        setContentText(helper, (StrTimePair) item);
    }

    public SearchAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void setContentText(BaseViewHolder helper, StrTimePair item){
        helper.setText(R.id.tv_item_content,item.getStr());
    }


}
