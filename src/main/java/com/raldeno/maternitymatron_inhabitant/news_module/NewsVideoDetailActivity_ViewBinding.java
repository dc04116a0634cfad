/*
 * Wires a NewsVideoDetailActivity to its layout with ButterKnife. The constructor looks up six
 * views by id, casts each one to its field type and stores it on the activity. It also attaches a
 * click listener to the back, share and collection icons. All three listeners call the same
 * onViewClicked, which receives the clicked view and must tell the icons apart itself. unbind
 * reverses all of this and may run only once per binding.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.news_module.view.CustomJZVideoPlayerStandard;

public class NewsVideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so that a second unbind call can be detected.
   */
  private NewsVideoDetailActivity target;

  /**
   * Kept so unbind can detach the back icon's click listener; the share and collection fields
   * below serve the same purpose.
   */
  private View ivBackView;
  private View ivShareView;
  private View ivCollectionView;

  @UiThread
  public NewsVideoDetailActivity_ViewBinding(NewsVideoDetailActivity target) {
    // Binds against the activity's decor view, so every id is searched within the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsVideoDetailActivity_ViewBinding(final NewsVideoDetailActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or holds another view type, so the
    // layout must contain every view bound here.
    target.videoPlayLive = Utils.findRequiredViewAsType(source, R.id.video_play_live, "field 'videoPlayLive'", CustomJZVideoPlayerStandard.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener ignores rapid repeated taps, so onViewClicked runs once per burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rvComment'", RecyclerView.class);
    target.etWriterComment = Utils.findRequiredViewAsType(source, R.id.et_writer_comment, "field 'etWriterComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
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
    NewsVideoDetailActivity target = this.target;
    // A second unbind call throws here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayLive = null;
    target.ivBack = null;
    target.ivShare = null;
    target.rvComment = null;
    target.etWriterComment = null;
    target.ivCollection = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
  }
}
