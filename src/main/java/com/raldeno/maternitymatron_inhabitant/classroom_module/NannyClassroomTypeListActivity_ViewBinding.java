/*
 * Binds the RecyclerView and SmartRefreshLayout fields of NannyClassroomTypeListActivity to views
 * found by id, and sets them back to null on unbind. The one-argument constructor searches the
 * activity window's decor view. A missing view, or one of the wrong type, makes the lookup fail
 * with a message naming the field.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NannyClassroomTypeListActivity_ViewBinding implements Unbinder {
	private NannyClassroomTypeListActivity target;

	@UiThread
	public NannyClassroomTypeListActivity_ViewBinding(NannyClassroomTypeListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NannyClassroomTypeListActivity_ViewBinding(NannyClassroomTypeListActivity target, View source) {
		this.target = target;

		target.rvClassroomType = Utils.findRequiredViewAsType(source, R.id.rv_classroom_type, "field 'rvClassroomType'",
		RecyclerView.class);
		target.srlClassroomType = Utils.findRequiredViewAsType(source, R.id.srl_classroom_type, "field 'srlClassroomType'",
		SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NannyClassroomTypeListActivity target = this.target;
		// A second unbind throws, because the first one already set target to null.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvClassroomType = null;
		target.srlClassroomType = null;
	}
}
