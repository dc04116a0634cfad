/*
 * Binds each VaccinationVisit to a cell showing its name and its network-loaded icon, with a
 * default logo resource as the fallback image; convert simply delegates to bindEmptyStatusItem.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VaccinationVisit;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

import java.util.List;

public class PregnancyEmptyStatusAdapter extends BaseQuickAdapter<VaccinationVisit, BaseViewHolder> {
    private Context context;

    public PregnancyEmptyStatusAdapter(Context context, @Nullable List<VaccinationVisit> data) {
        super(R.layout.item_pregnancy_empty_status, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, VaccinationVisit item) {
        bindEmptyStatusItem(holder, item);
    }

    protected void bindEmptyStatusItem(BaseViewHolder holder, VaccinationVisit item) {
        holder.setText(R.id.tv_item_name, item.getVisName());
        ImageView logo = holder.getView(R.id.iv_item_pic);
        // The same loader arguments and placeholder as AddPregnancyStatusAdapter uses for visit
        // icons, so both lists request icons identically.
        NetImageLoader.getInstance().loadImageFromNet(context, logo, item.getIconUrl(), R.mipmap.moren_logo, true);

    }
}
