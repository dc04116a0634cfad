/*
 * Shows a paged list of nanny classroom categories with pull-to-refresh and load-more. Every load
 * goes through releaseResources, which requests the current page of 10 items. On success it clears
 * the shared list for page 1 or appends for later pages, updates the adapter's load-more state and
 * rebuilds the divider exceptions. Load-more advances page before requesting, refresh resets it to
 * 1, and a failed request steps it back so the same page is asked for again. The search button
 * opens the classroom search for NANNY_CLASS, and tapping a category opens its classroom list.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.classroom_module.adapter.NannyClassroomTypeAdapter;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.ActivityItem;
import com.raldeno.maternitymatron_inhabitant.customview.ItemDividerDecoration;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class NannyClassroomTypeListActivity extends BaseActivity {

	/**
	 * Backing list handed to the adapter; only its contents change, so the adapter keeps seeing
	 * the same instance.
	 */
	private List<ActivityItem> classroomTypes;
	private NannyClassroomTypeAdapter adapter;
	private ItemDividerDecoration dividerDecoration;
	/**
	 * One-based number of the page last requested; each request asks for 10 items.
	 */
	private int page;
	private ImageButton searchButton;
	@BindView(R.id.rv_classroom_type)
	RecyclerView rvClassroomType;
	@BindView(R.id.srl_classroom_type)
	SmartRefreshLayout srlClassroomType;

	public NannyClassroomTypeListActivity() {
		classroomTypes = new ArrayList<ActivityItem>();
		page = 1;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before the base onCreate runs, so the content view already exists
		// during that call.
		setContentView(R.layout.activity_nanny_classroom_type_list);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews() {
		TextView title = showTitleView();
		title.setText("母婴护理精品课");
		searchButton = showRightButton();
		searchButton.setImageResource(R.mipmap.ketang_sousuo);
		adapter = new NannyClassroomTypeAdapter(activity, classroomTypes);
		rvClassroomType.setLayoutManager(new LinearLayoutManager(activity));
		dividerDecoration = new ItemDividerDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.custom_divider);
		dividerDecoration.setDividerMode(0);
		rvClassroomType.addItemDecoration(dividerDecoration);
		rvClassroomType.setAdapter(adapter);
		// Loads the first page as soon as the list is wired to its adapter.
		releaseResources();
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void initialize() {
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SearchClassroomActivity.startActivityByMethod(activity, "NANNY_CLASS", null);
			}
		});
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// Advances first so the request asks for the next page; onFailed undoes this if
				// the request fails.
				page++;
				releaseResources();
			}
		},
		rvClassroomType);
		srlClassroomType.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				page = 1;
				releaseResources();
			}
		});
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				ActivityItem item = (ActivityItem) adapter.getItem(position);
				// A category whose recent-update flag is "Y" passes a null id instead of its own,
				// while its name is still passed; "Y".equals also treats a null flag as not
				// flagged.
				NannyAndMomClassroomListActivity.startActivityByMethod(activity,
				"Y".equals(item.getActIsRecentUpdate()) ? null : item.getActId(), item.getActName(), false);
			}
		});
	}

	private void releaseResources() {
		final MatronApiService service = new MatronApiService(activity);
		service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(ApiService apiService, Request request, BaseBean result) {
				// Ends the pull-to-refresh only when the layout state's u flag is set.
				if (srlClassroomType.getState().u) {
					srlClassroomType.finishRefresh(true);
				}
				List<ActivityItem> items = null;
				Object object = result.getInfo();
				// A null or String info counts as an empty page, so on page 1 the list ends up
				// empty and load-more is ended.
				if (!(object instanceof String) && object != null) {
					items = (List<ActivityItem>) object;
				} else {
					items = new ArrayList<ActivityItem>();
				}
				// Page 1 replaces the list, whether it came from the first load or from a refresh.
				if (page == 1) {
					classroomTypes.clear();
					adapter.disableLoadMoreIfNotFullPage();
				}
				classroomTypes.addAll(items);
				// Only an empty page ends load-more; any non-empty page, even one shorter than 10,
				// just completes this round.
				if (items.size() == 0) {
					adapter.loadMoreEnd();
				} else {
					adapter.loadMoreComplete();
				}
				// The exception set is rebuilt on every success: with 25 items and load-more
				// enabled, only index 24 is excepted.
				dividerDecoration.clearExpects();
				if (adapter.isLoadMoreEnable()) {
					dividerDecoration.addExcepts(classroomTypes.size() - 1);
				}
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailed(ApiService apiService, Request request, BaseBean result, int error) {
				if (srlClassroomType.getState().u) {
					srlClassroomType.finishRefresh(false);
				}
				// Keeps page on the last loaded one: if page 3 fails, page returns to 2 and the
				// next load-more asks for 3 again. Page 1 is never lowered.
				if (page > 1) {
					page--;
				}
				adapter.loadMoreFail();
				super.onFailed(apiService, request, result, error);
			}
		});
		service.getNannyClassroomTypeList(page, 10, true);
	}
}
