/*
 * Shows a sign-up form for an organisation, built from the fragment's arguments, and sends the
 * entered name, age and phone to the server once the user is logged in. initViews reads the title,
 * the list of description lines and the organisation id from the arguments, and stores the id for
 * the click handler. On a click with no logged-in user it opens the login screen instead.
 * Otherwise the fields are checked in order and the request is sent only if every check passes.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;

/**
* @Description: 报名
*
*/
public class SignUpNannyFragment extends BaseFragment {
    @BindView(R.id.tv_sign_up_title)
    TextView tvSignUpTitle;
    @BindView(R.id.ll_sign_up_contents)
    LinearLayout llSignUpContents;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_sign_up)
    Button btnSignUp;

    /**
     * Organisation id read from the arguments in initViews and sent with every sign-up request.
     */
    private String orgId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_sign_up_nanny);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initViews() {
        // The arguments must hold "title", "content" (a string list) and "orgId".
        String title = getArguments().getString("title");
        ArrayList<String> content = getArguments().getStringArrayList("content");
        orgId = getArguments().getString("orgId");

        // Each content line gets its own inflated row, so the rows appear in the list's order.
        for (String s : content) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_sign_up, null);
            // A row is added only when the item layout's root is a TextView; otherwise the line is
            // dropped.
            if (v instanceof TextView) {
                ((TextView) v).setText(s);
                llSignUpContents.addView(v);
            }
        }

        tvSignUpTitle.setText(title);

    }


    @Override
    protected void initListeners() {

    }

    /**
     * Checks run name, age, then phone; the first failure focuses that field, shows the error on
     * it and returns, so nothing is sent.
     */
    @OnClick(R.id.btn_sign_up)
    public void onViewClicked() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            // 跳转到登录
            Intent it = new Intent(getContext(), LoginActivity.class);
            startActivity(it);
        } else {
            // 报名
            String name = etName.getText().toString().trim();
            // Text is trimmed first, so input made only of spaces counts as empty.
            if (isNullString(name)) {
                etName.requestFocus();
                etName.setError("请输入您的真实姓名");
                return;
            }

            // The limit counts characters, so "张三" (2) passes and an 11-character name fails.
            if (name.length() > 10) {
                etName.requestFocus();
                etName.setError("姓名必须在10个字以内");
                return;
            }

            String age = etAge.getText().toString().trim();
            if (isNullString(age)) {
                etAge.requestFocus();
                etAge.setError("请输入您的年龄");
                return;
            }

            // Any age whose parsed value is under 20 is rejected, for example "19".
            if (CommonUtils.parseStringToInt(age) < 20) {
                etAge.requestFocus();
                etAge.setError("您输入的年龄有误");
                return;
            }

            // The phone is only checked for being non-empty, with no format check.
            String phone = etPhone.getText().toString().trim();
            if (isNullString(phone)) {
                etPhone.requestFocus();
                etPhone.setError("请输入您的手机号");
                return;
            }

            MatronApiService apiService = new MatronApiService(getContext());
            apiService.setOnTaskExecuteListener(new ProgressRequestCallback(SignUpNannyFragment.this) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    ToastUtils.showShortToast(context, "报名成功");

                    // Clearing the fields after success lets the form be used again.
                    etName.setText("");
                    etAge.setText("");
                    etPhone.setText("");
                }
            });
            apiService.addSignUp(orgId, name, age, phone);
        }
    }
}
