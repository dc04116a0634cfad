/*
 * Connects VideoRecordActivity's annotated fields to the views in its layout and sends clicks on
 * its six buttons to onViewClicked, then undoes all of this in unbind. The one-argument
 * constructor searches the window's decor view. The two-argument constructor looks up each id in
 * source and fails if a required view is missing or has the wrong type. Each click listener is
 * debounced and passes the clicked view through, so onViewClicked can switch on its id. unbind may
 * run only once; it nulls the activity's fields and detaches every listener.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.videorecord;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class VideoRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private VideoRecordActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners. iv_close has no
   * field in the activity, so this is its only reference.
   */
  private View viewIvClose;

  private View viewIvLight;

  private View viewIvChange;

  private View viewIvReset;

  private View viewIvFinish;

  private View viewIvCloseBottom;

  @UiThread
  public VideoRecordActivity_ViewBinding(VideoRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoRecordActivity_ViewBinding(final VideoRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not the given type. The description string
    // appears in that error.
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", GLSurfaceView.class);
    target.mFocusIndicator = Utils.findRequiredViewAsType(source, R.id.focus_indicator, "field 'mFocusIndicator'", FocusIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'onViewClicked'");
    target.ivLight = view;
    viewIvLight = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = view;
    viewIvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reset, "field 'ivReset' and method 'onViewClicked'");
    target.ivReset = view;
    viewIvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = view;
    viewIvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_bottom, "field 'ivCloseBottom' and method 'onViewClicked'");
    target.ivCloseBottom = view;
    viewIvCloseBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbStart = Utils.findRequiredViewAsType(source, R.id.rb_start, "field 'rbStart'", RecordedButton.class);
    // iv_close is bound only to the click method, not to a field.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRecordActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.mFocusIndicator = null;
    target.ivLight = null;
    target.ivChange = null;
    target.ivReset = null;
    target.ivFinish = null;
    target.ivCloseBottom = null;
    target.rbStart = null;

    // Removing the listeners stops the views from holding references that lead back to the
    // activity.
    viewIvLight.setOnClickListener(null);
    viewIvLight = null;
    viewIvChange.setOnClickListener(null);
    viewIvChange = null;
    viewIvReset.setOnClickListener(null);
    viewIvReset = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewIvCloseBottom.setOnClickListener(null);
    viewIvCloseBottom = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
