/*
 * Changes the login password. The confirm button checks the old, new and confirmation fields in
 * that order, then calls editUserPassword with the signed-in user's phone. On success the server's
 * message is shown, the new password is stored under "userPwd" in preferences and the screen
 * closes.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.PreferencesHelper;
import com.cyrevo.framework.util.ToastUtils;

/**
 * 更改密码
 */

public class ModifyPwdActivity extends BaseActivity {

  @BindView(R.id.et_old_pwd)
  EditText etOldPwd;//原密码
  @BindView(R.id.et_new_pwd)
  EditText etNewPwd;//新密码
  @BindView(R.id.et_confirm_pwd)
  EditText etConfirmPwd;//确认密码

  /**
   * Set in initViews and used in initialize to attach the handler.
   */
  private TextView saveButton;//确认按钮

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_modify_pwd);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initViews() {
    this.showTitleView().setText("修改密码");
    saveButton = this.showRightText();
    saveButton.setText("确认");
  }

  @Override
  protected void initListeners() {

  }

  @Override
  protected void initialize() {
    saveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Passwords are not trimmed, so spaces count toward the 6 to 20 character limit and must
        // match exactly.
        final String oldPwd = etOldPwd.getText().toString();
        if (isNullString(oldPwd)) {
          etOldPwd.requestFocus();
          etOldPwd.setError("请输入原密码");
          return;
        } else if (oldPwd.length() < 6 || oldPwd.length() > 20) {
          etOldPwd.requestFocus();
          etOldPwd.setError(getString(R.string.pwd_length_test));
          return;
        }

        // Declared final so the success callback can store it after the request returns.
        final String newPwd = etNewPwd.getText().toString();
        if (isNullString(newPwd)) {
          etNewPwd.requestFocus();
          etNewPwd.setError("请输入新密码");
          return;
        } else if (newPwd.length() < 6 || newPwd.length() > 20) {
          etNewPwd.requestFocus();
          etNewPwd.setError(getString(R.string.pwd_length_test));
          return;
        }

        // Compares against the raw confirmation text, so an empty confirmation fails here as a
        // mismatch.
        if (!newPwd.equals(etConfirmPwd.getText().toString())) {
          etConfirmPwd.requestFocus();
          etConfirmPwd.setError("密码输入不一致");
          return;
        }

        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
          @Override
          public void onSuccess(ApiService apiService, Request request, BaseBean result) {
            ToastUtils.showShortToast(activity, result.getMsg());
            // Saved only after success, so a rejected change leaves the stored password as it was.
            PreferencesHelper.save(activity, "userPwd", newPwd);
            finish();
          }
        });
        // The account is identified by the in-memory user's phone number, not by an id.
        apiService.editUserPassword(MaternityMatronApplicationLike.getInstance().getUser().getPhone(), oldPwd, newPwd);
      }
    });
  }
}
