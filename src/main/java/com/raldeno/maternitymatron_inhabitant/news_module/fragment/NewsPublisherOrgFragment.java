/*
 * Collects an applicant's organisation, region, name, phone, birth date and ID number on one form
 * and turns them into a PublisherProfile2. ReplaceFragment puts a new instance into a container,
 * optionally with an existing DoctorApply that initViews copies into the fields. The region and
 * the birth date are not typed: the region comes back from NewsSelCityActivity through
 * onActivityResult and the birth date from a date picker, and both are kept in fields. The host
 * calls submitInfo, which checks the inputs in order and returns null on the first failure.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.news_module.NewsPublisherApplyActivity;
import com.raldeno.maternitymatron_inhabitant.news_module.NewsSelCityActivity;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.DoctorApply;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.PublisherProfile2;
import com.raldeno.maternitymatron_inhabitant.utils.DateUtils;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 新闻投稿--拟任职机构资料
 */

public class NewsPublisherOrgFragment extends BaseFragment {
    @BindView(R.id.et_org)
    EditText etOrg;
    /**
     * Matched in onActivityResult to recognise the region picker's reply.
     */
    private static final int ADDRESS_REQUEST_CODE = 10;
    /**
     * birthdayText is the yyyy-MM-dd string that gets submitted; birthDate is the same day as a
     * Date, used to open the picker on it.
     */
    private String birthdayText;
    private Date birthDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.et_id_coder)
    EditText etIdCoder;
    /**
     * areaCode and areaName are what the region picker opens on; provinceCode, cityCode and
     * districtCode are what submitInfo sends, and districtCode must be non-empty for the form to
     * pass.
     */
    private String areaCode;
    private String areaName;
    private String provinceCode,cityCode,districtCode;
    private DoctorApply applyInfo;

    /**
     * Replaces the container's content with a blank form; commit runs asynchronously, so the views
     * are not bound yet when this returns.
     */
    public static NewsPublisherOrgFragment ReplaceFragment(AppCompatActivity activity,@IdRes int containerId){
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        NewsPublisherOrgFragment fragment = new NewsPublisherOrgFragment();
        transaction.replace(containerId,fragment);
        transaction.commit();
        return fragment;
    }

    /**
     * Also stores the DoctorApply under "detail" so that initViews pre-fills the form.
     */
    public static NewsPublisherOrgFragment ReplaceFragment(AppCompatActivity activity,@IdRes int containerId,DoctorApply detail){
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        NewsPublisherOrgFragment fragment = new NewsPublisherOrgFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail",detail);
        fragment.setArguments(bundle);
        transaction.replace(containerId,fragment);
        transaction.commit();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_news_publisher_org);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // typeChanged is a one-shot flag on the host: when it is set, focus moves to the
        // organisation field and the flag is cleared, so later resumes leave focus alone.
        FragmentActivity activity = getActivity();
        if (activity instanceof NewsPublisherApplyActivity){
            if (((NewsPublisherApplyActivity) activity).typeChanged){
                etOrg.requestFocus();
                ((NewsPublisherApplyActivity) activity).typeChanged = false;
            }
        }
        super.onResume();
    }

    @Override
    protected void initViews() {
        Bundle argument = getArguments();
        // Arguments exist only with the DoctorApply overload, so a blank form skips the pre-fill.
        if (argument!=null){
            applyInfo = (DoctorApply) argument.getSerializable("detail");
            etName.setText(applyInfo.getApaRealName());
            // Only "B" counts as male; any other value, null included, checks female.
            if ("B".equals(applyInfo.getApaSex())){
                rbMale.setChecked(true);
                rbFemale.setChecked(false);
            }else{
                rbFemale.setChecked(true);
                rbMale.setChecked(false);
            }
            birthdayText = applyInfo.getApaBirthDay();
            birthDate = DateUtils.transTimeFromString(birthdayText,"yyyy-MM-dd");
            tvBirthday.setText(applyInfo.getApaBirthDay());
            etIdCoder.setText(applyInfo.getApaIdCard());
            tvAddress.setText(applyInfo.getPca());
            provinceCode = applyInfo.getApaProvice();
            cityCode = applyInfo.getApaCity();
            districtCode = applyInfo.getApaArea();
            // The pre-filled area code is the district code, so the region picker reopens on the
            // saved district.
            areaCode = applyInfo.getApaArea();

            // The organisation name and phone come from the nested institution info and stay empty
            // when it is absent.
            DoctorApply.InstitutionInfo orgInfo = applyInfo.getOrgInfo();
            if (orgInfo!=null){
                etOrg.setText(orgInfo.getPaiInstitutionName());
                etPhone.setText(orgInfo.getPaiOperationPhone());
            }
        }

    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.tv_address, R.id.tv_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                //位置选择
                if (areaCode == null || areaCode.length() == 0) {
                    areaCode = CommonUtils.getArea();
                    areaName = CommonUtils.getAreaName();
                }
                // Java evaluates arguments left to right, so the third argument passes areaName as
                // it stood, and then the fifth argument's assignment overwrites the field.
                NewsSelCityActivity.startActivityByMethod(this,areaCode,areaName,
                        CommonUtils.getArea(),areaName = CommonUtils.getAreaName(),ADDRESS_REQUEST_CODE);
                break;
            case R.id.tv_birthday:
                // The picker's range runs from 1920-01-01 to the current moment, so a future birth
                // date cannot be picked.
                Calendar startCal = Calendar.getInstance();
                startCal.setTime(DateUtils.transTimeFromString("1920-01-01","yyyy-MM-dd"));
                Calendar endCal = Calendar.getInstance();
                endCal.setTime(new Date());
                // The type flags show the year, month and day columns and hide hour, minute and
                // second.
                TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The Date and its text are updated together, so submitInfo and a reopened
                        // picker agree.
                        birthDate = date;
                        birthdayText = DateUtils.transTimeToString(date.getTime(),"yyyy-MM-dd");
                        tvBirthday.setText(birthdayText);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setContentTextSize(20)
                        .setDividerColor(0xffd6d6d6)
                        .setBgColor(0xffebebeb)
                        .isCyclic(true)
                        .setTitleBgColor(0xffffffff)
                        .setTitleColor(0xffCCCCCC)
                        .setCancelColor(0xff353535)
                        .setRangDate(startCal,endCal)
                        .setSubmitColor(0xff353535).build();
                // Opens on the stored birth date, or on now when none is set yet.
                Calendar sCal = Calendar.getInstance();
                if (birthDate != null){
                    sCal.setTime(birthDate);
                }
                pvTime.setDate(sCal);
                pvTime.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case ADDRESS_REQUEST_CODE:
                    // The reply carries the code and name pair the picker opens on next time,
                    // separate province, city and district codes for submission, and the display
                    // text for the address line.
                    areaCode = data.getStringExtra("returnCode");
                    areaName = data.getStringExtra("returnName");
                    provinceCode = data.getStringExtra("selProvinceCode");
                    cityCode = data.getStringExtra("selCityCode");
                    districtCode = data.getStringExtra("selDistCode");
                    String address = data.getStringExtra("address");
                    tvAddress.setText(address);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each check returns null at once, so only the first problem is reported; text fields get
     * focus and an error mark, while the region and the birth date, which have no text box, get a
     * toast.
     */
    public PublisherProfile2 submitInfo() {
        PublisherProfile2 publisherBean = null;
        String orgName = etOrg.getText().toString().trim();
        if (isNullString(orgName)) {
            etOrg.requestFocus();
            etOrg.setError("请输入您所在卫生机构！");
            return publisherBean;
        }
        if (isNullString(districtCode)){
            ToastUtils.showShortToast(getContext(),"请选择地区");
            return publisherBean;
        }
        String userName = etName.getText().toString().trim();
        if (isNullString(userName)){
            etName.requestFocus();
            etName.setError("请输入您的真实姓名！ ");
            return publisherBean;
        }
        String userPhone = etPhone.getText().toString().trim();
        if (isNullString(userPhone)){
            etPhone.requestFocus();
            etPhone.setError("请输入运营者手机号码！");
            return publisherBean;
        }
        if (!CommonUtils.isPhoneNO(userPhone)){
            etPhone.requestFocus();
            etPhone.setError("请输入正确的手机号码！");
            return publisherBean;
        }
        if (isNullString(birthdayText)) {
            ToastUtils.showShortToast(getContext(), "请选择您的出生日期");
            return publisherBean;
        }
        String idCard = etIdCoder.getText().toString().trim();
        if (isNullString(idCard)) {
            etIdCoder.requestFocus();
            etIdCoder.setError("请输入身份证号！");
            return publisherBean;
        }
        // Accepts 15 or 18 characters: 14 or 17 digits followed by one digit or x/X. For example,
        // 17 digits plus X matches, while 16 digits plus X does not.
        if (!idCard.matches("^(\\d{14}|\\d{17})(\\d|[xX])$")){
            etIdCoder.requestFocus();
            etIdCoder.setError("您输入的身份证号码有误！");
            return publisherBean;
        }

        publisherBean = new PublisherProfile2();
        publisherBean.setOrgName(orgName);
        publisherBean.setProvince(provinceCode);
        publisherBean.setCity(cityCode);
        publisherBean.setArea(districtCode);
        publisherBean.setUserName(userName);
        publisherBean.setMobile(userPhone);
        // true only when the male button is checked; with neither button checked it is false.
        publisherBean.setGender(rgGender.getCheckedRadioButtonId() == R.id.rb_male);
        publisherBean.setBirthday(birthdayText);
        publisherBean.setIdCard(idCard);
        return publisherBean;
    }
}
