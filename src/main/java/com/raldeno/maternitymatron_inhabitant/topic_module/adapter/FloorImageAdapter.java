/*
 * Lays out the picture cells of one floor and loads each picture from its URL; FloorAdapter
 * creates it with at most six items plus the total picture count. Cell size and alignment depend
 * on how many items the adapter holds: more than one gives square cells in three columns sized
 * from the screen width, and a single item gets a wide 3:2 box. When showOverflow is on and the
 * total exceeds six, the sixth cell gets a "+n" label counting the hidden pictures.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicImage;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

import java.util.List;

public class FloorImageAdapter extends BaseQuickAdapter<TopicImage, BaseViewHolder> {
    private Context context;
    /**
     * Defaults to on; only the four-argument constructor can turn the "+n" label off.
     */
    private boolean showOverflow = true;
    /**
     * Total number of pictures, which may be larger than the number of items in data.
     */
    private int imageCount;

    public FloorImageAdapter(Context context, @Nullable List<TopicImage> data, int imageCount) {
        super(R.layout.item_topic_image, data);
        this.context = context;
        this.imageCount = imageCount;
    }

    public FloorImageAdapter(Context context, @Nullable List<TopicImage> data, int imageCount, boolean showOverflow) {
        super(R.layout.item_topic_image, data);
        this.context = context;
        this.imageCount = imageCount;
        this.showOverflow = showOverflow;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicImage item) {
        bindImage(helper, item);
    }

    protected void bindImage(BaseViewHolder helper, TopicImage item) {
        ImageView iv_item_pic = helper.getView(R.id.iv_item_pic);
        // The cast assumes the item layout places iv_item_pic inside a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_item_pic.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (getItemCount() > 1) {
            // square cells in a three-column grid
            int pos = helper.getAdapterPosition();
            float scale = context.getResources().getDisplayMetrics().density;
            int w = context.getResources().getDisplayMetrics().widthPixels;
            // Each cell is a third of the screen width minus 95dp of margins, e.g. (1080 - 95 × 3)
            // / 3 = 265 px on a 1080 px screen at density 3.
            layoutParams.width = (int) ((w - 95 * scale) / 3);
            layoutParams.height = layoutParams.width;

            // Positions 0 to 2 form the first row with no top margin; each later row gets 10dp.
            if (pos / 3 == 0) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = (int) (10 * scale);
            }

            // The column is pos % 3: the left cell is pinned to the parent's left, the right cell
            // to its right, and the middle cell to both sides, which centres it.
            if (pos % 3 == 0) {
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            } else if (pos % 3 == 1) {
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            } else if (pos % 3 == 2) {
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            iv_item_pic.setLayoutParams(layoutParams);
        } else {
            // a single image is shown wide with a 3:2 aspect ratio
            float scale = context.getResources().getDisplayMetrics().density;
            int w = context.getResources().getDisplayMetrics().widthPixels;
            // Example: 1080 px at density 3 gives 1080 - 225 = 855 px wide and 855 / 3 * 2 = 570
            // px high; dividing first truncates before doubling.
            layoutParams.width = (int) (w - 75 * scale);
            layoutParams.height = layoutParams.width / 3 * 2;
            iv_item_pic.setLayoutParams(layoutParams);
        }
        NetImageLoader.getInstance().loadImageFromNet(context, iv_item_pic, item.getCtiImageUrl(),
                R.mipmap.baodian_mrt);
        // The label is hidden first so a recycled cell does not keep an earlier "+n".
        helper.setGone(R.id.tv_item_number, false);
        // Layout position 5 is the sixth cell, e.g. a total of 9 pictures shows "+3" there.
        if (showOverflow && imageCount>6 && helper.getLayoutPosition() == 5) {
            helper.setGone(R.id.tv_item_number, true);
            helper.setText(R.id.tv_item_number, "+" + (imageCount - 6));
        }
    }
}
