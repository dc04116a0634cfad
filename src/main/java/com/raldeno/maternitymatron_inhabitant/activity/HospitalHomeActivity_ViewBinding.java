/*
 * Butter Knife binding for HospitalHomeActivity. The constructor fills twelve activity fields from
 * the source root. Seven of those views, four text tabs and three rows, also get a debouncing
 * click listener that forwards to the activity's single onClick. Each clickable view is also held
 * in a field of this binding, so unbind can remove the listeners after it has cleared the
 * activity's fields. Each instance covers one bind and one unbind.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;
import com.youth.banner.Banner;

public class HospitalHomeActivity_ViewBinding implements Unbinder {
  private HospitalHomeActivity target;

  private View viewTvHospitalBrief;
  private View viewTvHospitalDoctor;
  private View viewTvHospitalNanny;
  private View viewTvHospitalMom;
  private View viewLlNews;
  private View viewLlGuide;
  private View viewLlAppointment;

  @UiThread
  public HospitalHomeActivity_ViewBinding(HospitalHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalHomeActivity_ViewBinding(final HospitalHomeActivity target, View source) {
    this.target = target;

    View view;
    target.bannerHospital = Utils.findRequiredViewAsType(source, R.id.banner_hospital, "field 'bannerHospital'", Banner.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the listener and the field refer to the same object. The description names both uses, so
    // an error for a missing id mentions both.
    view = Utils.findRequiredView(source, R.id.tv_hospital_brief, "field 'tvHospitalBrief' and method 'onClick'");
    // castView checks the view's type and throws, naming the field, if the view is not a TextView.
    target.tvHospitalBrief = Utils.castView(view, R.id.tv_hospital_brief, "field 'tvHospitalBrief'", TextView.class);
    viewTvHospitalBrief = view;
    // Each listener holds the final target, which keeps the activity reachable through the view
    // until unbind. All seven listeners forward to the same onClick, which has to tell them apart
    // by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hospital_doctor, "field 'tvHospitalDoctor' and method 'onClick'");
    target.tvHospitalDoctor = Utils.castView(view, R.id.tv_hospital_doctor, "field 'tvHospitalDoctor'", TextView.class);
    viewTvHospitalDoctor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hospital_nanny, "field 'tvHospitalNanny' and method 'onClick'");
    target.tvHospitalNanny = Utils.castView(view, R.id.tv_hospital_nanny, "field 'tvHospitalNanny'", TextView.class);
    viewTvHospitalNanny = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hospital_mom, "field 'tvHospitalMom' and method 'onClick'");
    target.tvHospitalMom = Utils.castView(view, R.id.tv_hospital_mom, "field 'tvHospitalMom'", TextView.class);
    viewTvHospitalMom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "field 'llNews' and method 'onClick'");
    target.llNews = Utils.castView(view, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    viewLlNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guide, "field 'llGuide' and method 'onClick'");
    target.llGuide = Utils.castView(view, R.id.ll_guide, "field 'llGuide'", LinearLayout.class);
    viewLlGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_appointment, "field 'llAppointment' and method 'onClick'");
    target.llAppointment = Utils.castView(view, R.id.ll_appointment, "field 'llAppointment'", LinearLayout.class);
    viewLlAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four toolbar views are bound as fields only; no click handler is wired for them here.
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageButton.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of repeating the cleanup.
    this.target = null;

    target.bannerHospital = null;
    target.tvHospitalBrief = null;
    target.tvHospitalDoctor = null;
    target.tvHospitalNanny = null;
    target.tvHospitalMom = null;
    target.llNews = null;
    target.llGuide = null;
    target.llAppointment = null;
    target.ibRight = null;
    target.tb = null;
    target.tvTitle = null;
    target.tvRight = null;

    // By now the activity's fields are null, so the listeners are removed through this binding's
    // own view references. That removal is what releases the target each listener captured.
    viewTvHospitalBrief.setOnClickListener(null);
    viewTvHospitalBrief = null;
    viewTvHospitalDoctor.setOnClickListener(null);
    viewTvHospitalDoctor = null;
    viewTvHospitalNanny.setOnClickListener(null);
    viewTvHospitalNanny = null;
    viewTvHospitalMom.setOnClickListener(null);
    viewTvHospitalMom = null;
    viewLlNews.setOnClickListener(null);
    viewLlNews = null;
    viewLlGuide.setOnClickListener(null);
    viewLlGuide = null;
    viewLlAppointment.setOnClickListener(null);
    viewLlAppointment = null;
  }
}
