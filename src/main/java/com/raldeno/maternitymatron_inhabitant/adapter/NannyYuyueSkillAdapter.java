/*
 * Shows ServiceItem entries by name, marking each with a selected or unselected icon taken from
 * the item's isSelect flag. The adapter only reflects that flag and never changes it, so code that
 * changes selections must notify the adapter for the icons to update.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceItem;

import java.util.List;

public class NannyYuyueSkillAdapter extends BaseQuickAdapter<ServiceItem, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, ServiceItem item) {
        convertYuyueSkill(helper, item);
    }

    public NannyYuyueSkillAdapter(Context context, @Nullable List<ServiceItem> data) {
        super(R.layout.item_nanny_yuyue_skill, data);
        this.context = context;
    }

    protected void convertYuyueSkill(BaseViewHolder helper, ServiceItem item) {
        TextView tv_item_name = helper.getView(R.id.tv_item_name);
        // Both branches set the drawable, so a recycled row never keeps the icon of the item it
        // showed before.
        if (item.isSelect()) {
            tv_item_name.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.jilu_zhuangfa2, 0, 0, 0);
        } else {
            tv_item_name.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.jilu_zhuangfa, 0, 0, 0);
        }

        tv_item_name.setText(item.getNaiName());
    }
}
