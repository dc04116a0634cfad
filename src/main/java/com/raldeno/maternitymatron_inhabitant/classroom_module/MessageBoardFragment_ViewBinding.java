/*
 * Binds MessageBoardFragment's four view fields from its inflated layout and sends clicks on the
 * two text buttons to the fragment's onClick. The constructor looks up each view by id and fails
 * if one is absent. It keeps the two clickable views so that unbind can detach their listeners.
 * unbind then clears every field and can succeed only once.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class MessageBoardFragment_ViewBinding implements Unbinder {
  private MessageBoardFragment target;

  private View view2131755845;

  private View view2131755846;

  @UiThread
  public MessageBoardFragment_ViewBinding(final MessageBoardFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_msg_board_write, "field 'tvMsgBoardWrite' and method 'onClick'");
    target.tvMsgBoardWrite = Utils.castView(view, R.id.tv_msg_board_write, "field 'tvMsgBoardWrite'", TextView.class);
    view2131755845 = view;
    // The click goes through a debouncing listener, so rapid repeated taps are filtered before
    // they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_board_all, "field 'tvMsgBoardAll' and method 'onClick'");
    target.tvMsgBoardAll = Utils.castView(view, R.id.tv_msg_board_all, "field 'tvMsgBoardAll'", TextView.class);
    view2131755846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvMsgBoard = Utils.findRequiredViewAsType(source, R.id.rv_msg_board, "field 'rvMsgBoard'", RecyclerView.class);
    target.srlMsgBoard = Utils.findRequiredViewAsType(source, R.id.srl_msg_board, "field 'srlMsgBoard'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageBoardFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgBoardWrite = null;
    target.tvMsgBoardAll = null;
    target.rvMsgBoard = null;
    target.srlMsgBoard = null;

    // Removing the listeners means the kept views no longer call back into the fragment.
    view2131755845.setOnClickListener(null);
    view2131755845 = null;
    view2131755846.setOnClickListener(null);
    view2131755846 = null;
  }
}
