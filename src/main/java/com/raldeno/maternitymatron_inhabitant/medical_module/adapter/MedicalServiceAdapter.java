/*
 * Binds each ServiceSummary into a service row showing a picture, title, institution, sold count
 * and price. The constructor fixes the picture's pixel dimensions from 118dp by 83dp, and convert
 * delegates to bindService. A zero price is shown as a "free" label instead of an amount.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.ServiceSummary;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;

import java.util.List;

public class MedicalServiceAdapter extends BaseQuickAdapter<ServiceSummary, BaseViewHolder> {

    private Context context;
    /**
     * Pixel width and height are converted once from dp in the constructor, and every bind reuses
     * them.
     */
    private final int imageWidth;
    private final int imageHeight;


    public MedicalServiceAdapter(Context context, @Nullable List<ServiceSummary> data) {
        super(R.layout.item_medical_service, data);
        this.context = context;
        imageWidth = DensityUtils.dip2px(context, 118);
        imageHeight = DensityUtils.dip2px(context, 83);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceSummary item) {
        bindService(helper, item);
    }



    protected void bindService(BaseViewHolder helper, final ServiceSummary item){
        final ImageView iv_item_pic = helper.getView(R.id.iv_item_pic);
        // A fresh ImageSize is built per bind from the cached dimensions. The baodian_mrt mipmap
        // is passed to the loader as the fallback image.
        ImageSize imageSize = new ImageSize(imageWidth,imageHeight);
        NetImageLoader.getInstance().loadImageFromNet(context,iv_item_pic,item.getTopImageUrl(),imageSize,R.mipmap.baodian_mrt);

        helper.setText(R.id.tv_item_title,item.getMsiName());
        helper.setText(R.id.tv_item_company,item.getHiName());
        helper.setText(R.id.tv_item_number,"已售:"+item.getMsiSaleCount());
        // A price string that parses to 0, such as "0.00", shows the free label. Any other value
        // is shown as "¥" followed by the raw string, for example "¥99.00", without reformatting.
        String price = CommonUtils.parseStringToDouble(item.getMsiSalePrice()) == 0 ? "免费" : "¥"+item.getMsiSalePrice();
        helper.setText(R.id.tv_item_price,price);
    }
}
