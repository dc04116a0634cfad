/*
 * Binds the six detail views of NurseryDetailActivity to its fields and clears them again on
 * unbind.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NurseryDetailActivity_ViewBinding implements Unbinder {
  private NurseryDetailActivity target;

  @UiThread
  public NurseryDetailActivity_ViewBinding(NurseryDetailActivity target) {
    // With no explicit root, the window's decor view is used, so lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NurseryDetailActivity_ViewBinding(NurseryDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted field name appears in that error message.
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    target.tvDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_detail_num, "field 'tvDetailNum'", TextView.class);
    target.tvDetailPub = Utils.findRequiredViewAsType(source, R.id.tv_detail_pub, "field 'tvDetailPub'", TextView.class);
    target.ivDetailPic = Utils.findRequiredViewAsType(source, R.id.iv_detail_pic, "field 'ivDetailPic'", ImageView.class);
    target.tvDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tvDetailContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseryDetailActivity target = this.target;
    // A second unbind call fails fast instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the binding no longer holds the activity before the view
    // fields are cleared.
    this.target = null;

    target.tvDetailTitle = null;
    target.tvDetailTime = null;
    target.tvDetailNum = null;
    target.tvDetailPub = null;
    target.ivDetailPic = null;
    target.tvDetailContent = null;
  }
}
