/*
 * Butter Knife binding for NannyAuthenticationDetailStatusActivity. It fills seventeen of the
 * activity's fields from the source root and routes clicks on five of them (submit, start time,
 * end time, modify and cancel) to the activity's onViewClicked. Every lookup is required and
 * type-checked, so the layout must hold each id with the matching view class. unbind clears all
 * the fields, then detaches the five listeners through the view references kept here, and it may
 * run only once.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;

public class NannyAuthenticationDetailStatusActivity_ViewBinding implements Unbinder {
  private NannyAuthenticationDetailStatusActivity target;

  private View viewTvSubmit;
  private View viewTvStartTime;
  private View viewTvEndTime;
  private View viewTvModify;
  private View viewTvCancel;

  @UiThread
  public NannyAuthenticationDetailStatusActivity_ViewBinding(NannyAuthenticationDetailStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NannyAuthenticationDetailStatusActivity_ViewBinding(final NannyAuthenticationDetailStatusActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // The view is looked up once as a plain View and then cast, so the same object becomes both
    // the tvSubmit field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // Clicks are debounced, so a quick double tap calls onViewClicked once. All five clickable
    // views pass themselves to that one method, which must branch on the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    // The start and end time labels are clickable in the same way as submit, and both go to the
    // shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llHint and llError, like llStatus and llTime, are bound as fields only and get no listener.
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    viewTvModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeName = Utils.findRequiredViewAsType(source, R.id.tv_time_name, "field 'tvTimeName'", TextView.class);
    // svAuth must be a NestedScrollView in the layout, or the type check throws at bind time.
    target.svAuth = Utils.findRequiredViewAsType(source, R.id.sv_auth, "field 'svAuth'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyAuthenticationDetailStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target on the first call makes any later unbind throw.
    this.target = null;

    target.ivStatus = null;
    target.tvStatus = null;
    target.tvName = null;
    target.rvPic = null;
    target.tvHint = null;
    target.tvSubmit = null;
    target.llStatus = null;
    target.tvErrorMsg = null;
    target.llTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llHint = null;
    target.llError = null;
    target.tvModify = null;
    target.tvCancel = null;
    target.tvTimeName = null;
    target.svAuth = null;

    // The activity's fields were nulled above, so the listeners are removed through this binding's
    // own view fields. This frees the target that each anonymous listener captured.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewTvModify.setOnClickListener(null);
    viewTvModify = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
