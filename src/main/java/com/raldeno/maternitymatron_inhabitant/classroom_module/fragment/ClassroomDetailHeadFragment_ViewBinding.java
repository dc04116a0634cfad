/*
 * Connects ClassroomDetailHeadFragment to its layout. The constructor looks up the five views in
 * source, assigns them to the fragment's fields, and puts debounced click listeners on the back,
 * share and collection views, all routing to onViewClicked. unbind reverses this by clearing the
 * fields and listeners, and it may run only once.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.customview.CustomJCVideoPlayerStandard;

public class ClassroomDetailHeadFragment_ViewBinding implements Unbinder {
  private ClassroomDetailHeadFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View viewIvBack;

  private View viewIvShare;

  private View viewIvCollection;

  @UiThread
  public ClassroomDetailHeadFragment_ViewBinding(final ClassroomDetailHeadFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired lookup fails if the id is absent from source or has another type, so the
    // layout must contain every view listed here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.videoPlayLive = Utils.findRequiredViewAsType(source, R.id.video_play_live, "field 'videoPlayLive'", CustomJCVideoPlayerStandard.class);
    // Each button is first found as a plain View, so one reference serves both the cast field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables, which guards
    // against a double tap firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    viewIvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassroomDetailHeadFragment target = this.target;
    // A second call throws, because the target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.videoPlayLive = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivCollection = null;

    // Removing the listeners stops the views from calling onViewClicked on the released fragment.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvCollection.setOnClickListener(null);
    viewIvCollection = null;
  }
}
