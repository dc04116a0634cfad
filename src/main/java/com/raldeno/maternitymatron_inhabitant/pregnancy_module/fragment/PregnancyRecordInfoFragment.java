/*
 * Collects the identity and contact details of a pregnant woman and her husband for an archive
 * record. initViews first prefills one phone field from the logged-in user and then overwrites the
 * fields from an ArchiveInfo passed under "bean". A watcher on the ID number derives the woman's
 * birthday and age, and a date picker fills the husband's birthday and age. check validates the
 * inputs in a fixed order and returns a new ArchiveInfo, or null after a toast, and setEnabled
 * together with the enabled flag blocks editing and the picker.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.ArchiveInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.KeyboardUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DateUtils;
import com.raldeno.maternitymatron_inhabitant.utils.IdCardUtils;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.util.TimeUtil;
import com.cyrevo.framework.util.ToastUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class PregnancyRecordInfoFragment extends PregnancyBaseFragment {

	@BindView(R.id.et_name)
	EditText etName;
	@BindView(R.id.et_id)
	EditText etId;
	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_age)
	TextView tvAge;
	@BindView(R.id.et_husband_name)
	EditText etHusbandName;
	@BindView(R.id.et_husband_phone)
	EditText etHusbandPhone;
	@BindView(R.id.tv_husband_birthday)
	TextView tvHusbandBirthday;
	@BindView(R.id.tv_husband_age)
	TextView tvHusbandAge;
	/**
	 * setEnabled does not disable tvHusbandBirthday, so onViewClicked checks this flag before
	 * opening the picker.
	 */
	private boolean enabled = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_layout_pregnancy_ing_record_info);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews() {
		super.initViews();
		// When the user's sex is "1" the user's phone goes into the husband field, and for any
		// other value into the woman's field. A loaded ArchiveInfo then replaces both phone
		// fields, even with empty values.
		UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
		if (user != null) {
			if ("1".equals(user.getSex())) {
				etHusbandPhone.setText(user.getPhone());
			} else {
				etPhone.setText(user.getPhone());
			}
		}
		if (arguments != null) {
			Serializable serializable = arguments.getSerializable("bean");
			if (serializable != null && serializable instanceof ArchiveInfo) {
				ArchiveInfo bean = (ArchiveInfo) serializable;
				etName.setText(bean.getIaName());
				etId.setText(bean.getIaIdCard());
				etPhone.setText(bean.getIaPhone());
				tvTime.setText(bean.getIaBirthDay());
				tvAge.setText(bean.getIaAge());
				etHusbandName.setText(bean.getIaHusbandName());
				etHusbandPhone.setText(bean.getIaHusbandPhone());
				tvHusbandBirthday.setText(bean.getIaHusbandBirthDay());
				tvHusbandAge.setText(bean.getIaHusbandAge());
			}
		}
	}

	@Override
	protected void initListeners() {
		etId.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only a 15- or 18-character input derives data. Typing the 18th character fills
				// birthday and age, while any other length, including deleting one character,
				// clears both views.
				if (s.length() == 15 || s.length() == 18) {
					String birthday = IdCardUtils.getBirthday(s.toString(), "yyyy-MM-dd");
					tvTime.setText(birthday);
					// An empty birthday from IdCardUtils clears the age. If the birthday text
					// fails to parse, the age keeps its previous value.
					if (!isNullString(birthday)) {
						Date date = DateUtils.transTimeFromString(birthday, "yyyy-MM-dd");
						if (date != null) {
							com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.DateUtils.Age age = com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.DateUtils
									.getAge(date);
							// Only the whole years of the age are shown.
							tvAge.setText(age.years + "");
						}
					} else {
						tvAge.setText("");
					}
				} else {
					tvAge.setText("");
					tvTime.setText("");
				}
			}
		});
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		etHusbandName.setEnabled(enabled);
		etHusbandPhone.setEnabled(enabled);
		etId.setEnabled(enabled);
		etName.setEnabled(enabled);
		etPhone.setEnabled(enabled);
	}

	@Override
	public ArchiveInfo check() {
		String name = etName.getText().toString().trim();
		if (isNullString(name)) {
			ToastUtils.showShortToast(getContext(), "请输入孕妇真实姓名！");
			return null;
		}
		String id = etId.getText().toString().trim();
		// The ID must be non-empty, pass isValidatedAllIdcard, and must not be read as "男" by
		// getCarSex.
		if (isNullString(id) || !IdCardUtils.isValidatedAllIdcard(id)
				|| "男".equals(IdCardUtils.getCarSex(id))) {
			ToastUtils.showShortToast(getContext(), "请输入正确女性身份证号码！");
			return null;
		}
		String phone = etPhone.getText().toString().trim();
		if (isNullString(phone) || !CommonUtils.isPhoneNO(phone)) {
			ToastUtils.showShortToast(getContext(), "请输入孕妇正确手机号码！");
			return null;
		}
		String husbandName = etHusbandName.getText().toString().trim();
		if (isNullString(husbandName)) {
			ToastUtils.showShortToast(getContext(), "请输入丈夫真实姓名！");
			return null;
		}
		String husbandPhone = etHusbandPhone.getText().toString().trim();
		if (isNullString(husbandPhone) || !CommonUtils.isPhoneNO(husbandPhone)) {
			ToastUtils.showShortToast(getContext(), "请输入丈夫正确手机号码！");
			return null;
		}
		String husbandTime = tvHusbandBirthday.getText().toString().trim();
		if (isNullString(husbandTime)) {
			ToastUtils.showShortToast(getContext(), "请选择丈夫的出生日期！");
			return null;
		}
		// The woman's birthday and age come from the views filled by the ID watcher and are copied
		// without further checks, as is the husband's age.
		ArchiveInfo bean = new ArchiveInfo();
		bean.setIaName(name);
		bean.setIaIdCard(id);
		bean.setIaPhone(phone);
		bean.setIaBirthDay(tvTime.getText().toString().trim());
		bean.setIaAge(tvAge.getText().toString().trim());
		bean.setIaHusbandName(husbandName);
		bean.setIaHusbandPhone(husbandPhone);
		bean.setIaHusbandBirthDay(husbandTime);
		bean.setIaHusbandAge(tvHusbandAge.getText().toString().trim());
		return bean;
	}

	@OnClick({ R.id.tv_husband_birthday })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.tv_husband_birthday:
			if (enabled) {
				KeyboardUtils.forceCloseKeyboard(tvHusbandBirthday);
				// The picker has no lower bound and ends today, so a future birthday cannot be
				// chosen. Only the year, month and day columns are shown.
				Calendar nowCalendar = Calendar.getInstance();
				TimePickerView timePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {
						tvHusbandBirthday.setText(TimeUtil.transTimeStamp(date.getTime(), "yyyy-MM-dd"));
						if (date != null) {
							com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.DateUtils.Age age = com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.DateUtils
									.getAge(date);
							// The husband's age is recomputed from the chosen date in whole years
							// each time a date is picked.
							tvHusbandAge.setText(age.years + "");
						}
					}
				}).setType(new boolean[] { true, true, true, false, false, false }).setContentTextSize(20)
						.setDividerColor(0xffd6d6d6).setBgColor(0xffebebeb).isCyclic(false).setTitleBgColor(0xffffffff)
						.setTitleColor(0xffcccccc).setCancelColor(0xff353535).setRangDate(null, nowCalendar)
						.setSubmitColor(0xff353535).build();
				// The picker opens on the birthday already shown when it parses as "yyyy-MM-dd",
				// and otherwise on today.
				Calendar calendar = Calendar.getInstance();
				String timestr = tvHusbandBirthday.getText().toString().trim();
				if (!TextUtils.isEmpty(timestr)) {
					Date timedate = TimeUtil.transTimeFromString(timestr, "yyyy-MM-dd");
					if (timedate != null) {
						calendar.setTime(timedate);
					}
				}
				timePickerView.setDate(calendar);
				timePickerView.show();
			}
			break;
		}
	}
}
