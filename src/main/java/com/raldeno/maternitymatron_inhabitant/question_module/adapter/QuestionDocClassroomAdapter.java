/*
 * Binds classroom list entries into cards that show a cover image, play and collection counts, a
 * duration and a title. Cover images load at a fixed size, worked out once per adapter from 114 by
 * 75 dp. The second constructor can also install an empty view, chosen by type, which the base
 * adapter shows when the list has no data.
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
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveListItem;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;

import java.util.List;

public class QuestionDocClassroomAdapter extends BaseQuickAdapter<LiveListItem, BaseViewHolder> {
    /**
     * The pixel size passed to every cover load; because it is final, each constructor must assign
     * it.
     */
    private final ImageSize imageSize;
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, LiveListItem item) {
        convertClassroomItem(helper, item);
    }

    public QuestionDocClassroomAdapter(Context context, @Nullable List<LiveListItem> data) {
        super(R.layout.item_question_doc_classroom_video, data);
        this.context = context;
        imageSize = new ImageSize(DensityUtils.dip2px(context, 114.0F), DensityUtils.dip2px(context, 75.0F));
    }

    /**
     * @param type    1.视频空 0.课程空
     */
    public QuestionDocClassroomAdapter(Context context, @Nullable List<LiveListItem> data, boolean isEmpty, int type) {
        super(R.layout.item_question_doc_classroom_video, data);
        this.context = context;
        if (isEmpty) {
            if (type == 1) {
                View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_question_doc_short_video_empty, null);
                View rl = emptyView.findViewById(R.id.rl);
                // The view is inflated without a parent, so its root has no layout params. The
                // params of the inner rl child are reused, widened to MATCH_PARENT and set on the
                // root.
                ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                emptyView.setLayoutParams(layoutParams);
                setEmptyView(emptyView);
            } else if (type == 0) {
                View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
                ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
                TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
                // The generic empty layout is reused with a course image and text.
                ivEmpty.setImageResource(R.mipmap.kc_wu);
                tvEmpty.setText("暂无精品课~");
                setEmptyView(emptyView);
            }
        }
        imageSize = new ImageSize(DensityUtils.dip2px(context, 114.0F), DensityUtils.dip2px(context, 75.0F));
    }

    protected void convertClassroomItem(BaseViewHolder helper, LiveListItem item) {
        ImageView ivPic = (ImageView) helper.getView(R.id.iv_item_classroom_pic);
        NetImageLoader.getInstance().loadImageFromNet(context, ivPic, item.getCoverImg(), imageSize, R.mipmap.baodian_mrt);
        // Counts and duration are shown exactly as they come from the item, with no formatting.
        helper.setText(R.id.tv_item_play_count, item.getPlayNum());
        helper.setText(R.id.tv_item_collection_count, item.getCiCollecCount());
        helper.setText(R.id.tv_item_time, item.getVideoTimes());
        helper.setText(R.id.tv_item_title, item.getTitle());
    }
}
