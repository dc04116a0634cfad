/*
 * Binds the fragment's srl and rv fields to their views in the given root, and clears them on
 * unbind as the ButterKnife Unbinder contract requires.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YuyueBookZongheFragment_ViewBinding implements Unbinder {
	private YuyueBookZongheFragment target;

	@UiThread
	public YuyueBookZongheFragment_ViewBinding(YuyueBookZongheFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws, naming the field, when the view is missing or of another
		// type.
		target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		YuyueBookZongheFragment target = this.target;
		// A second unbind throws, because the first one nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.srl = null;
		target.rv = null;
	}
}
