/*
 * Shows tool entries, each with an icon loaded from a URL and a name. Each item's width is set to
 * one fifth of the screen so five fit across. The width and the 50dp icon size are worked out once
 * in the constructor and reused on every bind.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.AppItemInfo;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

public class SmallToolsAdapter extends BaseQuickAdapter<AppItemInfo, BaseViewHolder> {
    private Context context;
    private final int itemWidth;
    private final ImageSize itemSize;

    public SmallToolsAdapter(Context context,@Nullable List<AppItemInfo> dataList) {
        super(R.layout.item_tools_system_icon, dataList);
        this.context = context;
        // five items per screen width
        itemWidth = ScreenUtils.getWidth(context) / 5;
        // The 50dp icon size is converted to pixels once and passed to the image loader as the
        // requested size on every bind.
        int sizePx = DensityUtils.dip2px(context,50);
        itemSize = new ImageSize(sizePx,sizePx);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppItemInfo item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder convertView, AppItemInfo info) {
        LinearLayout item_root = (LinearLayout) convertView.getView(R.id.ll_item_root);
        ViewGroup.LayoutParams layoutParams = item_root.getLayoutParams();
        // If the root has no layout params yet, the width is left unchanged.
        if (layoutParams != null) {
            layoutParams.width = itemWidth;
            item_root.setLayoutParams(layoutParams);
        }

        // moren_logo is the placeholder image passed to the loader.
        NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) convertView.getView(R.id.iv_item_pic), info.getAiiImageUrl(),itemSize, R.mipmap.moren_logo, true);
        convertView.setText(R.id.tv_item_name, info.getAiiName());
    }
}
