/*
 * Connects a ShareBottomSheet to its layout through ButterKnife: the constructor finds the five
 * share and cancel TextViews in source, stores each in the sheet's field and routes every click to
 * the sheet's single onClick. unbind undoes this exactly once, clearing the fields and listeners
 * so the views no longer hold the sheet.
 */
package com.raldeno.maternitymatron_inhabitant.bottom_menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;

public class ShareBottomSheet_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  private ShareBottomSheet target;

  /**
   * Kept apart from the target's fields so unbind can still detach the listeners after it has
   * nulled those fields.
   */
  private View viewTvShareWx;
  private View viewTvShareWxf;
  private View viewTvShareQq;
  private View viewTvShareQqzone;
  private View viewTvShareCancle;

  @UiThread
  public ShareBottomSheet_ViewBinding(final ShareBottomSheet target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw if the id is missing from source or the view is not a
    // TextView, so the layout must contain all five ids.
    view = Utils.findRequiredView(source, R.id.tv_share_wx, "field 'tvShareWx' and method 'onClick'");
    target.tvShareWx = Utils.castView(view, R.id.tv_share_wx, "field 'tvShareWx'", TextView.class);
    viewTvShareWx = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one; all five views call the same target.onClick with the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wxf, "field 'tvShareWxf' and method 'onClick'");
    target.tvShareWxf = Utils.castView(view, R.id.tv_share_wxf, "field 'tvShareWxf'", TextView.class);
    viewTvShareWxf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "field 'tvShareQq' and method 'onClick'");
    target.tvShareQq = Utils.castView(view, R.id.tv_share_qq, "field 'tvShareQq'", TextView.class);
    viewTvShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qqzone, "field 'tvShareQqzone' and method 'onClick'");
    target.tvShareQqzone = Utils.castView(view, R.id.tv_share_qqzone, "field 'tvShareQqzone'", TextView.class);
    viewTvShareQqzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_cancle, "field 'tvShareCancle' and method 'onClick'");
    target.tvShareCancle = Utils.castView(view, R.id.tv_share_cancle, "field 'tvShareCancle'", TextView.class);
    viewTvShareCancle = view;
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
    ShareBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareWx = null;
    target.tvShareWxf = null;
    target.tvShareQq = null;
    target.tvShareQqzone = null;
    target.tvShareCancle = null;

    // Removing each listener drops the anonymous class's hold on the sheet, which it captured
    // through the final constructor parameter.
    viewTvShareWx.setOnClickListener(null);
    viewTvShareWx = null;
    viewTvShareWxf.setOnClickListener(null);
    viewTvShareWxf = null;
    viewTvShareQq.setOnClickListener(null);
    viewTvShareQq = null;
    viewTvShareQqzone.setOnClickListener(null);
    viewTvShareQqzone = null;
    viewTvShareCancle.setOnClickListener(null);
    viewTvShareCancle = null;
  }
}
