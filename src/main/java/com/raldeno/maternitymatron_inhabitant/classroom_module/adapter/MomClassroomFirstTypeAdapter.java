/*
 * Shows ActivityItem categories as banner rows, each an image sized to the screen width minus 8 dp
 * on each side at a 355:125 ratio, together with the category name. The sizes are computed once in
 * the constructor and applied to each row's image before its cover loads, so the view and the
 * requested image size match. An inflated empty layout is set for when the list has no items.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.ActivityItem;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

public class MomClassroomFirstTypeAdapter extends BaseQuickAdapter<ActivityItem, BaseViewHolder> {
    private Context context;
    private final ImageSize coverSize;
    /**
     * itemWidth, itemHeight and coverSize depend on the screen width at construction time and are
     * not recomputed later.
     */
    private final int itemWidth;
    private final int itemHeight;
    public MomClassroomFirstTypeAdapter(Context context, @Nullable List<ActivityItem> data) {
        super(R.layout.item_mom_classroom_type, data);
        setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_empty, null));
        this.context = context;
        itemWidth = ScreenUtils.getWidth(context) - DensityUtils.dip2px(context, 8.0F) * 2;
        // This is integer arithmetic. Example: with a 1080 px screen and 8 dp as 24 px, itemWidth
        // is 1080 - 48 = 1032, and itemHeight is 1032*125/355 = 363 after truncation.
        itemHeight = itemWidth * 125 / 355;
        coverSize = new ImageSize(itemWidth, itemHeight);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityItem item) {
        bindItem(helper, item);
    }

    /**
     * 绑定住内容的适配数据
     */
    protected void bindItem(BaseViewHolder helper, ActivityItem item) {
        ImageView iv_item_pic = helper.getView(R.id.iv_item_pic);
        // The params are rewritten on every bind, so recycled views keep the computed size. This
        // relies on the image view getting layout params from its row layout.
        ViewGroup.LayoutParams layoutParams = iv_item_pic.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        iv_item_pic.setLayoutParams(layoutParams);

        // The cover is requested at exactly the displayed width and height.
        NetImageLoader.getInstance().loadImageFromNet(context, iv_item_pic, item.getCovertImage(), coverSize, R.mipmap.yuezican_mrt);
        helper.setText(R.id.tv_item_first_type, item.getActName());
    }
}
