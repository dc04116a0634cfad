/*
 * Form that creates a receiving address or edits one passed in the "receivingAddress" extra,
 * choosing add or update by whether that extra was present. The city row opens SelCityActivity
 * with request code 0 and the current selection, and onActivityResult copies back the chosen
 * province, city and area codes, level and display text. The right toolbar text triggers
 * submitAddress, which checks the fields in order, stops at the first failure with a toast, and
 * then calls the add or update request. Either request, on success, sets RESULT_OK and finishes so
 * the caller can reload.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.SelCityActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ReceiptAddress;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.cyrevo.framework.ActivityUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

public class ReceivingAddressAddActivity extends BaseActivity {

    @BindView(R.id.concatPhone)
    EditText concatPhone;
    @BindView(R.id.recipientPeople)
    EditText recipientPeople;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.address)
    EditText address;

    private ReceiptAddress receiptAddress;
    /**
     * Codes of the chosen region, sent with the request; areaCode also serves as the "city chosen"
     * check, and areaName and level are passed back to the selector as its current selection.
     */
    private String provinceCode, cityCode, areaCode, areaName, level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_receivingaddressadd);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showRightText().setText("保存");
    }

    @Override
    protected void initListeners() {
        // A non-null extra switches the form to edit mode and prefills every field and region code
        // from it.
        receiptAddress = (ReceiptAddress) getIntent().getSerializableExtra("receivingAddress");
        if (receiptAddress != null) {
            showTitleView().setText("编辑地址");
            areaCode = receiptAddress.getRaiArea();
            areaName = receiptAddress.getAreaName();
            // Editing starts with level "3" so the selector receives it as returnLevel together
            // with the saved area.
            level = "3";
            provinceCode = receiptAddress.getRaiProvince();
            cityCode = receiptAddress.getRaiCity();

            recipientPeople.setText(receiptAddress.getRaiReceiptPeople());
            concatPhone.setText(receiptAddress.getRaiPhone());
            // Shows province, city and area names joined by single spaces.
            city.setText(receiptAddress.getProvinceName() + " " + receiptAddress.getCityName() + " " + receiptAddress.getAreaName());
            address.setText(receiptAddress.getRaiDetailAddr());
        } else {
            showTitleView().setText("添加地址");
        }
    }

    @Override
    protected void initialize() {
        showRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAddress();
            }
        });
    }

    private void submitAddress() {
        String peopleName = recipientPeople.getText().toString();
        // Checks run in on-screen order; the first failing one shows a toast and returns without
        // sending anything.
        if (isNullString(peopleName)) {
            ToastUtils.showLongToast(this, "请输入收货人姓名");
            return;
        }

        String phone = concatPhone.getText().toString();
        if (isNullString(phone)) {
            ToastUtils.showLongToast(this, "请输入收货人电话");
            return;
        } else if (!phone.matches("^[1][0-9]{10}$")) {
            ToastUtils.showLongToast(this, "请输入正确的手机号码");
            return;
        }

        // The city is checked by areaCode, not by the displayed text, so only a selector result or
        // edit prefill can pass.
        if (isNullString(areaCode)) {
            ToastUtils.showLongToast(this, "请选择所在城市");
            return;
        }

        String detailAddress = address.getText().toString();
        if (isNullString(detailAddress)) {
            ToastUtils.showLongToast(this, "请输入详细收货地址");
            return;
        }

        if (receiptAddress == null) {
            addAddress(peopleName, phone, provinceCode, cityCode, areaCode, detailAddress);
        } else {
            updateAddress(peopleName, phone, provinceCode, cityCode, areaCode, detailAddress);
        }
    }

    private void addAddress(String peopleName, String phone, String province, String city, String area, String detailAddress) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // With no logged-in user nothing is sent and the screen stays open.
        if (user != null) {
            MaternityApi matronApiService = new MaternityApi(activity);
            matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                    // RESULT_OK tells the list screen to reload.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            });
            matronApiService.userRecipientAddressAdd(user.getId(), peopleName, phone, province, city, area, detailAddress);
        }
    }

    private void updateAddress(String peopleName, String phone, String province, String city, String area, String detailAddress) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi matronApiService = new MaternityApi(activity);
            matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            });
            // Only reached in edit mode, so receiptAddress is non-null and its id names the record
            // to update.
            matronApiService.userRecipientAddressUpdate(receiptAddress.getRaiId(), user.getId(), peopleName, phone, province, city, area, detailAddress);
        }
    }

    @OnClick(R.id.city)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.city:
                openCitySelector();
                break;
        }
    }

    private void openCitySelector() {
        Intent intent = new Intent(this, SelCityActivity.class);
        // The current selection is passed so the selector can start from it.
        intent.putExtra("returnCode", areaCode);
        intent.putExtra("returnName", areaName);
        // Location extras are added only when a MainActivity instance is found; otherwise they are
        // omitted.
        MainActivity mainActivity = (MainActivity) ActivityUtils.getActivityByClass(MainActivity.class);
        if (mainActivity != null) {
            intent.putExtra("locationName", mainActivity.getLocationCity());
            intent.putExtra("locationCode", mainActivity.getLocationCode());
        }
        intent.putExtra("returnLevel", level);
        intent.putExtra("hasLocation", false);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                // Only the presence of data is checked, not resultCode; a missing extra comes back
                // as null, and a null areaCode then fails the city check in submitAddress.
                if (data != null) {
                    areaCode = data.getStringExtra("returnCode");
                    areaName = data.getStringExtra("returnName");
                    level = data.getStringExtra("returnLevel");
                    provinceCode = data.getStringExtra("selProvinceCode");
                    cityCode = data.getStringExtra("selCityCode");
                    city.setText(data.getStringExtra("address"));
                }
                break;
        }
    }
}
