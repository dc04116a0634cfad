/*
 * Edits one field of the user's profile, chosen by the "type" extra: 1 for nickname, 2 for gender,
 * 3 for birthday. The current profile comes in the serializable "info" extra. initViews sets the
 * title and puts the matching fragment into fl_modify_info. The save handler reads the value from
 * that fragment and sends it through editDocInfo, leaving the other fields empty. On success it
 * returns RESULT_OK with "isSuccess" set to true and closes.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity2;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment.SetInfoBirthdayFragment;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment.SetInfoGenderFragment;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment.SetInfoNameFragment;
import com.raldeno.maternitymatron_inhabitant.utils.DateUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

public class ModifyMyInfoActivity extends BaseActivity2 {

	@BindView(R.id.fl_modify_info) FrameLayout flModifyInfo;

	/**
	 * Read from the "type" extra in initListeners; it is 0 when the extra is missing.
	 */
	private int type;//1:修改昵称；2:修改性别；3:修改生日
	private TextView saveButton;

	private SetInfoNameFragment nameFragment;
	private SetInfoGenderFragment genderFragment;
	private SetInfoBirthdayFragment birthdayFragment;
	public UserProfile userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_modify_my_info);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews() {
		switch (type) {
			case 1:
				this.showTitleView().setText("修改昵称");
				nameFragment = (SetInfoNameFragment)toogleFragment(SetInfoNameFragment.class, R.id.fl_modify_info, true);
				break;
			case 2:
				this.showTitleView().setText("修改性别");
				genderFragment = (SetInfoGenderFragment)toogleFragment(SetInfoGenderFragment.class, R.id.fl_modify_info, true);
				break;
			case 3:
				this.showTitleView().setText("修改生日");
				birthdayFragment = (SetInfoBirthdayFragment)toogleFragment(SetInfoBirthdayFragment.class, R.id.fl_modify_info, true);
				break;
		}
		saveButton = this.showRightTextView();
		saveButton.setText("保存");
	}

	@Override
	protected void initListeners() {
		type = getIntent().getIntExtra("type", 0);
		userInfo=(UserProfile)getIntent().getSerializableExtra("info");
	}

	/**
	 * Set only on a successful save, just before it is put into the result intent.
	 */
	private boolean infoChanged = false;
	@Override
	protected void initialize() {
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Fields not being edited stay as empty strings, so the request carries only the
				// chosen value; with a type other than 1 to 3, all three are sent empty.
				String name = "";
				String gender = "";
				String birth = "";
				switch (type) {
					case 1:
						name = nameFragment.etInfoName.getText().toString().trim();
						if (isNullString(name)) {
							nameFragment.etInfoName.requestFocus();
							nameFragment.etInfoName.setError("请输入姓名");
							return;
						}else if (name.length() > 11) {
							nameFragment.etInfoName.requestFocus();
							nameFragment.etInfoName.setError("姓名最多11位");
							return;
						}
						break;
					case 2:
						// Any state other than the male button being checked, including nothing
						// checked (id -1), sends "0".
						gender = genderFragment.rgGender.getCheckedRadioButtonId() == R.id.rb_male ? "1" : "0";
						break;
					case 3:
						// The fragment's selected date is formatted as yyyy-MM-dd, so 5 March 1990
						// becomes "1990-03-05".
						birth = DateUtils.transTimeToString(birthdayFragment.selectedDate.getTime(),"yyyy-MM-dd");
						break;
				}
				MatronApiService apiService = new MatronApiService(activity);
				apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
					@Override
					public void onSuccess(ApiService apiService, Request request, BaseBean result) {
						ToastUtils.showShortToast(activity, "修改成功");
						infoChanged = true;
						Intent intent = new Intent();
						intent.putExtra("isSuccess", infoChanged);
						// The caller reads "isSuccess" from this result; leaving without saving
						// sets no result here.
						setResult(Activity.RESULT_OK, intent);
						finish();
					}
				});
				apiService.editDocInfo(userInfo.getId(),name, gender, birth, null, null);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
