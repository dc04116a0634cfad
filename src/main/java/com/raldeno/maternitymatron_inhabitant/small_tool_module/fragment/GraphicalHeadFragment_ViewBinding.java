/*
 * Binds GraphicalHeadFragment's twelve views and its click handling. The constructor looks up each
 * view in the source view. For each of the four arrow images, it first finds the view, then casts
 * it, keeps it in a field of its own, and attaches a debounced listener that forwards the click to
 * target.onViewClicked. unbind clears all twelve fragment fields, then detaches the four listeners
 * and drops the kept views. It may be called only once.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class GraphicalHeadFragment_ViewBinding implements Unbinder {
  private GraphicalHeadFragment target;

  /**
   * The arrow views are kept here as well as in the fragment, because unbind nulls the fragment's
   * fields first and still needs these views to remove their listeners.
   */
  private View typePreView;
  private View typeNextView;
  private View timePreView;
  private View timeNextView;

  @UiThread
  public GraphicalHeadFragment_ViewBinding(final GraphicalHeadFragment target, View source) {
    this.target = target;

    // Plain views are found and type-checked in one step; a missing id or wrong type throws and
    // stops the rest of the binding.
    target.tvTypeLeft = Utils.findRequiredViewAsType(source, R.id.tv_type_left, "field 'tvTypeLeft'", TextView.class);
    View view;
    // The description names both the field and the click method, so an error for a missing view
    // covers both uses.
    view = Utils.findRequiredView(source, R.id.iv_type_pre, "field 'ivTypePre' and method 'onViewClicked'");
    // The type is checked separately from the lookup, so a view at this id that is not an
    // ImageView fails here, before any listener is attached.
    target.ivTypePre = Utils.castView(view, R.id.iv_type_pre, "field 'ivTypePre'", ImageView.class);
    typePreView = view;
    // The debouncing listener filters out rapid repeated clicks before calling doClick, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter, so the listener keeps calling the fragment
        // captured at bind time even after the binding's own field is cleared.
        target.onViewClicked(v);
      }
    });
    target.tvTypeNow = Utils.findRequiredViewAsType(source, R.id.tv_type_now, "field 'tvTypeNow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_type_next, "field 'ivTypeNext' and method 'onViewClicked'");
    target.ivTypeNext = Utils.castView(view, R.id.iv_type_next, "field 'ivTypeNext'", ImageView.class);
    typeNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTypeRight = Utils.findRequiredViewAsType(source, R.id.tv_type_right, "field 'tvTypeRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_time_pre, "field 'ivTimePre' and method 'onViewClicked'");
    target.ivTimePre = Utils.castView(view, R.id.iv_time_pre, "field 'ivTimePre'", ImageView.class);
    timePreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTimeNow = Utils.findRequiredViewAsType(source, R.id.tv_time_now, "field 'tvTimeNow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_time_next, "field 'ivTimeNext' and method 'onViewClicked'");
    target.ivTimeNext = Utils.castView(view, R.id.iv_time_next, "field 'ivTimeNext'", ImageView.class);
    timeNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are text only and get no listener, so they are not kept in this class.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphicalHeadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to the views; using one after
    // unbind finds null.
    target.tvTypeLeft = null;
    target.ivTypePre = null;
    target.tvTypeNow = null;
    target.ivTypeNext = null;
    target.tvTypeRight = null;
    target.ivTimePre = null;
    target.tvTimeNow = null;
    target.ivTimeNext = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.tvDesc = null;
    target.tvAll = null;

    // These four fields are non-null here because the constructor either set all of them or threw,
    // and the null check on target above stops a second pass from reaching this point.
    typePreView.setOnClickListener(null);
    typePreView = null;
    typeNextView.setOnClickListener(null);
    typeNextView = null;
    timePreView.setOnClickListener(null);
    timePreView = null;
    timeNextView.setOnClickListener(null);
    timeNextView = null;
  }
}
