/*
 * Binds the twelve view fields that NannyCenterInfoActivity reads when it shows a profile. The
 * constructor fills them from a source view, by default the window's decor view. unbind sets them
 * back to null and can be called only once.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NannyCenterInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null target means the bindings were already cleared.
   */
  private NannyCenterInfoActivity target;

  /**
   * Uses the decor view, so it has to run after the activity's content view is set.
   */
  @UiThread
  public NannyCenterInfoActivity_ViewBinding(NannyCenterInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NannyCenterInfoActivity_ViewBinding(NannyCenterInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class. The
    // quoted field name appears in that error.
    target.nativePlace = Utils.findRequiredViewAsType(source, R.id.nativePlace, "field 'nativePlace'", TextView.class);
    target.cardid = Utils.findRequiredViewAsType(source, R.id.cardid, "field 'cardid'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.bz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'bz'", TextView.class);
    target.marry = Utils.findRequiredViewAsType(source, R.id.marry, "field 'marry'", TextView.class);
    target.education = Utils.findRequiredViewAsType(source, R.id.education, "field 'education'", TextView.class);
    target.notimes = Utils.findRequiredViewAsType(source, R.id.notimes, "field 'notimes'", TextView.class);
    target.liveFlag = Utils.findRequiredViewAsType(source, R.id.liveFlag, "field 'liveFlag'", TextView.class);
    target.serviceArea = Utils.findRequiredViewAsType(source, R.id.serviceArea, "field 'serviceArea'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    target.imgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'imgs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyCenterInfoActivity target = this.target;
    // A repeated unbind fails here rather than writing nulls into an activity that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nativePlace = null;
    target.cardid = null;
    target.phone = null;
    target.bz = null;
    target.marry = null;
    target.education = null;
    target.notimes = null;
    target.liveFlag = null;
    target.serviceArea = null;
    target.address = null;
    target.summary = null;
    target.imgs = null;
  }
}
