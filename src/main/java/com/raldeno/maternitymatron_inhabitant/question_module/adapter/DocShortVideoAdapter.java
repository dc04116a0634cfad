/*
 * Lays out VideoItem entries as the same half-screen-wide video cards, but with no empty view.
 * Card width and height are both fixed once at construction: the width is half the screen and the
 * height keeps the 185:285 ratio. Each bind applies that size to the card root, loads the cover
 * with a mipmap resource passed alongside the URL, and sets the time, description and counts.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoItem;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

public class DocShortVideoAdapter extends BaseQuickAdapter<VideoItem, BaseViewHolder> {
    private Context context;
    private final int itemWidth;
    /**
     * Derived from itemWidth; for example, a 720 px screen gives a width of 360 and a height of
     * 360*285/185 = 554 after integer truncation.
     */
    private final int itemHeight;

    public DocShortVideoAdapter(Context context, @Nullable List<VideoItem> data) {
        super(R.layout.item_question_doc_short_video, data);
        this.context = context;

        itemWidth = ScreenUtils.getWidth(context) / 2;
        // keep the 185:285 aspect ratio of the video cover
        itemHeight = itemWidth * 285 / 185;

    }

    @Override
    protected void convert(BaseViewHolder helper, VideoItem item) {
        // Delegates to the overridable bindVideo.
        bindVideo(helper, item);
    }

    protected void bindVideo(BaseViewHolder helper, VideoItem item) {

        View rootView = helper.getView(R.id.root);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        // Both sizes are reapplied on every bind because the holder's root view is reused across
        // items.
        rootView.setLayoutParams(layoutParams);
        ImageView iv_image = helper.getView(R.id.iv_image);

        NetImageLoader.getInstance().loadImageFromNet(context,iv_image, item.getVideoCover(), R.mipmap.xsp_mr);
        helper.setText(R.id.tv_time, item.getViPublishTime());
        helper.setText(R.id.tv_desc, item.getViDesc());
        helper.setText(R.id.tv_count_like, item.getViLikeCountFormatter());
        helper.setText(R.id.tv_count_message, item.getViMessageCountFormatter());

    }
}
