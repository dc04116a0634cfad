/*
 * Lists PackageItem rows for a single-choice picker, showing each package name next to a selected
 * or unselected marker image. The marker comes from comparing the row's spId with selId, which the
 * caller sets. After changing selId, the caller has to refresh the list so that rows already on
 * screen redraw.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.PackageItem;

import java.util.List;

public class DialogFragmentSelPackageAdapter extends BaseQuickAdapter<PackageItem, BaseViewHolder> {
    private Context context;
    /**
     * Id of the chosen package; null or empty means no row gets the selected marker.
     */
    private String selId;

    public String getSelId() {
        return selId;
    }

    public void setSelId(String selId) {
        this.selId = selId;
    }

    public DialogFragmentSelPackageAdapter(Context context, @Nullable List<PackageItem> data) {
        super(R.layout.item_dialog_sel_package, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageItem item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, PackageItem item) {
        helper.setText(R.id.tv_dialog_name, item.getSpName());

        // Only a non-empty selId equal to this row's spId gets the xuanzhe2 image. Every other row
        // gets the plain image, including all rows when selId is null.
        if (this.selId != null && this.selId.length() > 0 && this.selId.equals(item.getSpId())) {
            helper.setImageResource(R.id.iv_dialog_sel, R.mipmap.zhoubian_xuanzhe2);
        } else {
            helper.setImageResource(R.id.iv_dialog_sel, R.mipmap.zhoubian_xuanzhe);
        }

    }

}
