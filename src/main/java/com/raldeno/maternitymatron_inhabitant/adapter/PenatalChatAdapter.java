/*
 * Shows PregnancyCheckItem entries as rows with a title and the pregnancy week. It keeps no
 * context because binding only sets text.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.PregnancyCheckItem;

import java.util.List;

public class PenatalChatAdapter extends BaseQuickAdapter<PregnancyCheckItem, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, PregnancyCheckItem item) {
        convertChat(helper, item);
    }

    public PenatalChatAdapter(@Nullable List<PregnancyCheckItem> data) {
        super(R.layout.item_penatal_list, data);
    }

    protected void convertChat(BaseViewHolder helper, PregnancyCheckItem item) {
        helper.setText(R.id.tv_item_title, item.getPciTitle());
        // The week is wrapped in 孕 and 周, e.g. week 12 shows as 孕12周.
        helper.setText(R.id.tv_item_time, "孕"+item.getPciWeek() + "周");

    }
}
