/*
 * Looks up the mall screen's required views in a source view tree and stores each one in the
 * matching MallActivity field. Taps on the two image buttons and on the header's right button are
 * all routed to MallActivity.onClick through debouncing listeners. The one-argument constructor
 * searches the activity window's decor view. unbind may run only once, after construction: it
 * nulls the target's view fields and detaches the three click listeners.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.view.TopicScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MallActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null here marks the bindings as already cleared.
   */
  private MallActivity target;

  /**
   * Kept apart from the target's fields so unbind can remove the listeners; ib_right has no target
   * field, so ibRightView is the only reference to it.
   */
  private View mallJfView;
  private View mallDmView;
  private View ibRightView;

  @UiThread
  public MallActivity_ViewBinding(MallActivity target) {
    // Delegating with the decor view makes every lookup search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallActivity_ViewBinding(final MallActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view has another type,
    // and the quoted text names the field in that error.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", TopicScrollView.class);
    target.bannerShop = Utils.findRequiredViewAsType(source, R.id.banner_shop, "field 'bannerShop'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // findRequiredView followed by castView is used when one view both fills a field and receives
    // a click listener.
    view = Utils.findRequiredView(source, R.id.mall_jf, "field 'mallJf' and method 'onClick'");
    target.mallJf = Utils.castView(view, R.id.mall_jf, "field 'mallJf'", ImageView.class);
    mallJfView = view;
    // The debouncing listener keeps quick repeated taps from each reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_dm, "field 'mallDm' and method 'onClick'");
    target.mallDm = Utils.castView(view, R.id.mall_dm, "field 'mallDm'", ImageView.class);
    mallDmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ib_right is bound only for its click, since the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.ib_right, "method 'onClick'");
    ibRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallActivity target = this.target;
    // A second call fails here instead of reaching the already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.srl = null;
    target.rootView = null;
    target.scrollView = null;
    target.bannerShop = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.mallJf = null;
    target.mallDm = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and would keep it reachable through its view.
    mallJfView.setOnClickListener(null);
    mallJfView = null;
    mallDmView.setOnClickListener(null);
    mallDmView = null;
    ibRightView.setOnClickListener(null);
    ibRightView = null;
  }
}
