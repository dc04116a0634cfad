/*
 * Shows video tags as toggle chips in a BaseQuickAdapter list. convert casts each raw item to
 * VideoTagItem and draws its name, text colour and background from its checked flag. The adapter
 * registers itself as the child-click listener for the name view. A tap therefore flips that
 * item's flag, redraws the whole list and then passes the adapter to the OnTagCheckChangeListener,
 * which can read the current checks from its data.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoTagItem;

import java.util.List;

public class VideoTagAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemChildClickListener {

    private Context context;

    public interface OnTagCheckChangeListener {
        void onChange(VideoTagAdapter adapter);
    }

    private OnTagCheckChangeListener checkChangeListener;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The base adapter is raw, so every item in the data list must be a VideoTagItem or this
        // cast throws.
        this.convertTag(baseViewHolder, (VideoTagItem) o);
    }

    public VideoTagAdapter(Context context, @Nullable List<VideoTagItem> dataList, OnTagCheckChangeListener listener) {
        super(R.layout.item_videotag, dataList);

        this.context = context;
        this.checkChangeListener = listener;

        this.setOnItemChildClickListener(this);
    }

    protected void convertTag(BaseViewHolder baseViewHolder, VideoTagItem videoTagItem) {

        baseViewHolder.setText(R.id.tv_name, videoTagItem.getVtiName());
        // White text on the checked background, the other colour on the unchecked one, so the flag
        // alone decides the look.
        baseViewHolder.setTextColor(R.id.tv_name,videoTagItem.isChecked() ? 0xffffffff : 0xff46cd54);
        baseViewHolder.setBackgroundRes(R.id.tv_name, videoTagItem.isChecked() ? R.drawable.bg_video_tag_c : R.drawable.bg_video_tag_n);
        // This registration is what routes taps on the name view to onItemChildClick.
        baseViewHolder.addOnClickListener(R.id.tv_name);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        VideoTagItem videoTagItem = (VideoTagItem) this.getData().get(position);

        // 切换选中状态
        if(videoTagItem.isChecked()) {
            videoTagItem.setChecked(false);
            // notifyDataSetChanged rebinds every row, so the new colours show before the listener
            // runs.
            notifyDataSetChanged();
        } else {
            videoTagItem.setChecked(true);
            notifyDataSetChanged();
        }

        if(checkChangeListener != null) {
            checkChangeListener.onChange(this);
        }
    }

    public void setOnTagCheckChangeListener(OnTagCheckChangeListener listener) {
        this.checkChangeListener = listener;
    }
}
