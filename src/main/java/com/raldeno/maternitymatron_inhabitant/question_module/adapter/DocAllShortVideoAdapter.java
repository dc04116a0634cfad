/*
 * Binds VideoItem entries into half-screen-wide cards for a BaseQuickAdapter list, and shows an
 * empty-state view when the list has no items. The constructor fixes the card width once from the
 * screen width. Each bind resizes the card root, loads the cover image over the network, and fills
 * in the publish time, description, and formatted like and message counts.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoItem;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

public class DocAllShortVideoAdapter extends BaseQuickAdapter<VideoItem, BaseViewHolder> {
    private Context context;
    /**
     * Half the screen width in pixels, computed once at construction so that two cards fill a row
     * side by side; for example, a 1080 px screen gives 540.
     */
    private final int itemWidth;

    public DocAllShortVideoAdapter(Context context, @Nullable List<VideoItem> data) {
        super(R.layout.item_question_doc_short_video, data);
        this.context = context;

        itemWidth = ScreenUtils.getWidth(context) / 2;

        // The empty view is built once here and handed to the base adapter, which shows it in
        // place of rows whenever the data list is empty.
        View emtpyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        TextView tv_empty = (TextView) emtpyView.findViewById(R.id.tv_empty);
        ImageView iv_empty = (ImageView) emtpyView.findViewById(R.id.iv_empty);
        iv_empty.setImageResource(R.mipmap.kc_wu);
        tv_empty.setText("暂无小视频~");
        setEmptyView(emtpyView);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoItem item) {
        // Delegates to bindVideo, which is protected and so can be overridden without touching
        // convert.
        bindVideo(helper, item);
    }


    protected void bindVideo(BaseViewHolder helper, VideoItem item) {

        View rootView = helper.getView(R.id.root);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.width = itemWidth;
        // keep the 185:285 aspect ratio of the video cover
        layoutParams.height = layoutParams.width * 285 / 185;

        // Reassigning the params applies the new size to reused row views as well; for a width of
        // 540 the height above is 540*285/185, which integer division truncates to 831.
        rootView.setLayoutParams(layoutParams);

        ImageView iv_image = helper.getView(R.id.iv_image);
        NetImageLoader.getInstance().loadImageFromNet(context, iv_image, item.getVideoCover(), 0x00);

        helper.setText(R.id.tv_time, item.getViPublishTime());

        helper.setText(R.id.tv_desc, item.getViDesc());

        helper.setText(R.id.tv_count_like, item.getViLikeCountFormatter());
        helper.setText(R.id.tv_count_message, item.getViMessageCountFormatter());

    }
}
