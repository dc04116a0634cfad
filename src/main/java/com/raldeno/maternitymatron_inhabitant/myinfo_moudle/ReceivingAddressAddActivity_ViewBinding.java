/*
 * Binds the add-address form's three edit fields and its city label into
 * ReceivingAddressAddActivity, and forwards debounced clicks on the city label to its onClick.
 * unbind clears the fields and removes that listener, and it may be called only once.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class ReceivingAddressAddActivity_ViewBinding implements Unbinder {
  private ReceivingAddressAddActivity target;

  /**
   * Held only so unbind can detach the city listener after the activity's field has been cleared.
   */
  private View cityView;

  @UiThread
  public ReceivingAddressAddActivity_ViewBinding(ReceivingAddressAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingAddressAddActivity_ViewBinding(final ReceivingAddressAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.recipientPeople = Utils.findRequiredViewAsType(source, R.id.recipientPeople, "field 'recipientPeople'", EditText.class);
    target.concatPhone = Utils.findRequiredViewAsType(source, R.id.concatPhone, "field 'concatPhone'", EditText.class);
    // Found once as a View and then cast to TextView, so the field and the listener share one
    // object; a wrong widget type throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingAddressAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recipientPeople = null;
    target.concatPhone = null;
    target.city = null;
    target.address = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    cityView.setOnClickListener(null);
    cityView = null;
  }
}
