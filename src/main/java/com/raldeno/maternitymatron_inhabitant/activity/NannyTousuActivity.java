/*
 * Shows the complaint phone numbers for one nanny. The nanny id and company name arrive as Intent
 * extras, and a request fetches a ContactInfo holding a company number and a platform number. Each
 * non-empty number is shown with its own call button. Pressing a call button opens a confirm
 * dialog, and confirming calls phone. phone either dials at once when the CALL_PHONE check returns
 * 1 or leaves dialing to the permission callback, with pendingPhone carrying the number between
 * the two.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ContactInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

/**
 * 投诉电话页面
 */
public class NannyTousuActivity extends BaseActivity {
    @BindView(R.id.companyName)
    TextView tvCompanyName;
    @BindView(R.id.companyPhone)
    TextView companyPhone;
    @BindView(R.id.call_comp)
    TextView callComp;
    @BindView(R.id.platformPhone)
    TextView platformPhone;
    @BindView(R.id.call_plat)
    TextView callPlat;

    private String nannyId;
    private String companyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nanny_tousu);
        super.onCreate(savedInstanceState);

        // The request sends nannyId, which initListeners reads from the Intent, so that read must
        // already have happened or the id sent is null.
        releaseResources();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("投诉电话");
    }

    @Override
    protected void initListeners() {
        nannyId = getIntent().getStringExtra("nannyId");
        companyName = getIntent().getStringExtra("companyName");
        tvCompanyName.setText(companyName);
    }

    @Override
    protected void initialize() {
    }

    /**
     * 获取电话列表
     */
    private void releaseResources() {
        UserProfile up = MaternityMatronApplicationLike.getInstance().getUser();
        // With no logged-in user nothing is requested, and both numbers stay as the layout shows
        // them.
        if (up != null) {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, true) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    // The result's info is cast to ContactInfo, and showContact skips a null one.
                    ContactInfo info = (ContactInfo) result.getInfo();
                    showContact(info);
                }
            });
            api.nannyServiceLogDetailPhone(nannyId);
        }

    }

    /**
     * 显示联系电话
     */
    private void showContact(ContactInfo contactInfo) {
        if (contactInfo != null) {
            // Each number is captured in a final local so that its click listener dials the number
            // from this response.
            final String companyPhoneNumber = contactInfo.getCompanyPhone();
            // When isNullString reports a number empty, its call button keeps the visibility the
            // layout gave it and gets no listener.
            if (!isNullString(companyPhoneNumber)) {
                companyPhone.setText(companyPhoneNumber);
                callComp.setVisibility(View.VISIBLE);
                callComp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPhoneDialog(companyPhoneNumber);
                    }
                });
            }

            final String platformPhoneNumber = contactInfo.getPlatformPhone();
            if (!isNullString(platformPhoneNumber)) {
                platformPhone.setText(platformPhoneNumber);
                callPlat.setVisibility(View.VISIBLE);
                callPlat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPhoneDialog(platformPhoneNumber);
                    }
                });
            }
        }
    }

    /**
     * 拨打电话前显示对话框
     */
    public void showPhoneDialog(final String phoneNumber) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setText("确定要拨打电话" + phoneNumber + "吗？");
        dialog.setLeftButtonText("取消");
        dialog.setRightButtonText("确定");
        // Only the right button leads to a call; the left one just closes the dialog.
        dialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onLeftButtonClick(ConfirmDialog dialog) {
                dialog.cancel();
            }

            @Override
            public void onRightButtonClick(ConfirmDialog dialog) {
                dialog.cancel();

                phone(phoneNumber);
            }
        });
        dialog.show();
    }

    private String pendingPhone;

    public void phone(String phoneNumber) {
        // The number is saved first because, when permission still has to be granted,
        // onRequestPermissionsSuccess dials later and sees only this field.
        pendingPhone = phoneNumber;
        // Request code 0 passed here is the code the callback below switches on; a return value of
        // 1 lets the call start immediately.
        if (1 == checkPermissions(new String[]{Manifest.permission.CALL_PHONE}, new String[]{"拨打电话"}, 0)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsSuccess(int requestCode) {
        switch (requestCode) {
            case 0:
                // Code 0 is the CALL_PHONE request made in phone; any other code is ignored.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + pendingPhone));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
