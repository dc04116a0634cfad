/*
 * Binds the input, check boxes, text views and image RecyclerView of AddQuestionActivity to its
 * fields, and sends clicks on the submit view to onViewClicked. unbind nulls the fields, then uses
 * the kept submit view to remove its listener.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;

public class AddQuestionActivity_ViewBinding implements Unbinder {
  private AddQuestionActivity target;

  /**
   * Kept so that unbind can still remove the submit listener after target.submit has been nulled.
   */
  private View viewSubmit;

  @UiThread
  public AddQuestionActivity_ViewBinding(AddQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQuestionActivity_ViewBinding(final AddQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id, or a view of another type, makes binding throw.
    // The layout and the fields must therefore change together.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.cbGktw = Utils.findRequiredViewAsType(source, R.id.cb_gktw, "field 'cbGktw'", CheckBox.class);
    target.cbTpgk = Utils.findRequiredViewAsType(source, R.id.cb_tpgk, "field 'cbTpgk'", CheckBox.class);
    target.tvTwxz = Utils.findRequiredViewAsType(source, R.id.tv_twxz, "field 'tvTwxz'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.tvNumImage = Utils.findRequiredViewAsType(source, R.id.tv_num_image, "field 'tvNumImage'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument because submit is the only clickable view bound here.
        target.onViewClicked();
      }
    });
    target.tvNumText = Utils.findRequiredViewAsType(source, R.id.tv_num_text, "field 'tvNumText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running the cleanup twice.
    this.target = null;

    target.etContent = null;
    target.cbGktw = null;
    target.cbTpgk = null;
    target.tvTwxz = null;
    target.tvLeft = null;
    target.rvPic = null;
    target.tvNumImage = null;
    target.tvPrice = null;
    target.submit = null;
    target.tvNumText = null;

    // The listener captures the activity, so removing it drops the submit view's reference to the
    // activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
