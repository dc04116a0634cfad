/*
 * Binds LiveReviewHeadFragment's back and share ImageViews, title TextView and
 * CustomJCVideoPlayerStandard from a supplied source view; back and share call the fragment's
 * onViewClicked, not onClick, so renaming that method means changing this binding too.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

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

public class LiveReviewHeadFragment_ViewBinding implements Unbinder {
  private LiveReviewHeadFragment target;

  /**
   * Kept separately so unbind can reach the clickable views after nulling the fragment's fields.
   */
  private View viewIvBack;
  private View viewIvShare;

  @UiThread
  public LiveReviewHeadFragment_ViewBinding(final LiveReviewHeadFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or has another type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing wrapper ignores clicks until the main thread has handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoPlayLive = Utils.findRequiredViewAsType(source, R.id.video_play_live, "field 'videoPlayLive'", CustomJCVideoPlayerStandard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveReviewHeadFragment target = this.target;
    // unbind is one-shot: a cleared target means a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.videoPlayLive = null;

    // Detaching the listeners ends their hold on the fragment through the captured final target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
