/*
 * Finds the five views of NewsCommentManageActivity (the comment list, the refresh layout, the
 * input field, the favourite icon and the send bar) by id and assigns them to its fields; unbind
 * sets them back to null. The one-argument constructor uses the window's decor view as the search
 * root, so the content view must be set before the constructor is called. Each field stays
 * assigned until unbind, which may be called only once.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsCommentManageActivity_ViewBinding implements Unbinder {
  private NewsCommentManageActivity target;

  @UiThread
  public NewsCommentManageActivity_ViewBinding(NewsCommentManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsCommentManageActivity_ViewBinding(NewsCommentManageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, naming the field in
    // the message.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.srlComment = Utils.findRequiredViewAsType(source, R.id.srl_comment, "field 'srlComment'", SmartRefreshLayout.class);
    target.etWriterComment = Utils.findRequiredViewAsType(source, R.id.et_writer_comment, "field 'etWriterComment'", EditText.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.llSendComment = Utils.findRequiredViewAsType(source, R.id.ll_send_comment, "field 'llSendComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCommentManageActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbind.
    target.rvComment = null;
    target.srlComment = null;
    target.etWriterComment = null;
    target.ivCollection = null;
    target.llSendComment = null;
  }
}
