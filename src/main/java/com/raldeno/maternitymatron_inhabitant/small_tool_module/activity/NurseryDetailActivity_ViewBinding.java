/*
 * Created by ButterKnife.bind in the activity's onCreate, this binding looks up the six article
 * views by id in the activity's window and assigns them to its fields. unbind sets them back to
 * null and may run only once.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NurseryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards means the bindings are cleared.
   */
  private NurseryDetailActivity target;

  @UiThread
  public NurseryDetailActivity_ViewBinding(NurseryDetailActivity target) {
    // The single-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NurseryDetailActivity_ViewBinding(NurseryDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, and the error
    // names the field.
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
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailTitle = null;
    target.tvDetailTime = null;
    target.tvDetailNum = null;
    target.tvDetailPub = null;
    target.ivDetailPic = null;
    target.tvDetailContent = null;
  }
}
