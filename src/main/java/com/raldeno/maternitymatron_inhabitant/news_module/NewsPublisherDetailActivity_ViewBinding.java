/*
 * Connects NewsPublisherDetailActivity's view fields to the views in its layout by ID, and sends
 * clicks on the edit and cancel buttons to target.onClick. unbind undoes this once by clearing the
 * fields and the two click listeners.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;

public class NewsPublisherDetailActivity_ViewBinding implements Unbinder {
  private NewsPublisherDetailActivity target;

  private View viewBtEdit;
  private View viewBtCancel;

  @UiThread
  public NewsPublisherDetailActivity_ViewBinding(NewsPublisherDetailActivity target) {
    // Without an explicit source, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsPublisherDetailActivity_ViewBinding(final NewsPublisherDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is not found; the quoted text names the field in that
    // error.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.infoDoctor = Utils.findRequiredView(source, R.id.info_doctor, "field 'infoDoctor'");
    target.infoHospital = Utils.findRequiredView(source, R.id.info_hospital, "field 'infoHospital'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_edit, "field 'btEdit' and method 'onClick'");
    target.btEdit = Utils.castView(view, R.id.bt_edit, "field 'btEdit'", Button.class);
    // The button views are kept so that unbind can detach their listeners.
    viewBtEdit = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so onClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    viewBtCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clSfzm = Utils.findRequiredView(source, R.id.cl_sfzm, "field 'clSfzm'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPublisherDetailActivity target = this.target;
    // A second call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.tvStatus = null;
    target.tvRefuseReason = null;
    target.infoDoctor = null;
    target.infoHospital = null;
    target.rv = null;
    target.btEdit = null;
    target.btCancel = null;
    target.clSfzm = null;

    viewBtEdit.setOnClickListener(null);
    viewBtEdit = null;
    viewBtCancel.setOnClickListener(null);
    viewBtCancel = null;
  }
}
