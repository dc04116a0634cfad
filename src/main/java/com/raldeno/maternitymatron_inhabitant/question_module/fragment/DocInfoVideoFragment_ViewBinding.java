/*
 * Binds the six views that DocInfoVideoFragment declares with @BindView. The constructor looks up
 * each id in the source view and stores the view in the matching fragment field, and unbind clears
 * those fields again. The fragment fields must stay non-private because this class assigns them
 * directly.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class DocInfoVideoFragment_ViewBinding implements Unbinder {
  private DocInfoVideoFragment target;

  @UiThread
  public DocInfoVideoFragment_ViewBinding(DocInfoVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or the view is not of the
    // stated type, and the message names the field.
    target.llShortMore = Utils.findRequiredViewAsType(source, R.id.ll_short_more, "field 'llShortMore'", LinearLayout.class);
    target.rvShortVideo = Utils.findRequiredViewAsType(source, R.id.rv_short_video, "field 'rvShortVideo'", RecyclerView.class);
    target.llClassroomMore = Utils.findRequiredViewAsType(source, R.id.ll_classroom_more, "field 'llClassroomMore'", LinearLayout.class);
    target.rvClassVideo = Utils.findRequiredViewAsType(source, R.id.rv_class_video, "field 'rvClassVideo'", RecyclerView.class);
    target.tvShortMore = Utils.findRequiredViewAsType(source, R.id.tv_short_video_more, "field 'tvShortMore'", TextView.class);
    target.tvClassMore = Utils.findRequiredViewAsType(source, R.id.tv_class_video_more, "field 'tvClassMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocInfoVideoFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that runs later, such as a late
    // network callback, must not touch them.
    target.llShortMore = null;
    target.rvShortVideo = null;
    target.llClassroomMore = null;
    target.rvClassVideo = null;
    target.tvShortMore = null;
    target.tvClassMore = null;
  }
}
