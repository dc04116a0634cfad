/*
 * Loads one visit application by the id in the "applyId" intent extra and fills read-only text
 * views with it. releaseResources sends the request for the logged-in user. Its callback stores
 * the result in detail and calls bindDetail, which turns coded fields into display text and picks
 * an icon for the status line.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ApplyDetail;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

public class RemoteAccessInfoActivity extends BaseActivity {

  @BindView(R.id.state) TextView state;
  @BindView(R.id.nannyName) TextView nannyName;
  @BindView(R.id.rvaEmployerName) TextView rvaEmployerName;
  @BindView(R.id.rvaBabyName) TextView rvaBabyName;
  @BindView(R.id.rvaBabySex) TextView rvaBabySex;
  @BindView(R.id.rvaBabyBirthday) TextView rvaBabyBirthday;
  @BindView(R.id.rvaBirthMode) TextView rvaBirthMode;
  @BindView(R.id.rvaGestationalWeeks) TextView rvaGestationalWeeks;
  @BindView(R.id.rvaMark) TextView rvaMark;

  private String applyId;
  private ApplyDetail detail;

  @Override protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_remoteaccessinfo);

    super.onCreate(savedInstanceState);
    // Precondition: applyId, set in initListeners, must already hold the extra when this request
    // is built.
    releaseResources();
  }

  @Override protected void initViews() {
    showTitleView().setText("访视申请");
  }

  @Override protected void initListeners() {
    applyId = getIntent().getStringExtra("applyId");
  }

  @Override protected void initialize() {

  }

  /**
   * Skips the request when no user is logged in, which leaves every field empty. Only onSuccess is
   * overridden, so failures go to ProgressRequestCallback's own handling.
   */
  private void releaseResources() {
    UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
    if (null != user) {
      MaternityApi api = new MaternityApi(activity);
      api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
        @Override public void onSuccess(ApiService service, Request request, BaseBean baseBean) {
          detail = (ApplyDetail) baseBean.getInfo();
          bindDetail();
        }
      });
      api.visitApplyDetail(user.getUserBzId(), applyId);
    }
  }

  private void bindDetail() {
    if (null != detail) {
      state.setText(detail.getTopPrompt());
      nannyName.setText(detail.getNannyName());
      rvaEmployerName.setText(detail.getRvaEmployerName());
      rvaBabyName.setText(detail.getRvaBabyName());
      // Any sex code other than "G", including null, shows the male label.
      rvaBabySex.setText("G".equals(detail.getRvaBabySex()) ? "女" : "男");
      rvaBabyBirthday.setText(detail.getRvaBabyBirthday());
      // Any birth-mode code other than "S" shows the caesarean label.
      rvaBirthMode.setText("S".equals(detail.getRvaBirthMode()) ? "顺产" : "剖腹产");
      rvaGestationalWeeks.setText(detail.getRvaGestationalWeeks() + "周");
      rvaMark.setText(detail.getRvaMark());
      // Each listed status code picks the left icon of the status line. An unlisted code leaves
      // the text without an icon.
      switch (detail.getRvaApplyStatus()) {
        case "A":
          state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yvyue_hz, 0, 0, 0);
          break;
        case "P":
          state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yvyue_cg, 0, 0, 0);
          break;
        case "R":
          String refuse = detail.getRvaRefuseReason();
          // With a refusal reason, the status line becomes HTML: the top prompt, a line break,
          // then the reason in grey. Without a reason, only the prompt set above shows.
          if (!isNullString(refuse)) {
            String str = detail.getTopPrompt() + "<br/><font color='#737373'>拒绝原因:" + refuse + "</font>";
            state.setText(Html.fromHtml(str));
          }
          state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yvyue_quxiao, 0, 0, 0);
          break;
        case "S":
          state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yvyue_cg, 0, 0, 0);
          break;
        case "C":
          state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yvyue_quxiao, 0, 0, 0);
          break;
      }
    }
  }
}
