/*
 * Butter Knife binding for NannyOrderInfoActivity. The constructor fills eight TextViews, a
 * RatingView and one untyped view from the given root into the activity's fields, and unbind()
 * nulls all of them. Each lookup is required, so the layout must contain every listed id or
 * construction throws before the later fields are set.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.view.RatingView;

public class NannyOrderInfoActivity_ViewBinding implements Unbinder {
  private NannyOrderInfoActivity target;

  @UiThread
  public NannyOrderInfoActivity_ViewBinding(NannyOrderInfoActivity target) {
    // Uses the decor view, so any view inside the activity's window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NannyOrderInfoActivity_ViewBinding(NannyOrderInfoActivity target, View source) {
    this.target = target;

    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.meettime = Utils.findRequiredViewAsType(source, R.id.meettime, "field 'meettime'", TextView.class);
    target.linkman = Utils.findRequiredViewAsType(source, R.id.linkman, "field 'linkman'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.demand = Utils.findRequiredViewAsType(source, R.id.demand, "field 'demand'", TextView.class);
    target.evacontent = Utils.findRequiredViewAsType(source, R.id.evacontent, "field 'evacontent'", TextView.class);
    target.ratingView = Utils.findRequiredViewAsType(source, R.id.ratingView, "field 'ratingView'", RatingView.class);
    // pingjia is bound with findRequiredView and no class check, so any View type under that id is
    // accepted.
    target.pingjia = Utils.findRequiredView(source, R.id.pingjia, "field 'pingjia'");
    // The layout id tv_service_name feeds the field tvServiceName; renaming either side needs both
    // the layout and this line changed.
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyOrderInfoActivity target = this.target;
    // A null target means unbind() already ran; a repeat call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state = null;
    target.time = null;
    target.meettime = null;
    target.linkman = null;
    target.tel = null;
    target.address = null;
    target.demand = null;
    target.evacontent = null;
    target.ratingView = null;
    target.pingjia = null;
    target.tvServiceName = null;
  }
}
