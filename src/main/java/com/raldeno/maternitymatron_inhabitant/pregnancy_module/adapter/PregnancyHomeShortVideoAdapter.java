/*
 * Shows VideoItem entries as fixed-size cards, each with an animated cover, the doctor's head
 * image and text fields, and opens VideoInfoActivity on tap. Card size is derived once from the
 * screen width in the constructor. The adapter is its own item click listener; onItemClick sends
 * the whole current list, the tapped index and the two strings last given to setParams.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.VideoInfoActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoItem;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class PregnancyHomeShortVideoAdapter extends BaseQuickAdapter<VideoItem, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    private Context context;
    private final int itemWidth;
    private final int itemHeight;
    private String inoculationStateId;
    private String weekOrMonth;

    public PregnancyHomeShortVideoAdapter(Context context, @Nullable List<VideoItem> data, String inoculationStateId, String weekOrMonth) {
        super(R.layout.item_pregnancy_home_short_video, data);
        this.context = context;
        setParams(inoculationStateId, weekOrMonth);
        // Example: a 1080 px screen gives a 720 px wide card, and 720 * 320 / 225 = 1024 px tall;
        // multiplying before dividing keeps integer precision.
        itemWidth = ScreenUtils.getWidth(context) * 2 / 3;
        itemHeight = itemWidth * 320 / 225;
        setOnItemClickListener(this);
    }

    /**
     * These values are read only when an item is clicked, so new values take effect on the next
     * tap without a notify call.
     */
    public void setParams(String inoculationStateId, String weekOrMonth) {
        this.inoculationStateId = inoculationStateId;
        this.weekOrMonth = weekOrMonth;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoItem item) {
        bindShortVideo(holder, item);
    }

    protected void bindShortVideo(BaseViewHolder holder, VideoItem item) {
        View root = holder.getView(R.id.root);
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        root.setLayoutParams(layoutParams);

        GifImageView giv = holder.getView(R.id.giv);
        // The final flag is false only for the item at layout position 0 and true for every other
        // card.
        NetImageLoader.getInstance().loadGifImageFromNet(context, giv, item.getVideoCover(),null, R.mipmap.xsp_mr,holder.getLayoutPosition()!=0);
        ImageView iv = holder.getView(R.id.tv_doc_pic);
        NetImageLoader.getInstance().loadImageFromNet(context, iv, item.getDoctorHeadImage(),R.mipmap.head, true);
        holder.setText(R.id.tv_desc, item.getViDesc());
        holder.setText(R.id.tv_doc_name, item.getDoctorName());
        holder.setText(R.id.tv_play_count, item.getViPlayCountFormatter());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoItem item = (VideoItem) adapter.getItem(position);

        Intent intent = new Intent(context, VideoInfoActivity.class);
        // The cast requires the backing list to be an ArrayList at runtime, and its VideoItem
        // elements must be serializable for this intent extra.
        intent.putExtra("videos", (ArrayList) getData());
        intent.putExtra("index", position);
        intent.putExtra("inoculationStateId", inoculationStateId);
        intent.putExtra("weekOrMonth", weekOrMonth);
        context.startActivity(intent);
    }
}
