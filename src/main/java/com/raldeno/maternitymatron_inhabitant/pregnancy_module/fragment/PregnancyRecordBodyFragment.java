/*
 * Collects a pregnant woman's body data for an archive record and turns it into an ArchiveInfo.
 * initViews fills the views from an ArchiveInfo passed in the arguments under "bean".
 * initListeners keeps the BMI view in step with height and weight. Click handlers open dialogs or
 * a date picker that fill blood type, blood pressure and last menstruation, and the last one also
 * derives the expected childbirth date and week count. The enabled flag set by setEnabled gates
 * those clicks, and check validates the views and builds a new ArchiveInfo, or returns null after
 * a toast.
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
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.ArchiveInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.KeyboardUtils;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.util.TimeUtil;
import com.cyrevo.framework.util.ToastUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.constants.ModuleConstants;

public class PregnancyRecordBodyFragment extends PregnancyBaseFragment {

	@BindView(R.id.et_height)
	EditText etHeight;
	@BindView(R.id.et_weight)
	EditText etWeight;
	@BindView(R.id.tv_bmi)
	TextView tvBmi;
	@BindView(R.id.tv_blood)
	TextView tvBlood;
	@BindView(R.id.tv_blood_pressure)
	TextView tvBloodPressure;
	@BindView(R.id.tv_menstruation)
	TextView tvMenstruation;
	@BindView(R.id.tv_week_time)
	TextView tvWeekTime;
	@BindView(R.id.tv_time)
	TextView tvTime;
	/**
	 * Starts true. setEnabled only disables the two EditTexts, so onViewClicked reads this flag to
	 * keep the three clickable text views inert as well.
	 */
	private boolean enabled = true;
	/**
	 * Creation timestamp of the loaded archive, expected as "yyyy-MM-dd HH:mm:ss". When it parses,
	 * the week count is measured up to that day instead of today. It stays null without arguments
	 * and is "" when the arguments hold no ArchiveInfo.
	 */
	private String createTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_layout_pregnancy_ing_boby);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews() {
		super.initViews();
		// Without arguments every view keeps its layout value and createTime stays null, which the
		// date picker callback tolerates.
		if (arguments != null) {
			Serializable serializable = arguments.getSerializable("bean");
			if (serializable != null && serializable instanceof ArchiveInfo) {
				// The hint shows only while the blood pressure text is empty, for example when the
				// saved archive has no value for it.
				tvBloodPressure.setHint("未设置");
				ArchiveInfo bean = (ArchiveInfo) serializable;
				etHeight.setText(bean.getIaHeight());
				etWeight.setText(bean.getIaBeforeWeight());
				tvBmi.setText(bean.getIaBmi());
				tvBlood.setText(bean.getIaBloodType());
				tvBloodPressure.setText(bean.getIaBloodPressure());
				tvMenstruation.setText(bean.getIaLastMenstruation());
				tvWeekTime.setText(bean.getIaGestationalWeek());
				tvTime.setText(bean.getIaExpectedChildbirth());
				createTime = bean.getIaCreateTime();
			} else {
				createTime = "";
			}
		}
	}

	@Override
	protected void initListeners() {
		etHeight.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			// Recomputes BMI only when weight is filled; with weight empty, tvBmi keeps its last
			// value. Clearing height while weight is filled makes getBMI return "" and blanks the
			// BMI.
			@Override
			public void afterTextChanged(Editable s) {
				String weight = etWeight.getText().toString().trim();
				if (!isNullString(weight)) {
					String bmi = getBMI(s.toString(), weight);
					tvBmi.setText(bmi);
				}
			}
		});
		etWeight.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			// Same rule as the height watcher with the roles swapped, so whichever field is edited
			// last triggers the recalculation.
			@Override
			public void afterTextChanged(Editable s) {
				String height = etHeight.getText().toString().trim();
				if (!isNullString(height)) {
					String bmi = getBMI(height, s.toString());
					tvBmi.setText(bmi);
				}
			}
		});
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		etHeight.setEnabled(enabled);
		etWeight.setEnabled(enabled);
	}

	/**
	 * Fields are checked in the order height, weight, blood type, last menstruation, and the first
	 * failure shows a toast and returns null. Height must parse to more than 0 and at most 300,
	 * and weight to more than 0 and at most 500.
	 */
	@Override
	public ArchiveInfo check() {
		String height = etHeight.getText().toString().trim();
		if (isNullString(height) || CommonUtils.parseStringToDouble(height) > 300 || CommonUtils.parseStringToDouble(height) <= 0) {
			ToastUtils.showShortToast(getContext(), "请输入正确身高！");
			return null;
		}
		String weight = etWeight.getText().toString().trim();
		if (isNullString(weight) || CommonUtils.parseStringToDouble(weight) > 500 || CommonUtils.parseStringToDouble(weight) <= 0) {
			ToastUtils.showShortToast(getContext(), "请输入正确孕前体重！");
			return null;
		}
		String blood = tvBlood.getText().toString().trim();
		if (isNullString(blood)) {
			ToastUtils.showShortToast(getContext(), "请选择血型！");
			return null;
		}
		// Blood pressure is optional and is copied even when empty.
		String bloodPressure = tvBloodPressure.getText().toString().trim();
		String Menstruation = tvMenstruation.getText().toString().trim();
		if (isNullString(Menstruation)) {
			ToastUtils.showShortToast(getContext(), "请选择末次月经！");
			return null;
		}
		// The new bean carries only this fragment's fields. createTime is not copied, and BMI,
		// week count and expected date come from their derived views without further checks.
		ArchiveInfo bean = new ArchiveInfo();
		bean.setIaHeight(height);
		bean.setIaBeforeWeight(weight);
		bean.setIaBmi(tvBmi.getText().toString().trim());
		bean.setIaBloodType(blood);
		bean.setIaBloodPressure(bloodPressure);
		bean.setIaLastMenstruation(Menstruation);
		bean.setIaGestationalWeek(tvWeekTime.getText().toString().trim());
		bean.setIaExpectedChildbirth(tvTime.getText().toString().trim());
		return bean;
	}

	@OnClick({ R.id.tv_blood, R.id.tv_blood_pressure, R.id.tv_menstruation })
	public void onViewClicked(View view) {
		if (enabled) {
			switch (view.getId()) {
			case R.id.tv_blood:
				final BloodTypeDialog bloodTypeDialog = BloodTypeDialog.newInstance();
				bloodTypeDialog.setListener(new BloodTypeDialog.BloodTypeListener() {
					@Override
					public void onClick(View view, String blood) {
						tvBlood.setText(blood);
					}
				});
				bloodTypeDialog.show(getChildFragmentManager(), "dialogFragment");
				break;
			case R.id.tv_blood_pressure:
				final BloodPressureDialog bloodPressureDialog = BloodPressureDialog.newInstance();
				bloodPressureDialog.setListener(new BloodPressureDialog.BloodPressureListener() {
					@Override
					public void onClick(View view, String min, String max) {
						// Stored as "min/max", so picks of 70 and 110 read "70/110". This listener
						// dismisses its dialog itself; the blood type listener above does not.
						tvBloodPressure.setText(min + "/" + max);
						bloodPressureDialog.dismiss();
					}
				});
				bloodPressureDialog.show(getChildFragmentManager(), "dialogFragment");
				break;
			case R.id.tv_menstruation:
				KeyboardUtils.forceCloseKeyboard(tvMenstruation);
				// The picker accepts dates from PREGNANCY_DAYS days before today up to today, and
				// the setType flags show only the year, month and day columns.
				Calendar bornCalendar = Calendar.getInstance();
				bornCalendar.add(Calendar.DAY_OF_YEAR, -ModuleConstants.PREGNANCY_DAYS);
				Calendar nowCalendar = Calendar.getInstance();
				TimePickerView timePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {
						// The selected date is formatted first, so the expected childbirth date is
						// derived from that text by shifting it through
						// DateUtils.getDateBeforeDays with the negated PREGNANCY_DAYS.
						String time = TimeUtil.transTimeStamp(date.getTime(), "yyyy-MM-dd");
						tvMenstruation.setText(time);
						Date dateBeforeDays = com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.DateUtils
								.getDateBeforeDays(time, -ModuleConstants.PREGNANCY_DAYS);
						// 根据末次月经计算预产期
						tvTime.setText(
								com.raldeno.maternitymatron_inhabitant.utils.DateUtils.transTimeToString(
										dateBeforeDays.getTime(), "yyyy-MM-dd"));
						// The reference day defaults to now and is replaced by createTime only
						// when createTime is non-empty and parses.
						Date nowDate = new Date();
						if (createTime != null && createTime.length() > 0) {
							Date parseDate = TimeUtil.transTimeFromString(createTime, "yyyy-MM-dd HH:mm:ss");
							if (parseDate != null) {
								nowDate = parseDate;
							}
						}
						// Round-tripping through "yyyy-MM-dd" drops the time of day, so a record
						// created at 18:30 counts from that day's midnight, matching the date-only
						// value from the picker.
						nowDate = TimeUtil.transTimeFromString(
								TimeUtil.transTimeStamp(nowDate.getTime(), "yyyy-MM-dd"), "yyyy-MM-dd");
						// 孕周
						long countTwoDate = com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.DateUtils
								.countTwoDate(date, nowDate);
						// The day difference from countTwoDate is turned into the text shown in
						// tvWeekTime.
						String weekNOAdd = com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.DateUtils
								.countTwoDateToWeekNOAdd(countTwoDate, ModuleConstants.PREGNANCY_DAYS);
						tvWeekTime.setText(weekNOAdd);
					}
				}).setType(new boolean[] { true, true, true, false, false, false }).setContentTextSize(20)
						.setDividerColor(0xffd6d6d6).setBgColor(0xffebebeb).isCyclic(false).setTitleBgColor(0xffffffff)
						.setTitleColor(0xffcccccc).setCancelColor(0xff353535).setRangDate(bornCalendar, nowCalendar)
						.setSubmitColor(0xff353535).build();
				// The picker opens on the date already shown when it parses, and otherwise on
				// today.
				Calendar calendar = Calendar.getInstance();
				String timestr = tvMenstruation.getText().toString().trim();
				if (!TextUtils.isEmpty(timestr)) {
					Date timedate = TimeUtil.transTimeFromString(timestr, "yyyy-MM-dd");
					if (timedate != null) {
						calendar.setTime(timedate);
					}
				}
				timePickerView.setDate(calendar);
				timePickerView.show();
				break;
			}
		}
	}

	/**
	 * BMI = 体重（kg）÷ 身高（m）的平方，身高以厘米输入。
	 */
	public String getBMI(String height, String weight) {
		// Returns "" when either string is empty or when height parses to 0. Otherwise it divides
		// weight by the square of height in metres: "160" and "64" give 64 / 1.6² = 64 / 2.56 =
		// 25, which CommonUtils.formatDouble then formats. An exception from formatting is printed
		// and also yields "".
		if (!isNullString(height) && !isNullString(weight)) {
			double h = CommonUtils.parseStringToDouble(height);
			double w = CommonUtils.parseStringToDouble(weight);
			if (h != 0) {
				try {
					return CommonUtils.formatDouble(w / Math.pow((h / 100), 2));
				} catch (Exception e) {
					e.printStackTrace();
					return "";
				}
			}
		}
		return "";
	}
}
