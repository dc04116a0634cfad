/*
 * Shows ActivityItem categories as banner rows, each with an image sized to the screen width minus
 * 8 dp on each side at 355:125, and each cover is loaded into the resized image. Rows flagged "Y"
 * as recently updated show the item's own name and hide the play count. All other rows show the
 * parent type name and a cumulative play count. The sizing is computed once in the constructor and
 * applied again at every bind.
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

public class NannyClassroomTypeAdapter extends BaseQuickAdapter<ActivityItem, BaseViewHolder> {
    private Context context;
    private final ImageSize coverSize;
    private final int itemWidth;
    private final int itemHeight;
    public NannyClassroomTypeAdapter(Context context, @Nullable List<ActivityItem> data) {
        super(R.layout.item_nanny_classroom_type, data);
        setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_empty, null));
        this.context = context;
        itemWidth = ScreenUtils.getWidth(context) - DensityUtils.dip2px(context, 8.0F) * 2;
        // Example: on a 720 px screen with 8 dp as 16 px, itemWidth is 688, and itemHeight is
        // 688*125/355 = 242 after truncation.
        itemHeight = itemWidth * 125 / 355;
        coverSize = new ImageSize(itemWidth, itemHeight);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityItem item) {
        bindType(helper, item);
    }

    /**
     * 绑定住内容的适配数据
     */
    protected void bindType(BaseViewHolder helper, ActivityItem item) {
        ImageView iv_item_pic = helper.getView(R.id.iv_item_pic);
        // Rewriting the params at every bind keeps recycled rows at the computed size. This relies
        // on the row layout giving the image view params.
        ViewGroup.LayoutParams layoutParams = iv_item_pic.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        iv_item_pic.setLayoutParams(layoutParams);

        NetImageLoader.getInstance().loadImageFromNet(context, iv_item_pic, item.getCovertImage(), coverSize, R.mipmap.yuezican_mrt);

        // Putting the literal first means a null flag falls through to the else branch instead of
        // throwing.
        if ("Y".equals(item.getActIsRecentUpdate())) {
            helper.setText(R.id.tv_item_first_type, item.getActName());
            // BaseViewHolder.setGone with false sets the view to GONE. The else branch passes true
            // to make it visible again, which recycled rows need.
            helper.setGone(R.id.tv_item_play_count, false);
        } else {
            helper.setGone(R.id.tv_item_play_count, true);
            helper.setText(R.id.tv_item_first_type, item.getActParentTypeName());
            // The count is concatenated into the label text, so a missing value shows as "null".
            helper.setText(R.id.tv_item_play_count, "累计播放" + item.getPlayCount() + "次");
        }
    }
}
