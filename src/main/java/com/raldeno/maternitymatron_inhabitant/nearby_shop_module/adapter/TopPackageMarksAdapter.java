/*
 * Shows each keyword string as a tag in its own item_package_marks row, with no click handling.
 * NearbyShopAllPackagesAdapter creates one of these per package row and lays it out in a wrapping
 * flexbox.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;

import java.util.List;

public class TopPackageMarksAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    /**
     * data may be null, in which case the base adapter starts with an empty list.
     */
    public TopPackageMarksAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_package_marks, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_mark, item);
    }

}
