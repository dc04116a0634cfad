/*
 * Connects CreateGrowthAlbumActivity's annotated fields to the views with matching ids, and routes
 * taps on the submit view to onViewClicked through a debouncing listener. unbind reverses this by
 * clearing the fields and the listener, and may run only once.
 */
package com.raldeno.maternitymatron_inhabitant.growth_space_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class CreateGrowthAlbumActivity_ViewBinding implements Unbinder {
  private CreateGrowthAlbumActivity target;

  private View submitView;

  @UiThread
  public CreateGrowthAlbumActivity_ViewBinding(CreateGrowthAlbumActivity target) {
    // Uses the activity's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGrowthAlbumActivity_ViewBinding(final CreateGrowthAlbumActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.etAlbumTitle = Utils.findRequiredViewAsType(source, R.id.et_album_title, "field 'etAlbumTitle'", EditText.class);
    target.etAlbumDes = Utils.findRequiredViewAsType(source, R.id.et_album_des, "field 'etAlbumDes'", EditText.class);
    target.cbSynchronization = Utils.findRequiredViewAsType(source, R.id.cb_synchronization, "field 'cbSynchronization'", CheckBox.class);
    target.cbShare = Utils.findRequiredViewAsType(source, R.id.cb_share, "field 'cbShare'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // Kept so unbind can detach the listener.
    submitView = view;
    // The debouncing listener stops rapid double taps from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGrowthAlbumActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAlbumTitle = null;
    target.etAlbumDes = null;
    target.cbSynchronization = null;
    target.cbShare = null;
    target.tvSubmit = null;
    target.llContainer = null;

    // Removes the listener so the view no longer refers to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
