/*
 * Lets the user record where a pregnancy-care archive belongs: a region picked on a separate city
 * screen, then a hospital and a doctor, each either typed or chosen from a drop-down list loaded
 * from the server. Region codes come from the hosting PutPregnancyIngRecordFourActivity, from an
 * ArchiveInfo passed in the arguments under "bean", or from the city screen's result. Each new
 * city code triggers loadHospitals, and each picked hospital id triggers loadDoctors. Typing a
 * name by hand clears its id, and changing the hospital also clears the doctor. check turns the
 * current state back into an ArchiveInfo, and setEnabled locks editing and the popups.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.SelCityActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.PutPregnancyIngRecordFourActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.ArchiveInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.HospitalInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.RegistrationInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.KeyboardUtils;
import com.raldeno.maternitymatron_inhabitant.utils.PopupHelper;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 保胎记录---保胎档案
 */
public class PregnancyRecordArchivesFragment extends PregnancyBaseFragment {
    @BindView(R.id.tv_hospital_city)
    TextView tvHospitalCity;
    @BindView(R.id.et_hospital_name)
    EditText etHospitalName;
    @BindView(R.id.et_doctor_name)
    EditText etDoctorName;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;

    /**
     * Region selection. cityCode is the key for the hospital query, and check requires all three
     * of provinceCode, cityCode and areaCode.
     */
    private String areaCode,districtName,cityCode,cityName,provinceCode,provinceName;
    private HospitalAdapter hospitalAdapter;
    private DoctorAdapter2 doctorAdapter;
    /**
     * Each popup is built lazily on its first successful open and then reused; both stay null
     * until then.
     */
    public PopupWindow hospitalPopup, doctorPopup;
    /**
     * These lists are cleared and refilled in place, never reassigned, because each adapter is
     * built over the same list object.
     */
    private List<HospitalInfo> hospitals = new ArrayList<>();//医院适配器集合
    private List<RegistrationInfo> doctors = new ArrayList<>();//医生适配器集合
    /**
     * An empty or null id means the name was typed rather than picked. The text watchers reset the
     * id to "" on every edit.
     */
    private String hospitalId, doctorId;//医院ID,医生ID
    /**
     * When false, onViewClicked ignores all taps; set through setEnabled.
     */
    private boolean enabled = true;
    /**
     * Updated by the keyboard listener so that onViewClicked knows whether it must hide the soft
     * keyboard first.
     */
    private boolean keyboardShown;
    private KeyboardUtils.KeyboardToggleListener keyboardListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_layout_pregnancy_ing_record_archives);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
        FragmentActivity fa = getActivity();
        // Defaults come from the host activity only when it is PutPregnancyIngRecordFourActivity;
        // any other host starts with null codes, and loadHospitals then does nothing.
        if (fa instanceof PutPregnancyIngRecordFourActivity) {
            tvHospitalCity.setText(((PutPregnancyIngRecordFourActivity) fa).houseRegionName);
            areaCode = ((PutPregnancyIngRecordFourActivity) fa).houseArea;
            districtName = ((PutPregnancyIngRecordFourActivity) fa).hospitalArea;
            cityCode = ((PutPregnancyIngRecordFourActivity) fa).houseCity;
            provinceCode = ((PutPregnancyIngRecordFourActivity) fa).houseProvince;
            loadHospitals();
        }
        //选择详情跳过来时候的档案信息展示
        if (arguments != null){
            final Serializable bean = arguments.getSerializable("bean");
            if ( bean == null || !(bean instanceof ArchiveInfo)){
                return;
            }
            else{
                tvHospitalName.setHint("未选择");
                tvDoctorName.setHint("未选择");
                final ArchiveInfo info = (ArchiveInfo) bean;
                //城区简称
                tvHospitalCity.setText(info.getIaHospitalRegionName());
                //城区省/市/县 代码
                cityName="";
                cityCode=info.getIaHospitalCity();
                areaCode=info.getIaHospitalArea();
                provinceCode=info.getIaHospitalProvince();
                //医院名称
                etHospitalName.setText(info.getIaHospitalName());
                // The name is written to both the edit text and the label shown over it, so the
                // two start in sync.
                tvHospitalName.setText(info.getIaHospitalName());

                //医生名称
                etDoctorName.setText(info.getIaDoctorName());
                tvDoctorName.setText(info.getIaDoctorName());

                //医院ID,医生ID
                hospitalId =   info.getIaHospitalId();
                doctorId =  info.getIaDoctorId();
                loadHospitals();
                // Both lists are requested up front, so the popups can open without another fetch.
                // loadDoctors sends nothing if the archive has no hospital id.
                loadDoctors();
            }
        }
    }

    @Override
    protected void initListeners() {
        etHospitalName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                hospitalId = "";
                doctors.clear();
                etDoctorName.setText("");
                tvHospitalName.setText(s);
            }
        });
        etDoctorName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                doctorId = "";
                tvDoctorName.setText(s);
            }
        });
        // While the keyboard is up, the drop-downs are closed so they don't cover the input. When
        // it hides, any label hidden for a popup is shown again.
        keyboardListener = new KeyboardUtils.KeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                keyboardShown = isVisible;
                if(isVisible) {
                    if (hospitalPopup != null && hospitalPopup.isShowing()) {
                        hospitalPopup.dismiss();
                    }
                    if (doctorPopup != null && doctorPopup.isShowing()) {
                        doctorPopup.dismiss();
                    }
                }else{
                    if (tvDoctorName.getVisibility() == View.GONE)
                        tvDoctorName.setVisibility(View.VISIBLE);
                    if (tvHospitalName.getVisibility() == View.GONE)
                        tvHospitalName.setVisibility(View.VISIBLE);
                }
            }
        };
        KeyboardUtils.addKeyboardToggleListener(getActivity(), keyboardListener);
    }

    @Override
    public void onDestroyView() {
        // Detaches the listener registered in initListeners, so the activity-level keyboard
        // callback stops touching this fragment's views after they are gone.
        KeyboardUtils.removeKeyboardToggleListener(keyboardListener);
        super.onDestroyView();
    }

    /**
     * 初始化PopupWindow
     */
    private void initialize() {
        if (hospitals.size() == 0) {
            return;
        } else if (hospitalPopup == null) {
            //使用view布局填充PopupWindow
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_popu, null);
            //对view布局中的资源进行引用
            final RecyclerView rvPopu = (RecyclerView) view.findViewById(R.id.rv_popu);
            hospitalPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            hospitalAdapter = new HospitalAdapter(getContext(), hospitals);
            //将适配器中的数据传递给rvPopu
            rvPopu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rvPopu.setAdapter(hospitalAdapter);
            hospitalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    final HospitalInfo hospital = (HospitalInfo) adapter.getItem(position);
                    //将点击的数据赋值给etHospitalName
                    etHospitalName.setText(hospital.getName());
                    hospitalId = hospital.getId();
                    loadDoctors();
                    hospitalPopup.dismiss();
                    tvHospitalName.setVisibility(View.VISIBLE);
                }
            });
            // Outside taps don't dismiss the popup, and it is not focusable, so the edit text
            // underneath keeps input focus while the list is open.
            hospitalPopup.setTouchable(true);
            hospitalPopup.setOutsideTouchable(false);//设置为false点击其它区域不会消失。，设置为true，点击其他区域则会消失
            hospitalPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            hospitalPopup.setFocusable(false);
            // The popup is given a background drawable with a null bitmap.
            hospitalPopup.setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), (Bitmap) null));
        } else {
            // Fresh rows from loadHospitals reach the screen here, because the network callback
            // only refills the list and does not notify the adapter.
            hospitalAdapter.notifyDataSetChanged();
        }
        PopupHelper.showAsDropDown(hospitalPopup, etHospitalName, 0, 0);
    }

    /**
     * 初始化PopupWindow
     */
    private void releaseResources() {
        if (doctors.size() == 0) {
            return;
        } else if (doctorPopup == null) {
            //使用view布局填充PopupWindow
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_popu, null);
            //对view布局中的资源进行引用
            final RecyclerView rvPopu = (RecyclerView) view.findViewById(R.id.rv_popu);
            doctorAdapter = new DoctorAdapter2(getContext(), doctors);
            doctorPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            //将适配器中的数据传递给rvPopu
            rvPopu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rvPopu.setAdapter(doctorAdapter);
            doctorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    final RegistrationInfo doctor = (RegistrationInfo) adapter.getItem(position);
                    //将点击的数据赋值给etDoctorName
                    etDoctorName.setText(doctor.getName());
                    doctorId = doctor.getId();
                    doctorPopup.dismiss();
                    tvDoctorName.setVisibility(View.VISIBLE);
                }
            });
            doctorPopup.setTouchable(true);
            doctorPopup.setOutsideTouchable(false);//设置为false点击其它区域不会消失。，设置为true，点击其他区域则会消失
            doctorPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            doctorPopup.setFocusable(false);
            doctorPopup.setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), (Bitmap) null));
        } else {
            doctorAdapter.notifyDataSetChanged();
        }
        PopupHelper.showAsDropDown(doctorPopup, etDoctorName, 0, 0);
    }

    @OnClick({R.id.tv_hospital_city, R.id.tv_hospital_name, R.id.tv_doctor_name})
    public void onViewClicked(View view) {
        if(!enabled) return;
        if (keyboardShown){
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (tvHospitalName.getVisibility() == View.GONE)
            tvHospitalName.setVisibility(View.VISIBLE);
        if (tvDoctorName.getVisibility() == View.GONE)
            tvDoctorName.setVisibility(View.VISIBLE);
        if (hospitalPopup != null && hospitalPopup.isShowing())
            hospitalPopup.dismiss();
        if (doctorPopup != null && doctorPopup.isShowing())
            doctorPopup.dismiss();
        switch (view.getId()) {
            case R.id.tv_hospital_city:
                Intent intent = new Intent(getContext(), SelCityActivity.class);
                intent.putExtra("hasLocation", false);
                intent.putExtra("hasDefault", true);
                // The current district is passed to the city screen. Request code 10 matches the
                // only case handled in onActivityResult.
                intent.putExtra("returnCode",areaCode);
                intent.putExtra("returnName",districtName);
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_hospital_name:
                // The tapped label is hidden (GONE) while its popup is open. Selection, keyboard
                // hide, another tap or setEnabled(false) makes it visible again.
                tvHospitalName.setVisibility(View.GONE);
                if (doctorPopup != null && doctorPopup.isShowing())
                    doctorPopup.dismiss();
                initialize();
                break;
            case R.id.tv_doctor_name:
                // Doctors depend on a hospital, so an empty hospital field only shows a toast and
                // opens nothing.
                if (etHospitalName.getText().toString().length() == 0) {
                    ToastUtils.showShortToast(getContext(), "请先输入或者选择医院");
                } else {
                    tvDoctorName.setVisibility(View.GONE);
                    if (hospitalPopup != null && hospitalPopup.isShowing())
                        hospitalPopup.dismiss();
                    releaseResources();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the previous region stays.
        if(resultCode == Activity.RESULT_OK)
            switch (requestCode){
                case 10:
                    String address = data.getStringExtra("address");
                    districtName = data.getStringExtra("selDistName");
                    areaCode = data.getStringExtra("selDistCode");
                    provinceCode = data.getStringExtra("selProvinceCode");
                    cityCode = data.getStringExtra("selCityCode");
                    provinceName = data.getStringExtra("selProvinceName");
                    cityName = data.getStringExtra("selCityName");
                    tvHospitalCity.setText(address);
                    // Clearing the hospital name sends the watcher chain through hospitalId, the
                    // doctor list and the doctor name, so nothing from the old city remains before
                    // the new hospitals load.
                    etHospitalName.setText("");
                    loadHospitals();
                    break;
            }
    }

    @Override
    public ArchiveInfo check() {
        if(isNullString(provinceCode)||isNullString(cityCode)||isNullString(areaCode)){
            ToastUtils.showShortToast(getContext(), "请选择档案归属地");
            return null;
        }
        final String hospitalName=etHospitalName.getText().toString().trim();
        final String doctorName =etDoctorName.getText().toString().trim();
        ArchiveInfo info =new ArchiveInfo();
        //城区简称
        info.setIaHospitalRegionName(tvHospitalCity.getText().toString().trim());
        //城区省/市/县 代码
        info.setIaHospitalProvince(provinceCode);
        info.setIaHospitalCity(cityCode);
        info.setIaHospitalArea(areaCode);


        //医院名称
        info.setIaHospitalName(hospitalName);
        info.setIaHospitalId(hospitalId);

        //医生名称
        info.setIaDoctorName(doctorName);
        info.setIaDoctorId(doctorId);
        return info;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        etDoctorName.setEnabled(enabled);
        etHospitalName.setEnabled(enabled);
        if (!enabled){
            if (doctorPopup != null && doctorPopup.isShowing())
                doctorPopup.dismiss();
            if (hospitalPopup != null && hospitalPopup.isShowing())
                hospitalPopup.dismiss();
            tvDoctorName.setVisibility(View.VISIBLE);
            tvHospitalName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载医院集合
     */
    private void loadHospitals() {
        if (isNullString(cityCode)){
            hospitals.clear();
            return;
        }
        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                Object obj = result.getInfo();
                // An info value that is null or a String is treated as no hospitals, so the list
                // ends up empty instead of failing the cast.
                final List<HospitalInfo> list = obj == null || obj instanceof String ? new ArrayList<>() : (List<HospitalInfo>) obj;
                hospitals.clear();
                hospitals.addAll(list);
            }
        });
        service.getHospitalByCityCode(cityCode);
    }

    /**
     * 加载医生集合
     */
    private void loadDoctors() {
        if (isNullString(hospitalId)){
            doctors.clear();
            return;
        }
        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                Object obj = result.getInfo();
                // A null or String info value counts as no doctors.
                final List<RegistrationInfo> list = obj == null || obj instanceof String ? new ArrayList<>() : (List<RegistrationInfo>) obj;
                doctors.clear();
                doctors.addAll(list);
            }
        });
        service.getDocByHospital(hospitalId);
    }

    /**
     * hospital适配器
     */
    private class HospitalAdapter extends BaseQuickAdapter<HospitalInfo, BaseViewHolder> {
        private Context context;

        public HospitalAdapter(Context context, @Nullable List<HospitalInfo> data) {
            super(R.layout.item_pregnancy_popu, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, HospitalInfo item) {
            bindHospitalItem(helper, item);
        }

        /**
         * 绑定医院数据
         */
        protected void bindHospitalItem(BaseViewHolder helper, HospitalInfo data) {
            helper.setText(R.id.tv_item_name, data.getName());
        }
    }

    /**
     * doctor适配器
     */
    private class DoctorAdapter2 extends  BaseQuickAdapter<RegistrationInfo, BaseViewHolder> {
        private Context context;

        public DoctorAdapter2(Context context, @Nullable List<RegistrationInfo> data) {
            super(R.layout.item_pregnancy_popu, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, RegistrationInfo item) {
            bindDoctorItem(helper,item);
        }

        /**
         * 绑定医生数据
         */
        protected void bindDoctorItem(BaseViewHolder helper, RegistrationInfo data) {
            helper.setText(R.id.tv_item_name, data.getName());
        }
    }
}
