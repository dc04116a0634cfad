/*
 * Collects the details of a born baby and sends them to the server as a pregnancy status of type
 * GRAVIDA_BABY. The details are birth date, sex, gestational week, birth type, nickname, height
 * and weight. When hosted in AddAndModifyPregnancyStatusActivity outside add mode, initViews takes
 * the activity's existing status and, if it is already a baby status, fills the form from it.
 * commit validates the form, then sends one of three requests: add a new status, update the
 * existing baby status, or switch a status of another type to a baby status, asking first when
 * switching from GRAVIDA_PREGNANT. On success it may broadcast the change to
 * PregnancyStatusReceiver, then navigates back.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.PopuTextAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.AddAndModifyPregnancyStatusActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.BabyInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.InoculationUserInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.constant.PregnancyStatusReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.PreferencesHelper;
import com.cyrevo.framework.util.TimeUtil;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SetPregnancyBabyFragment extends BasePregnancyStatusFragment {

  @BindView(R.id.tv_birthday)
  TextView tvBirthday;
  @BindView(R.id.tv_baby_gender)
  TextView tvBabyGender;
  @BindView(R.id.rg_gender)
  RadioGroup rgGender;
  @BindView(R.id.et_day_count)
  EditText etDayCount;
  @BindView(R.id.tv_birthday_type)
  TextView tvBirthdayType;
  @BindView(R.id.rl_birthday_type)
  RelativeLayout rlBirthdayType;
  @BindView(R.id.et_baby_height)
  EditText etBabyHeight;
  @BindView(R.id.et_baby_weight)
  EditText etBabyWeight;
  @BindView(R.id.et_baby_name)
  EditText etBabyName;

  //出生顺产
  private String childMode = "S";

  /**
   * Status being edited or switched from; stays null in add mode or under another host activity,
   * and commit then sends an add request.
   */
  private InoculationUserInfo pregnancyInfo;

  @Override
  protected void initViews() {
    // Only the add/modify activity carries the mode flag and the existing status, so any other
    // host leaves the form empty.
    FragmentActivity activity = getActivity();
    if (activity instanceof AddAndModifyPregnancyStatusActivity) {
      if (!((AddAndModifyPregnancyStatusActivity) activity).addMode) {//修改
        pregnancyInfo = ((AddAndModifyPregnancyStatusActivity) activity).preStatus;
        initialize();
      }
    }
  }

  private void initialize() {
    // The form is prefilled only when the existing status is already a baby status; for another
    // type it starts blank and commit treats the save as a status switch.
    if (pregnancyInfo != null && "GRAVIDA_BABY".equals(pregnancyInfo.getVisFlag())) {
      BabyInfo baby = pregnancyInfo.getInoculationUserBabyDTO();
      if (baby != null) {
        tvBirthday.setText(baby.getIubBirthDay());
        // Any value other than "B", including null, checks the female button.
        if ("B".equals(baby.getIubSex())) {//男
          rgGender.check(R.id.rb_male);
        } else {//女
          rgGender.check(R.id.rb_female);
        }
        etDayCount.setText(baby.getIubGestationalWeek());

        // Any value other than "P" falls back to natural birth, keeping childMode in step with the
        // shown label.
        if ("P".equals(baby.getIubChildMode())) {
          tvBirthdayType.setText("剖腹产");
          childMode = "P";
        } else {
          tvBirthdayType.setText("顺产");
          childMode = "S";
        }
        etBabyName.setText(baby.getIubBabyName());
        etBabyHeight.setText(baby.getIubHeight());
        etBabyWeight.setText(baby.getIubWeight());
      }
    }
  }

  @Override
  protected void initListeners() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The layout id is set before the base onCreate runs.
    setContentView(R.layout.fragment_set_pregnancy_baby);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void commit(String type) {
    // Without a logged-in user the method does nothing, not even show a message.
    final UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
    if (user != null) {
      // Checks run in form order and stop at the first failure with a toast, so only one message
      // shows at a time.
      final String birthDay = tvBirthday.getText().toString().trim();
      if (isNullString(birthDay)) {//出生日期
        ToastUtils.showShortToast(getContext(), "请选择出生日期");
        return;
      }
      final String gestationalWeek = etDayCount.getText().toString().trim();
      // The week is accepted from 20 to 60 inclusive: "20" and "60" pass, while "19.5" and "61"
      // are rejected.
      if (isNullString(gestationalWeek) || CommonUtils.parseStringToDouble(gestationalWeek) < 20 || CommonUtils.parseStringToDouble
          (gestationalWeek) > 60) {//孕周
        ToastUtils.showShortToast(getContext(), "孕周应在20到60之间");
        return;
      }

      final String iubBabyName = etBabyName.getText().toString().trim();
      if (TextUtils.isEmpty(iubBabyName)) {
        ToastUtils.showShortToast(getContext(), "宝宝乳名不能为空");
        return;
      }

      final String babyHeight = etBabyHeight.getText().toString().trim();
      // Height and weight must be above 0 and at most 999.99, so "0" and "1000" are rejected while
      // "0.5" and "999.99" pass.
      if (TextUtils.isEmpty(babyHeight) || CommonUtils.parseStringToDouble(babyHeight) <= 0 || CommonUtils
          .parseStringToDouble(babyHeight) > 999.99) {
        ToastUtils.showShortToast(getContext(), "请输入宝宝正确身高");
        return;
      }

      final String babyWeight = etBabyWeight.getText().toString().trim();
      if (TextUtils.isEmpty(babyWeight) || CommonUtils.parseStringToDouble(babyWeight) <= 0 || CommonUtils
          .parseStringToDouble(babyWeight) > 999.99) {
        ToastUtils.showShortToast(getContext(), "请输入宝宝正确体重");
        return;
      }

      // The callback is registered before any request starts, because the request may be sent
      // right away or only later from the confirmation dialog.
      final MatronApiService apiService = new MatronApiService(getContext());
      apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
        @Override
        public void onSuccess(ApiService service, Request request, BaseBean bean) {
          FragmentActivity activity = SetPregnancyBabyFragment.this.getActivity();
          if (activity instanceof AddAndModifyPregnancyStatusActivity) {
            //添加状态时，只有旧状态为空时才发送广播
            if (((AddAndModifyPregnancyStatusActivity) activity).addMode && !((AddAndModifyPregnancyStatusActivity) activity).nullStatusFlag) {

            } else {
              Intent intent = new Intent(PregnancyStatusReceiver.action);
              //传递状态类型
              intent.putExtra("pregnancyStatus", "GRAVIDA_BABY");
              String pregnancyId;
              boolean isModifySelStatus;
              // Example: when adding, pregnancyInfo is null, so the id the server returns in
              // bean.getInfo() is broadcast and the change is marked as touching the selected
              // status. Editing a baby status keeps its own id, and switching from another type
              // uses the new id from the server.
              if (pregnancyInfo == null) {//当添加时，pregnancyId值应为bean.getInfo();
                // 当修改时，pregnancyId应为修改状态的ID,而不是bean.getInfo()
                pregnancyId = (String) bean.getInfo();
                isModifySelStatus = true;
              } else {
                pregnancyId = "GRAVIDA_BABY".equals(pregnancyInfo.getVisFlag()) ? pregnancyInfo.getUiiId()
                    : (String) bean.getInfo();
                // The change counts as touching the selected status only when the edited status id
                // equals the one saved under "pregnancySelStatusId".
                String selId = PreferencesHelper.get(activity, "pregnancySelStatusId");
                isModifySelStatus = !isNullString(selId) && pregnancyInfo.getUiiId().equals(selId);
              }
              intent.putExtra("pregnancyId", pregnancyId);
              intent.putExtra("isModifySelStatus", isModifySelStatus);
              SetPregnancyBabyFragment.this.getActivity().sendBroadcast(intent);
              // When there was no status before, the newly created id is saved as the selected
              // status.
              if (((AddAndModifyPregnancyStatusActivity) activity).nullStatusFlag) {//状态切换时，之前状态为空，添加当前状态，并设置为选中状态
                CommonUtils.saveSelPregnancyStatus(SetPregnancyBabyFragment.this.getContext(), "GRAVIDA_BABY", (String) bean.getInfo());
              }
            }
          }
          // Runs after every successful request, whatever the host activity, and closes the form.
          SetPregnancyBabyFragment.this.getActivity().onBackPressed();
        }

        @Override
        public void onFailed(ApiService service, Request request, BaseBean bean, int errorCode) {
          bean.getErrorFlag();
          super.onFailed(service, request, bean, errorCode);
        }
      });
      FragmentActivity activity = getActivity();
      // Sends an add request when hosted elsewhere, in add mode, or with no existing status;
      // otherwise the existing status type decides between update and switch.
      if (!(activity instanceof AddAndModifyPregnancyStatusActivity)
          || ((AddAndModifyPregnancyStatusActivity) activity).addMode || pregnancyInfo == null) {
        apiService.addPregnancyStatusForBaby(user.getId(), birthDay, rgGender.getCheckedRadioButtonId() == R
            .id.rb_male, gestationalWeek, childMode, iubBabyName, babyHeight, babyWeight);
      } else {
        if ("GRAVIDA_BABY".equals(pregnancyInfo.getVisFlag())) {//编辑
          // An update needs both the status id and the id of its baby record.
          apiService.updatePregnancyStatusForBaby(pregnancyInfo.getUiiId(), user.getId(), pregnancyInfo
              .getInoculationUserBabyDTO().getIubId(), birthDay, rgGender.getCheckedRadioButtonId() == R.id
              .rb_male, gestationalWeek, childMode, iubBabyName, babyHeight, babyWeight);
        } else {//切换状态
          // Switching from a pregnancy to a baby status waits for the user to confirm in a dialog;
          // any other previous type switches at once.
          if ("GRAVIDA_PREGNANT".equals(pregnancyInfo.getVisFlag())) {
            String content = "宝宝已出生？切换为育儿状态！";
            final ConfirmDialog dialog = ConfirmDialog.newInstance(content, "确定", "取消", ConfirmDialog.STYLE_PLAIN);
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
              // The left button is the confirm button; gender and childMode are read when it is
              // pressed, while the other values were fixed at validation time.
              @Override
              public void leftClick(View v) {
                apiService.changePregnancyStatusForBaby(user.getId(), pregnancyInfo.getUiiId(),
                    pregnancyInfo.getVisFlag(), birthDay, rgGender.getCheckedRadioButtonId() == R.id
                        .rb_male, gestationalWeek, childMode, iubBabyName, babyHeight, babyWeight);
                dialog.dismiss();
              }

              @Override
              public void rightClick(View v) {
                dialog.dismiss();
              }
            });
            dialog.show(getChildFragmentManager(), "ClassHomeDialogFragment");
          } else {
            apiService.changePregnancyStatusForBaby(user.getId(), pregnancyInfo.getUiiId(), pregnancyInfo
                .getVisFlag(), birthDay, rgGender.getCheckedRadioButtonId() == R.id.rb_male,
                gestationalWeek, childMode, iubBabyName, babyHeight, babyWeight);
          }
        }
      }
    }
  }

  @OnClick({R.id.tv_birthday, R.id.rl_birthday_type})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_birthday://选择出生时间
        // The picker shows year, month and day only, and its range ends at the current time, so a
        // future birth date cannot be picked.
        final TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
          @Override
          public void onTimeSelect(Date date, View v) {//选中事件回调
            // Writes the same yyyy-MM-dd pattern that is parsed below and sent as birthDay.
            tvBirthday.setText(TimeUtil.transTimeStamp(date.getTime(), "yyyy-MM-dd"));
          }
        }).setType(new boolean[]{true, true, true, false, false, false})
            .setContentTextSize(20)
            .setDividerColor(0xffd6d6d6)
            .setBgColor(0xffebebeb)
            .isCyclic(false)
            .setTitleBgColor(0xffffffff)
            .setTitleColor(0xffcccccc)
            .setCancelColor(0xff353535)
            .setRangDate(null, Calendar.getInstance())
            .setSubmitColor(0xff353535)
            .build();
        // Opens on the date already in the field if it parses, otherwise on today.
        Calendar calendar = Calendar.getInstance();
        String birthday = tvBirthday.getText().toString().trim();
        if (!TextUtils.isEmpty(birthday)) {
          Date date = TimeUtil.transTimeFromString(birthday, "yyyy-MM-dd");
          if (date != null) {
            calendar.setTime(date);
          }
        }
        pvTime.setDate(calendar);
        pvTime.show();
        break;
      case R.id.rl_birthday_type://选择顺产或剖腹产
        // Each click builds a new popup list with the two birth types and shows it below the row.
        View view2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_ry_popu, null);
        RecyclerView rvPopu = view2.findViewById(R.id.rv_popu);
        final PopupWindow popupWindow = new PopupWindow
            (view2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rvPopu.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        ArrayList<String> datas = new ArrayList<>();
        datas.add("顺产");
        datas.add("剖腹产");
        final PopuTextAdapter adapter = new PopuTextAdapter(getContext(), datas);
        rvPopu.setAdapter(adapter);
        rvPopu.setHasFixedSize(true);
        rvPopu.smoothScrollToPosition(0);

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        // An empty background drawable is set so that touches outside the window can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), (Bitmap)
            null));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The label is mapped to the code sent to the server; an unmatched label would change
            // the text but leave childMode as it was.
            String data = (String) adapter.getItem(position);
            switch (data) {
              case "顺产":
                childMode = "S";
                break;
              case "剖腹产":
                childMode = "P";
                break;
              default:
                break;
            }
            tvBirthdayType.setText(data);
            popupWindow.dismiss();
          }

        });
        popupWindow.showAsDropDown(rlBirthdayType);
        break;
    }
  }
}
