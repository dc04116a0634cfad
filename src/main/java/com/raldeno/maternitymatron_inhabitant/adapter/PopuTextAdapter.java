/*
 * Shows a list of plain strings, one per row, in the tv_type view of the item_popu layout. The
 * constructor sets the context and ImageLoader2 fields, but binding only sets text.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.cyrevo.framework.image.ImageLoader2;

import java.util.List;

public class PopuTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private ImageLoader2 imageHelper;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        convertText(helper, item);
    }

    public PopuTextAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_popu, data);
        this.context = context;
        this.imageHelper = new ImageLoader2(this.context);
    }

    protected void convertText(BaseViewHolder helper, String item) {
        // Each string is shown as it is, with no formatting.
        helper.setText(R.id.tv_type, item);

    }
}
