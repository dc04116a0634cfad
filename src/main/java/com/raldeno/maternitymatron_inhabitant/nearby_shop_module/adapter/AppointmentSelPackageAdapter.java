/*
 * Binds each KeyValuePair to an item_sel_package row that shows its value as the name. In edit
 * mode the row also shows minus and drop-down controls, and only the first row shows the add icon.
 * The name, drop-down, add and minus views report taps as child clicks, which the owning screen
 * tells apart by view id.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.KeyValuePair;

import java.util.List;

public class AppointmentSelPackageAdapter extends BaseQuickAdapter<KeyValuePair, BaseViewHolder> {
    private Context context;
    /**
     * Set once in the constructor. When true, the add, minus and drop-down controls are shown;
     * when false, all three are hidden with GONE.
     */
    private boolean editMode;

    public AppointmentSelPackageAdapter(Context context, @Nullable List<KeyValuePair> data,boolean editMode) {
        super(R.layout.item_sel_package, data);
        this.context = context;
        this.editMode = editMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValuePair item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, KeyValuePair item) {
        helper.setText(R.id.tv_item_name,item.value);

        if (editMode) {
            helper.setGone(R.id.iv_item_minus, true);
            helper.setGone(R.id.iv_item_add,true);
            helper.setGone(R.id.rl_item_drop_down, true);
            // setGone(id, true) above made the add icon VISIBLE. This line then switches it to
            // INVISIBLE on every row except position 0, so only the first row can add while the
            // other rows keep its space.
            helper.setVisible(R.id.iv_item_add,helper.getLayoutPosition() == 0);
        } else {
            helper.setGone(R.id.iv_item_add,false);
            helper.setGone(R.id.iv_item_minus,false);
            helper.setGone(R.id.rl_item_drop_down, false);
        }

        // Listeners are registered in both modes; controls hidden with GONE simply cannot be
        // tapped.
        helper.addOnClickListener(R.id.tv_item_name);
        helper.addOnClickListener(R.id.rl_item_drop_down);
        helper.addOnClickListener(R.id.iv_item_add);
        helper.addOnClickListener(R.id.iv_item_minus);
    }

}
