/*
 * Binds photos in a draggable adapter as squares one third of the screen wide. The delete icon is
 * hidden and taps on the picture go to the host as child clicks. The layout is shared with the
 * record picker, which shows the delete icon instead.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.GspItem;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

public class GrowthPicAdapter extends BaseItemDraggableAdapter<GspItem, BaseViewHolder> {

    private Context context;
    private final int screenWidth;

    public GrowthPicAdapter(Context context, @Nullable List<GspItem> data) {
        super(R.layout.item_growth_image, data);
        this.context = context;
        screenWidth = ScreenUtils.getWidth(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, GspItem item) {
        bindPic(helper,item);
    }

    protected void bindPic(BaseViewHolder helper, GspItem pic) {
        // Here setGone with false removes the delete icon from view.
        helper.setGone(R.id.iv_item_del, false);
        View rl = helper.getView(R.id.rl_item_root);
        ViewGroup.LayoutParams lp = rl.getLayoutParams();
        // No spacing is subtracted, so at 1080 px wide each cell is exactly 360 by 360 px.
        lp.width = screenWidth / 3;
        lp.height = screenWidth / 3;
        rl.setLayoutParams(lp);
        NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) helper.getView(R.id.iv_item_pic),
                pic.getImageUrl(),R.mipmap.baodian_mrt);
        helper.addOnClickListener(R.id.iv_item_pic);
    }
}
