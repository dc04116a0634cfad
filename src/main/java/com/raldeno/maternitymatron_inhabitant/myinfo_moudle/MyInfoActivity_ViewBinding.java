/*
 * Binds the profile screen's layout views into fields of MyInfoActivity and routes clicks on ten
 * rows to its single onClick method, using ButterKnife's lookup helpers. The constructor runs
 * every lookup against one root view. It also stores each clickable row in a private field here,
 * because two of the rows, receiving address and invoice, get a listener but no activity field.
 * unbind reverses the work: it nulls the activity's fields, detaches every listener and drops the
 * stored rows, and it may run only once per binding.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here is how a repeated unbind is
   * detected.
   */
  private MyInfoActivity target;

  /**
   * Each of these ten View fields keeps a clickable row only so unbind can remove its listener;
   * they are read nowhere else in this class.
   */
  private View infoHeadView;

  private View infoRecodeView;

  private View infoNicknameView;

  private View infoStatesView;

  private View infoGenderView;

  private View infoBirthdayView;

  private View infoAreaView;

  private View infoBindPhoneView;

  private View infoReceivingAddressView;

  private View infoInvoiceView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * or every required lookup below fails.
   */
  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException if the id is
   * missing under source or the view has the wrong type, naming the field or method from the
   * description string. A failure midway leaves the earlier fields and listeners already assigned.
   */
  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The row is looked up once as a plain View and then cast for the field, so the field and the
    // listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.rl_info_head, "field 'rlInfoHead' and method 'onClick'");
    target.rlInfoHead = Utils.castView(view, R.id.rl_info_head, "field 'rlInfoHead'", RelativeLayout.class);
    infoHeadView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same onClick, with the clicked view as its only argument.
        target.onClick(v);
      }
    });
    target.tvInfoRecode = Utils.findRequiredViewAsType(source, R.id.tv_info_recode, "field 'tvInfoRecode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info_recode, "field 'rlInfoRecode' and method 'onClick'");
    target.rlInfoRecode = Utils.castView(view, R.id.rl_info_recode, "field 'rlInfoRecode'", RelativeLayout.class);
    infoRecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvInfoNickname = Utils.findRequiredViewAsType(source, R.id.tv_info_nickname, "field 'tvInfoNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info_nickname, "field 'rlInfoNickname' and method 'onClick'");
    target.rlInfoNickname = Utils.castView(view, R.id.rl_info_nickname, "field 'rlInfoNickname'", RelativeLayout.class);
    infoNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvInfoStates = Utils.findRequiredViewAsType(source, R.id.tv_info_states, "field 'tvInfoStates'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info_states, "field 'rlInfoStates' and method 'onClick'");
    target.rlInfoStates = Utils.castView(view, R.id.rl_info_states, "field 'rlInfoStates'", RelativeLayout.class);
    infoStatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvInfoGender = Utils.findRequiredViewAsType(source, R.id.tv_info_gender, "field 'tvInfoGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info_gender, "field 'rlInfoGender' and method 'onClick'");
    target.rlInfoGender = Utils.castView(view, R.id.rl_info_gender, "field 'rlInfoGender'", RelativeLayout.class);
    infoGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvInfoBirthday = Utils.findRequiredViewAsType(source, R.id.tv_info_birthday, "field 'tvInfoBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info_birthday, "field 'rlInfoBirthday' and method 'onClick'");
    target.rlInfoBirthday = Utils.castView(view, R.id.rl_info_birthday, "field 'rlInfoBirthday'", RelativeLayout.class);
    infoBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvInfoArea = Utils.findRequiredViewAsType(source, R.id.tv_info_area, "field 'tvInfoArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info_area, "field 'rlInfoArea' and method 'onClick'");
    target.rlInfoArea = Utils.castView(view, R.id.rl_info_area, "field 'rlInfoArea'", RelativeLayout.class);
    infoAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvInfoBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_info_bind_phone, "field 'tvInfoBindPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info_bind_phone, "field 'rlInfoBindPhone' and method 'onClick'");
    target.rlInfoBindPhone = Utils.castView(view, R.id.rl_info_bind_phone, "field 'rlInfoBindPhone'", RelativeLayout.class);
    infoBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // The receiving address and invoice rows are bound only for clicks. No activity field is
    // written, so each row is kept only in its private field here for later detaching.
    view = Utils.findRequiredView(source, R.id.rl_info_receiving_address, "method 'onClick'");
    infoReceivingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_invoice, "method 'onClick'");
    infoInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Order matters here. target is cleared before anything else, so a second call throws at once
   * instead of nulling fields again. The activity's fields are nulled next, then each listener is
   * removed, which drops the anonymous listeners' captured reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlInfoHead = null;
    target.tvInfoRecode = null;
    target.rlInfoRecode = null;
    target.tvInfoNickname = null;
    target.rlInfoNickname = null;
    target.tvInfoStates = null;
    target.rlInfoStates = null;
    target.tvInfoGender = null;
    target.rlInfoGender = null;
    target.tvInfoBirthday = null;
    target.rlInfoBirthday = null;
    target.tvInfoArea = null;
    target.rlInfoArea = null;
    target.tvInfoBindPhone = null;
    target.rlInfoBindPhone = null;
    target.ivHead = null;

    // Listeners are detached through the stored rows rather than the activity fields, which are
    // already null here and do not exist for the last two rows.
    infoHeadView.setOnClickListener(null);
    infoHeadView = null;
    infoRecodeView.setOnClickListener(null);
    infoRecodeView = null;
    infoNicknameView.setOnClickListener(null);
    infoNicknameView = null;
    infoStatesView.setOnClickListener(null);
    infoStatesView = null;
    infoGenderView.setOnClickListener(null);
    infoGenderView = null;
    infoBirthdayView.setOnClickListener(null);
    infoBirthdayView = null;
    infoAreaView.setOnClickListener(null);
    infoAreaView = null;
    infoBindPhoneView.setOnClickListener(null);
    infoBindPhoneView = null;
    infoReceivingAddressView.setOnClickListener(null);
    infoReceivingAddressView = null;
    infoInvoiceView.setOnClickListener(null);
    infoInvoiceView = null;
  }
}
