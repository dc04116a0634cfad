/*
 * Connects LectureFragment's @BindView fields to the views inside a given root view and clears
 * them again. The constructor looks up each id in source, checks that the view has the field's
 * type and assigns it to the fragment; a missing or mistyped view makes it throw, with the field
 * named in the message. unbind() drops the fragment reference and nulls every field.
 */
package com.raldeno.maternitymatron_inhabitant.train_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.cyrevo.framework.widget.RoundedImageView;

public class LectureFragment_ViewBinding implements Unbinder {
  private LectureFragment target;

  @UiThread
  public LectureFragment_ViewBinding(LectureFragment target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() call fails the check above and throws.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvHospital = null;
    target.tvContent = null;
    target.tvMore = null;
  }
}
