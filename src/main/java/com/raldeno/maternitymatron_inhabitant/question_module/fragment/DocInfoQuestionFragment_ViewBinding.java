/*
 * View binding for DocInfoQuestionFragment. The constructor finds the RecyclerView with id rv in
 * the inflated view and assigns it to the fragment, and unbind releases it.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class DocInfoQuestionFragment_ViewBinding implements Unbinder {
  private DocInfoQuestionFragment target;

  @UiThread
  public DocInfoQuestionFragment_ViewBinding(DocInfoQuestionFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocInfoQuestionFragment target = this.target;
    // unbind works only once. The target is cleared right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
