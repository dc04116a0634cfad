/*
 * Connects a RemoteAccessApplyActivity to its layout. The constructor looks up each view by
 * resource id and stores it in the activity's fields. Clicks on the birth date, birth mode and
 * commit views are routed to the activity's single onClick(View). The three clickable views are
 * also kept here so that unbind can detach their listeners. unbind nulls every field and listener
 * and may run only once.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class RemoteAccessApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private RemoteAccessApplyActivity target;

  /**
   * Clickable views are held apart from the activity fields because unbind nulls those fields
   * first and still needs these references to remove the listeners.
   */
  private View viewBabyBirth;

  private View viewBabyBirthMode;

  private View viewCommit;

  @UiThread
  public RemoteAccessApplyActivity_ViewBinding(RemoteAccessApplyActivity target) {
    // Binds against the window's decor view, so every id is searched in the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteAccessApplyActivity_ViewBinding(final RemoteAccessApplyActivity target, View source) {
    this.target = target;

    View view;
    target.nannyName = Utils.findRequiredViewAsType(source, R.id.nannyName, "field 'nannyName'", TextView.class);
    target.employerName = Utils.findRequiredViewAsType(source, R.id.employerName, "field 'employerName'", EditText.class);
    target.babyName = Utils.findRequiredViewAsType(source, R.id.babyName, "field 'babyName'", EditText.class);
    target.babySex = Utils.findRequiredViewAsType(source, R.id.babySex, "field 'babySex'", RadioGroup.class);
    // The required lookup fails with an error naming this field and method if the id is missing.
    // The view is cast in a separate step so the plain View can still take the listener.
    view = Utils.findRequiredView(source, R.id.babyBirth, "field 'babyBirth' and method 'onClick'");
    target.babyBirth = Utils.castView(view, R.id.babyBirth, "field 'babyBirth'", TextView.class);
    viewBabyBirth = view;
    // The debounced listeners for birth date, birth mode and commit all forward to the same
    // target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.babyBirthMode, "field 'babyBirthMode' and method 'onClick'");
    target.babyBirthMode = Utils.castView(view, R.id.babyBirthMode, "field 'babyBirthMode'", TextView.class);
    viewBabyBirthMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.weeks = Utils.findRequiredViewAsType(source, R.id.weeks, "field 'weeks'", EditText.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = view;
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteAccessApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nannyName = null;
    target.employerName = null;
    target.babyName = null;
    target.babySex = null;
    target.babyBirth = null;
    target.babyBirthMode = null;
    target.weeks = null;
    target.desc = null;
    target.commit = null;

    viewBabyBirth.setOnClickListener(null);
    viewBabyBirth = null;
    viewBabyBirthMode.setOnClickListener(null);
    viewBabyBirthMode = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
