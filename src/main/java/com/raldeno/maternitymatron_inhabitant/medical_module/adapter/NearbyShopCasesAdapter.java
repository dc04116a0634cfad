/*
 * Binds each ShopDetail.ShopCase into a row showing a picture, title and click count. The
 * constructor computes one image size that every bind reuses, and convert delegates to bindCase.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.ShopDetail;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;

import java.util.List;

public class NearbyShopCasesAdapter extends BaseQuickAdapter<ShopDetail.ShopCase, BaseViewHolder> {

    /**
     * Kept for passing to the image loader on each bind.
     */
    private Context context;
    private final ImageSize imageSize;

    public NearbyShopCasesAdapter(Context context, @Nullable List<ShopDetail.ShopCase> data) {
        super(R.layout.item_nearby_shop_case, data);
        this.context = context;

        // image keeps a 375:150 aspect ratio
        int height = DensityUtils.dip2px(context, 150);
        // Multiplying before dividing keeps integer precision. For example, a 300px height gives
        // 300 × 375 / 150 = 750px width.
        int width = height * 375 /150;
        imageSize = new ImageSize(width,height);

    }



    @Override
    protected void convert(BaseViewHolder helper, ShopDetail.ShopCase item) {
        bindCase(helper, item);
    }


    protected void bindCase(BaseViewHolder helper, final ShopDetail.ShopCase item){
        final ImageView iv_img = helper.getView(R.id.iv_item_pic);
        // The case's image URL is loaded at the precomputed size, with the shangjia_mrt mipmap as
        // the fallback.
        NetImageLoader.getInstance().loadImageFromNet(context,iv_img,item.getSpiImageUrl(),imageSize,R.mipmap.shangjia_mrt);

        helper.setText(R.id.tv_item_name,item.getSpcTitle());
        // The click count is shown with the "次" (times) suffix, for example "12次".
        helper.setText(R.id.tv_item_count,item.getSpcClickCount()+"次");
    }
}
