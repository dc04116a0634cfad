/*
 * Finds seven views by id in a FloorInfoActivity, stores them in its fields, and clears them all
 * in unbind. The one-argument constructor binds against the window's decor view, so the activity's
 * content view must be set before it runs. Four fields get checked types; the other three are kept
 * as plain Views. unbind works once and throws on a second call.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FloorInfoActivity_ViewBinding implements Unbinder {
  private FloorInfoActivity target;

  @UiThread
  public FloorInfoActivity_ViewBinding(FloorInfoActivity target) {
    // Using the decor view lets the lookup reach every view in the window, including the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FloorInfoActivity_ViewBinding(FloorInfoActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // findRequiredView checks only that the view exists, so these fields accept any View type.
    target.ibBq = Utils.findRequiredView(source, R.id.ib_bq, "field 'ibBq'");
    target.addFaceToolView = Utils.findRequiredView(source, R.id.face, "field 'addFaceToolView'");
    target.btnSend = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorInfoActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
    target.tvEmpty = null;
    target.etContent = null;
    target.ibBq = null;
    target.addFaceToolView = null;
    target.btnSend = null;
  }
}
