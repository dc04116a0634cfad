/*
 * Binds SendVideoActivity's layout: the constructor stores four views in the activity's fields and
 * routes clicks on iv_close, tv_reset and tv_send to onViewClicked. It keeps those three click
 * views so unbind can detach their listeners. Each lookup throws if its id is missing from the
 * source view, and unbind throws IllegalStateException if called a second time.
 */
package com.raldeno.maternitymatron_inhabitant.growth_space_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.topic_module.view.NoControlVideoPlayerStandard;

public class SendVideoActivity_ViewBinding implements Unbinder {
  private SendVideoActivity target;

  private View ivCloseView;

  private View tvResetView;

  private View tvSendView;

  @UiThread
  public SendVideoActivity_ViewBinding(SendVideoActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendVideoActivity_ViewBinding(final SendVideoActivity target, View source) {
    this.target = target;

    // One local is reused for each click view; the field assignment after each lookup keeps the
    // reference that unbind needs.
    View view;
    target.videoPlayLive = Utils.findRequiredViewAsType(source, R.id.video_play_live, "field 'videoPlayLive'", NoControlVideoPlayerStandard.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.cbSynchronization = Utils.findRequiredViewAsType(source, R.id.cb_synchronization, "field 'cbSynchronization'", CheckBox.class);
    target.cbShare = Utils.findRequiredViewAsType(source, R.id.cb_share, "field 'cbShare'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap on tv_send doesn't submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    target.cbSynchronization = null;
    target.cbShare = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
