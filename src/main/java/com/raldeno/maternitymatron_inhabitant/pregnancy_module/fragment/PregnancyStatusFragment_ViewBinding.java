/*
 * Looks up the pregnancy status fragment's views by layout id, stores them on the fragment, and
 * clears them again. The constructor finds each required view in the source hierarchy and assigns
 * it to the target fragment. The three "more" labels also get a click listener that forwards to
 * the fragment's onViewClicked. Those three views are kept in fields so unbind can detach their
 * listeners. unbind may run only once after the constructor: it nulls the fragment's view fields
 * and removes the listeners, so the fragment no longer holds the view tree.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class PregnancyStatusFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PregnancyStatusFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored on the
   * fragment as tvToolsMore.
   */
  private View toolsMoreView;

  private View shortVideoMoreView;

  private View classVideoMoreView;

  /**
   * Must run on the UI thread, with source being the inflated root that contains every id below; a
   * missing id or a view of another type makes the lookup throw, and the quoted string names the
   * field in that error.
   */
  @UiThread
  public PregnancyStatusFragment_ViewBinding(final PregnancyStatusFragment target, View source) {
    this.target = target;

    View view;
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.bannerQuestion = Utils.findRequiredViewAsType(source, R.id.banner_question, "field 'bannerQuestion'", Banner.class);
    target.flImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flImage'", FrameLayout.class);
    target.tvTools = Utils.findRequiredViewAsType(source, R.id.tv_tools, "field 'tvTools'", TextView.class);
    target.rvTools = Utils.findRequiredViewAsType(source, R.id.rv_tools, "field 'rvTools'", RecyclerView.class);
    target.tvShortVideo = Utils.findRequiredViewAsType(source, R.id.tv_short_video, "field 'tvShortVideo'", TextView.class);
    target.rvShortVideo = Utils.findRequiredViewAsType(source, R.id.rv_short_video, "field 'rvShortVideo'", RecyclerView.class);
    target.tvClassVideo = Utils.findRequiredViewAsType(source, R.id.tv_class_video, "field 'tvClassVideo'", TextView.class);
    target.rvClassVideo = Utils.findRequiredViewAsType(source, R.id.rv_class_video, "field 'rvClassVideo'", RecyclerView.class);
    target.srlPregnancy = Utils.findRequiredViewAsType(source, R.id.srl_pregnancy, "field 'srlPregnancy'", SmartRefreshLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    // Clickable views are looked up first and then cast, so one View instance serves as the field,
    // the listener host and the unbind handle.
    view = Utils.findRequiredView(source, R.id.tv_tools_more, "field 'tvToolsMore' and method 'onViewClicked'");
    target.tvToolsMore = Utils.castView(view, R.id.tv_tools_more, "field 'tvToolsMore'", TextView.class);
    toolsMoreView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled; all three labels share one handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_short_video_more, "field 'tvShortVideoMore' and method 'onViewClicked'");
    target.tvShortVideoMore = Utils.castView(view, R.id.tv_short_video_more, "field 'tvShortVideoMore'", TextView.class);
    shortVideoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_video_more, "field 'tvClassVideoMore' and method 'onViewClicked'");
    target.tvClassVideoMore = Utils.castView(view, R.id.tv_class_video_more, "field 'tvClassVideoMore'", TextView.class);
    classVideoMoreView = view;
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
    PregnancyStatusFragment target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flHead = null;
    target.bannerQuestion = null;
    target.flImage = null;
    target.tvTools = null;
    target.rvTools = null;
    target.tvShortVideo = null;
    target.rvShortVideo = null;
    target.tvClassVideo = null;
    target.rvClassVideo = null;
    target.srlPregnancy = null;
    target.sv = null;
    target.tvToolsMore = null;
    target.tvShortVideoMore = null;
    target.tvClassVideoMore = null;

    // Each anonymous listener holds a reference to the fragment, so it is removed here.
    toolsMoreView.setOnClickListener(null);
    toolsMoreView = null;
    shortVideoMoreView.setOnClickListener(null);
    shortVideoMoreView = null;
    classVideoMoreView.setOnClickListener(null);
    classVideoMoreView = null;
  }
}
