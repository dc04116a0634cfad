/*
 * Grid adapter for collected short videos. Each cell shows a cover image, the doctor's avatar, a
 * description, the doctor's name and a play count. The constructor computes the cover size once
 * from screen metrics and sets an empty view for when there are no items. The library's convert
 * callback hands each row to bindItem.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoItem;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

public class ShortVideoCollectionAdapter extends BaseQuickAdapter {
  private Context context;
  private int itemWidth, itemHeight;

  @Override protected void convert(BaseViewHolder helper, Object item) {
    // The adapter is raw, so each item is cast; an item that is not a VideoItem throws
    // ClassCastException.
    bindItem(helper, (VideoItem) item);
  }

  public ShortVideoCollectionAdapter(Context context, @Nullable List<VideoItem> data) {
    super(R.layout.item_short_video_list, data);
    this.context = context;
    //两列布局下的封面宽度与默认高度
    float density = context.getResources().getDisplayMetrics().density;
    // Two columns share the screen width less 15dp; at 1080px and density 3 this is (1080 − 45) /
    // 2 = 517.5, cut to 517px.
    itemWidth = (int) ((ScreenUtils.getWidth(context) - 15 * density) / 2);
    // At density 3 this is 855px. It is used only when the cover has no layout params yet.
    itemHeight = (int) (285 * density);

    // Inflated without a parent; the adapter shows it when the data list is empty.
    View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
    ImageView empty = (ImageView) emptyView.findViewById(R.id.iv_empty);
    TextView tv_empty = (TextView) emptyView.findViewById(R.id.tv_empty);
    empty.setImageResource(R.mipmap.kc_wu);
    tv_empty.setText("暂无视频~");
    setEmptyView(emptyView);
  }

  protected void bindItem(BaseViewHolder helper, VideoItem item) {
    //设置封面尺寸
    ImageView imageView = helper.getView(R.id.iv_thumbnail);
    ConstraintLayout.LayoutParams params =
        (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
    // Existing params keep the height from the layout XML, and only the width is replaced. The
    // cast needs the cover's params to be ConstraintLayout params.
    if (params != null) {
      params.width = itemWidth;
    } else {
      // Without params, both the computed width and the default height are applied.
      params = new ConstraintLayout.LayoutParams(itemWidth, itemHeight);
    }
    imageView.setLayoutParams(params);
    //加载封面和医生头像
    NetImageLoader.getInstance()
        .loadImageFromNet(context, imageView, item.getVideoCover(), R.mipmap.xsp_mr);
    NetImageLoader.getInstance()
        .loadImageFromNet(context, (ImageView) helper.getView(R.id.tv_doc_pic),
            item.getDoctorHeadImage(), R.mipmap.head, true);
    helper.setText(R.id.tv_desc, item.getViDesc());
    helper.setText(R.id.tv_doc_name, item.getDoctorName());
    helper.setText(R.id.tv_play_count, item.getViPlayCountFormatter());

  }
}
