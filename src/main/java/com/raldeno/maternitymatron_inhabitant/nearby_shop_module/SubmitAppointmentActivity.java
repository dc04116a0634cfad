/*
 * Collects a shop booking (name, phone, visit day, chosen packages and a note) and sends it either
 * as a new appointment or as an edit of an existing one, depending on the type extra. Callers
 * start it through one of the two static launchers, whose extras are read back in initListeners.
 * In edit mode the screen then fetches the existing appointment and the shop's phone to fill the
 * form. Package rows live in packageAdapter and are changed in place through a picker dialog; on
 * submit their ids are joined into one string. A successful request opens the appointment detail
 * screen and closes this one.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.adapter.AppointmentSelPackageAdapter;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.dialog.SelPackageDialogFragment;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.Appointment;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.KeyValuePair;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.PackageItem;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.ShopDetail;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.utils.PhoneUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.TimeUtil;
import com.cyrevo.framework.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SubmitAppointmentActivity extends BaseActivity {

	/** 立即预约 */
	public static final int TYPE_SUBMIT = 10;
	/** 修改预约 */
	public static final int TYPE_MODIFY = 11;

	@BindView(R.id.et_name)
	EditText etName;
	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.ll_all_package)
	LinearLayout llAllPackage;
	@BindView(R.id.rv_package)
	RecyclerView rvPackage;
	@BindView(R.id.et_des)
	EditText etDes;
	@BindView(R.id.tv_submit)
	TextView tvSubmit;

	/**
	 * Picked day as a Date, used only to preset the picker; appointmentTimeText holds the text
	 * sent to the server and is also what the submit check tests for a chosen day.
	 */
	private Date appointmentTime;
	private String appointmentTimeText;

	/**
	 * shopPhone is handed to the all-packages screen; in edit mode it is only filled once
	 * loadShopPhone's request succeeds.
	 */
	private String shopId, appointmentId, shopPhone;
	/** 选中的套餐 */
	private List<KeyValuePair> selectedPackages;
	/** 套餐适配器 */
	private AppointmentSelPackageAdapter packageAdapter;
	/** 页面类型 */
	private int type;

	/**
	 * 立即预约
	 * 
	 * @param mContext
	 *            上下文对象
	 */
	public static void startActivityByMethodForSubmit(final Context mContext, String shopId, String callPhone,
			ArrayList<KeyValuePair> selectedPackages) {
		// Packages travel as a serializable ArrayList under "selPackage"; initListeners and
		// onNewIntent read them back under the same keys.
		Intent intent = new Intent(mContext, SubmitAppointmentActivity.class);
		intent.putExtra("shopId", shopId);
		intent.putExtra("callPhone", callPhone);
		intent.putExtra("selPackage", selectedPackages);
		intent.putExtra("type", TYPE_SUBMIT);
		mContext.startActivity(intent);
	}

	/**
	 * 修改预约
	 * 
	 * @param mContext
	 *            上下文对象
	 */
	public static void startActivityByMethodForModify(final Context mContext, String appointmentId,
			String shopId) {
		// Edit mode passes no phone or packages, because both are fetched from the server after
		// the screen starts.
		Intent intent = new Intent(mContext, SubmitAppointmentActivity.class);
		intent.putExtra("appointmentId", appointmentId);
		intent.putExtra("shopId", shopId);
		intent.putExtra("type", TYPE_MODIFY);
		mContext.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set and views are bound before super.onCreate, so the bound views already
		// exist when the base class's onCreate runs.
		setContentView(R.layout.activity_submit_appointment);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// When the screen is brought back with a new intent, shopId is replaced only for a new
		// booking; an edit keeps the shop it was loaded with.
		if (type == TYPE_SUBMIT)
			shopId = intent.getStringExtra("shopId");

		// Incoming packages are appended after the rows already shown; a missing or empty list
		// adds nothing.
		Serializable serializable = intent.getSerializableExtra("selPackage");
		if (serializable != null && (serializable instanceof ArrayList)) {
			ArrayList<KeyValuePair> selectedPackages = (ArrayList<KeyValuePair>) serializable;
			if (selectedPackages.size() != 0) {
				packageAdapter.addData(selectedPackages);
			}
		}
	}

	@Override
	protected void initViews() {
		packageAdapter = new AppointmentSelPackageAdapter(activity, selectedPackages, true);
		// 禁止滑动
		rvPackage.setNestedScrollingEnabled(false);
		// The list sits inside the scrolling form, so its own vertical and nested scrolling are
		// switched off and it grows to show every row.
		rvPackage.setLayoutManager(new LinearLayoutManager(activity) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		rvPackage.setAdapter(packageAdapter);
	}

	@Override
	protected void initListeners() {
		selectedPackages = new ArrayList<>();

		// A missing type extra is treated as a new booking.
		type = getIntent().getIntExtra("type", TYPE_SUBMIT);
		shopId = getIntent().getStringExtra("shopId");
		if (type == TYPE_SUBMIT) {
			// 店铺电话
			shopPhone = getIntent().getStringExtra("callPhone");
			// 显示标题设置为立即预约
			showTitleView().setText("立即预约");
			// 提交按钮设置文本为：免费预约
			tvSubmit.setText("免费预约");

			// Only a non-empty ArrayList extra is copied; without one the package list starts
			// empty.
			Serializable serializable = getIntent().getSerializableExtra("selPackage");
			if (serializable != null && (serializable instanceof ArrayList)) {
				ArrayList<KeyValuePair> selectedPackages_tmp = (ArrayList<KeyValuePair>) serializable;
				if (selectedPackages_tmp.size() != 0) {
					selectedPackages.addAll(selectedPackages_tmp);
				}
			}

		} else if (type == TYPE_MODIFY) {
			// 显示标题设置为修改预约
			showTitleView().setText("修改预约");
			// 提交按钮设置文本为：确认修改
			tvSubmit.setText("确认修改");

			// Two requests are issued one after another: the detail request fills the form and may
			// replace shopId, while the shop phone request uses the shopId taken from the intent.
			appointmentId = getIntent().getStringExtra("appointmentId");
			// 加载预约记录详请
			releaseResources();
			// 加载店铺电话
			loadShopPhone();
		}
	}

	@Override
	protected void initialize() {
		/** 套餐条目子控件点击事件 */
		packageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
				// The name or drop-down opens the package picker for this row, plus adds an empty
				// row, and minus deletes this row.
				final KeyValuePair item = packageAdapter.getItem(position);

				switch (view.getId()) {
					case R.id.tv_item_name:
					case R.id.rl_item_drop_down:
						final SelPackageDialogFragment dialogFragment = SelPackageDialogFragment.newInstance(shopId,
								item.key);
						dialogFragment.setSelPackageListener(new SelPackageDialogFragment.SelPackageListener() {
							@Override
							public void onSelPackageListener(KeyValuePair item_new) {
								dialogFragment.dismiss();

								// The choice overwrites the fields of the same KeyValuePair
								// object, so only this row needs redrawing.
								item.key = item_new.key;
								item.value = item_new.value;

								packageAdapter.notifyItemChanged(position);
							}
						});
						dialogFragment.show(getSupportFragmentManager(), "dialogFragment");
						break;
					case R.id.iv_item_add:
						// The new row has no key until a package is picked; rows with empty keys
						// are skipped when ids are joined on submit.
						selectedPackages.add(new KeyValuePair());
						packageAdapter.notifyDataSetChanged();
						break;
					case R.id.iv_item_minus:
						packageAdapter.remove(position);
						break;
					default:
						break;
				}
			}
		});
	}

	@OnClick({ R.id.tv_time, R.id.ll_all_package, R.id.tv_submit })
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_time:
				// 选择预约时间
				Calendar calendar = Calendar.getInstance();
				// The picker opens on the last picked or loaded day, otherwise on today.
				if (appointmentTime != null)
					calendar.setTime(appointmentTime);

				DatePickerDialog startPicker = new DatePickerDialog(activity, R.style.dataDialog,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year, int month, int day) {
								// 需要处理日期
								appointmentTimeText = year + "-" + (month + 1) + "-" + day;
								// The unpadded text is parsed and then formatted again with the
								// yyyy-MM-dd pattern, so the shown and submitted text follows that
								// pattern.
								appointmentTime = TimeUtil.transTimeFromString(appointmentTimeText, "yyyy-MM-dd");
								appointmentTimeText = TimeUtil.transTimeStamp(appointmentTime.getTime(), "yyyy-MM-dd");

								tvTime.setText(appointmentTimeText);
							}
						}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
				startPicker.setCancelable(true);
				Calendar maxCalendar = Calendar.getInstance();
				// Days before today cannot be picked.
				startPicker.getDatePicker().setMinDate(maxCalendar.getTime().getTime());
				startPicker.setCanceledOnTouchOutside(true);
				startPicker.show();
				break;
			case R.id.ll_all_package:
				// 跳转到店铺全部套餐
				NearbyShopAllPackagesActivity.startActivityByMethod(activity, shopId, shopPhone);
				break;
			case R.id.tv_submit:
				// 提交预约或修改
				String name = etName.getText().toString().trim();
				// Checks run in order and stop at the first failure, marking the failing field
				// with an error or, for the day, showing a toast.
				if (isNullString(name)) {
					etName.requestFocus();
					etName.setError("请输入姓名");
					return;
				} else if (name.length() < 2 || name.length() > 4) {
					etName.requestFocus();
					etName.setError("请输入真实姓名");
					return;
				}

				String phone = etPhone.getText().toString().trim();
				if (isNullString(phone)) {
					etPhone.requestFocus();
					etPhone.setError("请输入您的手机号");
					return;
				} else if (!PhoneUtils.isPhoneNum(phone)) {
					etPhone.requestFocus();
					etPhone.setError("请输入正确手机号");
					return;
				}

				if (isNullString(appointmentTimeText)) {
					ToastUtils.showShortToast(activity, "请选择到店时间");
					return;
				}

				// The note is sent untrimmed and may be empty.
				String des = etDes.getText().toString();
				submitAppointment(name, phone, des);
				break;
		}
	}

	/**
	 * 预约或修改
	 */
	private void submitAppointment(String name, String phone, String des) {
		// 已经登录后的用户
		final UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
		// Without a logged-in user nothing is sent; the login screen opens and the form stays as
		// it is.
		if (user == null) {
			// 去登录
			startActivity(new Intent(activity, LoginActivity.class));
		} else {
			// 预约接口
			MatronApiService service = new MatronApiService(activity);
			service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
				@Override
				public void onSuccess(ApiService apiService, Request request, BaseBean response) {
					if (type == TYPE_SUBMIT) {
						// For a new booking, the response info is taken as the created
						// appointment's id, which the detail screen then needs.
						appointmentId = (String) response.getInfo();
						ToastUtils.showShortToast(context, "预约成功");
					} else {
						ToastUtils.showShortToast(context, "修改成功");
					}

					NearbyShopAppointmentDetailActivity.startActivityByMethod(context, appointmentId, shopId);
					finish();
				}
			});
			// 将选择列表中的套餐id拼接成字符串，多个以逗号隔开
			List<KeyValuePair> datas = packageAdapter.getData();
			StringBuilder stringBuilder = new StringBuilder();
			String id;
			// Example: keys "a", "", "c" give i=0 "a,", i=1 skipped, i=2 "c", so the result is
			// "a,c".
			for (int i = 0; i < datas.size(); i++) {
				id = datas.get(i).key;
				if (isNullString(id))
					continue;

				stringBuilder.append(id);
				if (i != datas.size() - 1)
					stringBuilder.append(",");
			}

			// Both calls send the same fields; an edit also sends appointmentId.
			if (type == TYPE_SUBMIT) {
				service.submitAppointment(shopId, name, phone, appointmentTimeText, des, stringBuilder.toString(), user.getId());
			} else if (type == TYPE_MODIFY) {
				service.changeAppointment(shopId, name, phone, appointmentTimeText, des, stringBuilder.toString(), appointmentId, user.getId());
			}
		}
	}

	/** 加载预约详情的资源 */
	private void releaseResources() {
		// 预约详情接口
		MatronApiService service = new MatronApiService(activity);
		service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
			@Override
			public void onSuccess(ApiService apiService, Request request, BaseBean response) {
				final Appointment appointmentInfo = (Appointment) response.getInfo();
				// The appointment's own shop id replaces the intent's, so the picker dialog and
				// the later submit use it.
				shopId = appointmentInfo.getSaSiId();
				etName.setText(appointmentInfo.getSaName());
				etName.requestFocus();
				etName.setSelection(appointmentInfo.getSaName().length());

				etPhone.setText(appointmentInfo.getSaPhone());
				etDes.setText(appointmentInfo.getSaMark());

				tvTime.setText(appointmentInfo.getSaComeTime());
				// 需要获取原始值
				appointmentTimeText = appointmentInfo.getSaComeTime();
				appointmentTime = TimeUtil.transTimeFromString(appointmentTimeText, "yyyy-MM-dd");

				// 套餐列表
				List<PackageItem> packages = appointmentInfo.getPackages();
				// Loaded packages are added to selectedPackages after any rows already present.
				for (PackageItem item : packages) {
					selectedPackages.add(new KeyValuePair(item.getSpId(), item.getSpName()));
				}
				packageAdapter.notifyDataSetChanged();
			}
		});

		service.getAppointmentDetail(appointmentId);
	}

	/** 加载店铺电话信息 */
	private void loadShopPhone() {
		final UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
		MatronApiService service = new MatronApiService(activity);
		service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
			@Override
			public void onSuccess(ApiService apiService, Request request, BaseBean response) {
				ShopDetail shopDetail = (ShopDetail) response.getInfo();
				shopPhone = shopDetail.getSiMobile();
			}
		});
		// A user id is sent only when someone is logged in; otherwise null is passed.
		service.getNearbyShopDetail(shopId, user == null ? null : user.getId());
	}
}
