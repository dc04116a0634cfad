/*
 * Binds sixteen views of HomePageMineActivity to its fields and routes clicks on four of them
 * (guanzhu, fensi, btnSend, mark) to the activity's onClick(View). The clickable views are also
 * kept in private fields, so unbind can remove their listeners after clearing the activity's
 * fields. unbind works once and throws on a second call. The one-argument form binds against the
 * decor view, so the content view must already be set.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyrevo.framework.widget.RoundedImageView;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.view.TopicScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageMineActivity_ViewBinding implements Unbinder {
  private HomePageMineActivity target;

  /**
   * Kept here because unbind nulls the activity's fields first, and the listeners must still be
   * removable afterwards.
   */
  private View viewGuanzhu;
  private View viewFensi;
  private View viewBtnSend;
  private View viewMark;

  @UiThread
  public HomePageMineActivity_ViewBinding(HomePageMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageMineActivity_ViewBinding(final HomePageMineActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast for the typed field, remembered, and
    // then given the listener.
    View view;
    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", TopicScrollView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.guanzhu, "field 'guanzhu' and method 'onClick'");
    target.guanzhu = Utils.castView(view, R.id.guanzhu, "field 'guanzhu'", TextView.class);
    viewGuanzhu = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which gets the clicked view and can tell the
        // four apart by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fensi, "field 'fensi' and method 'onClick'");
    target.fensi = Utils.castView(view, R.id.fensi, "field 'fensi'", TextView.class);
    viewFensi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNumLook = Utils.findRequiredViewAsType(source, R.id.tv_num_look, "field 'tvNumLook'", TextView.class);
    target.tvNumGood = Utils.findRequiredViewAsType(source, R.id.tv_num_good, "field 'tvNumGood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    // btnSend is kept as a plain View, so no cast is needed.
    target.btnSend = view;
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mark, "field 'mark' and method 'onClick'");
    target.mark = Utils.castView(view, R.id.mark, "field 'mark'", TextView.class);
    viewMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.markEdit = Utils.findRequiredViewAsType(source, R.id.markEdit, "field 'markEdit'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.office = Utils.findRequiredViewAsType(source, R.id.office, "field 'office'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageMineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.scrollView = null;
    target.srl = null;
    target.avatar = null;
    target.guanzhu = null;
    target.fensi = null;
    target.tvNumLook = null;
    target.tvNumGood = null;
    target.btnSend = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.mark = null;
    target.markEdit = null;
    target.name = null;
    target.type = null;
    target.office = null;

    // Removing the listeners drops their reference to the activity, which the anonymous listeners
    // captured as the final target.
    viewGuanzhu.setOnClickListener(null);
    viewGuanzhu = null;
    viewFensi.setOnClickListener(null);
    viewFensi = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewMark.setOnClickListener(null);
    viewMark = null;
  }
}
