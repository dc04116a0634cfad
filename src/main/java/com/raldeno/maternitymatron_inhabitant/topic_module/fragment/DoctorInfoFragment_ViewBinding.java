/*
 * Binds a DoctorInfoFragment's scroll view, avatar and the texts of its profile to the fragment's
 * fields, looking each one up by id under the fragment's root view. Every view is required and
 * cast to its field's class, so a missing or mistyped one throws and names the field. unbind sets
 * the fields back to null and works only once.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyrevo.framework.widget.RoundedImageView;
import com.raldeno.maternitymatron_inhabitant.R;

public class DoctorInfoFragment_ViewBinding implements Unbinder {
  private DoctorInfoFragment target;

  @UiThread
  public DoctorInfoFragment_ViewBinding(DoctorInfoFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // The avatar must be a RoundedImageView, not just any ImageView.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
    target.reserve1 = Utils.findRequiredViewAsType(source, R.id.reserve1, "field 'reserve1'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorInfoFragment target = this.target;
    // Guards against a second unbind, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.avatar = null;
    target.name = null;
    target.hospital = null;
    target.department = null;
    target.reserve1 = null;
    target.desc = null;
  }
}
