/*
 * Binds LiveDetailHeadLuboFragment's header views from a supplied source view; unlike
 * LiveDetailHeadFragment_ViewBinding it binds a CustomHideJCVideoPlayerStandard as videoPlayLive
 * and no plVideo, while the share and back ImageViews are the only ones wired to the fragment's
 * onClick. unbind runs once, nulling all ten fields and both listeners.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.customview.CustomHideJCVideoPlayerStandard;

public class LiveDetailHeadLuboFragment_ViewBinding implements Unbinder {
  private LiveDetailHeadLuboFragment target;

  /**
   * Kept so unbind can detach the listeners after the fragment's own fields are set to null.
   */
  private View viewIvShare;
  private View viewIvBack;

  /**
   * Fragments get no one-argument form; source must contain every id below or the lookup throws.
   */
  @UiThread
  public LiveDetailHeadLuboFragment_ViewBinding(final LiveDetailHeadLuboFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView and castView both throw when the id is missing or is not an ImageView,
    // naming the field in the message.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    // Debounced: a second click arriving before the main thread has processed the first is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    target.ivFullScreen = Utils.findRequiredViewAsType(source, R.id.iv_full_screen, "field 'ivFullScreen'", ImageView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    // Bound last; its type must match CustomHideJCVideoPlayerStandard, or findRequiredViewAsType
    // throws.
    target.videoPlayLive = Utils.findRequiredViewAsType(source, R.id.video_play_live, "field 'videoPlayLive'", CustomHideJCVideoPlayerStandard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailHeadLuboFragment target = this.target;
    // A null target shows the bindings were already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRefresh = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.tvNumber = null;
    target.ivBack = null;
    target.rlVideo = null;
    target.llNumber = null;
    target.ivFullScreen = null;
    target.ivBackground = null;
    target.videoPlayLive = null;

    // Removing the listeners releases their captured reference to the fragment.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
