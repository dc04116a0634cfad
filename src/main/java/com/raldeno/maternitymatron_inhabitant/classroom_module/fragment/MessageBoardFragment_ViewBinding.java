/*
 * Connects MessageBoardFragment to its layout: the write and view-all text views, the message
 * RecyclerView and the refresh layout are looked up by id into the fragment's fields. Both text
 * views forward clicks to the fragment's onClick(View), which tells them apart by id. unbind
 * clears the fields and detaches both listeners, and may run only once.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageBoardFragment_ViewBinding implements Unbinder {
    private MessageBoardFragment target;

    /**
     * Both clickable views are kept so that unbind can remove their listeners after the fragment's
     * fields are cleared.
     */
    private View writeView;
    private View allView;

    @UiThread
    public MessageBoardFragment_ViewBinding(final MessageBoardFragment target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.tv_msg_board_write, "field 'tvMsgBoardWrite' and method 'onClick'");
        target.tvMsgBoardWrite = Utils.castView(view, R.id.tv_msg_board_write, "field 'tvMsgBoardWrite'", TextView.class);
        writeView = view;
        // Debouncing drops a click that arrives while another is still being handled, so one tap
        // opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The same local view variable is reused for the second clickable view.
        view = Utils.findRequiredView(source, R.id.tv_msg_board_all, "field 'tvMsgBoardAll' and method 'onClick'");
        target.tvMsgBoardAll = Utils.castView(view, R.id.tv_msg_board_all, "field 'tvMsgBoardAll'", TextView.class);
        allView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvMsgBoard = Utils.findRequiredViewAsType(source, R.id.rv_msg_board, "field 'rvMsgBoard'", RecyclerView.class);
        target.srlMsgBoard = Utils.findRequiredViewAsType(source, R.id.srl_msg_board, "field 'srlMsgBoard'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageBoardFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsgBoardWrite = null;
        target.tvMsgBoardAll = null;
        target.rvMsgBoard = null;
        target.srlMsgBoard = null;

        writeView.setOnClickListener(null);
        writeView = null;
        allView.setOnClickListener(null);
        allView = null;

    }
}
