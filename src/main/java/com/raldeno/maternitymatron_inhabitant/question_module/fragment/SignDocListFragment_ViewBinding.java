/*
 * Binds the list and refresh views of a SignDocListFragment by the ids rv and srl, and unbind
 * clears them. Binding runs on the UI thread, and unbind works once before throwing.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignDocListFragment_ViewBinding implements Unbinder {
  private SignDocListFragment target;

  @UiThread
  public SignDocListFragment_ViewBinding(SignDocListFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws at once, with the field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDocListFragment target = this.target;
    // The null check is how a repeated unbind is detected, because target is the only state this
    // object keeps.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
