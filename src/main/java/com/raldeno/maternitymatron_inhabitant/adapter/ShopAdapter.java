/*
 * Binds each ShopBean into an item_shop card showing a round logo, name, distance, a cover image
 * sized to the screen width, the mark text, keywords and a collection-status label. Taps on the
 * status label are reported as item-child clicks, so whoever sets the child-click listener handles
 * collecting; this adapter only reflects the current collectioned value.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ShopBean;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtil;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.widget.RoundedImageView;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

    private Context mContext;

    /**
     * needEmpty decides whether an empty-list placeholder layout is installed.
     */
    public ShopAdapter(Context context, @Nullable List<ShopBean> data,boolean needEmpty) {
        super(R.layout.item_shop, data);
        mContext = context;
        if(needEmpty) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_empty, null);
            setEmptyView(view);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        ((RoundedImageView) helper.getView(R.id.iv_item_advert)).setOval(true);
        helper.setText(R.id.tv_item_name,item.getSiName());
        helper.setText(R.id.tv_item_distance,item.getSiDistance());
        CommonUtil.loadImagFromNet(mContext, (RoundedImageView) helper.getView(R.id.iv_item_advert), item.getSiLogo(), R.mipmap.czkj_mrt);
        ImageView view = helper.getView(R.id.iv_item_pic);
        int width = ScreenUtils.getWidth(mContext);
        // Keeps the cover at a 640:340 ratio to the screen width, multiplying first so integer
        // division loses less; for example, width 1080 gives 1080*340/640 = 573.
        int imageHeight = width * 340 / 640;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // The height is set only when layout params exist; the cast requires the image's parent to
        // be a LinearLayout.
        if(layoutParams!=null){
            layoutParams.height = imageHeight;
            view.setLayoutParams(layoutParams);
        }
        // The decode target is twice the screen width by twice 149dp, independent of the view
        // height set above.
        ImageSize size = new ImageSize(ScreenUtils.getWidth(mContext)*2, DensityUtils.dip2px(mContext,149)*2);
        CommonUtil.loadImagFromNet(mContext, (ImageView) helper.getView(R.id.iv_item_pic), item.getSiCover(),size,  R.mipmap.baodian_mrt2);
        helper.setText(R.id.tv_item_title,item.getSiMark());
        List<String> siKeyWord = item.getSiKeyWord();
        StringBuilder sb = new StringBuilder();
        // Keywords are joined with four spaces and none after the last; an empty list gives an
        // empty string.
        for(int i=0;i<siKeyWord.size();i++){
            sb.append(siKeyWord.get(i));
            if(i!=siKeyWord.size()-1){
                sb.append("    ");
            }
        }
        TextView tvRemind = helper.getView(R.id.tv_item_status);
        String collectioned = item.getCollectioned();
        // Only the exact value "0" means not collected; any other value, null included, shows the
        // collected text and icon.
        if("0".equals(collectioned)){
            tvRemind.setText("");
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ketang_sc2);
            // setCompoundDrawables uses the drawable's current bounds, so the minimum size is
            // applied first or the icon would not be sized.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvRemind.setCompoundDrawables(drawable, null, null, null);
        }else{
            tvRemind.setText("已收藏");
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.shouye_ysc);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvRemind.setCompoundDrawables(drawable, null, null, null);
        }
        helper.setText(R.id.tv_item_keyword,sb.toString());
        helper.addOnClickListener(R.id.tv_item_status);
    }
}
