/*
 * Binds the bank card form's four text fields and its submit button to
 * AddAndModifyBankCardActivity, and routes button clicks to its onClick. unbind undoes all of it
 * and may be called only once.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class AddAndModifyBankCardActivity_ViewBinding implements Unbinder {
  private AddAndModifyBankCardActivity target;

  private View viewBtnBankCard;

  @UiThread
  public AddAndModifyBankCardActivity_ViewBinding(AddAndModifyBankCardActivity target) {
    // With no root view given, lookups start from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAndModifyBankCardActivity_ViewBinding(final AddAndModifyBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.etBankCardPerson = Utils.findRequiredViewAsType(source, R.id.et_bank_card_person, "field 'etBankCardPerson'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankCardDetailName = Utils.findRequiredViewAsType(source, R.id.et_bank_card_detail_name, "field 'etBankCardDetailName'", EditText.class);
    target.etBankCardCode = Utils.findRequiredViewAsType(source, R.id.et_bank_card_code, "field 'etBankCardCode'", EditText.class);
    // The button is looked up once and kept both as the typed field and as a raw View, so unbind
    // can detach its listener later.
    view = Utils.findRequiredView(source, R.id.btn_bank_card, "field 'btnBankCard' and method 'onClick'");
    target.btnBankCard = Utils.castView(view, R.id.btn_bank_card, "field 'btnBankCard'", Button.class);
    viewBtnBankCard = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one burst of
    // taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAndModifyBankCardActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankCardPerson = null;
    target.etBankName = null;
    target.etBankCardDetailName = null;
    target.etBankCardCode = null;
    target.btnBankCard = null;

    // Removing the click listener stops the anonymous listener, which holds target, from calling
    // onClick after unbinding.
    viewBtnBankCard.setOnClickListener(null);
    viewBtnBankCard = null;
  }
}
