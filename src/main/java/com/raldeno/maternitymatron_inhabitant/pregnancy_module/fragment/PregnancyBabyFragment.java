/*
 * Shows a baby's profile, meaning name and age, height, weight, a banner of baby images and an
 * age-based description, when the host MainActivity's pregnancy status is "GRAVIDA_BABY".
 * initViews reads the status id from MainActivity and starts two requests: one for the status
 * details and one for the pregnancy record. A successful details load fills statusInfo and
 * babyImagesFromServer, which the click handlers and selBgPic depend on; until then every click is
 * ignored. The baby's age in whole months, computed from the birthday, drives both playShortVideo
 * and loadDescribe. Returning from the image picker with request code 100 reloads the full
 * details, while saving the modify dialog refreshes only height and weight.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.AddAndModifyPregnancyStatusActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.LookAndModifyPregnancyIngRecordActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.PregnancyBabySelectImageActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.DateUtils;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.BabyInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.IbiInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.InoculationUserBabyInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.WeeklyInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.GradualChangeBannerView;
import com.raldeno.maternitymatron_inhabitant.utils.TimeUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class PregnancyBabyFragment extends BaseSwitchPregnancyFragment {
	@BindView(R.id.tv_switch)
	TextView tvSwitch;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_modify)
	TextView tvModify;
	@BindView(R.id.tv_baby_height)
	TextView tvBabyHeight;
	@BindView(R.id.tv_baby_weight)
	TextView tvBabyWeight;
	@BindView(R.id.tv_baby_status)
	TextView tvBabyStatus;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_describe)
	TextView tvDescribe;
	@BindView(R.id.bv)
	GradualChangeBannerView bv;
	@BindView(R.id.iv_background)
	ImageView ivBg;

	@BindView(R.id.tv_switch_bg)
	TextView tvSwitchBg;
	@BindView(R.id.tv_record)
	TextView tvRecord;
	/**
	 * Null until the first successful details load; onViewClicked and selBgPic return early while
	 * it is null. Replaced on every reload.
	 */
	private InoculationUserBabyInfo statusInfo;
	/**
	 * Image list from the last details load, handed as-is to the picker; stays null until a load
	 * with baby info succeeds.
	 */
	private ArrayList<IbiInfo> babyImagesFromServer;
	/**
	 * Mirror of the server image list, cleared and refilled on each load so reloads do not
	 * accumulate entries.
	 */
	private List<IbiInfo> babyImages;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_pregnancy_baby);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews() {
		FragmentActivity activity = getActivity();
		// Data is loaded only when hosted by MainActivity in the baby status; otherwise the views
		// keep their layout defaults.
		if (activity instanceof MainActivity) {
			// 宝宝状态
			if ("GRAVIDA_BABY".equals(((MainActivity) activity).pregnancyStatus)) {
				loadBabyStatus(((MainActivity) activity).pregnancyStatusId);
				loadRecordVisibility(((MainActivity) activity).pregnancyStatusId);
			}
		}
		babyImages = new ArrayList<>();
	}

	@Override
	protected void initListeners() {
		// A tap on any banner image, whatever its position, opens the same background picker as
		// the background view.
		bv.setListener(new GradualChangeBannerView.OnBannerClickListener() {
			@Override
			public void setonClick(int position) {
				selBgPic();
			}
		});
	}

	/**
	 * 查询宝宝状态
	 */
	private void loadBabyStatus(final String pregnancyStatusId) {
		// With no logged-in user no request is made and the views stay unchanged.
		UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
		if (userProfile != null) {
			MatronApiService matronApiService = new MatronApiService(getContext());
			matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
				@Override
				public void onSuccess(ApiService service, Request api, BaseBean json) {
					statusInfo = (InoculationUserBabyInfo) json.getInfo();
					BabyInfo babyInfo = statusInfo.getInoculationUserBabyDTO();
					if (babyInfo != null) {
						// 多张图片处理
						babyImagesFromServer = statusInfo.getBabyImageList();
						// A non-empty list hides the placeholder background and feeds the banner
						// the image URLs in server order.
						if (babyImagesFromServer != null && babyImagesFromServer.size() > 0) {
							ivBg.setVisibility(View.GONE);
							ArrayList<String> mImages = new ArrayList<>();
							for (int i = 0; i < babyImagesFromServer.size(); i++) {
								mImages.add(babyImagesFromServer.get(i).getImageUrl());
							}
							babyImages.clear();
							babyImages.addAll(babyImagesFromServer);

							bv.setImageViewsPath(mImages);//设置图片数据
						} else {
							// A null or empty list shows the placeholder and clears the banner
							// with an empty list.
							ivBg.setVisibility(View.VISIBLE);
							babyImages.clear();
							bv.setImageViewsPath(new ArrayList<>());//设置图片数据
						}

						// The sex code "B" is passed on as a boolean flag; any other value gives
						// false.
						tvName.setText(DateUtils.getAgeToString(babyInfo.getIubBirthDay(), babyInfo.getIubBabyName(), "B".equals(babyInfo.getIubSex())));
						tvBabyHeight.setText("宝宝身高：" + babyInfo.getIubHeight() + "CM");
						tvBabyWeight.setText("体重：" + babyInfo.getIubWeight() + "KG");
						// Age in months is months, plus one if any leftover days, plus years times
						// twelve. Example: 1 year, 2 months, 5 days gives 2 + 1 + 12 = 15; a baby
						// born today gives 0.
						DateUtils.Age age = DateUtils.getAge(TimeUtils.transTimeFromString(babyInfo.getIubBirthDay(),"yyyy-MM-dd"));
						long ageDay = age.months;
						//年数转化成月
						if(age.days>0){
							ageDay+=1;
						}
						if(age.years>0){
							ageDay += age.years*12;
						}
						// A zero month count is sent as 1 to both the video and the description
						// request.
						playShortVideo((ageDay == 0 ? "1" : ("" + ageDay)));

						loadDescribe("GRAVIDA_BABY", ageDay == 0 ? 1 : ageDay);
					}
				}

				@Override
				public void onFailed(ApiService service, Request api, BaseBean json, int reason) {
					// On failure the placeholder background is shown before the base callback's
					// own failure handling.
					ivBg.setVisibility(View.VISIBLE);
					super.onFailed(service, api, json, reason);
				}
			});
			matronApiService.getPregnancyStatusDetails(userProfile.getId(), pregnancyStatusId);
		}
	}

	/**
	 * Fetches the description for the given method and month age; a null result or an empty
	 * description hides both the title and the description.
	 */
	private void loadDescribe(String method, final long age) {
		MatronApiService service = new MatronApiService(getContext());
		service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
			@Override
			public void onSuccess(ApiService service, Request api, BaseBean json) {
				WeeklyInfo weeklyInfo = (WeeklyInfo) json.getInfo();
				if (weeklyInfo != null) {
					if (isNullString(weeklyInfo.getIdDesc())) {
						tvDescribe.setVisibility(View.GONE);
						tvTitle.setVisibility(View.GONE);
					} else {
						tvTitle.setVisibility(View.VISIBLE);
						tvDescribe.setVisibility(View.VISIBLE);
						tvDescribe.setText(weeklyInfo.getIdDesc());
					}
				} else {
					tvTitle.setVisibility(View.GONE);
					tvDescribe.setVisibility(View.GONE);
				}

				// After the description views change size, a parent PregnancyStatusFragment, if
				// that is the host, gets getScrollXY called.
				Fragment parentFragment = getParentFragment();
				if (parentFragment instanceof PregnancyStatusFragment) {
					((PregnancyStatusFragment) parentFragment).getScrollXY();
				}
			}
		});
		// The age is sent as its decimal string, e.g. 15 becomes "15".
		service.getPregnancyStatusDescribeDetails(method, age + "", null);
	}

	@OnClick({R.id.tv_switch, R.id.tv_modify, R.id.iv_background, R.id.tv_record, R.id.tv_switch_bg})
	public void onViewClicked(View view) {
		// Every handled click needs the loaded details, so taps before the first successful load
		// do nothing.
		if (statusInfo == null)
			return;
		switch (view.getId()) {
		case R.id.tv_switch:
			// With a single status there is nothing to switch to, so the add/modify screen opens
			// instead of the popup.
			if (statusList.size() == 1) {
				AddAndModifyPregnancyStatusActivity.startActivityByMethod(getContext(), "GRAVIDA_BABY", false, statusInfo);
			} else {
				showSwitchPopup(tvSwitch);
			}
			break;
		case R.id.tv_modify:
			// 修改宝宝信息
			final BabyInfo babyInfo = statusInfo.getInoculationUserBabyDTO();
			if (babyInfo != null) {
				final BabySetDialogFragment dialog = BabySetDialogFragment.newInstance();
				dialog.setListener(new BabySetDialogFragment.BabySetListener() {
					@Override
					public void onClick(View view, String weight, String height) {
						// The dialog closes first; the update resends all stored baby fields
						// unchanged except the new weight and height.
						dialog.dismiss();
						MatronApiService matronApiService = new MatronApiService(PregnancyBabyFragment.this.getContext());
						matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(PregnancyBabyFragment.this, true) {
							@Override
							public void onSuccess(ApiService service, Request api, BaseBean json) {
								// Only the height and weight labels are refreshed, using the
								// status id held by MainActivity.
								refreshHeightWeight(((MainActivity) PregnancyBabyFragment.this.getActivity()).pregnancyStatusId);
							}
						});
						matronApiService.updatePregnancyStatusForBaby(statusInfo.getUiiId(), statusInfo.getUiiUserId(), babyInfo.getIubId(), babyInfo.getIubBirthDay(), "B".equals(babyInfo.getIubSex()), babyInfo.getIubGestationalWeek(), babyInfo.getIubChildMode(), babyInfo.getIubBabyName(), weight, height);
					}
				});
				dialog.show(getChildFragmentManager(), "dialogFragment");
			}
			break;
		// The background image and the switch-background text both open the picker.
		case R.id.iv_background:
		case R.id.tv_switch_bg:
			selBgPic();
			break;
		case R.id.tv_record:
			FragmentActivity activity = getActivity();
			if (activity instanceof MainActivity) {
				LookAndModifyPregnancyIngRecordActivity.startActivityByMethod(getActivity(), ((MainActivity) activity).pregnancyStatusId, false);
			}
			break;
		}
	}

	/**
	 * Calls the same details endpoint as loadBabyStatus but updates only the height and weight
	 * labels, leaving statusInfo, the images and the description as they were.
	 */
	private void refreshHeightWeight(final String pregnancyStatusId) {
		UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
		if (userProfile != null) {
			MatronApiService matronApiService = new MatronApiService(getContext());
			matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
				@Override
				public void onSuccess(ApiService service, Request api, BaseBean json) {
					BabyInfo babyInfo = ((InoculationUserBabyInfo) json.getInfo()).getInoculationUserBabyDTO();
					if (babyInfo != null) {
						tvBabyHeight.setText("宝宝身高：" + babyInfo.getIubHeight() + "CM");
						tvBabyWeight.setText("体重：" + babyInfo.getIubWeight() + "KG");
					}
				}
			});
			matronApiService.getPregnancyStatusDetails(userProfile.getId(), pregnancyStatusId);
		}
	}

	/**
	 * 修改背景
	 */
	public void selBgPic() {
		// The picker needs the baby id, so both the details and the baby info inside them must be
		// loaded.
		if (statusInfo == null || statusInfo.getInoculationUserBabyDTO() == null)
			return;

		// A null image list is replaced by an empty one; request code 100 is the one
		// onActivityResult reloads on.
		if (babyImagesFromServer == null) {
			PregnancyBabySelectImageActivity.StartActivityByMethod(this, 100, statusInfo.getInoculationUserBabyDTO().getIubId(), new ArrayList<IbiInfo>());
		} else {
			PregnancyBabySelectImageActivity.StartActivityByMethod(this, 100, statusInfo.getInoculationUserBabyDTO().getIubId(), babyImagesFromServer);
		}
	}

	@Override
	public void setSwitchUI() {
		// The switch label is blank when only one status exists, matching the click handling
		// above.
		tvSwitch.setText(statusList.size() == 1 ? "" : "切换");
	}

	@Override
	public void onDestroyView() {
		// The banner is released before the base class tears down the view.
		bv.onDestroy();
		super.onDestroyView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for request 100 reloads the details, which refreshes both the banner
		// and the placeholder.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 100:
				// 背景更改
				loadBabyStatus(((MainActivity) getActivity()).pregnancyStatusId);
				break;
			}
		}

	}

	/**
	 * Shows the record link only when the record request returns a non-null result that is not a
	 * String; null or a String hides it.
	 */
	private void loadRecordVisibility(final String pregnancyStatusId) {
		final UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
		if (userProfile != null) {
			MatronApiService matronApiService = new MatronApiService(getContext());
			matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
				@Override
				public void onSuccess(ApiService service, Request api, BaseBean json) {
					Object obj = json.getInfo();
					if (obj == null || obj instanceof String) {
						tvRecord.setVisibility(View.GONE);
					} else {
						tvRecord.setVisibility(View.VISIBLE);
					}
				}
			});
			matronApiService.getPregnancyRecord(userProfile.getId(), pregnancyStatusId);
		}
	}
}
