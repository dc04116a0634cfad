/*
 * Shows one album's photos in a three-column paged grid, where the user either picks one photo as
 * the album cover or picks several to delete, depending on an intent flag. The album id and mode
 * come from the intent, and the title, the right-hand button and the grid are set up to match the
 * mode before the first page is requested. Taps update the shared selectedIds list, which the
 * adapter reads to mark chosen cells. The right button then sends either a cover request or a
 * delete request, and each ends on success by returning RESULT_OK, broadcasting
 * AlbumChangeReceiver.ACTION and finishing.
 */
package com.raldeno.maternitymatron_inhabitant.growth_space_module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.GrowthPhotoListAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.GspItem;
import com.raldeno.maternitymatron_inhabitant.bean.PhotoRef;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.AlbumChangeReceiver;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.JsonUtil;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长空间图片列表页面
 */
public class GrowthPhotoListActivity extends BaseActivity {
	@BindView(R.id.rv_photo)
	RecyclerView rvPhoto;
	/**
	 * 1-based page of the latest photo request; raised before a load-more request and lowered
	 * again if that request fails.
	 */
	private int pageNum;
	private String albumId;
	private List<GspItem> photoList;
	private GrowthPhotoListAdapter photoAdapter;
	/**
	 * True picks a single cover photo; false picks any number of photos to delete.
	 */
	private boolean coverMode;
	private TextView rightButton;
	/**
	 * Photo ids chosen so far; holds at most one entry in cover mode.
	 */
	private ArrayList<String> selectedIds = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_growth_photo_list);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews() {
		// Relies on initListeners() having already read the extras. Before that, coverMode is still
		// false and the delete title would show.
		if (coverMode) {
			showTitleView().setText("设置封面");
			rightButton = showRightText();
			rightButton.setText("完成");
		} else {
			showTitleView().setText("删除图片");
			rightButton = showRightText();
			rightButton.setText("删除");
		}
		pageNum = 1;
		photoList = new ArrayList<>();
		photoAdapter = new GrowthPhotoListAdapter(activity, photoList);
		rvPhoto.setLayoutManager(new GridLayoutManager(activity, 3));
		rvPhoto.setAdapter(photoAdapter);
		loadPhotoList();
	}

	@Override
	protected void initListeners() {
		albumId = getIntent().getStringExtra("albumId");
		// With no "radio" extra the page opens in cover mode.
		coverMode = getIntent().getBooleanExtra("radio", true);
	}

	@Override
	protected void initialize() {
		// rightButton is created only in initViews, so that method must have run before this one.
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (coverMode) {
					setCover();
				} else {
					final ConfirmDialog dialog = ConfirmDialog.newInstance("确定删除?", "确定", "取消", ConfirmDialog.STYLE_PLAIN);
					dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
						@Override
						public void leftClick(View v) {
							dialog.dismiss();
							deleteSelectedPhotos();
						}

						@Override
						public void rightClick(View v) {
							dialog.dismiss();
						}
					});
					dialog.show(getSupportFragmentManager(), "ClassHomeDialogFragment");
				}
			}
		});

		photoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				pageNum++;
				loadPhotoList();
			}
		}, rvPhoto);
		photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				GspItem item = (GspItem) adapter.getItem(position);
				String gspId = item.getGspId();
				if (coverMode) {
					// Replacing the selection keeps a single chosen id, and the full refresh also
					// clears the mark on the previously chosen cell.
					selectedIds.clear();
					selectedIds.add(gspId);
					((GrowthPhotoListAdapter) adapter).setChoiceIdList(selectedIds);
					adapter.notifyDataSetChanged();
				} else {
					// Delete mode toggles the tapped id, so only that cell needs redrawing.
					if (selectedIds.contains(gspId)) {
						selectedIds.remove(gspId);
					} else {
						selectedIds.add(gspId);
					}
					((GrowthPhotoListAdapter) adapter).setChoiceIdList(selectedIds);
					adapter.notifyItemChanged(position);
				}
			}
		});
	}

	private void deleteSelectedPhotos() {
		if (selectedIds != null && selectedIds.size() > 0) {
			// Each selected id is wrapped in a PhotoRef, and the list is sent as one JSON array,
			// so a single request deletes them all.
			ArrayList<PhotoRef> photoRefs = new ArrayList<>();
			for (String photoId : selectedIds) {
				PhotoRef photoRef = new PhotoRef();
				photoRef.setPhotoId(photoId);
				photoRefs.add(photoRef);
			}
			MatronApiService matronApi = new MatronApiService(activity);
			matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
				@Override
				public void onSuccess(ApiService api, Request queue, BaseBean base) {
					ToastUtils.showShortToast(context, "删除成功");
					Intent intent = new Intent();
					setResult(Activity.RESULT_OK, intent);
					Intent intent1 = new Intent();
					intent1.setAction(AlbumChangeReceiver.ACTION);
					sendBroadcast(intent1);
					finish();
				}
			});
			matronApi.deletePhotos(JsonUtil.ArrayToJson(photoRefs));
		} else {
			ToastUtils.showShortToast(activity, "请选择要删除的图片");
		}
	}

	private void setCover() {
		if (selectedIds != null && selectedIds.size() > 0) {
			MatronApiService matronApi = new MatronApiService(activity);
			matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
				@Override
				public void onSuccess(ApiService api, Request queue, BaseBean base) {
					ToastUtils.showShortToast(context, "设置封面成功");
					Intent intent = new Intent();
					intent.setAction(AlbumChangeReceiver.ACTION);
					sendBroadcast(intent);
					Intent data = new Intent();
					setResult(Activity.RESULT_OK, data);
					finish();
				}
			});
			// Only the first id is sent, which in cover mode is the sole selection.
			matronApi.setPhotoCover(selectedIds.get(0));
		} else {
			ToastUtils.showShortToast(activity, "请选择封面图片");
		}
	}

	private void loadPhotoList() {
		MatronApiService matronApi = new MatronApiService(activity);
		matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
			@Override
			public void onSuccess(ApiService api, Request queue, BaseBean base) {
				Object info = base.getInfo();

				// A String or null info is treated as an empty page, so the list cast is applied
				// only to other values.
				List<GspItem> data = info instanceof String || info == null ? new ArrayList<GspItem>() : (List<GspItem>) info;
				// A page-1 response replaces the list; later pages append to it.
				if (pageNum == 1) {
					photoList.clear();
					photoAdapter.disableLoadMoreIfNotFullPage();
				}
				photoList.addAll(data);
				// An empty page tells the adapter there is nothing more to load, so it stops
				// asking. Any non-empty page, even one shorter than 18, allows the next load-more.
				if (data.size() == 0) {
					photoAdapter.loadMoreEnd();
				} else {
					photoAdapter.loadMoreComplete();
				}
				photoAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFailed(ApiService api, Request queue, BaseBean base, int status) {
				// Undoes the increment from onLoadMoreRequested so the retry asks for the same
				// page: a failed load of page 3 leaves pageNum at 2, and the next load-more
				// requests 3 again.
				if (pageNum > 1) {
					pageNum--;
				}
				photoAdapter.loadMoreFail();
				super.onFailed(api, queue, base, status);
			}
		});
		// Requests page pageNum of the album with 18 photos per page, which is six rows of the
		// three-column grid.
		matronApi.getPhotoList(albumId, pageNum, 18);
	}
}
