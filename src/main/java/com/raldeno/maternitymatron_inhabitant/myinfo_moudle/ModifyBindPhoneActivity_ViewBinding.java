/*
 * Binds eight views of a ModifyBindPhoneActivity and routes taps on the get-code and
 * get-dynamic-code text views to its onClick(View), which gets the tapped view to tell them apart.
 * The two clickable views are also stored privately, so unbind() can still remove their listeners
 * after nulling the activity's fields. With the decor-view constructor, construction must follow
 * the activity setting its content.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;

public class ModifyBindPhoneActivity_ViewBinding implements Unbinder {
  private ModifyBindPhoneActivity target;

  private View viewTvGetCode;
  private View viewTvGetDynamicCode;

  @UiThread
  public ModifyBindPhoneActivity_ViewBinding(ModifyBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyBindPhoneActivity_ViewBinding(final ModifyBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Untyped lookup first, so one view serves both the tvGetCode field and the listener; the cast
    // then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    // The debouncer drops taps until the main thread runs the re-enable it posts, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings without listeners get no private reference, since unbind() has nothing
    // to detach from them.
    target.etDynamicCode = Utils.findRequiredViewAsType(source, R.id.et_dynamic_code, "field 'etDynamicCode'", EditText.class);
    target.ivDynamicCode = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_code, "field 'ivDynamicCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_dynamic_code, "field 'tvGetDynamicCode' and method 'onClick'");
    target.tvGetDynamicCode = Utils.castView(view, R.id.tv_get_dynamic_code, "field 'tvGetDynamicCode'", TextView.class);
    viewTvGetDynamicCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.etNewPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etDynamicCode = null;
    target.ivDynamicCode = null;
    target.tvGetDynamicCode = null;

    // Removing each listener drops the view's hold on the captured activity.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvGetDynamicCode.setOnClickListener(null);
    viewTvGetDynamicCode = null;
  }
}
