/*
 * Binds MsgBoardAllActivity's four view fields from a view tree and routes clicks on the send view
 * to the activity's onClick; unbind nulls those fields and removes the listener.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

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

public class MsgBoardAllActivity_ViewBinding implements Unbinder {
  private MsgBoardAllActivity target;

  private View msgSendView;

  @UiThread
  public MsgBoardAllActivity_ViewBinding(MsgBoardAllActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgBoardAllActivity_ViewBinding(final MsgBoardAllActivity target, View source) {
    this.target = target;

    View view;
    target.rvAllMsg = Utils.findRequiredViewAsType(source, R.id.rv_all_msg, "field 'rvAllMsg'", RecyclerView.class);
    target.srlAllMsg = Utils.findRequiredViewAsType(source, R.id.srl_all_msg, "field 'srlAllMsg'", SmartRefreshLayout.class);
    target.etMsgContent = Utils.findRequiredViewAsType(source, R.id.et_msg_content, "field 'etMsgContent'", EditText.class);
    // The send view is stored both in the activity's field and in msgSendView, so unbind can still
    // remove its listener after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.tv_msg_send, "field 'tvMsgSend' and method 'onClick'");
    target.tvMsgSend = Utils.castView(view, R.id.tv_msg_send, "field 'tvMsgSend'", TextView.class);
    msgSendView = view;
    // Clicks go through ButterKnife's debouncing listener, so rapid repeated taps call onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgBoardAllActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllMsg = null;
    target.srlAllMsg = null;
    target.etMsgContent = null;
    target.tvMsgSend = null;

    msgSendView.setOnClickListener(null);
    msgSendView = null;
  }
}
