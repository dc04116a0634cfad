/*
 * Shows a booking form for one nanny and posts it as an order. On start it loads the nanny's
 * profile and the nanny's service skills from the server, and both requests send nannyId taken
 * from the launching intent. Picker callbacks write the chosen dates into startTime, endTime and
 * meetTime, which submit() reads later. Skill choices are kept as a select flag on each
 * ServiceItem in skillList, which the adapter draws. A successful order opens the order info
 * screen, broadcasts NannyYuyueReceiver.ACTION and closes this screen.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.NannyYuyueSkillAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.NannyProfile;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceItem;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.NannyYuyueReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.TimeUtil;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class YuyueNannyActivity extends BaseActivity {

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.call)
    TextView call;
    @BindView(R.id.nanny_zheng)
    View nannyZheng;
    @BindView(R.id.nanny_jin)
    View nannyJin;
    @BindView(R.id.nanny_bao)
    View nannyBao;
    @BindView(R.id.nanny_kang)
    View nannyKang;
    @BindView(R.id.starttime)
    TextView starttime;
    @BindView(R.id.endtime)
    TextView endtime;
    @BindView(R.id.meettime)
    TextView meettime;
    @BindView(R.id.linkman)
    EditText linkman;
    @BindView(R.id.tel)
    EditText tel;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.demand)
    EditText demand;
    @BindView(R.id.rv_service_skill)
    RecyclerView rvServiceSkill;
    @BindView(R.id.commit)
    View commit;
    /**
     * Backing list shared with skillAdapter. loadSkills clears and refills it in place, so the
     * adapter keeps the same reference, and each item's select flag records the user's choice.
     */
    private ArrayList<ServiceItem> skillList;
    private NannyYuyueSkillAdapter skillAdapter;
    /**
     * Value of the intent extra "nannyid", or null if the extra is absent. It is sent by
     * loadSkills, loadNannyDetail and doAddOrder.
     */
    private String nannyId;
    /**
     * Null until the matching picker is used. Start and end are zero-padded yyyy-MM-dd text, so
     * plain string comparison in submit() orders them the same way as the dates (month 09 sorts
     * before 10).
     */
    private String startTime;
    private String endTime;
    private String meetTime;
    private ArrayList<NannyProfile.NannyTimeSlot> noTimes;
    /**
     * Keeps the number while the CALL_PHONE permission is requested, so
     * onRequestPermissionsSuccess can still dial it after the user answers.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yuyuenanny);
        // The layout is set before super.onCreate. loadNannyDetail runs after it because it sends
        // nannyId, which is assigned in initListeners().
        super.onCreate(savedInstanceState);
        loadNannyDetail();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("预约母婴服务");
        skillList = new ArrayList<>();
        skillAdapter = new NannyYuyueSkillAdapter(activity, skillList);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        rvServiceSkill.setLayoutManager(flexboxLayoutManager);
        rvServiceSkill.setAdapter(skillAdapter);
        // This request sends nannyId, which initListeners() (run first) has read from the intent.
        loadSkills();
    }

    @Override
    protected void initListeners() {
        // getStringExtra returns null when the extra is missing, and that null is then sent to the
        // server.
        nannyId = getIntent().getStringExtra("nannyid");
        noTimes = (ArrayList<NannyProfile.NannyTimeSlot>) getIntent().getSerializableExtra("notimes");
    }

    @Override
    protected void initialize() {
        // Each date listener builds its TimePickerView only on the first tap and keeps it in its
        // own field, so later taps reuse the same dialog.
        starttime.setOnClickListener(new View.OnClickListener() {
            TimePickerView timePicker;

            @Override
            public void onClick(View v) {
                if (timePicker == null) {
                    Calendar instance = Calendar.getInstance();
                    // The earliest selectable moment is exactly one day after now: tapping at
                    // 15:00 allows 15:00 tomorrow onward. The upper end of the range is passed as
                    // null.
                    instance.setTimeInMillis(instance.getTime().getTime() + DateUtils.DAY_IN_MILLIS);
                    timePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The same yyyy-MM-dd string is shown in the label and sent with the
                            // order.
                            startTime = TimeUtil.transTimeStamp(date.getTime(), "yyyy-MM-dd");
                            starttime.setText(startTime);
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setTitleText("选择开始时间")
                            .setRangDate(instance, null)
                            .build();
                }
                timePicker.show();
            }
        });
        endtime.setOnClickListener(new View.OnClickListener() {
            TimePickerView timePicker;

            @Override
            public void onClick(View v) {
                if (timePicker == null) {
                    Calendar instance = Calendar.getInstance();
                    // Same lower bound as the start picker. Nothing here ties the end date to the
                    // chosen start; submit() does that check.
                    instance.setTimeInMillis(instance.getTime().getTime() + DateUtils.DAY_IN_MILLIS);
                    timePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            endTime = TimeUtil.transTimeStamp(date.getTime(), "yyyy-MM-dd");
                            endtime.setText(endTime);
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setTitleText("选择结束时间")
                            .setRangDate(instance, null)
                            .build();
                }
                timePicker.show();
            }
        });
        meettime.setOnClickListener(new View.OnClickListener() {
            TimePickerView timePicker;

            @Override
            public void onClick(View v) {
                if (timePicker == null) {
                    Calendar instance = Calendar.getInstance();
                    // Zeroing hour, minute and second before adding a day moves the lower bound to
                    // midnight starting tomorrow, so at 15:20 the earliest choice is 00:00
                    // tomorrow.
                    instance.set(Calendar.HOUR_OF_DAY, 0);
                    instance.set(Calendar.MINUTE, 0);
                    instance.set(Calendar.SECOND, 0);
                    instance.setTimeInMillis(instance.getTime().getTime() + DateUtils.DAY_IN_MILLIS);
                    timePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // Seconds are always stored as 00; the label drops them by
                            // reformatting to yyyy-MM-dd HH:mm.
                            meetTime = TimeUtil.transTimeStamp(date.getTime(), "yyyy-MM-dd HH:mm:00");
                            meettime.setText(TimeUtil.TransTime(meetTime, "yyyy-MM-dd HH:mm"));
                        }
                    }).setType(new boolean[]{true, true, true, true, true, false})
                            .setTitleText("选择面试时间")
                            .setRangDate(instance, null)
                            .build();
                }
                timePicker.show();
            }
        });
        // A tap flips that item's select flag in place and redraws only that row; submit() reads
        // the flags back from the adapter data.
        skillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceItem serviceItem = skillAdapter.getItem(position);
                serviceItem.setSelect(!serviceItem.isSelect());
                skillAdapter.notifyItemChanged(position);
            }
        });
    }

    @OnClick({R.id.commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * The response info counts as an empty list when it is null or a String; otherwise it is cast
     * to ArrayList<ServiceItem>.
     */
    private void loadSkills() {
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService request, com.cyrevo.framework.net.Request requestType, BaseBean responseBean) {
                Object info = responseBean.getInfo();
                ArrayList<ServiceItem> items = (info == null || (info instanceof String)) ? new ArrayList<ServiceItem>() : (ArrayList<ServiceItem>) info;
                skillList.clear();
                skillList.addAll(items);
                // A lone skill is preselected so the user can submit without tapping it. With zero
                // skills or several, nothing is selected and submit() asks for a choice.
                if (skillList.size() == 1) {
                    skillList.get(0).setSelect(true);
                }
                skillAdapter.notifyDataSetChanged();
            }
        });
        matronApiService.getNannyAuthenticationSkill(nannyId);
    }

    private void submit() {
        // Checks run in a fixed order and stop at the first failure with one toast. The order is:
        // start, end, start before end, interview time, contact name, phone format, address, then
        // at least one skill. The demand text is optional.
        if (isNullString(startTime)) {
            ToastUtils.showShortToast(this, "请选择开始时间");
        } else if (isNullString(endTime)) {
            ToastUtils.showShortToast(this, "请选择结束时间");
        } else if (startTime.compareTo(endTime) >= 0) {
            ToastUtils.showShortToast(this, "开始时间必须小于结束时间");
        } else if (isNullString(meetTime)) {
            ToastUtils.showShortToast(this, "请选择面试时间");
        } else {
            String bookPeople = linkman.getText().toString();
            if (isNullString(bookPeople)) {
                ToastUtils.showShortToast(this, "请输入预约人");
            } else if (bookPeople.length() < 2 || bookPeople.length() > 6) {
                ToastUtils.showShortToast(this, "请输入真实姓名");
            } else {
                String bookTel = tel.getText().toString();
                if (isNullString(bookTel)) {
                    ToastUtils.showShortToast(this, "请输入预留电话");
                } else if (!CommonUtils.isPhoneNumber(bookTel)) {
                    ToastUtils.showShortToast(this, "手机号格式不正确");
                } else {
                    String bookAddr = address.getText().toString();
                    if (isNullString(bookAddr)) {
                        ToastUtils.showShortToast(this, "请输入服务地址");
                    } else {
                        // Selected ids are joined with commas. Ids 3 and 7 build "3,7,", and the
                        // trailing comma is removed below, which gives "3,7".
                        StringBuilder idNames = new StringBuilder();
                        for (ServiceItem item : skillAdapter.getData()) {
                            if (item.isSelect()) {
                                idNames.append(item.getNaiId()).append(",");
                            }
                        }
                        // Also reached when loadSkills returned no items, because then nothing can
                        // be selected.
                        if (idNames.length() == 0) {
                            ToastUtils.showShortToast(activity, "请选择服务项目");
                            return;
                        }
                        idNames.deleteCharAt(idNames.length() - 1);
                        String demandText = demand.getText().toString();
                        submitOrder(startTime, endTime, meetTime, bookPeople, bookTel, bookAddr, demandText, idNames.toString());
                    }
                }
            }
        }
    }

    private void submitOrder(String startTime, String endTime, String meetTime, String bookPeople, String bookTel, String bookAddr, String demandText, String idNames) {
        // On success the response info is cast to String and used as the new order id. The user id
        // is null when no user is logged in.
        MaternityApi maternityApi = new MaternityApi(activity);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService request, com.cyrevo.framework.net.Request requestType, BaseBean responseBean) {
                String orderId = (String) responseBean.getInfo();
                Intent intent = new Intent(context, YuyueOrderInfoActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                // Listeners registered for NannyYuyueReceiver.ACTION learn that an order was
                // placed. finish() drops this form, so going back from the order screen skips it.
                sendBroadcast(new Intent(NannyYuyueReceiver.ACTION));
                finish();
            }
        });
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        String userId = user == null ? null : user.getId();
        maternityApi.doAddOrder(nannyId, userId, startTime, endTime, meetTime, bookPeople, bookTel, bookAddr, demandText, idNames);
    }

    private void loadNannyDetail() {
        // Requests the nanny's details with the fixed "U" argument and the current user id, then
        // fills the header views from the returned NannyProfile.
        MaternityApi maternityApi = new MaternityApi(activity);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onSuccess(ApiService request, com.cyrevo.framework.net.Request requestType, BaseBean responseBean) {
                final NannyProfile nannyProfile = (NannyProfile) responseBean.getInfo();
                name.setText(nannyProfile.getName());
                age.setText(nannyProfile.getAge() + "岁");
                companyName.setText(nannyProfile.getCompanyName());
                final String companyPhone = nannyProfile.getCompanyPhone();
                // The call button appears only for a non-empty company phone without "****" in it,
                // and a tap then opens the confirm dialog.
                if (isNullString(companyPhone) || companyPhone.contains("****")) {
                    call.setVisibility(View.GONE);
                } else {
                    call.setVisibility(View.VISIBLE);
                    call.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //呼叫
                            showPhoneDialog(companyPhone);
                        }
                    });
                }
                String headImgUrl = nannyProfile.getHeadImageUrl();
                // The avatar is requested at 90dp square in pixels, so density 3.0 gives 270x270.
                // R.mipmap.yuesao_touxiang2 is passed as the default image.
                float density = context.getResources().getDisplayMetrics().density;
                ImageSize imageSize = new ImageSize((int) (90 * density), (int) (90 * density));
                NetImageLoader.getInstance().loadImageFromNet(context, avatar, headImgUrl, imageSize, R.mipmap.yuesao_touxiang2);
                ArrayList<ServiceItem> nannyRealSkillList = nannyProfile.getPlatformList();
                if (nannyRealSkillList == null) {
                    nannyRealSkillList = new ArrayList<>();
                }
                // Each known flag sets one badge to visible when its open value is "Y" and to gone
                // otherwise. Unknown flags are ignored, and badges with no matching item keep the
                // visibility from the layout.
                for (ServiceItem item : nannyRealSkillList) {
                    switch (item.getNaiFlag()) {
                        case "AUTH_DEPOSIT":
                            nannyJin.setVisibility("Y".equals(item.getNaaIsOpen()) ? View.VISIBLE : View.GONE);
                            break;
                        case "AUTH_MEDICAL":
                            nannyZheng.setVisibility("Y".equals(item.getNaaIsOpen()) ? View.VISIBLE : View.GONE);
                            break;
                        case "AUTH_INSURANCE":
                            nannyBao.setVisibility("Y".equals(item.getNaaIsOpen()) ? View.VISIBLE : View.GONE);
                            break;
                        case "AUTH_HEALTHY":
                            nannyKang.setVisibility("Y".equals(item.getNaaIsOpen()) ? View.VISIBLE : View.GONE);
                            break;
                        default:
                            break;
                    }
                }

            }
        });
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        String userId = user == null ? null : user.getId();
        maternityApi.getNannyDtl(nannyId, userId, "U", null);
    }

    /**
     * 显示打电话的对话框
     *
     * @param phone
     */
    public void showPhoneDialog(final String phone) {
        // Only the right button leads to a call; both buttons dismiss the dialog first.
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setText("确定要拨打电话" + phone + "吗？");
        confirmDialog.setLeftButtonText("取消");
        confirmDialog.setRightButtonText("确定");
        confirmDialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onLeftButtonClick(ConfirmDialog dialog) {
                dialog.cancel();
            }

            @Override
            public void onRightButtonClick(ConfirmDialog dialog) {
                dialog.cancel();
                phone(phone);
            }
        });
        confirmDialog.show();
    }

    public void phone(String p) {
        phoneNumber = p;
        // Dials at once only when checkPermissions returns 1. Request code 0 is the case that
        // onRequestPermissionsSuccess handles, and it uses phoneNumber saved above.
        if (1 == checkPermissions(new String[]{Manifest.permission.CALL_PHONE}, new String[]{"拨打电话"}, 0)) {
            // Dashes are stripped before the tel: URI is built, so 010-1234 becomes tel:0101234.
            // ACTION_CALL starts the call directly instead of opening the dialer.
            Uri uri = Uri.parse("tel:" + p.replace("-", ""));
            Intent it = new Intent(Intent.ACTION_CALL, uri);
            startActivity(it);
        }
    }

    @Override
    public void onRequestPermissionsSuccess(int requestCode) {
        // Only request code 0 is handled; it rebuilds the same tel: URI from phoneNumber that
        // phone() builds.
        switch (requestCode) {
            case 0:
                Uri uri = Uri.parse("tel:" + phoneNumber.replace("-", ""));
                Intent it = new Intent(Intent.ACTION_CALL, uri);
                startActivity(it);
                break;
        }
    }
}
