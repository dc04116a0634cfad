/*
 * Binds a VoteItemInfoActivity's list, refresh layout and comment input row (text field, face
 * button, send button and face view) to its fields, and unbind nulls them again. A missing or
 * mistyped view makes the constructor throw with the field's name. unbind may run only once.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VoteItemInfoActivity_ViewBinding implements Unbinder {
  private VoteItemInfoActivity target;

  @UiThread
  public VoteItemInfoActivity_ViewBinding(VoteItemInfoActivity target) {
    // Needs the content view to be set, since it searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteItemInfoActivity_ViewBinding(VoteItemInfoActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // These three are looked up as plain Views, without a type check.
    target.ibBq = Utils.findRequiredView(source, R.id.ib_bq, "field 'ibBq'");
    target.btnSend = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
    target.addFaceToolView = Utils.findRequiredView(source, R.id.face, "field 'addFaceToolView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteItemInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.etContent = null;
    target.ibBq = null;
    target.btnSend = null;
    target.addFaceToolView = null;
  }
}
