/*
 * Binds SendVideoActivity's player and text field and wires three controls, close, reset and send,
 * to its onViewClicked. Each listener is butterknife's DebouncingOnClickListener, which ignores
 * clicks repeated in quick succession. The clickable views are kept in fields so unbind can remove
 * their listeners. unbind also nulls the target's fields and throws IllegalStateException if it is
 * called a second time.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.topic_module.view.NoControlVideoPlayerStandard;

public class SendVideoActivity_ViewBinding implements Unbinder {
  private SendVideoActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View closeView;

  private View resetView;

  private View sendView;

  @UiThread
  public SendVideoActivity_ViewBinding(SendVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendVideoActivity_ViewBinding(final SendVideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoPlayLive = Utils.findRequiredViewAsType(source, R.id.video_play_live, "field 'videoPlayLive'", NoControlVideoPlayerStandard.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The description names the handler method, for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayLive = null;
    target.etContent = null;

    // Removing the listeners stops the views from calling back into the released activity.
    closeView.setOnClickListener(null);
    closeView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
