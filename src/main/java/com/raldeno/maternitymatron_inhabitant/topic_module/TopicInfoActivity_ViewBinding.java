/*
 * Binds the views of a TopicInfoActivity's screen to its fields: the refresh layout and list, an
 * empty-state text, a video player, a comment input row with its buttons and face view, a picture
 * list with a count text, and a share button. Every view is required, so the layout must hold all
 * of them. unbind nulls each field once, and a second unbind throws.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.topic_module.view.VideoPlayerStandard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicInfoActivity_ViewBinding implements Unbinder {
  private TopicInfoActivity target;

  @UiThread
  public TopicInfoActivity_ViewBinding(TopicInfoActivity target) {
    // Binds against the window's decor view, so call it after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicInfoActivity_ViewBinding(TopicInfoActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.videoPlayLive = Utils.findRequiredViewAsType(source, R.id.video_play_live, "field 'videoPlayLive'", VideoPlayerStandard.class);
    // ibTp, ibBq, btnSend and the view with id face (stored as addFaceToolView) are looked up
    // without a type check.
    target.ibTp = Utils.findRequiredView(source, R.id.ib_tp, "field 'ibTp'");
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ibBq = Utils.findRequiredView(source, R.id.ib_bq, "field 'ibBq'");
    target.btnSend = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
    target.addFaceToolView = Utils.findRequiredView(source, R.id.face, "field 'addFaceToolView'");
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.tvNumTp = Utils.findRequiredViewAsType(source, R.id.tv_num_tp, "field 'tvNumTp'", TextView.class);
    target.ibShare = Utils.findRequiredViewAsType(source, R.id.ib_share, "field 'ibShare'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity is dropped before its fields, so a repeat call hits the check above.
    this.target = null;

    target.srl = null;
    target.rv = null;
    target.tvEmpty = null;
    target.videoPlayLive = null;
    target.ibTp = null;
    target.etContent = null;
    target.ibBq = null;
    target.btnSend = null;
    target.addFaceToolView = null;
    target.rvPic = null;
    target.tvNumTp = null;
    target.ibShare = null;
  }
}
