/*
 * Fills seven fields of a GrowthRecordDetailActivity with views looked up by id, including a
 * VideoPlayerStandard and a RecyclerView, and nulls them on unbind(). No listeners are attached,
 * so unbinding only has fields to clear.
 */
package com.raldeno.maternitymatron_inhabitant.growth_space_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.topic_module.view.VideoPlayerStandard;

public class GrowthRecordDetailActivity_ViewBinding implements Unbinder {
  private GrowthRecordDetailActivity target;

  @UiThread
  public GrowthRecordDetailActivity_ViewBinding(GrowthRecordDetailActivity target) {
    // Uses the window's decor view as the search root, which holds these views only after the
    // activity has set its content. If called earlier, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowthRecordDetailActivity_ViewBinding(GrowthRecordDetailActivity target, View source) {
    this.target = target;

    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.iv_advert, "field 'ivAdvert'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    // The player is checked against the VideoPlayerStandard class, so a plain view or another
    // player class under this id raises IllegalStateException.
    target.videoPlayLive = Utils.findRequiredViewAsType(source, R.id.video_play_live, "field 'videoPlayLive'", VideoPlayerStandard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any second unbind() fail at the preceding check.
    this.target = null;

    target.ivAdvert = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvDes = null;
    target.ivDel = null;
    target.rvPic = null;
    target.videoPlayLive = null;
  }
}
