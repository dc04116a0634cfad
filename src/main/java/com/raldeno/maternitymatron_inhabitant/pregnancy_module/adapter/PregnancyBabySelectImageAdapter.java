/*
 * Lays out IbiInfo entries as draggable fixed-size cells, where an entry flagged as a button uses
 * a different layout from image entries. The constructor computes the cell size and registers both
 * view types through a MultiTypeDelegate before any binding, so the adapter is built without a
 * layout id of its own. bindBabyImage sizes every cell, then loads the picture and wires the
 * delete control only for image cells.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.IbiInfo;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

public class PregnancyBabySelectImageAdapter extends BaseItemDraggableAdapter<IbiInfo, BaseViewHolder> {
    public static final int TYPE_BUTTON = 1;
    public static final int TYPE_IMAGE = 2;
    private int itemWidth;
    private Context context;
    private int itemHeight;

    public PregnancyBabySelectImageAdapter(Context context, @Nullable List<IbiInfo> data) {
        super(data);
        this.context = context;
        // Example: a 1080 px screen at density 3 gives (1080 - 24) / 2 = 528 px wide, and the next
        // line makes it 528 * 136 / 184 = 390 px tall after integer truncation.
        itemWidth = (ScreenUtils.getWidth(context) - DensityUtils.dip2px(context, 8)) / 2;
        itemHeight = itemWidth * 136 / 184;
        setMultiTypeDelegate(new MultiTypeDelegate<IbiInfo>() {
            @Override
            protected int getItemType(IbiInfo entity) {
                return resolveItemType(entity);
            }

            protected int resolveItemType(IbiInfo item) {
                return item.isButton() ? TYPE_BUTTON : TYPE_IMAGE;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(TYPE_BUTTON, R.layout.item_baby_select_button)
                .registerItemType(TYPE_IMAGE, R.layout.item_baby_select_iamge);
    }

    @Override
    protected void convert(BaseViewHolder holder, IbiInfo item) {
        bindBabyImage(holder, item);
    }

    protected void bindBabyImage(BaseViewHolder holder, IbiInfo item) {
        // Both registered layouts must contain a RelativeLayout with id root, since this sizing
        // runs for button and image cells alike.
        RelativeLayout root = holder.getView(R.id.root);
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        root.setLayoutParams(layoutParams);

        switch (holder.getItemViewType()) {
            case TYPE_IMAGE:
                ImageView imageView = holder.getView(R.id.iv_pic);
                NetImageLoader.getInstance().loadImageFromNet(context, imageView, item.getImageUrl(), R.mipmap.czkj_mrt);
                // The delete tap is routed to the adapter's child click listener, not to the item
                // click listener.
                holder.addOnClickListener(R.id.iv_item_del);
                break;
            default:
                break;
        }
    }
}
