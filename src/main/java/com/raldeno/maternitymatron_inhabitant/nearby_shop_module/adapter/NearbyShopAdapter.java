/*
 * Renders ShopBrief rows for a shop list: a circular logo, name, distance, a cover picture, a mark
 * line, keywords joined into one line, and a favourite indicator. Both images load through
 * NetImageLoader with placeholder resources. On every bind, the cover's height is recomputed from
 * the screen width. Taps on the favourite indicator are reported as item child clicks, and an
 * empty-state layout can be attached at construction.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.ShopBrief;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.widget.RoundedImageView;

import java.util.List;

public class NearbyShopAdapter extends BaseQuickAdapter<ShopBrief, BaseViewHolder> {
    private Context context;

    /**
     * When showEmptyView is true, layout_empty is inflated without a parent, and the base adapter
     * shows it whenever the data list is empty.
     */
    public NearbyShopAdapter(Context context, @Nullable List<ShopBrief> data, boolean showEmptyView) {
        super(R.layout.item_shop, data);
        this.context = context;
        if (showEmptyView) {
            setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_empty, null));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBrief item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, ShopBrief item) {
        RoundedImageView ivItem = (RoundedImageView) helper.getView(R.id.iv_item_advert);
        ivItem.setOval(true);
        helper.setText(R.id.tv_item_name, item.getSiName());
        helper.setText(R.id.tv_item_distance, item.getSiDistance());
        NetImageLoader.getInstance().loadImageFromNet(context, (RoundedImageView) helper.getView(R.id.iv_item_advert), item.getSiLogo(), R.mipmap.czkj_mrt, true);

        ImageView ivItemPic = (ImageView) helper.getView(R.id.iv_item_pic);
        // The cover height is 340/640 of the screen width. For a 1080-pixel screen, 1080 * 340 =
        // 367200, and 367200 / 640 = 573 after integer division. Multiplying before dividing keeps
        // the fraction from collapsing to zero.
        int wi = ScreenUtils.getWidth(context) * 340 / 640;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivItemPic.getLayoutParams();
        // The cast assumes the picture sits in a LinearLayout. If the view has no layout params
        // yet, the height is left as the layout file sets it.
        if (linearParams != null) {
            linearParams.height = wi;
            ivItemPic.setLayoutParams(linearParams);
        }

        // The requested decode size is the full screen width by 149 dp, separate from the 340/640
        // display height set above.
        ImageSize size = new ImageSize(ScreenUtils.getWidth(context), DensityUtils.dip2px(context, 149));
        NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) helper.getView(R.id.iv_item_pic), item.getSiCover(), size, R.mipmap.baodian_mrt2);

        helper.setText(R.id.tv_item_title, item.getSiMark());

        // Keywords are joined with four spaces and no trailing separator, so [a, b, c] becomes "a
        // b    c" and an empty list gives an empty string. getSiKeyWord must return a list, not
        // null.
        List<String> keywords = item.getSiKeyWord();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keywords.size(); i++) {
            sb.append(keywords.get(i));
            if (i != keywords.size() - 1) {
                sb.append("    ");
            }
        }
        TextView status = (TextView) helper.getView(R.id.tv_item_status);
        // Only the exact string "0" counts as not favourited. Any other value, including null,
        // shows the favourited text and icon.
        if ("0".equals(item.getCollectioned())) {
            status.setText("");
            Drawable imgdrawable = context.getResources().getDrawable(R.mipmap.shouye_sc);
            // setCompoundDrawables draws with the bounds as given, so they are set to the
            // drawable's minimum size to show it at its natural size.
            imgdrawable.setBounds(0, 0, imgdrawable.getMinimumWidth(), imgdrawable.getMinimumHeight());
            status.setCompoundDrawables(imgdrawable, null, null, null);
        } else {
            status.setText("已收藏");
            Drawable imgdrawable = context.getResources().getDrawable(R.mipmap.shouye_ysc);
            imgdrawable.setBounds(0, 0, imgdrawable.getMinimumWidth(), imgdrawable.getMinimumHeight());
            status.setCompoundDrawables(imgdrawable, null, null, null);
        }

        helper.setText(R.id.tv_item_keyword, sb.toString());
        helper.addOnClickListener(R.id.tv_item_status);
    }

}
