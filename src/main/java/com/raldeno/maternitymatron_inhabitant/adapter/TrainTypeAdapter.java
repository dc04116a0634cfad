/*
 * Binds BannerInfo categories into item_train_type cells, showing each name and an icon fetched
 * through NetImageLoader, with moren_logo as the fallback. Each cell's width is the screen width
 * divided by the item count, capped at four, so at most four cells fill one screen and more
 * scroll.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.BannerInfo;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.widget.RoundedImageView;

import java.util.List;

public class TrainTypeAdapter extends BaseQuickAdapter {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillItem(helper, (BannerInfo) item);
    }

    public TrainTypeAdapter(Context context, @Nullable List<BannerInfo> data) {
        super(R.layout.item_train_type, data);
        this.context = context;
    }

    protected void fillItem(BaseViewHolder holder, BannerInfo item) {
        // For example, with six items maxSize stays 4 and a 1080-pixel screen gives 270-pixel
        // cells, while three items give 360.
        int maxSize = 4;//每一屏显示的数量
        View view = holder.getView(R.id.ll_item_root);
        if (getData().size() <= 4) {
            maxSize = getData().size();
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet attached may have no layout params, so wrap-content params are created
        // before the width is set.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int screenWidth = ScreenUtils.getWidth(context);
        // This guard avoids dividing by zero when the data list is empty.
        if (maxSize > 0)
            params.width = screenWidth / maxSize;
        view.setLayoutParams(params);

        holder.setText(R.id.tv_item_name, item.getSpiName());
        RoundedImageView pic = (RoundedImageView) holder.getView(R.id.iv_item_pic);
        NetImageLoader.getInstance().loadImageFromNet(context, pic, item.getSpiIcon(), R.mipmap.moren_logo);
    }
}
