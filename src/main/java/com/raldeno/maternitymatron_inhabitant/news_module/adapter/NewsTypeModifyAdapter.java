/*
 * Binds article categories to rows showing each category's name. BaseItemDraggableAdapter provides
 * drag-to-reorder on the underlying list once dragging is enabled on it, so the data order is the
 * order the user arranged.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleCategory;

import java.util.List;

public class NewsTypeModifyAdapter extends BaseItemDraggableAdapter<ArticleCategory, BaseViewHolder> {

    public NewsTypeModifyAdapter(@Nullable List<ArticleCategory> data) {
        super(R.layout.item_news_type_modify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleCategory item) {
        bindType(helper, item);
    }

    protected void bindType(BaseViewHolder helper, ArticleCategory o){
        helper.setText(R.id.tv_item_name, o.getHtName());
    }
}
