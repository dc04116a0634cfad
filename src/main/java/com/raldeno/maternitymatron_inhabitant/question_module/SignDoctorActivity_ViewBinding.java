/*
 * Butter Knife binding that fills each @BindView field of SignDoctorActivity with the view of the
 * same id and clears them again on unbind. Every lookup is required, so a layout lacking one of
 * these ids fails at bind time, and the quoted field name appears in the error.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.cyrevo.framework.widget.RoundedImageView;

public class SignDoctorActivity_ViewBinding implements Unbinder {
  private SignDoctorActivity target;

  @UiThread
  public SignDoctorActivity_ViewBinding(SignDoctorActivity target) {
    // With no explicit root, views are found under the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignDoctorActivity_ViewBinding(SignDoctorActivity target, View source) {
    // Kept so unbind knows which activity to clear; null marks bindings already released.
    this.target = target;

    target.rootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvQianyue = Utils.findRequiredViewAsType(source, R.id.tv_qianyue, "field 'tvQianyue'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    target.tvNumReply = Utils.findRequiredViewAsType(source, R.id.tv_num_reply, "field 'tvNumReply'", TextView.class);
    target.tvNumListen = Utils.findRequiredViewAsType(source, R.id.tv_num_listen, "field 'tvNumListen'", TextView.class);
    target.tvNumLong = Utils.findRequiredViewAsType(source, R.id.tv_num_long, "field 'tvNumLong'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvSm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tvSm'", TextView.class);
    target.submit = Utils.findRequiredView(source, R.id.submit, "field 'submit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDoctorActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity holds no views after unbinding.
    target.rootLayout = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvQianyue = null;
    target.tvOrg = null;
    target.tvJianjie = null;
    target.tvNumReply = null;
    target.tvNumListen = null;
    target.tvNumLong = null;
    target.rv = null;
    target.tvSm = null;
    target.submit = null;
  }
}
