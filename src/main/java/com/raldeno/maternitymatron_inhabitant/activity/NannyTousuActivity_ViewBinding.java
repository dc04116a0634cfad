/*
 * Binds the five complaint-page TextViews into a NannyTousuActivity and nulls them again on
 * unbind. These are the company name, the company phone and its call button, and the platform
 * phone and its call button. Each lookup throws if the id is absent or not a TextView, so the
 * layout must hold all five.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NannyTousuActivity_ViewBinding implements Unbinder {
  private NannyTousuActivity target;

  @UiThread
  public NannyTousuActivity_ViewBinding(NannyTousuActivity target) {
    // With no explicit root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NannyTousuActivity_ViewBinding(NannyTousuActivity target, View source) {
    this.target = target;

    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'tvCompanyName'", TextView.class);
    target.companyPhone = Utils.findRequiredViewAsType(source, R.id.companyPhone, "field 'companyPhone'", TextView.class);
    target.callComp = Utils.findRequiredViewAsType(source, R.id.call_comp, "field 'callComp'", TextView.class);
    target.platformPhone = Utils.findRequiredViewAsType(source, R.id.platformPhone, "field 'platformPhone'", TextView.class);
    target.callPlat = Utils.findRequiredViewAsType(source, R.id.call_plat, "field 'callPlat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyTousuActivity target = this.target;
    // Guards against a repeat unbind: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.companyPhone = null;
    target.callComp = null;
    target.platformPhone = null;
    target.callPlat = null;
  }
}
