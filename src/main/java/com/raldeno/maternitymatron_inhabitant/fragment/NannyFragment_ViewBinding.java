/*
 * Fills twenty of NannyFragment's fields with views from its layout by id and nulls them on
 * unbind. It wires no listeners. Every lookup is required: the constructor throws, naming the
 * field, if the inflated layout lacks any of these ids or holds a view of another type. Unbind may
 * be called once; a second call throws.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;
import com.youth.banner.Banner;

public class NannyFragment_ViewBinding implements Unbinder {
  private NannyFragment target;

  @UiThread
  public NannyFragment_ViewBinding(NannyFragment target, View source) {
    this.target = target;

    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.bannerNanny = Utils.findRequiredViewAsType(source, R.id.banner_nanny, "field 'bannerNanny'", Banner.class);
    target.rvNannyButton = Utils.findRequiredViewAsType(source, R.id.rv_nanny_button, "field 'rvNannyButton'", RecyclerView.class);
    target.tlNanny = Utils.findRequiredViewAsType(source, R.id.tl_nanny, "field 'tlNanny'", TabLayout.class);
    target.vpNanny = Utils.findRequiredViewAsType(source, R.id.vp_nanny, "field 'vpNanny'", ViewPager.class);
    // The id et_search_String keeps its capital S; ids are case-sensitive, so the layout must use
    // the same spelling.
    target.etSearchString = Utils.findRequiredViewAsType(source, R.id.et_search_String, "field 'etSearchString'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageButton.class);
    // emptyRoot is bound to the id root, so the field and id names differ; the exception text uses
    // the field name.
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'emptyRoot'", FrameLayout.class);
    target.ablNanny = Utils.findRequiredViewAsType(source, R.id.abl_nanny, "field 'ablNanny'", AppBarLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.ivSelCondition = Utils.findRequiredViewAsType(source, R.id.iv_sel_condition, "field 'ivSelCondition'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clNanny = Utils.findRequiredViewAsType(source, R.id.cl_nanny, "field 'clNanny'", CoordinatorLayout.class);
    // viewBar, title, view and viewBottom use the untyped lookup, so they stay plain Views and
    // accept any widget in the layout.
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyFragment target = this.target;
    // The target check makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to these views, so the old view tree is
    // not reachable through them.
    target.llSearch = null;
    target.bannerNanny = null;
    target.rvNannyButton = null;
    target.tlNanny = null;
    target.vpNanny = null;
    target.etSearchString = null;
    target.tvSearch = null;
    target.tvRight = null;
    target.ibRight = null;
    target.emptyRoot = null;
    target.ablNanny = null;
    target.llType = null;
    target.ivSelCondition = null;
    target.tvTitle = null;
    target.clNanny = null;
    target.viewBar = null;
    target.title = null;
    target.tb = null;
    target.view = null;
    target.viewBottom = null;
  }
}
