/*
 * Collects a doctor's details for a news-publisher application (name, gender, birthday, ID number,
 * region, organisation, department and title) and hands them back from submitInfo as a
 * PublisherProfile2, or as null after marking the first invalid field. Either ReplaceFragment
 * factory puts the form into a container; the one taking a DoctorApply stores it under "detail" so
 * that initViews prefills the form. Choosing a region through the city activity's result sets
 * districtCode, which loadOrgList needs before it can fetch organisations. Focusing or tapping the
 * organisation field then lists them in a popup, and picking one fills etOrg and moves focus to
 * the department field. orgList, orgPopup and the region codes are the state these steps share.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.news_module.NewsPublisherApplyActivity;
import com.raldeno.maternitymatron_inhabitant.news_module.NewsSelCityActivity;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.DoctorApply;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.PublisherProfile2;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.WeChatAccount;
import com.raldeno.maternitymatron_inhabitant.news_module.adapter.NewsOrgPopuAdapter;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DateUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.PopupHelper;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewsPublisherDocFragment extends BaseFragment {
    /**
     * Request code (10) passed to the city selector and matched again in onActivityResult.
     */
    private static final int requestCodeCity = 0x0a;
    @BindView(R.id.et_name)
    EditText etName;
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
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_org)
    EditText etOrg;
    @BindView(R.id.et_department)
    EditText etDepartment;
    @BindView(R.id.et_doc_title)
    EditText etDocTitle;

    /**
     * A new window is built on every initialize call; callers check isShowing on the current one
     * before building another.
     */
    public PopupWindow orgPopup;
    /**
     * Main-thread handler that carries the delayed popup display, so that onDestroyView can cancel
     * it.
     */
    private final Handler orgPopupHandler = new Handler(Looper.getMainLooper());

    /**
     * birthDay holds the picked date as yyyy-MM-dd text for submission; birthDate keeps the same
     * day as a Date so the picker can be preset.
     */
    private String birthDay;
    private Date birthDate;
    /**
     * areaCode and areaName are what the city selector opens on; provinceCode, cityCode and
     * districtCode are what submitInfo sends, and districtCode alone decides whether organisations
     * can be loaded.
     */
    private String areaCode;
    private String areaName;
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    /**
     * Organisations for the current district, filled by loadOrgList and read by position by the
     * popup adapter and its click handlers.
     */
    private List<WeChatAccount> orgList;
    private DoctorApply detailInfo;

    /**
     * Replaces the container's content with a blank form and commits at once; the returned
     * instance lets the caller call submitInfo later.
     */
    public static NewsPublisherDocFragment ReplaceFragment(AppCompatActivity activity, @IdRes int msg) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        NewsPublisherDocFragment fragment = new NewsPublisherDocFragment();
        transaction.replace(msg, fragment);
        transaction.commit();
        return fragment;
    }

    /**
     * Like the blank variant, but stores apply under the "detail" argument key, which initViews
     * reads back to prefill the fields.
     */
    public static NewsPublisherDocFragment ReplaceFragment(AppCompatActivity activity, @IdRes int msg, DoctorApply apply) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        NewsPublisherDocFragment fragment = new NewsPublisherDocFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", apply);
        fragment.setArguments(bundle);
        transaction.replace(msg, fragment);
        transaction.commit();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers the layout before super.onCreate runs, so anything the base class does during
        // its own onCreate already finds it.
        setContentView(R.layout.fragment_news_publisher_doc);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Drops the pending 500 ms popup runnable so it cannot run against views being torn down,
        // then closes a popup that is still on screen.
        orgPopupHandler.removeCallbacksAndMessages(null);
        if (orgPopup != null && orgPopup.isShowing()) {
            orgPopup.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // When the hosting activity has raised typeChanged, focus goes to the name field once and
        // the flag is cleared, so later resumes leave focus alone.
        FragmentActivity activity = getActivity();
        if (activity instanceof NewsPublisherApplyActivity) {
            if (((NewsPublisherApplyActivity) activity).typeChanged) {
                etName.requestFocus();
                ((NewsPublisherApplyActivity) activity).typeChanged = false;
            }
        }
        super.onResume();
    }

    @Override
    protected void initViews() {
        // Created here so the listeners and loadOrgList can always call size, clear and addAll on
        // it.
        orgList = new ArrayList<>();
        Bundle bundle = getArguments();
        // Arguments exist only when the DoctorApply factory was used; the blank factory leaves
        // them null and the form empty.
        if (bundle != null) {
            detailInfo = (DoctorApply) bundle.getSerializable("detail");
            etName.setText(detailInfo.getApaRealName());
            etName.setSelection(detailInfo.getApaRealName().length());
            // Only the sex value "B" checks the male button; any other value, including null,
            // checks female.
            if ("B".equals(detailInfo.getApaSex())) {
                rbMale.setChecked(true);
                rbFemale.setChecked(false);
            } else {
                rbFemale.setChecked(true);
                rbMale.setChecked(false);
            }

            birthDay = detailInfo.getApaBirthDay();
            // Parsed back to a Date so the birthday picker opens on the stored day instead of
            // today.
            birthDate = DateUtils.transTimeFromString(birthDay, "yyyy-MM-dd");
            tvBirthday.setText(detailInfo.getApaBirthDay());

            etIdCoder.setText(detailInfo.getApaIdCard());
            tvAddress.setText(detailInfo.getPca());
            provinceCode = detailInfo.getApaProvice();
            cityCode = detailInfo.getApaCity();
            // districtCode and areaCode both take the stored area code, so the organisation list
            // can load without picking a region again, and the city selector opens on that area;
            // areaName stays unset.
            districtCode = detailInfo.getApaArea();
            areaCode = detailInfo.getApaArea();

            // Work info may be absent, in which case the organisation, department and title fields
            // stay empty.
            DoctorApply.DoctorWorkInfo workInfo = detailInfo.getDoctorInfo();
            if (workInfo != null) {
                etOrg.setText(workInfo.getPadHospital());
                etDepartment.setText(workInfo.getPadDepartment());
                etDocTitle.setText(workInfo.getPadTitle());
            }
        }
    }

    @Override
    protected void initListeners() {
        // Gaining focus loads the organisations on first use or shows the popup from the cached
        // list; losing focus closes the popup.
        etOrg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (orgPopup == null || !orgPopup.isShowing()) {
                        if (orgList.size() == 0) {
                            loadOrgList(true);
                        } else {
                            initialize();
                        }
                    }
                } else {
                    if (orgPopup != null && orgPopup.isShowing()) {
                        orgPopup.dismiss();
                    }
                }
            }
        });

        // A tap on a field that already has focus causes no focus change, so clicks repeat the
        // same show-or-load logic.
        etOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orgPopup == null || !orgPopup.isShowing()) {
                    if (orgList.size() == 0) {
                        loadOrgList(true);
                    } else {
                        initialize();
                    }
                }
            }
        });
    }

    /**
     * 初始化弹窗
     */
    private void initialize() {
        // Three display paths: from API 24 up, Samsung devices get an immediate drop-down through
        // PopupHelper, while other devices wait 500 ms and place the window by screen coordinates;
        // older versions use a shifted drop-down. Every path builds a fresh adapter over orgList,
        // with a width of the screen width minus 140 dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer.equals("samsung")) {
                PopupHelper popupHelper = new PopupHelper(getContext());
                final NewsOrgPopuAdapter adapter = new NewsOrgPopuAdapter(getContext(), orgList);
                orgPopup = popupHelper.createNewsRecyclerPop(adapter, ScreenUtils.getWidth(getContext()) - DensityUtils.dip2px(getContext(), 140), true);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Copies the chosen name into the field with the cursor at its end, closes
                        // the popup and moves focus to the department field.
                        WeChatAccount account = orgList.get(position);
                        etOrg.setText(account.getName());
                        etOrg.setSelection(account.getName().length());
                        orgPopup.dismiss();
                        etOrg.clearFocus();
                        etDepartment.requestFocus();
                    }
                });
                PopupHelper.showAsDropDown(orgPopup, etOrg, 0, 0);
            } else {
                //延迟500ms后显示pop
                orgPopupHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PopupHelper popupHelper = new PopupHelper(getContext());
                        final NewsOrgPopuAdapter adapter = new NewsOrgPopuAdapter(getContext(), orgList);
                        orgPopup = popupHelper.createNewsRecyclerPop(adapter, ScreenUtils.getWidth(getContext()) - DensityUtils.dip2px(getContext(), 140), true);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                WeChatAccount account = orgList.get(position);
                                etOrg.setText(account.getName());
                                etOrg.setSelection(account.getName().length());
                                orgPopup.dismiss();
                                etOrg.clearFocus();
                                etDepartment.requestFocus();
                            }
                        });
                        // With clipping off, the window is anchored at x 0 and at a y equal to the
                        // field's top on screen plus its height; a field whose top is at 300 px
                        // and whose height is 120 px gets a popup top of 420 px, flush with the
                        // left edge.
                        orgPopup.setClippingEnabled(false);
                        int[] location = new int[2];
                        etOrg.getLocationOnScreen(location);
                        int xoff = location[0];
                        int yoff = location[1];
                        //放popwindow
                        orgPopup.showAtLocation(etOrg, Gravity.START | Gravity.TOP, 0, yoff + etOrg.getHeight());
                    }
                }, 500);
            }
        } else {
            PopupHelper popupHelper = new PopupHelper(getContext());
            final NewsOrgPopuAdapter adapter = new NewsOrgPopuAdapter(getContext(), orgList);
            orgPopup = popupHelper.createNewsRecyclerPop(adapter, ScreenUtils.getWidth(getContext()) - DensityUtils.dip2px(getContext(), 140), true);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    WeChatAccount account = orgList.get(position);
                    etOrg.setText(account.getName());
                    etOrg.setSelection(account.getName().length());
                    orgPopup.dismiss();
                    etOrg.clearFocus();
                    etDepartment.requestFocus();
                }
            });
            // Offsetting by minus the field's own screen x puts the drop-down's left edge at the
            // screen's left edge; a field starting at 60 px gets an x offset of -60.
            int[] location = new int[2];
            etOrg.getLocationOnScreen(location);
            int xoff = location[0];
            orgPopup.showAsDropDown(etOrg, -xoff, 0);
        }
    }

    @OnClick({R.id.tv_birthday, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // With no region chosen yet, the selector opens on the default area from
                // CommonUtils; that default is also always passed as a second pair.
                if (areaCode == null || areaCode.length() == 0) {
                    areaCode = CommonUtils.getArea();
                    areaName = CommonUtils.getAreaName();
                }
                // The selection comes back in onActivityResult under requestCodeCity.
                NewsSelCityActivity.startActivityByMethod(this, areaCode, areaName, CommonUtils.getArea(), CommonUtils.getAreaName(), requestCodeCity);
                break;
            case R.id.tv_birthday:
                // Birthdays can be picked from 1920-01-01 up to the current moment.
                Calendar start = Calendar.getInstance();
                start.setTime(DateUtils.transTimeFromString("1920-01-01", "yyyy-MM-dd"));
                Calendar end = Calendar.getInstance();
                end.setTime(new Date());
                // The type array enables only the year, month and day wheels; the other builder
                // calls set appearance.
                TimePickerView tvTime = new TimePickerBuilder(this.getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //选中事件回调
                        birthDate = date;
                        // Stored both as a Date, for reopening the picker, and as yyyy-MM-dd text,
                        // for display and submission.
                        birthDay = DateUtils.transTimeToString(date.getTime(), "yyyy-MM-dd");
                        tvBirthday.setText(birthDay);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setContentTextSize(20)//滚轮文字大小
                        .setDividerColor(0xFFD6D6D6)//设置分割线的颜色
                        .setBgColor(0xFFEBEBEB)//滚轮背景颜色
                        .isCyclic(true)
                        .setTitleBgColor(Color.WHITE)//标题背景颜色
                        .setTitleColor(Color.LTGRAY)//标题文字颜色
                        .setCancelColor(0xFF353535)//取消按钮颜色
                        .setRangDate(start, end)//设置起止日期
                        .setSubmitColor(0xFF353535)//确定按钮文字颜色
                        .build();
                // The picker opens on the last chosen or prefilled birthday, or on today when
                // there is none.
                Calendar calendar = Calendar.getInstance();
                if (birthDate != null) {
                    calendar.setTime(birthDate);
                }
                tvTime.setDate(calendar);
                tvTime.show();
                break;
        }
    }

    private void loadOrgList(final boolean refresh) {
        // Without a district there is nothing to query. A toast asks for a region first, and focus
        // moves to the department field, which also closes any organisation popup through the
        // focus listener.
        if (districtCode == null || districtCode.length() == 0) {
            ToastUtils.showShortToast(getContext(), "请先选择地区");
            etOrg.clearFocus();
            etDepartment.requestFocus();
            return;
        }

        MatronApiService matronApiService = new MatronApiService(getContext());
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean baseBean) {
                // The info payload counts as an empty list when it is null or a String; any other
                // value is cast to a list of WeChatAccount.
                Object obj = baseBean.getInfo();
                List<WeChatAccount> tempList = obj == null || obj instanceof String
                        ? new ArrayList<WeChatAccount>() : (List<WeChatAccount>) obj;
                // The list is cleared and refilled in place because the popup adapters were given
                // this same instance.
                orgList.clear();
                orgList.addAll(tempList);
                // refresh is true when the user is waiting on the organisation field, so the popup
                // opens; after a region change it is false and the list is only prefetched. An
                // empty result leaves orgList empty, so the next focus or tap fetches again.
                if (refresh) {
                    initialize();
                }
            }
        });
        // Results arrive later through the callback above.
        matronApiService.getNewsPublisherOrg(districtCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the city selector is handled; cancelled or other results
        // leave the region as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case requestCodeCity:
                    areaCode = data.getStringExtra("returnCode");
                    areaName = data.getStringExtra("returnName");
                    provinceCode = data.getStringExtra("selProvinceCode");
                    cityCode = data.getStringExtra("selCityCode");
                    districtCode = data.getStringExtra("selDistCode");
                    String address = data.getStringExtra("address");
                    tvAddress.setText(address);
                    // Prefetches organisations for the new district without opening the popup.
                    loadOrgList(false);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks fields in screen order and stops at the first problem. It focuses that field and sets
     * its error text, or shows a toast for the picker-based birthday and region. A null return
     * tells the caller the form is incomplete.
     */
    public PublisherProfile2 submitInfo() {
        String name = etName.getText().toString().trim();
        if (isNullString(name)) {
            etName.requestFocus();
            etName.setError("请输入您的真实姓名！");
            return null;
        }

        if (isNullString(birthDay)) {
            ToastUtils.showShortToast(getContext(), "请选择您的出生日期");
            return null;
        }

        String idCoder = etIdCoder.getText().toString().trim();
        if (isNullString(idCoder)) {
            etIdCoder.requestFocus();
            etIdCoder.setError("请输入身份证号！");
            return null;
        } else if (!idCoder.matches("^(\\d{14}|\\d{17})(\\d|[xX])$")) {
            etIdCoder.requestFocus();
            etIdCoder.setError("您输入的身份证号码有误！");
            return null;
        }

        // Only the district is required; the province and city codes are sent as they stand.
        if (isNullString(districtCode)) {
            ToastUtils.showShortToast(getContext(), "请选择地区");
            return null;
        }

        String org = etOrg.getText().toString().trim();
        if (isNullString(org)) {
            etOrg.requestFocus();
            etOrg.setError("请输入您所在卫生机构！");
            return null;
        }

        String department = etDepartment.getText().toString().trim();
        if (isNullString(department)) {
            etDepartment.requestFocus();
            etDepartment.setError("请输入您所在科室名称！");
            return null;
        }

        String docTitle = etDocTitle.getText().toString().trim();
        if (isNullString(docTitle)) {
            etDocTitle.requestFocus();
            etDocTitle.setError("请输入您的职位职称！");
            return null;
        }

        PublisherProfile2 profile = new PublisherProfile2();
        profile.setUserName(name);
        // Gender is sent as a boolean that is true only when the male button is checked.
        profile.setGender(rgGender.getCheckedRadioButtonId() == R.id.rb_male);
        profile.setBirthday(birthDay);
        profile.setIdCard(idCoder);
        profile.setProvince(provinceCode);
        profile.setCity(cityCode);
        profile.setArea(districtCode);
        profile.setOrgName(org);
        profile.setSection(department);
        profile.setTitle(docTitle);
        return profile;
    }
}
