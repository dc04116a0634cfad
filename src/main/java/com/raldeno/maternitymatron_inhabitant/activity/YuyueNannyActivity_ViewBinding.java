/*
 * Binds the views of a YuyueNannyActivity layout to that activity's fields, wires the commit
 * view's clicks to its onClick, and undoes both in unbind. The one-argument constructor searches
 * the window's decor view, so the content view must already be set. Each lookup throws an
 * IllegalStateException naming the field if the id is missing or the view has another type. unbind
 * may run only once; afterwards the activity's fields are null and the commit view has no
 * listener.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class YuyueNannyActivity_ViewBinding implements Unbinder {
  private YuyueNannyActivity target;

  /**
   * Kept apart from target.commit so unbind can still detach the listener after the activity's
   * fields have been nulled.
   */
  private View commitView;

  @UiThread
  public YuyueNannyActivity_ViewBinding(YuyueNannyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuyueNannyActivity_ViewBinding(final YuyueNannyActivity target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", TextView.class);
    // These four are bound as plain View with no cast, so any widget type with these ids is
    // accepted.
    target.nannyZheng = Utils.findRequiredView(source, R.id.nanny_zheng, "field 'nannyZheng'");
    target.nannyJin = Utils.findRequiredView(source, R.id.nanny_jin, "field 'nannyJin'");
    target.nannyBao = Utils.findRequiredView(source, R.id.nanny_bao, "field 'nannyBao'");
    target.nannyKang = Utils.findRequiredView(source, R.id.nanny_kang, "field 'nannyKang'");
    target.starttime = Utils.findRequiredViewAsType(source, R.id.starttime, "field 'starttime'", TextView.class);
    target.endtime = Utils.findRequiredViewAsType(source, R.id.endtime, "field 'endtime'", TextView.class);
    target.meettime = Utils.findRequiredViewAsType(source, R.id.meettime, "field 'meettime'", TextView.class);
    target.linkman = Utils.findRequiredViewAsType(source, R.id.linkman, "field 'linkman'", EditText.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.demand = Utils.findRequiredViewAsType(source, R.id.demand, "field 'demand'", EditText.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = view;
    commitView = view;
    // Clicks that arrive before the listener re-enables itself on the next main-thread pass are
    // dropped, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvServiceSkill = Utils.findRequiredViewAsType(source, R.id.rv_service_skill, "field 'rvServiceSkill'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuyueNannyActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.age = null;
    target.companyName = null;
    target.call = null;
    target.nannyZheng = null;
    target.nannyJin = null;
    target.nannyBao = null;
    target.nannyKang = null;
    target.starttime = null;
    target.endtime = null;
    target.meettime = null;
    target.linkman = null;
    target.tel = null;
    target.address = null;
    target.demand = null;
    target.commit = null;
    target.rvServiceSkill = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
