/*
 * Shows one nanny's profile and lets it be edited and saved in place. On start it fetches the
 * profile and the nanny's service areas and fills the form from them. The toolbar's right text
 * switches the form from view mode into edit mode, and in edit mode the same text triggers the
 * save. Each picker row fetches its option list from the server only when tapped in edit mode,
 * then writes the chosen name into the row and the chosen id into a field. Pickers and text
 * watchers set dataChanged; a successful save clears it, and the back handler reads it to decide
 * whether to ask about saving.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.NannyProfile;
import com.raldeno.maternitymatron_inhabitant.bean.RegionInfo;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceAddress;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.fragment.SelectionDialog;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingCategory;
import com.raldeno.maternitymatron_inhabitant.utils.DateUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NannyCenterDetailActivity extends BaseActivity {
    @BindView(R.id.et_ID)
    EditText etID;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.et_child_number)
    EditText etChildNumber;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_service_address)
    TextView tvServiceAddress;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_marital_status)
    TextView tvMaritalStatus;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_live_type)
    TextView tvLiveType;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    /**
     * Options from the last native-place fetch; the position the dialog returns is looked up in
     * this list.
     */
    private List<TrainingCategory> nativePlaceList;
    /**
     * Ids of the chosen options. Each one is assigned only by its picker's selection callback, so
     * it stays null until the user picks that field, and saveInfo sends it as it is.
     */
    private String nativePlaceId;
    private String educationId;
    /**
     * Replaced on each education fetch; a result that cannot be cast leaves it as an empty list.
     */
    private ArrayList<TrainingCategory> educationList;
    private String maritalStatusId;
    private String liveTypeId;

    /**
     * Rebuilt by saveInfo from the areaList entries marked "Y" and sent with the update. It is
     * created once in initViews and never set to null.
     */
    private ArrayList<ServiceAddress> serviceAreaList;
    /**
     * Last response of the service-area request. It is null until that request succeeds, and
     * saveInfo sends nothing while it is null.
     */
    private RegionInfo serviceAreaInfo;
    /**
     * The selectable areas taken from serviceAreaInfo; both area dialogs index into this list with
     * the positions they return.
     */
    private ArrayList<RegionInfo.Area> areaList;

    /**
     * The two states of the form. viewMode starts in MODE_VIEW, and every picker row ignores taps
     * outside MODE_EDIT.
     */
    private final static int MODE_VIEW = 0x01;
    private final static int MODE_EDIT = 0x02;

    private int viewMode = MODE_VIEW;
    /**
     * Set by pickers and by text changes made in edit mode, and cleared when a save succeeds.
     * onBackPressed prompts only when this is true in edit mode.
     */
    private boolean dataChanged;

    /**
     * Read from the "nannyid" extra in initListeners and sent with every detail, area and update
     * request.
     */
    private String nannyId;

    /**
     * Right-hand toolbar text; its caption and its click both serve as the edit/save toggle.
     */
    private TextView editButton;

    /**
     * Starts this screen for the given nanny id, passed under the "nannyid" extra that
     * initListeners reads back.
     */
    public static void startActivityByMethod(Context context, String nannyId) {
        Intent intent = new Intent(context, NannyCenterDetailActivity.class);
        intent.putExtra("nannyid", nannyId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so whatever the base class does during creation
        // already has the content view in place.
        setContentView(R.layout.activity_nanny_center_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Both lists are created here and are only cleared afterwards, so later callbacks can fill
        // them without null checks.
        serviceAreaList = new ArrayList<>();
        areaList = new ArrayList<>();
        // Puts the form into its read-only look before any data arrives.
        applyViewMode();
        editButton = showRightText();
        editButton.setText("编辑");
        showTitleView().setText("个人资料");
        // Both requests send nannyId, which is only assigned in initListeners.
        loadNannyDetail();
        loadServiceAreas(false);
    }

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        // Without the extra, nannyId stays null, and that null goes into every request.
        nannyId = intent.getStringExtra("nannyid");
    }

    @Override
    protected void initialize() {
        // One button drives both modes. In view mode it scrolls to the top and switches to edit
        // mode; in edit mode it saves and stays on this screen.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewMode == MODE_VIEW) {
                    sv.scrollTo(0, 0);
                    viewMode = MODE_EDIT;
                    editButton.setText("保存");
                    showTitleView().setText("编辑个人资料");
                    applyViewMode();
                } else if (viewMode == MODE_EDIT) {
                    // Passing false keeps the user here; saveInfo itself switches back to view
                    // mode once the server accepts the update.
                    saveInfo(false);
                }
            }
        });
        // Only these three fields can be typed into; the other rows change through pickers, which
        // set dataChanged themselves.
        watchTextChanges(etChildNumber, etAddress, etIntroduce);
    }

    @OnClick({R.id.ll_province, R.id.ll_marital_status, R.id.ll_education, R.id.ll_work_time, R.id.ll_live_type, R.id.ll_service_address})
    public void onViewClicked(View view) {
        // Every row does nothing in view mode, because each case checks for MODE_EDIT before it
        // opens its picker.
        switch (view.getId()) {
            case R.id.ll_province:
                if (viewMode == MODE_EDIT) {
                    showNativePlacePicker();
                }
                break;
            case R.id.ll_marital_status://婚姻状态
                if (viewMode == MODE_EDIT) {
                    showMaritalStatusPicker();
                }
                break;
            case R.id.ll_education://学历
                if (viewMode == MODE_EDIT) {
                    showEducationPicker();
                }
                break;
            case R.id.ll_work_time://工作时间
                if (viewMode == MODE_EDIT) {
                    // The picker's range ends at the current moment, so no day after today can be
                    // chosen.
                    Calendar endDate = Calendar.getInstance();
                    Date date = new Date();
                    endDate.setTime(date);
                    // Only the year, month and day columns are shown, and the chosen day is
                    // written back as yyyy-MM-dd.
                    TimePickerView pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // 选中事件回调
                            String time = DateUtils.transTimeToString(date.getTime(), "yyyy-MM-dd");

                            tvWorkTime.setText(time);
                            dataChanged = true;

                        }

                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setContentTextSize(20)
                            .setDividerColor(0xffd6d6d6)
                            .setBgColor(0xffebebeb)
                            .isCyclic(true)
                            .setTitleBgColor(0xffffffff)
                            .setTitleColor(0xffcccccc)
                            .setCancelColor(0xff353535)
                            .setRangDate(null, endDate)
                            .setSubmitColor(0xff353535)
                            .build();
                    // The wheel opens on the date already shown. The text is parsed as yyyy-MM-dd,
                    // then as yyyy-MM-dd HH:mm:ss, and falls back to now if neither parses. When
                    // the field is empty, the current date created above is used.
                    Calendar calendar = Calendar.getInstance();
                    String time = tvWorkTime.getText().toString();
                    if (!isNullString(time)) {
                        date = DateUtils.transTimeFromString(time, "yyyy-MM-dd");
                        if (date == null) {
                            date = DateUtils.transTimeFromString(time, "yyyy-MM-dd HH:mm:ss");
                        }
                        if (date == null) {
                            date = new Date();
                        }
                    }
                    calendar.setTime(date);
                    pvTime.setDate(calendar);
                    pvTime.show();
                }
                break;
            case R.id.ll_live_type://居住类型
                if (viewMode == MODE_EDIT) {
                    showLiveTypePicker();
                }
                break;
            case R.id.ll_service_address://服务地址
                if (viewMode == MODE_EDIT) {
                    // Until the area list has loaded, a tap fetches it with showSelectionDialog
                    // true, and the dialog then opens from that response instead of here.
                    // serviceAreaList is never null after initViews, so only serviceAreaInfo
                    // decides which path runs.
                    if (serviceAreaInfo == null && serviceAreaList != null) {
                        loadServiceAreas(true);
                        return;
                    }
                    // The dialog returns positions into areaList, and the chosen names are joined
                    // with 、 for display.
                    SelectionDialog dialog = SelectionDialog.newMultiInstance("选择区域(可多选)", areaList);
                    dialog.setOnSelListener(new SelectionDialog.EmptySelectionListener() {
                        @Override
                        public void selListener(ArrayList<Integer> sel) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < sel.size(); i++) {
                                RegionInfo.Area area = areaList.get(sel.get(i));
                                builder.append(area.getName());
                                if (i != sel.size() - 1) {
                                    builder.append("、");
                                }
                            }
                            // Only the label changes here. saveInfo builds the areas it sends from
                            // the getIsContain flag of each areaList entry, not from this text.
                            tvServiceAddress.setText(builder.toString());
                            dataChanged = true;
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "dialog");
                }
                break;
        }
    }


    /**
     * Fetches the live-type options with code B004 and shows them in a single-choice dialog. The
     * chosen id goes to liveTypeId and its name to tvLiveType.
     */
    private void showLiveTypePicker() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                ArrayList<TrainingCategory> list = new ArrayList<>();
                // An exception while adding the result is swallowed and leaves list empty, so the
                // dialog then shows no options.
                try {
                    list.addAll((ArrayList<TrainingCategory>) result.getInfo());
                } catch (Exception e) {
                }
                ArrayList<String> names = new ArrayList<>();
                for (TrainingCategory educationChild : list) {
                    names.add(educationChild.getName());
                }

                SelectionDialog dialog = SelectionDialog.newSingleInstance("", names);

                dialog.setOnSelListener(new SelectionDialog.EmptySelectionListener() {
                    @Override
                    public void selListener(ArrayList<Integer> sel) {
                        dataChanged = true;
                        // This is a single choice, so only the first returned position is used; it
                        // indexes the same list the names were built from.
                        int pos = sel.get(0);
                        TrainingCategory child = list.get(pos);
                        liveTypeId = child.getId();
                        tvLiveType.setText(child.getName());
                    }
                });
                dialog.show(getSupportFragmentManager(), "dialog");
            }
        });
        api.trainSignUpEducation("B004");

    }


    /**
     * Same flow as showLiveTypePicker, using code B002 and writing maritalStatusId and
     * tvMaritalStatus.
     */
    private void showMaritalStatusPicker() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                ArrayList<TrainingCategory> list = new ArrayList<>();
                try {
                    list.addAll((ArrayList<TrainingCategory>) result.getInfo());
                } catch (Exception e) {
                }
                ArrayList<String> names = new ArrayList<>();
                for (TrainingCategory educationChild : list) {
                    names.add(educationChild.getName());
                }

                SelectionDialog dialog = SelectionDialog.newSingleInstance("选择婚姻状态", names);

                dialog.setOnSelListener(new SelectionDialog.EmptySelectionListener() {
                    @Override
                    public void selListener(ArrayList<Integer> sel) {
                        dataChanged = true;
                        int pos = sel.get(0);
                        TrainingCategory child = list.get(pos);
                        maritalStatusId = child.getId();
                        tvMaritalStatus.setText(child.getName());
                    }
                });
                dialog.show(getSupportFragmentManager(), "dialog");
            }
        });
        api.trainSignUpEducation("B002");
    }

    /**
     * Validates the form and then sends the update. The checks run in this order, and each failure
     * shows a toast and stops: child count, current address, at least one area marked "Y", then
     * the introduction. backToListAfterSaveSuccess decides what happens after the server accepts
     * the update.
     */
    private void saveInfo(boolean backToListAfterSaveSuccess) {
        String childCountString = etChildNumber.getText().toString().trim();
        if (isNullString(childCountString)) {
            ToastUtils.showShortToast(activity, "请输入带孩数量");
        } else {
            String addressString = etAddress.getText().toString().trim();
            if (isNullString(addressString)) {
                ToastUtils.showShortToast(activity, "请输入当前居住地");
            } else {
                // The request is only built once the area response has loaded; while
                // serviceAreaInfo is null, the method ends here without sending anything.
                if (serviceAreaInfo != null) {
                    // The list is rebuilt from scratch each time, so a repeated save never carries
                    // areas from an earlier attempt. Every entry shares the province and city of
                    // serviceAreaInfo and differs only in its area id. For example, with three
                    // areas of which the first and third are marked "Y", two ServiceAddress
                    // objects are sent.
                    serviceAreaList.clear();
                    for (RegionInfo.Area area : areaList) {
                        if ("Y".equals(area.getIsContain())) {
                            ServiceAddress serviceAddress = new ServiceAddress();
                            serviceAddress.setNsaProvince(serviceAreaInfo.getProvince().getId());
                            serviceAddress.setNsaCity(serviceAreaInfo.getCity().getId());
                            serviceAddress.setNsaArea(area.getId());
                            serviceAreaList.add(serviceAddress);
                        }
                    }
                    if (serviceAreaList.size() == 0) {
                        ToastUtils.showShortToast(activity, "请选择服务范围");
                        return;
                    }
                    String summary = etIntroduce.getText().toString().trim();
                    if (isNullString(summary)) {
                        ToastUtils.showShortToast(activity, "请输入服务简介");
                        return;
                    }

                    MatronApiService apiService = new MatronApiService(activity);
                    apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                        @Override
                        public void onSuccess(ApiService service, Request request, BaseBean result) {
                            // Cleared first, so the onBackPressed call just below finds nothing
                            // unsaved and leaves through the plain back path instead of prompting
                            // again.
                            dataChanged = false;
                            if (backToListAfterSaveSuccess) {
                                onBackPressed();
                            } else {
                                // When staying on this screen, the form returns to view mode and
                                // reloads both the profile and the areas, so it shows what the
                                // server returns after the update.
                                ToastUtils.showShortToast(context, "保存成功");
                                sv.scrollTo(0, 0);
                                viewMode = MODE_VIEW;
                                editButton.setText("编辑");
                                showTitleView().setText("个人资料");
                                loadNannyDetail();
                                loadServiceAreas(false);
                                applyViewMode();
                            }
                        }
                    });
                    // The work time is sent as the label's text, in whichever format it was loaded
                    // or picked.
                    apiService.updateNannyInfo(nannyId, tvWorkTime.getText().toString(), nativePlaceId, childCountString, addressString, summary, educationId, liveTypeId, maritalStatusId, serviceAreaList);
                }
            }
        }
    }

    /**
     * Switches the look between the two modes. In edit mode the picker rows get a trailing image,
     * tvMark is shown, the three text fields are enabled and the address gets a 40dp minimum
     * width; view mode reverses all of that. etID and etPhone are not touched here.
     */
    private void applyViewMode() {
        if (viewMode == MODE_VIEW) {
            setTextViewsEditable(false, tvEducation, tvLiveType, tvMaritalStatus, tvProvince, tvServiceAddress, tvWorkTime);
            tvMark.setVisibility(View.GONE);

            etAddress.setEnabled(false);
            etChildNumber.setEnabled(false);
            etIntroduce.setEnabled(false);

            etAddress.setMinWidth(0);


        } else if (viewMode == MODE_EDIT) {
            setTextViewsEditable(true, tvEducation, tvLiveType, tvMaritalStatus, tvProvince, tvServiceAddress, tvWorkTime);
            tvMark.setVisibility(View.VISIBLE);

            etAddress.setEnabled(true);
            etChildNumber.setEnabled(true);
            etIntroduce.setEnabled(true);

            etAddress.setMinWidth(DensityUtils.dip2px(activity, 40));
        }
    }

    /**
     * Fetches the nanny's service areas and stores them in serviceAreaInfo and areaList. It then
     * either opens the multi-choice dialog, when showSelectionDialog is true after a service-row
     * tap, or rewrites tvServiceAddress from the entries marked "Y".
     */
    private void loadServiceAreas(boolean showSelectionDialog) {
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this, showSelectionDialog) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                serviceAreaInfo = (RegionInfo) result.getInfo();
                // Cleared before refilling, so a reload after saving replaces the entries rather
                // than appending to them. A null response or a null area list leaves it empty.
                areaList.clear();
                if (serviceAreaInfo != null && serviceAreaInfo.getAreaList() != null) {
                    areaList.addAll(serviceAreaInfo.getAreaList());
                }
                if (showSelectionDialog) {
                    SelectionDialog dialog = SelectionDialog.newMultiInstance("选择区域(可多选)", areaList);

                    dialog.setOnSelListener(new SelectionDialog.EmptySelectionListener() {
                        @Override
                        public void selListener(ArrayList<Integer> sel) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < sel.size(); i++) {
                                RegionInfo.Area area = areaList.get(sel.get(i));
                                builder.append(area.getName());
                                if (i != sel.size() - 1) {
                                    builder.append(",");
                                }
                            }
                            tvServiceAddress.setText(builder.toString());
                            dataChanged = true;
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "dialog");
                } else {
                    // Each contained area name is followed by a comma, and the last comma is then
                    // removed. For example, areas A (Y), B (N) and C (Y) give "A,C," and then
                    // "A,C". With none marked, the builder stays empty and nothing is deleted.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (RegionInfo.Area area : areaList) {
                        if ("Y".equals(area.getIsContain())) {
                            stringBuilder.append(area.getName()).append(",");
                        }
                    }
                    if (stringBuilder.length() > 1) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    tvServiceAddress.setText(stringBuilder.toString());
                }
            }
        });
        service.getNannyServiceAddressList(nannyId);

    }

    /**
     * Same flow as the other pickers, using code B003, but the options are kept in educationList
     * so the selection callback reads the field rather than a local. A result that cannot be cast
     * falls back to an empty list.
     */
    private void showEducationPicker() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                try {
                    educationList = (ArrayList<TrainingCategory>) result.getInfo();
                } catch (Exception e) {
                    educationList = new ArrayList<>();
                }
                ArrayList<String> names = new ArrayList<>();
                for (TrainingCategory educationChild : educationList) {
                    names.add(educationChild.getName());
                }

                SelectionDialog dialog = SelectionDialog.newSingleInstance("选择学历", names);

                dialog.setOnSelListener(new SelectionDialog.EmptySelectionListener() {
                    @Override
                    public void selListener(ArrayList<Integer> sel) {
                        dataChanged = true;
                        int pos = sel.get(0);
                        TrainingCategory child = educationList.get(pos);
                        educationId = child.getId();
                        tvEducation.setText(child.getName());
                    }
                });
                dialog.show(getSupportFragmentManager(), "dialog");
            }
        });
        api.trainSignUpEducation("B003");
    }

    /**
     * Shows the ptrz_gd image at the right of each given label when editable, and clears all
     * compound drawables otherwise. The rows stay clickable either way, because onViewClicked
     * checks the mode itself.
     */
    private void setTextViewsEditable(boolean editable, TextView... textViews) {
        for (int i = 0; i < textViews.length; i++) {
            TextView view = textViews[i];
            if (editable) {
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ptrz_gd, 0);
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    /**
     * Attaches one watcher per field. Only onTextChanged acts, and only in edit mode, so the
     * setText calls made by fillNannyDetail while viewing do not count as user changes.
     */
    private void watchTextChanges(EditText... editTexts) {
        for (int i = 0; i < editTexts.length; i++) {
            editTexts[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (viewMode == MODE_EDIT) {
                        dataChanged = true;
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Requests the profile for nannyId together with the current user's id, or null when no user
     * is stored, and hands the response to fillNannyDetail.
     */
    private void loadNannyDetail() {
        MaternityApi service = new MaternityApi(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                NannyProfile nanny = (NannyProfile) result.getInfo();
                fillNannyDetail(nanny);
            }
        });
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();

        String userId;
        if (user == null) {
            userId = null;
        } else {
            userId = user.getId();
        }

        service.getNannyDtl(nannyId, userId, "N", null);

    }

    /**
     * A null profile leaves the form as it was. Only display names and text are written; the
     * option id fields are not set from the profile.
     */
    private void fillNannyDetail(NannyProfile nanny) {
        if (nanny != null) {
            tvProvince.setText(nanny.getNativePlaceName());
            etID.setText(nanny.getCardid());
            etPhone.setText(nanny.getPhone());
            tvMaritalStatus.setText(nanny.getMarryName());
            tvEducation.setText(nanny.getEducationName());
            tvWorkTime.setText(nanny.getWorkTime());
            etChildNumber.setText(nanny.getChildNum());
            tvLiveType.setText(nanny.getLiveFlagName());
            etAddress.setText(nanny.getAddress());
            String summary = nanny.getSummary();
            // The introduction field is made visible whenever a profile arrives, even when the
            // summary is empty.
            etIntroduce.setVisibility(View.VISIBLE);

            etIntroduce.setText(summary);
        }

    }

    /**
     * Same flow as the other pickers, using code B001 for native place. A null result becomes an
     * empty list, and the dialog uses the tag provinceDialog.
     */
    private void showNativePlacePicker() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                nativePlaceList = (List<TrainingCategory>) result.getInfo();
                if (nativePlaceList == null) {
                    nativePlaceList = new ArrayList<>();
                }

                ArrayList<String> names = new ArrayList<>();
                for (int i = 0; i < nativePlaceList.size(); i++) {
                    names.add(nativePlaceList.get(i).getName());
                }

                SelectionDialog dialog = SelectionDialog.newSingleInstance("选择籍贯", names);

                dialog.setOnSelListener(new SelectionDialog.EmptySelectionListener() {
                    @Override
                    public void selListener(ArrayList<Integer> sel) {
                        dataChanged = true;
                        Integer pos = sel.get(0);
                        TrainingCategory nativePlaceChild = nativePlaceList.get(pos);
                        nativePlaceId = nativePlaceChild.getId();
                        tvProvince.setText(nativePlaceChild.getName());
                    }
                });
                dialog.show(getSupportFragmentManager(), "provinceDialog");
            }
        });
        api.trainSignUpEducation("B001");
    }

    /**
     * In edit mode with unsaved changes, asks before leaving; otherwise leaves at once.
     */
    @Override
    public void onBackPressed() {

        if (viewMode == MODE_EDIT && dataChanged) {
            ConfirmDialog dialog = ConfirmDialog.newInstance("信息有修改，是否保存！", "保存", "退出", ConfirmDialog.STYLE_PLAIN);
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                // The left button saves with backToListAfterSaveSuccess true. A successful save
                // then calls onBackPressed again, which finds dataChanged false and leaves. A
                // failed check keeps the user on the screen with its toast.
                @Override
                public void leftClick(View view) {//保存
                    dialog.dismiss();
                    saveInfo(true);
                }

                @Override
                public void rightClick(View view) {
                    dialog.dismiss();
                    // Calls the base implementation directly, so this override and its prompt are
                    // skipped.
                    NannyCenterDetailActivity.super.onBackPressed();
                }
            });
            dialog.show(getSupportFragmentManager(), "dialog");
        } else {
            super.onBackPressed();
        }
    }
}
