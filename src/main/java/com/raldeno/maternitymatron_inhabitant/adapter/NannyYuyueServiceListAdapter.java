/*
 * Lists NannyAuthInfo entries by name in the same skill row layout as NannyYuyueSkillAdapter, but
 * with no selection state: convertYuyueService puts the same jilu_zhuangfa2 icon to the left of
 * every name.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.NannyAuthInfo;

import java.util.List;

public class NannyYuyueServiceListAdapter extends BaseQuickAdapter<NannyAuthInfo, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, NannyAuthInfo item) {
        convertYuyueService(helper, item);
    }

    public NannyYuyueServiceListAdapter(Context context, @Nullable List<NannyAuthInfo> data) {
        super(R.layout.item_nanny_yuyue_skill, data);
        this.context = context;
    }

    protected void convertYuyueService(BaseViewHolder helper, NannyAuthInfo item) {
        TextView tv_item_name = helper.getView(R.id.tv_item_name);
        // The three zeros leave the top, right and bottom drawables empty.
        tv_item_name.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.jilu_zhuangfa2, 0, 0, 0);

        tv_item_name.setText(item.getNaiName());
    }
}
