/*
 * Shows a single growth record fetched by the recordId intent extra: the author's avatar, name,
 * time and text, followed by either a photo grid or a video player. Records without video get an
 * edit button that opens AddRecordActivity. A RecordChangeReceiver broadcast triggers a reload, so
 * the shown record is refetched. The delete icon asks for confirmation, deletes the record and
 * finishes with RESULT_OK, while back presses and pausing are passed to JZVideoPlayer first.
 */
package com.raldeno.maternitymatron_inhabitant.growth_space_module;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.ItemGrowthSpacePicAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.GsrRecord;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.RecordChangeReceiver;
import com.raldeno.maternitymatron_inhabitant.topic_module.view.VideoPlayerStandard;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录详情页面
 */
public class GrowthRecordDetailActivity extends BaseActivity {
	@BindView(R.id.iv_advert)
	ImageView ivAdvert;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_des)
	TextView tvDes;
	@BindView(R.id.iv_del)
	ImageView ivDel;
	@BindView(R.id.rv_pic)
	RecyclerView rvPic;
	@BindView(R.id.video_play_live)
	VideoPlayerStandard videoPlayLive;
	/**
	 * Read from the intent in initListeners; both loading and deleting use it.
	 */
	private String recordId;
	private TextView editButton;
	/**
	 * Registered in initViews and unregistered in onDestroy; the two calls must stay paired, or
	 * unregisterReceiver throws.
	 */
	private RecordChangeReceiver recordReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_growth_record_detail);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews() {
		showTitleView().setText("记录详情");
		loadRecordDetail();

		IntentFilter filter = new IntentFilter(RecordChangeReceiver.ACTION);
		recordReceiver = new RecordChangeReceiver() {
			@Override
			public void recordChange() {
				// Each matching broadcast refetches the record and rebuilds the views below.
				loadRecordDetail();
			}
		};
		registerReceiver(recordReceiver, filter);

	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(recordReceiver);
		super.onDestroy();
	}

	private void loadRecordDetail() {
		MatronApiService matronApi = new MatronApiService(activity);
		matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
			@Override
			public void onSuccess(ApiService api, Request queue, BaseBean base) {
				// The response info is cast straight to GsrRecord, so the request must answer with
				// that type.
				final GsrRecord data = (GsrRecord) base.getInfo();
				NetImageLoader.getInstance().loadImageFromNet(context, ivAdvert, data.getUserHeadImage(), R.mipmap.taolun_tx2, true);
				tvName.setText(data.getUserNickName());
				tvTime.setText(data.getGsrCreateTime());
				tvDes.setText(data.getGsrContent());

				GsrRecord.VideoInfo video = data.getVideo();
				// A record without video is treated as a photo record, and only that kind gets the
				// edit button.
				if (video == null) {
					// The edit button is fetched and rewired again on every reload, and its click
					// reads the current recordId field.
					editButton = showRightText();
					editButton.setText("编辑");
					editButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(context, AddRecordActivity.class);
							intent.putExtra("recordId", recordId);
							startActivity(intent);
						}
					});

					videoPlayLive.setVisibility(View.GONE);
					rvPic.setVisibility(View.VISIBLE);
					final ItemGrowthSpacePicAdapter adapter = new ItemGrowthSpacePicAdapter(context, data.getPhotos(), data.getPhotoCount(), false);
					// Vertical scrolling is turned off so the grid does not scroll on its own
					// within the page.
					rvPic.setLayoutManager(new GridLayoutManager(context, 3) {
						@Override
						public boolean canScrollVertically() {
							return false;
						}
					});
					rvPic.setAdapter(adapter);
					adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
						@Override
						public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
							// All photo URLs are passed so the gallery can page through every
							// photo, opening at the tapped position. This relies on adapter
							// positions matching the order of getPhotos().
							List<GsrRecord.PhotoItem> photos = data.getPhotos();
							ArrayList<String> imageUrls = new ArrayList<>();
							for (GsrRecord.PhotoItem photo : photos) {
								imageUrls.add(photo.getImageUrl());
							}
							Album.gallery(GrowthRecordDetailActivity.this)
									.checkedList(imageUrls)
									.checkFunction(false)
									.currentPosition(position)
									.start();
						}
					});
				} else {
					videoPlayLive.setVisibility(View.VISIBLE);
					rvPic.setVisibility(View.GONE);
					String videoUrl = video.getVideoUrl();
					// The thumbnail is a centre-cropped frame taken 1 microsecond into the video,
					// using Glide's frame option.
					Glide.with(context).load(videoUrl).apply(new RequestOptions().centerCrop().frame(1)).into(videoPlayLive.thumbImageView);
					videoPlayLive.setUp(videoUrl, 0, "");
				}
			}
		});
		matronApi.getRecordDetail(recordId);
	}

	@Override
	protected void initListeners() {
		recordId = getIntent().getStringExtra("recordId");
	}

	@Override
	protected void initialize() {
		ivDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final ConfirmDialog dialog = ConfirmDialog.newInstance("确定要删除此记录?", "确定", "取消", ConfirmDialog.STYLE_PLAIN);
				dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
					@Override
					public void leftClick(View v) {
						// The delete request is sent and the dialog closed at once. The screen
						// finishes only after the server confirms the delete.
						deleteRecord(recordId);
						dialog.dismiss();
					}

					@Override
					public void rightClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show(getSupportFragmentManager(), "ClassHomeDialogFragment");
			}
		});
	}

	private void deleteRecord(final String recordId) {
		MatronApiService matronApi = new MatronApiService(activity);
		matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
			@Override
			public void onSuccess(ApiService api, Request queue, BaseBean base) {
				ToastUtils.showShortToast(context, "删除成功");
				// RESULT_OK tells the opening screen that the record is gone.
				setResult(RESULT_OK);
				finish();
			}
		});
		matronApi.deleteRecord(recordId);
	}

	@Override
	public void onBackPressed() {
		// backPress() returns true when the player used the press, such as to leave full screen,
		// and in that case the activity stays open.
		if (JZVideoPlayer.backPress()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Any playing video is stopped whenever the activity leaves the foreground.
		JZVideoPlayer.releaseAllVideos();
	}

}
