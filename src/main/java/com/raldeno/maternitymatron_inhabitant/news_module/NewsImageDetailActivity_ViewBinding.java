/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on seven of
 * them to onViewClicked. The constructor looks up each id under the given root, checks its type
 * and assigns the field. Views that get click handling are also kept in fields of this binder, so
 * unbind can detach their listeners. unbind may run only once: it nulls the activity's view fields
 * and the stored views.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NewsImageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call throws.
   */
  private NewsImageDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View viewIvTitleBack;
  private View viewIvTitleAuthorPic;
  private View viewTvTitleFollow;
  private View viewIvTitleShared;
  private View viewLlComment;
  private View viewRlComment;
  private View viewIvCollection;

  @UiThread
  public NewsImageDetailActivity_ViewBinding(NewsImageDetailActivity target) {
    // Binding against the window's decor view searches the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsImageDetailActivity_ViewBinding(final NewsImageDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, using the description in its
    // message; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewIvTitleBack = view;
    // The debouncing listener ignores a rapid repeat click and forwards to the activity's single
    // click handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_author_pic, "field 'ivTitleAuthorPic' and method 'onViewClicked'");
    target.ivTitleAuthorPic = Utils.castView(view, R.id.iv_title_author_pic, "field 'ivTitleAuthorPic'", ImageView.class);
    viewIvTitleAuthorPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one step and need no stored reference.
    target.tvTitleAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_title_author_name, "field 'tvTitleAuthorName'", TextView.class);
    target.tvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tvTitleTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_follow, "field 'tvTitleFollow' and method 'onViewClicked'");
    target.tvTitleFollow = Utils.castView(view, R.id.tv_title_follow, "field 'tvTitleFollow'", TextView.class);
    viewTvTitleFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTitleUser = Utils.findRequiredViewAsType(source, R.id.ll_title_user, "field 'llTitleUser'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_shared, "field 'ivTitleShared' and method 'onViewClicked'");
    target.ivTitleShared = Utils.castView(view, R.id.iv_title_shared, "field 'ivTitleShared'", ImageView.class);
    viewIvTitleShared = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", ViewPager.class);
    target.tvImageDes = Utils.findRequiredViewAsType(source, R.id.tv_image_des, "field 'tvImageDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClicked'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    viewRlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    viewIvCollection = view;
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
    NewsImageDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.ivTitleBack = null;
    target.ivTitleAuthorPic = null;
    target.tvTitleAuthorName = null;
    target.tvTitleTime = null;
    target.tvTitleFollow = null;
    target.llTitleUser = null;
    target.ivTitleShared = null;
    target.vpImage = null;
    target.tvImageDes = null;
    target.llComment = null;
    target.tvCommentCount = null;
    target.rlComment = null;
    target.ivCollection = null;

    // Removing each listener drops the reference from the view back to the activity held by the
    // anonymous listener.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewIvTitleAuthorPic.setOnClickListener(null);
    viewIvTitleAuthorPic = null;
    viewTvTitleFollow.setOnClickListener(null);
    viewTvTitleFollow = null;
    viewIvTitleShared.setOnClickListener(null);
    viewIvTitleShared = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewRlComment.setOnClickListener(null);
    viewRlComment = null;
    viewIvCollection.setOnClickListener(null);
    viewIvCollection = null;
  }
}
