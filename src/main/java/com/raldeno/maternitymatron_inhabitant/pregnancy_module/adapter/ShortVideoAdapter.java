/*
 * Binds VideoItem entries into video cards whose thumbnail width is half the screen less 15dp, and
 * opens VideoInfoActivity on tap. The constructor stores the five parameters through setParams and
 * computes the sizes once; onItemClick forwards the full current list, the tapped index and every
 * stored parameter as intent extras. Compared with PregnancyHomeShortVideoAdapter, these extras
 * carry vtiId, threeLevelStr, content and pageSize instead of weekOrMonth.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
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

public class ShortVideoAdapter extends BaseQuickAdapter<VideoItem, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    private Context context;
    private int itemWidth;
    private int itemHeight;
    private String inoculationStateId;
    private String vtiId;
    private String threeLevelStr;
    private String content;
    private int pageSize;

    public ShortVideoAdapter(Context context, @Nullable List<VideoItem> data,String inoculationStateId,
                             String vtiId,
                             String threeLevelStr,
                             String content,
                             int psgeSize) {
        super(R.layout.item_short_video_list, data);
        this.context = context;
        setParams(inoculationStateId, vtiId, threeLevelStr, content, psgeSize);
        float density = context.getResources().getDisplayMetrics().density;
        // Example at density 3 on a 1080 px screen: (1080 - 45) / 2 = 517.5, truncated to 517 px;
        // the height on the next line becomes 285 * 3 = 855 px.
        itemWidth = (int) ((ScreenUtils.getWidth(context) - 15f * density) / 2);
        itemHeight = (int) (285f * density);
        setOnItemClickListener(this);
    }

    /**
     * Values are read only in onItemClick, so calling this later changes what the next tap sends
     * without rebinding; psgeSize is stored as pageSize.
     */
    public void setParams(String inoculationStateId, String vtiId, String threeLevelStr, String content, int psgeSize) {
        this.inoculationStateId = inoculationStateId;
        this.vtiId = vtiId;
        this.threeLevelStr = threeLevelStr;
        this.content = content;
        this.pageSize = psgeSize;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoItem item) {
        bindVideo(holder, item);
    }

    protected void bindVideo(BaseViewHolder holder, VideoItem item) {
        ImageView thumbnail = holder.getView(R.id.iv_thumbnail);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) thumbnail.getLayoutParams();
        // Existing params keep the layout's own height and take only the computed width;
        // itemHeight is used only when the thumbnail has no params.
        if (null != layoutParams) {
            layoutParams.width = itemWidth;
        } else {
            layoutParams = new ConstraintLayout.LayoutParams(itemWidth, itemHeight);
        }
        thumbnail.setLayoutParams(layoutParams);
        // A placeholder of 0 is passed here, unlike the head image call below.
        NetImageLoader.getInstance().loadImageFromNet(context, thumbnail, item.getVideoCover(), 0);
        ImageView iv = holder.getView(R.id.tv_doc_pic);
        NetImageLoader.getInstance().loadImageFromNet(context, iv, item.getDoctorHeadImage(),R.mipmap.head, true);
        holder.setText(R.id.tv_desc,item.getViDesc());
        holder.setText(R.id.tv_doc_name,item.getDoctorName());
        holder.setText(R.id.tv_play_count,item.getViPlayCountFormatter());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoItem item = (VideoItem) adapter.getItem(position);

        Intent intent = new Intent(context, VideoInfoActivity.class);
        // The cast needs the backing list to be an ArrayList at runtime, as in the home video
        // adapter.
        intent.putExtra("videos", (ArrayList) getData());
        intent.putExtra("index", position);
        intent.putExtra("inoculationStateId", inoculationStateId);
        intent.putExtra("vtiId", vtiId);
        intent.putExtra("threeLevelStr", threeLevelStr);
        intent.putExtra("content", content);
        intent.putExtra("pageSize", pageSize);
        context.startActivity(intent);
    }
}
