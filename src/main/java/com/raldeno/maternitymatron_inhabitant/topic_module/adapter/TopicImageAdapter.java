/*
 * Lays out one topic's pictures inside a card. A single picture fills the width at 3:2; two or
 * more are sized as square thirds of the screen and pinned left, centre or right by column. Each
 * picture loads through NetImageLoader at the computed size with a placeholder. When
 * showOverflowCount is on and the topic has more than six pictures, the sixth cell shows how many
 * are hidden.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicImage;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;

import java.util.List;

public class TopicImageAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * Number of pictures in the whole topic, which can exceed the number of items this adapter
     * holds.
     */
    private int totalCount;
    /**
     * True by default; only the four-argument constructor can turn off the "+N" label.
     */
    private boolean showOverflowCount = true;

    public TopicImageAdapter(Context context, @Nullable List<TopicImage> data, int totalCount) {
        super(R.layout.item_topic_image, data);
        this.context = context;
        this.totalCount = totalCount;
    }

    public TopicImageAdapter(Context context, @Nullable List<TopicImage> data, int totalCount, boolean showOverflowCount) {
        super(R.layout.item_topic_image, data);
        this.context = context;
        this.totalCount = totalCount;
        this.showOverflowCount = showOverflowCount;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindImage(baseViewHolder, (TopicImage)o);
    }

    protected void bindImage(BaseViewHolder holder, TopicImage topicImage) {
        ImageView ivPic = holder.getView(R.id.iv_item_pic);
        // The cast requires the picture view to sit directly in a ConstraintLayout.
        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivPic.getLayoutParams();
        ConstraintLayout.LayoutParams pic_params = params;
        if (pic_params == null) {
            pic_params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        }
        int width = 0;
        int height = 0;
        if (getItemCount() > 1) {
            int position = holder.getAdapterPosition();
            float density = context.getResources().getDisplayMetrics().density;
            int dpMargin = 10;
            // Each cell is a third of the screen width minus 40dp, e.g. (1080 - 120) / 3 = 320px
            // at density 3.
            int perSpace = (int) ((context.getResources().getDisplayMetrics().widthPixels - 40 * density) / 3.0F);
            width = perSpace;
            height = perSpace;
            pic_params.width = width;
            pic_params.height = height;
            // Positions 0-2 form the first row and get no top margin; later rows get 10dp.
            if (position / 3 == 0) {
                pic_params.topMargin = 0;
            } else {
                pic_params.topMargin = (int) (dpMargin * density);
            }
            // Column 0 is pinned to the left edge, column 1 is centred between both edges, and
            // column 2 is pinned to the right edge.
            if (position % 3 == 0) {
                pic_params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                pic_params.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            } else if (position % 3 == 1) {
                pic_params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                pic_params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            } else if (position % 3 == 2) {
                pic_params.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
                pic_params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            ivPic.setLayoutParams(pic_params);
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            // A single picture takes the screen width minus 20dp, with height two thirds of that,
            // e.g. 1020 / 3 * 2 = 680.
            int perSpace = ((int) (context.getResources().getDisplayMetrics().widthPixels - 20 * density));
            int w = perSpace;
            int h = perSpace / 3 * 2;
            width = w;
            height = h;
            pic_params.width = width;
            pic_params.height = height;
            ivPic.setLayoutParams(pic_params);
        }
        ImageSize pictureSize = new ImageSize(width, height);
        NetImageLoader.getInstance().loadImageFromNet(context, ivPic, topicImage.getCtiImageUrl(), pictureSize, R.mipmap.baodian_mrt);

        // The label is hidden first so a recycled cell does not keep a label from its previous
        // position.
        holder.setGone(R.id.tv_item_number, false);
        if (showOverflowCount && totalCount > 6) {
            int position = holder.getLayoutPosition();
            // Position 5 is the sixth cell, e.g. a total of 9 shows "+3".
            if (position == 5) {
                holder.setGone(R.id.tv_item_number, true);
                holder.setText(R.id.tv_item_number, "+" + (totalCount - 6));
            }
        }
    }
}
