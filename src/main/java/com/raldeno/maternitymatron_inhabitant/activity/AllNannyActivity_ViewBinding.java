/*
 * Butter Knife binding for AllNannyActivity. It finds eight views by id under the source root and
 * assigns them to the activity's fields, then wires the two title buttons to the activity's
 * onClick. The clickable views are also kept in fields of this binding, so unbind can detach their
 * listeners after it nulls the activity's fields. The one-argument constructor binds against the
 * window's decor view, so setContentView must already have run.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class AllNannyActivity_ViewBinding implements Unbinder {
  private AllNannyActivity target;

  private View viewButtonTitleLeft;
  private View viewButtonTitleRight;

  @UiThread
  public AllNannyActivity_ViewBinding(AllNannyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllNannyActivity_ViewBinding(final AllNannyActivity target, View source) {
    this.target = target;

    View view;
    target.srl_nanny = Utils.findRequiredViewAsType(source, R.id.srl_nanny, "field 'srl_nanny'", SmartRefreshLayout.class);
    target.rv_nanny = Utils.findRequiredViewAsType(source, R.id.rv_nanny, "field 'rv_nanny'", RecyclerView.class);
    target.tv_wages = Utils.findRequiredViewAsType(source, R.id.tv_wages, "field 'tv_wages'", TextView.class);
    target.tv_starflag = Utils.findRequiredViewAsType(source, R.id.tv_starflag, "field 'tv_starflag'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_zonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tv_zonghe'", TextView.class);
    // The field editText is bound from the text_title id, not from an id matching its own name.
    target.editText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'editText'", EditText.class);
    // ivHomePic is bound as a Banner, so the view with this id must be a Banner or the type check
    // throws.
    target.ivHomePic = Utils.findRequiredViewAsType(source, R.id.iv_home_pic, "field 'ivHomePic'", Banner.class);
    view = Utils.findRequiredView(source, R.id.button_title_left, "method 'onClick'");
    viewButtonTitleLeft = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that arrive just after one has been
    // handled, so a double tap calls onClick once. Both buttons pass the clicked View to the same
    // onClick, which must branch on that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_title_right, "method 'onClick'");
    viewButtonTitleRight = view;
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
    AllNannyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_nanny = null;
    target.rv_nanny = null;
    target.tv_wages = null;
    target.tv_starflag = null;
    target.tv_age = null;
    target.tv_zonghe = null;
    target.editText = null;
    target.ivHomePic = null;

    // Each listener captures the final target, so clearing the listeners drops the views' path
    // back to the activity. This binding's own references are used because the activity's fields
    // were nulled above.
    viewButtonTitleLeft.setOnClickListener(null);
    viewButtonTitleLeft = null;
    viewButtonTitleRight.setOnClickListener(null);
    viewButtonTitleRight = null;
  }
}
