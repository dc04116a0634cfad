/*
 * Connects VideoReplyFragment's annotated fields and its close-button handler to views found in
 * the inflated layout. The constructor looks up each view by id as a required view, meaning a
 * missing id fails at bind time instead of leaving a null field. It stores the close button so
 * that unbind can detach its click listener. unbind nulls every bound field and the stored button,
 * and a second call throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoReplyFragment_ViewBinding implements Unbinder {
  private VideoReplyFragment target;

  private View ivCloseView;

  @UiThread
  public VideoReplyFragment_ViewBinding(final VideoReplyFragment target, View source) {
    this.target = target;

    View view;
    target.tvNumReply = Utils.findRequiredViewAsType(source, R.id.tv_num_reply, "field 'tvNumReply'", TextView.class);
    target.srlVideo = Utils.findRequiredViewAsType(source, R.id.srl_video, "field 'srlVideo'", SmartRefreshLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.etVideoReply = Utils.findRequiredViewAsType(source, R.id.et_video_reply, "field 'etVideoReply'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    // A debouncing listener sends close-button taps to the fragment's onClick, whose switch
    // handles the iv_close id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoReplyFragment target = this.target;
    // Clearing target first means any later unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumReply = null;
    target.srlVideo = null;
    target.rvVideo = null;
    target.etVideoReply = null;
    target.tvSend = null;

    // The listener is removed before the reference is dropped, so the button no longer calls back
    // into the fragment.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
