/*
 * Butter Knife binding for TrainingRegistrationActivity. The constructor fills the activity's
 * fields: the banner, lists, inputs, student-show pager, its indicator row and the refresh layout.
 * The address text, the sign-up button and the type row get debounced click handlers that all call
 * the activity's one onViewClicked(View). unbind() first nulls the activity's fields and then
 * detaches the three handlers through references this class kept. Every id is required, so a
 * layout missing any of them makes construction throw partway through.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class TrainingRegistrationActivity_ViewBinding implements Unbinder {
  private TrainingRegistrationActivity target;

  /**
   * These three references exist only so unbind() can remove the click listeners after the
   * activity's own fields have been nulled.
   */
  private View viewTvAddress;
  private View viewBtnSignUp;
  private View viewRlType;

  @UiThread
  public TrainingRegistrationActivity_ViewBinding(TrainingRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingRegistrationActivity_ViewBinding(final TrainingRegistrationActivity target,
      View source) {
    this.target = target;

    // A scratch variable reused for each clickable view: first found, then cast, then remembered
    // and given a listener.
    View view;
    // A Banner from com.youth.banner, bound by type like the plain widgets.
    target.bnbTraining = Utils.findRequiredViewAsType(source, R.id.bnb_training, "field 'bnbTraining'", Banner.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The message names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on, so onViewClicked can tell the three sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivStep = Utils.findRequiredViewAsType(source, R.id.iv_step, "field 'ivStep'", ImageView.class);
    // The sign-up button follows the same find, cast, remember and listen order as the address
    // view.
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onViewClicked'");
    target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
    viewBtnSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The type row is the third view routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    viewRlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudentShowTitle = Utils.findRequiredViewAsType(source, R.id.tv_student_show_title, "field 'tvStudentShowTitle'", TextView.class);
    target.vpStudentShow = Utils.findRequiredViewAsType(source, R.id.vp_student_show, "field 'vpStudentShow'", ViewPager.class);
    target.llStudentShowIndicator = Utils.findRequiredViewAsType(source, R.id.ll_student_show_indicator, "field 'llStudentShowIndicator'", LinearLayout.class);
    // The SmartRefreshLayout wraps the form; like every other lookup here it is required.
    target.srlTrain = Utils.findRequiredViewAsType(source, R.id.srl_train, "field 'srlTrain'", SmartRefreshLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingRegistrationActivity target = this.target;
    // A repeat unbind() throws here, before any of the kept views are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnbTraining = null;
    target.rvType = null;
    target.llShow = null;
    target.tvType = null;
    target.tvAddress = null;
    target.etPhone = null;
    target.etName = null;
    target.ivStep = null;
    target.btnSignUp = null;
    target.rlType = null;
    target.tvStudentShowTitle = null;
    target.vpStudentShow = null;
    target.llStudentShowIndicator = null;
    target.srlTrain = null;
    target.etRemark = null;

    // Listeners are detached only after the fields are nulled; the kept views are never null here
    // because the constructor always set them.
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewBtnSignUp.setOnClickListener(null);
    viewBtnSignUp = null;
    viewRlType.setOnClickListener(null);
    viewRlType = null;
  }
}
