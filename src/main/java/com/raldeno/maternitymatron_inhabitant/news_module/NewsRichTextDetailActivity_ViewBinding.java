/*
 * Binds the header, list, frame and input views of NewsRichTextDetailActivity to its fields.
 * Clicks on five of them (ivTitleBack, ivTitleAuthorPic, tvTitleFollow, ivCollection,
 * ivTitleShared) go to the single onViewClicked(View), which is handed the clicked view to tell
 * them apart. Each clickable view is also kept in a field of this binding. unbind nulls the
 * activity's fields first, then uses those kept views to detach the listeners.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;

public class NewsRichTextDetailActivity_ViewBinding implements Unbinder {
  private NewsRichTextDetailActivity target;

  /**
   * These hold the clickable views apart from the activity's fields, so unbind can still reach
   * them to remove listeners after the activity's fields are nulled.
   */
  private View viewIvTitleBack;
  private View viewIvTitleAuthorPic;
  private View viewTvTitleFollow;
  private View viewIvCollection;
  private View viewIvTitleShared;

  @UiThread
  public NewsRichTextDetailActivity_ViewBinding(NewsRichTextDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsRichTextDetailActivity_ViewBinding(final NewsRichTextDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used in two steps because the plain View is needed as
    // well, to attach the click listener and to store in viewIvTitleBack.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewIvTitleBack = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tvTitleTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_author_pic, "field 'ivTitleAuthorPic' and method 'onViewClicked'");
    target.ivTitleAuthorPic = Utils.castView(view, R.id.iv_title_author_pic, "field 'ivTitleAuthorPic'", ImageView.class);
    viewIvTitleAuthorPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_title_author_name, "field 'tvTitleAuthorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_follow, "field 'tvTitleFollow' and method 'onViewClicked'");
    target.tvTitleFollow = Utils.castView(view, R.id.tv_title_follow, "field 'tvTitleFollow'", TextView.class);
    viewTvTitleFollow = view;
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
    view = Utils.findRequiredView(source, R.id.iv_title_shared, "field 'ivTitleShared' and method 'onViewClicked'");
    target.ivTitleShared = Utils.castView(view, R.id.iv_title_shared, "field 'ivTitleShared'", ImageView.class);
    viewIvTitleShared = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvComment is bound to the id rl_comment, not rv_comment; the layout must keep that id on a
    // RecyclerView or binding throws.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rvComment'", RecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.etWriterComment = Utils.findRequiredViewAsType(source, R.id.et_writer_comment, "field 'etWriterComment'", EditText.class);
    target.llTitleUser = Utils.findRequiredViewAsType(source, R.id.ll_title_user, "field 'llTitleUser'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsRichTextDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleTime = null;
    target.ivTitleAuthorPic = null;
    target.tvTitleAuthorName = null;
    target.tvTitleFollow = null;
    target.ivCollection = null;
    target.ivTitleShared = null;
    target.rvComment = null;
    target.flContent = null;
    target.etWriterComment = null;
    target.llTitleUser = null;

    // Each anonymous listener captures the final target, so clearing it drops the view's reference
    // to the activity.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewIvTitleAuthorPic.setOnClickListener(null);
    viewIvTitleAuthorPic = null;
    viewTvTitleFollow.setOnClickListener(null);
    viewTvTitleFollow = null;
    viewIvCollection.setOnClickListener(null);
    viewIvCollection = null;
    viewIvTitleShared.setOnClickListener(null);
    viewIvTitleShared = null;
  }
}
