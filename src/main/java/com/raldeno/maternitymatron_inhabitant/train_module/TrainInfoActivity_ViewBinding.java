/*
 * Binds each view field of TrainInfoActivity to the view with its layout id, and clears them again
 * on unbind. The constructor looks up every id in the source view and requires a match of the
 * field's type. unbind nulls the target and all the fields, and it may be called only once.
 */
package com.raldeno.maternitymatron_inhabitant.train_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class TrainInfoActivity_ViewBinding implements Unbinder {
	/**
	 * Stays non-null from construction until the first unbind; that null check guards against
	 * clearing twice.
	 */
	private TrainInfoActivity target;

	@UiThread
	public TrainInfoActivity_ViewBinding(TrainInfoActivity target) {
		// Without an explicit source view, lookups search the activity window's whole decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TrainInfoActivity_ViewBinding(TrainInfoActivity target, View source) {
		this.target = target;

		// Each required lookup fails with an exception if the id is missing or the view has the
		// wrong type, so a layout that drops one of these ids breaks at bind time.
		target.ivImageTop = Utils.findRequiredViewAsType(source, R.id.iv_image_top, "field 'ivImageTop'", ImageView.class);
		target.tvTrainName = Utils.findRequiredViewAsType(source, R.id.tv_train_name, "field 'tvTrainName'", TextView.class);
		target.tvTrainTypeName = Utils.findRequiredViewAsType(source, R.id.tv_train_type_name, "field 'tvTrainTypeName'", TextView.class);
		target.tvTrainPrice = Utils.findRequiredViewAsType(source, R.id.tv_train_price, "field 'tvTrainPrice'", TextView.class);
		target.tvTrainTime = Utils.findRequiredViewAsType(source, R.id.tv_train_time, "field 'tvTrainTime'", TextView.class);
		target.tvTrainEnd = Utils.findRequiredViewAsType(source, R.id.tv_train_end, "field 'tvTrainEnd'", TextView.class);
		target.tvTrainCount = Utils.findRequiredViewAsType(source, R.id.tv_train_count, "field 'tvTrainCount'", TextView.class);
		target.tvTrainAddress = Utils.findRequiredViewAsType(source, R.id.tv_train_address, "field 'tvTrainAddress'", TextView.class);
		target.tvTrainZhuban = Utils.findRequiredViewAsType(source, R.id.tv_train_zhuban, "field 'tvTrainZhuban'", TextView.class);
		target.tvNavi = Utils.findRequiredViewAsType(source, R.id.tv_navi, "field 'tvNavi'", TextView.class);
		target.wvTrainContent = Utils.findRequiredViewAsType(source, R.id.wv_train_content, "field 'wvTrainContent'", WebView.class);
		// This field is a plain View, so only presence is checked here, with no type cast.
		target.llAbout = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout'");
		target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
		target.wvTrainAbout = Utils.findRequiredViewAsType(source, R.id.wv_train_about, "field 'wvTrainAbout'", WebView.class);
		target.vpLectures = Utils.findRequiredViewAsType(source, R.id.vp_lectures, "field 'vpLectures'", ViewPager.class);
		target.rgLectures = Utils.findRequiredViewAsType(source, R.id.rg_lectures, "field 'rgLectures'", RadioGroup.class);
		target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tvOperate'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TrainInfoActivity target = this.target;
		// A second call throws instead of silently clearing already-null fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is detached before the fields are cleared.
		this.target = null;

		target.ivImageTop = null;
		target.tvTrainName = null;
		target.tvTrainTypeName = null;
		target.tvTrainPrice = null;
		target.tvTrainTime = null;
		target.tvTrainEnd = null;
		target.tvTrainCount = null;
		target.tvTrainAddress = null;
		target.tvTrainZhuban = null;
		target.tvNavi = null;
		target.wvTrainContent = null;
		target.llAbout = null;
		target.tvAbout = null;
		target.wvTrainAbout = null;
		target.vpLectures = null;
		target.rgLectures = null;
		target.tvOperate = null;
	}
}
