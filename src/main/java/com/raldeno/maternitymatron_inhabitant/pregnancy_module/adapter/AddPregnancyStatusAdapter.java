/*
 * Binds each VaccinationVisit into a fixed-width cell for a RecyclerView through BaseQuickAdapter:
 * convert hands every item to bindAddStatusItem, which sizes the item root and loads the visit
 * icon over the network with a default logo resource. The screen width is read once at
 * construction and reused for every bind.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VaccinationVisit;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

public class AddPregnancyStatusAdapter extends BaseQuickAdapter<VaccinationVisit, BaseViewHolder> {
    /**
     * Captured once in the constructor, so later changes in width are not reflected in item
     * widths.
     */
    private final int screenWidth;
    private Context context;

    public AddPregnancyStatusAdapter(Context context, @Nullable List<VaccinationVisit> data) {
        super(R.layout.item_add_pregnancy_status, data);
        this.context = context;
        screenWidth = ScreenUtils.getWidth(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, VaccinationVisit item) {
        bindAddStatusItem(holder, item);
    }

    protected void bindAddStatusItem(BaseViewHolder holder, VaccinationVisit item) {
        RelativeLayout rl = holder.getView(R.id.rl_item_root);
        ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
        // Integer division gives each cell a third of the width, e.g. 1080 px yields 360 px, and
        // 1081 px also yields 360 px.
        layoutParams.width = screenWidth / 3;
        rl.setLayoutParams(layoutParams);
        ImageView logo = holder.getView(R.id.iv_item_pic);
        NetImageLoader.getInstance().loadImageFromNet(context, logo, item.getIconUrl(), R.mipmap.moren_logo, true);
    }
}
