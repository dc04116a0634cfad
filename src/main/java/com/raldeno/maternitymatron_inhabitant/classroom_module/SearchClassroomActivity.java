/*
 * Searches classrooms of one type group, NANNY_CLASS or BABY_CLASS from the launching intent and
 * optionally limited to a hospital, and keeps a stored search history shown in a drop-down popup
 * under the title bar. The field's click and focus listeners and the window focus decide when
 * releaseResources rebuilds that popup from the history store and shows it. search records the
 * keyword, dismisses the popup, resets to page 1 and calls searchClassrooms, which fetches pages
 * of 10 into the shared classrooms list. Toggling a collection needs a logged-in user, and a login
 * broadcast reloads page 1.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.SearchAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.StrTimePair;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.classroom_module.adapter.MomClassroomAdapter;
import com.raldeno.maternitymatron_inhabitant.classroom_module.adapter.NannyClassroomAdapter;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveInfo;
import com.raldeno.maternitymatron_inhabitant.dao.SearchDao;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.LoginSuccessReceiver;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.util.TimeUtil;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchClassroomActivity extends BaseActivity {

	/**
	 * Text field inside svSearch; it is only set when svSearch is bound, and the listeners in
	 * initialize depend on it.
	 */
	private SearchView.SearchAutoComplete searchText;
	/**
	 * Replaced by each releaseResources call, so the null checks before showing it only matter
	 * before the first build.
	 */
	private PopupWindow historyPopup;
	/**
	 * Shared with searchHistoryAdapter and refilled in place from the store, so the adapter keeps
	 * the same list.
	 */
	private List<StrTimePair> searchHistories;
	private SearchAdapter searchHistoryAdapter;
	private List<LiveInfo> classrooms;
	private BaseQuickAdapter classroomAdapter;
	/**
	 * keyword is the last searched text and is sent again for every later page; hospitalId may be
	 * null; typeGroupFlag picks the adapter.
	 */
	private String keyword, hospitalId, typeGroupFlag;
	/**
	 * One-based page of 10 items, reset to 1 by each new search and stepped back by a failed
	 * load-more.
	 */
	private int page;
	private LoginSuccessReceiver loginReceiver;
	private SearchDao searchHistoryDao;
	// set to false when a classroom is opened, so regaining focus once skips the history popup
	private boolean suppressPopup;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_search)
	TextView tvSearch;
	@BindView(R.id.ll_title_content)
	LinearLayout llTitleContent;
	@BindView(R.id.sv_search)
	SearchView svSearch;
	@BindView(R.id.rv_classroom)
	RecyclerView rvClassroom;

	public SearchClassroomActivity() {
		searchHistories = new ArrayList<StrTimePair>();
		suppressPopup = true;
	}

	/**
	 * Both values travel as string extras read back in initListeners; a typeGroupFlag other than
	 * NANNY_CLASS or BABY_CLASS makes the screen show a toast and finish.
	 */
	public static void startActivityByMethod(Context context, String typeGroupFlag, String hospitalId) {
		Intent detailIntent = new Intent(context, SearchClassroomActivity.class);
		detailIntent.putExtra("hospitalId", hospitalId);
		detailIntent.putExtra("typeGroupFlag", typeGroupFlag);
		context.startActivity(detailIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_search_classroom);
		super.onCreate(savedInstanceState);
		// After a login, reruns the current keyword from page 1, so the request now carries the
		// user's id.
		loginReceiver = new LoginSuccessReceiver() {
			@Override
			public void loginSuccess(Intent intent) {
				page = 1;
				searchClassrooms();
			}
		};
		IntentFilter filter = new IntentFilter(LoginSuccessReceiver.ACTION);
		registerReceiver(loginReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate so the receiver does not outlive the activity.
		unregisterReceiver(loginReceiver);
		super.onDestroy();
	}

	@Override
	protected void initViews() {
		// Everything below, including the adapters that initialize adds listeners to, is only set
		// up when svSearch is bound.
		if (svSearch != null) {
			searchText = svSearch.findViewById(R.id.search_src_text);
			searchText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);
			linearParams.gravity = Gravity.CENTER_VERTICAL;
			searchText.setLayoutParams(linearParams);
			searchText.setTextColor(ContextCompat.getColor(this, R.color.textDark));
			searchText.setHintTextColor(ContextCompat.getColor(this, R.color.textGray));
			searchHistoryDao = new SearchDao(activity);
			List<StrTimePair> histories = searchHistoryDao.select();
			// A null result from the store is treated as no history.
			histories = histories == null ? new ArrayList<StrTimePair>() : histories;
			searchHistories.clear();
			searchHistories.addAll(histories);
			searchHistoryAdapter = new SearchAdapter(R.layout.item_text_search,
			searchHistories);
			classrooms = new ArrayList<LiveInfo>();
			page = 1;
			// typeGroupFlag is the value initListeners reads from the intent; the default branch
			// finishes the activity without creating classroomAdapter.
			switch (typeGroupFlag) {
				case "NANNY_CLASS":
					classroomAdapter = new NannyClassroomAdapter(activity, classrooms);
					break;
				case "BABY_CLASS":
					classroomAdapter = new MomClassroomAdapter(activity, classrooms);
					break;
				default:
					ToastUtils.showShortToast(activity, "课堂类型不存在");
					finish();
					break;
			}
			rvClassroom.setLayoutManager(new LinearLayoutManager(activity));
			rvClassroom.setAdapter(classroomAdapter);
		}
	}

	@Override
	protected void initListeners() {
		hospitalId = getIntent().getStringExtra("hospitalId");
		typeGroupFlag = getIntent().getStringExtra("typeGroupFlag");
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			try {
				// After a classroom is opened this returns early on the first focus gain; the
				// finally block sets the flag back to true, so later focus gains show the popup
				// again.
				if (!suppressPopup) {
					return;
				}
				if (historyPopup == null || !historyPopup.isShowing()) {
					// Building the popup first means historyPopup is non-null before
					// showAsDropDown, even the first time.
					releaseResources();
					historyPopup.showAsDropDown(llTitleContent);
				}
			} catch (Exception e) {
				// Exceptions while showing the popup are only printed, and the screen carries on.
				e.printStackTrace();
			} finally {
				suppressPopup = true;
			}
		}
	}

	@Override
	protected void initialize() {
		searchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				StrTimePair str = (StrTimePair) adapter.getItem(position);
				// Stores the chosen entry again with the current time, then searches it as if it
				// had been typed.
				StrTimePair time = new StrTimePair(str.getStr(), TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
				searchHistoryDao.insertOrUpdate(time);
				searchText.setText(time.getStr());
				search(time.getStr());
			}
		});
		searchHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

			}
		});
		searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				try {
					// Gaining focus shows the popup unless it is already showing; losing focus,
					// for example when a result arrives, dismisses it.
					if (hasFocus) {
						if (historyPopup == null || !historyPopup.isShowing()) {
							releaseResources();
							historyPopup.showAsDropDown(llTitleContent);
						}
					} else {
						if (historyPopup != null && historyPopup.isShowing()) {
							historyPopup.dismiss();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// A click also opens the popup, which covers a tap on a field that already has focus,
		// where the focus listener does not fire again.
		searchText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (historyPopup == null || !historyPopup.isShowing()) {
					releaseResources();
					historyPopup.showAsDropDown(llTitleContent);
				}
			}
		});
		searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				switch (actionId) {
					case EditorInfo.IME_ACTION_SEARCH:
						String str = v.getText().toString().trim();
						search(str);
						break;
				}
				// Returns false, so the action is not consumed and the editor's default handling
				// still runs.
				return false;
			}
		});
		classroomAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// Advances first; onFailed in searchClassrooms steps it back if the page fails.
				page++;
				searchClassrooms();
			}
		},
		rvClassroom);
		classroomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				final LiveInfo item = (LiveInfo) adapter.getItem(position);
				switch (view.getId()) {
					case R.id.tv_item_collection:
						if (item != null) {
							// Without a user, shows a toast and opens login instead of sending a
							// request; a later login broadcast reloads page 1.
							if (MaternityMatronApplicationLike.getInstance().getUser()
							== null) {
								ToastUtils.showShortToast(activity, "未登录或者登录已失效");
								startActivity(new Intent(activity, LoginActivity.class));
								return;
							}
							// A collected item sends "cancel" and an uncollected one sends
							// "setting".
							toggleCollection(position, item.getId(),
							item.isIsCollection()
							? "cancel" : "setting");
						}
						break;
				}
			}
		});
		classroomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Lets the return from the detail screen skip one showing of the history popup.
				suppressPopup = false;
				LiveInfo item = (LiveInfo) adapter.getItem(position);
				ClassroomDetailActivity.startActivityByMethod(activity, item.getId(), item.getHospitalName());
			}
		});
	}

	@OnClick({R.id.iv_back, R.id.tv_search})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				onBackPressed();
				break;
			case R.id.tv_search:
				search(searchText.getText().toString().trim());
				break;
		}
	}

	private void releaseResources() {
		// Reloads the history from the store each time, so entries added by search appear in the
		// popup.
		List<StrTimePair> histories = searchHistoryDao.select();
		histories = histories == null ? new ArrayList<StrTimePair>() : histories;
		searchHistories.clear();
		searchHistories.addAll(histories);
		final View popupView = LayoutInflater.from(activity).inflate(R.layout.layout_search_classroom_remind, null);
		RecyclerView rvSearchHistory = popupView.findViewById(R.id.rv_search);
		popupView.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final ConfirmDialog confirmDialog = ConfirmDialog.newInstance("是否要清空搜索历史记录?", "确定", "取消",
				ConfirmDialog.STYLE_PLAIN);
				confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
					@Override
					public void leftClick(View v) {
						searchHistoryDao.clear();
						searchHistories.clear();
						searchHistoryAdapter.notifyDataSetChanged();
						confirmDialog.dismiss();
					}

					@Override
					public void rightClick(View v) {
						confirmDialog.dismiss();
					}
				});
				confirmDialog.show(getSupportFragmentManager(), "ClassHomeDialogFragment");
			}
		});
		// Created focusable but set not focusable below, so the search field keeps input focus
		// while the popup shows.
		historyPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// cap the popup at a third of the screen height once it has been laid out
		popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The height is capped once after the first layout, then the listener removes
				// itself; on a 1920-pixel screen the cap is 640, so a 900-pixel list becomes 640
				// and a 300-pixel one stays 300.
				int h = popupView.getHeight();
				ViewGroup.LayoutParams layoutParams = popupView.getLayoutParams();
				layoutParams.height = Math.min(h, ScreenUtils.getHeight(activity) / 3);
				popupView.setLayoutParams(layoutParams);
				popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
		rvSearchHistory.setLayoutManager(new LinearLayoutManager(activity,
		LinearLayoutManager.VERTICAL, false));
		rvSearchHistory.setAdapter(searchHistoryAdapter);
		rvSearchHistory.setHasFixedSize(true);
		rvSearchHistory.smoothScrollToPosition(0);
		historyPopup.setTouchable(true);
		// Outside touches do not close the popup; it closes through the field's focus loss or
		// through search.
		historyPopup.setOutsideTouchable(false);
		historyPopup.setFocusable(false);
		historyPopup.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
	}

	private void search(String str) {
		// Only a non-empty keyword is stored, but an empty one still runs a search, with an empty
		// keyword.
		if (!TextUtils.isEmpty(str)) {
			StrTimePair time = new StrTimePair(str, TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
			searchHistoryDao.insertOrUpdate(time);
		}
		if (historyPopup != null && historyPopup.isShowing()) {
			historyPopup.dismiss();
		}
		page = 1;
		keyword = str;
		// The search flag passed to the adapter is false for an empty keyword and true otherwise.
		if (classroomAdapter instanceof NannyClassroomAdapter) {
			((NannyClassroomAdapter) classroomAdapter).setSearch(
			!TextUtils.isEmpty(
			keyword), keyword);
		} else if (classroomAdapter instanceof MomClassroomAdapter) {
			((MomClassroomAdapter) classroomAdapter).setSearch(!TextUtils.isEmpty(
			keyword), keyword);
		}
		searchClassrooms();
	}

	private void searchClassrooms() {
		// The user id is sent when someone is logged in and null otherwise.
		UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
		MatronApiService service = new MatronApiService(activity);
		service.setOnTaskExecuteListener(new ProgressRequestCallback(this,
		false) {
			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(ApiService apiService, Request request,
										 BaseBean result) {
				// If the field still has focus, clearing it lets the focus listener dismiss the
				// history popup.
				svSearch.clearFocus();
				// The empty view is inflated once, on the first successful response.
				if (classroomAdapter.getEmptyView() == null) {
					View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_search, null);
					classroomAdapter.setEmptyView(emptyView);
				}
				List<LiveInfo> items;
				Object object = result.getInfo();
				// A null or String info counts as an empty page, which ends load-more.
				if (!(object instanceof String) && object != null) {
					items = (List<LiveInfo>) object;
				} else {
					items = new ArrayList<LiveInfo>();
				}
				if (page == 1) {
					classrooms.clear();
					// Page 1 replaces the earlier results, so a new keyword never mixes with the
					// last one.
					classroomAdapter.disableLoadMoreIfNotFullPage();
				}
				classrooms.addAll(items);
				if (items.size() == 0) {
					classroomAdapter.loadMoreEnd();
				} else {
					classroomAdapter.loadMoreComplete();
				}
				classroomAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFailed(ApiService apiService, Request request,
										BaseBean result, int error) {
				// A failed first page empties the list, while a failed later page steps page back
				// so the next load-more asks for it again.
				if (page == 1) {
					classrooms.clear();
					classroomAdapter.notifyDataSetChanged();
				} else {
					page--;
				}
				classroomAdapter.loadMoreFail();
				super.onFailed(apiService, request, result, error);
			}
		});
		service.searchClassroomList(keyword, user == null ? null : user.getId(), hospitalId,
		typeGroupFlag, page, 10);
	}

	private void toggleCollection(final int position, String courseId, String status) {
		UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
		// Does nothing without a logged-in user; the child-click handler checks this before
		// calling.
		if (user != null) {
			MatronApiService service = new MatronApiService(this);
			service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
				@Override
				public void onSuccess(ApiService apiService, Request request,
											 BaseBean result) {
					// Uses the state from before the flip: a collected item gets the 取消 prefix in
					// its toast, then its flag is inverted and only that row is redrawn.
					LiveInfo item = (LiveInfo) classroomAdapter.getItem(position);
					ToastUtils.showShortToast(context, (item.isIsCollection() ? "取消" : "") + "收藏成功");
					item.setIsCollection(!item.isIsCollection());
					classroomAdapter.notifyItemChanged(position);
				}
			});
			service.saveCollections("C", courseId, user.getId(), status);
		}
	}
}
