/*
 * Shows a list of AuthMaterial items as images, loading each item's URL into the row's image view
 * through NetImageLoader.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.AuthMaterial;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

import java.util.List;

public class ZhengjianImageAdapter extends BaseQuickAdapter {

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindImage(helper, (AuthMaterial) item);
    }

    public ZhengjianImageAdapter(Context context, @Nullable List<AuthMaterial> data) {
        super(R.layout.item_zhengjianimage, data);
        this.context = context;
    }

    protected void bindImage(BaseViewHolder helper, AuthMaterial image) {
        ImageView img = helper.getView(R.id.image);
        try {
            NetImageLoader.getInstance().loadImageFromNet(context, img, image.getUrl(), -1);
        } catch (Exception e) {
            // If the load throws, the image view is cleared so that a recycled row does not keep
            // the picture of the item it showed before.
            img.setImageBitmap(null);
        }
    }

}
