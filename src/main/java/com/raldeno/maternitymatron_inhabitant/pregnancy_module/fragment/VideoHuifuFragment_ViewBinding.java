/*
 * Binds the reply fragment's views. The constructor looks up six required views by id in the
 * source view and stores each into the matching field of the target fragment, then sends clicks on
 * the close icon to the fragment's onClick. unbind reverses this and may run only once per
 * binding.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.VideoHuifuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoHuifuFragment_ViewBinding implements Unbinder {
  private VideoHuifuFragment target;

  /**
   * Kept only so unbind can detach the close icon's click listener, because the fragment has no
   * field for that view.
   */
  private View viewIvClose;

  @UiThread
  public VideoHuifuFragment_ViewBinding(final VideoHuifuFragment target, View source) {
    this.target = target;

    View view;
    target.vhlHuifu = Utils.findRequiredViewAsType(source, R.id.vhl_huifu, "field 'vhlHuifu'", VideoHuifuLayout.class);
    target.tvNumReply = Utils.findRequiredViewAsType(source, R.id.tv_num_reply, "field 'tvNumReply'", TextView.class);
    target.srlVideo = Utils.findRequiredViewAsType(source, R.id.srl_video, "field 'srlVideo'", SmartRefreshLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.etVideoReply = Utils.findRequiredViewAsType(source, R.id.et_video_reply, "field 'etVideoReply'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    // findRequiredView throws an exception naming the method if the layout lacks this id, so the
    // layout and onClick must stay in step.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHuifuFragment target = this.target;
    // A second unbind call is refused with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vhlHuifu = null;
    target.tvNumReply = null;
    target.srlVideo = null;
    target.rvVideo = null;
    target.etVideoReply = null;
    target.tvSend = null;

    // The listener is removed so the close icon no longer calls into the fragment after unbinding.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
