/*
 * Collects a remote visit application and submits it. The nanny's name comes from the logged-in
 * profile. The baby's birthday is picked in a date picker, and the birth mode in a bottom menu
 * that stores a code in the mode view's tag and a label in its text. Pressing commit checks each
 * field in form order and stops with a toast at the first gap. Otherwise it sends all values in
 * one request and closes the page on success.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.BottomMenuFragment;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.MenuItem;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.MenuItemClickListener;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.TimeUtil;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 远程访视申请界面
 */
public class RemoteAccessApplyActivity extends BaseActivity {
    @BindView(R.id.commit)
    View commit;
    @BindView(R.id.nannyName)
    TextView nannyName;
    @BindView(R.id.employerName)
    EditText employerName;
    @BindView(R.id.babyName)
    EditText babyName;
    @BindView(R.id.babySex)
    RadioGroup babySex;
    @BindView(R.id.babyBirth)
    TextView babyBirth;
    @BindView(R.id.babyBirthMode)
    TextView babyBirthMode;
    @BindView(R.id.weeks)
    EditText weeks;
    @BindView(R.id.desc)
    EditText desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_remoteaccessapply);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        showTitleView().setText("访视申请");

        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // The profile's name fills the nanny field; this line expects a user to be logged in.
        nannyName.setText(user.getUserBzName());
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initialize() {
        // The tag holds the code sent to the server and the text holds the label shown. S with 顺产
        // is the default, so the birth-mode check passes even if the menu is never opened.
        babyBirthMode.setTag("S");
        babyBirthMode.setText("顺产");
    }

    @OnClick({R.id.babyBirth, R.id.babyBirthMode, R.id.commit})
    public void onClick(View v) {
        switch (v.getId()) {
            // The three clickable views share this handler and are told apart by id.
            case R.id.babyBirth:
                releaseResources();
                break;
            case R.id.babyBirthMode:
                showBirthModeMenu();
                break;
            case R.id.commit:
                validateAndSubmit();
                break;
        }
    }

    /**
     * 选择日期
     */
    private void releaseResources() {
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is stored as yyyy-MM-dd text in babyBirth, which
                // validateAndSubmit later reads back; the type array shows only year, month and
                // day.
                babyBirth.setText(TimeUtil.transTimeStamp(date.getTime(), "yyyy-MM-dd"));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择宝宝生日")
                .build();
        // The picker opens on today's date each time, not on an earlier choice.
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * 选择生产方式
     */
    private void showBirthModeMenu() {
        //底部菜单
        BottomMenuFragment bottomMenuFragment = new BottomMenuFragment();
        List<MenuItem> menuItems = new ArrayList<MenuItem>();
        MenuItem menuItem1 = new MenuItem();
        menuItem1.setText("顺产");
        MenuItem menuItem2 = new MenuItem();
        menuItem2.setText("剖腹产");

        // Each item writes the same tag and label pair that initialize uses: S for 顺产 and P for
        // 剖腹产.
        menuItem1.setMenuItemOnClickListener(new MenuItemClickListener(bottomMenuFragment, menuItem1) {
            @Override
            public void onClickMenuItem(View view, MenuItem menuItem) {
                babyBirthMode.setTag("S");
                babyBirthMode.setText("顺产");
            }
        });
        menuItem2.setMenuItemOnClickListener(new MenuItemClickListener(bottomMenuFragment, menuItem2) {
            @Override
            public void onClickMenuItem(View view, MenuItem menuItem) {
                babyBirthMode.setTag("P");
                babyBirthMode.setText("剖腹产");
            }
        });

        menuItems.add(menuItem1);
        menuItems.add(menuItem2);
        bottomMenuFragment.setMenuItems(menuItems);
        // The tag string names the fragment in the support fragment manager.
        bottomMenuFragment.show(getSupportFragmentManager(), "BottomMenuFragment");
    }

    /**
     * 校验各项，提交远程访视请求
     */
    private void validateAndSubmit() {
        //雇主姓名
        String employer = employerName.getText().toString();
        // Each check returns at its first failure, so one tap shows at most one toast.
        if (isNullString(employer)) {
            ToastUtils.showShortToast(activity, "请输入雇主姓名");
            return;
        }
        // isSpecialChar runs only after the empty check, and the same pair of checks repeats for
        // the baby's name.
        if (CommonUtils.isSpecialChar(employer)) {
            ToastUtils.showShortToast(activity, "雇主姓名不能含有特殊字符");
            return;
        }
        //宝宝姓名
        String baby = babyName.getText().toString();
        if (isNullString(baby)) {
            ToastUtils.showShortToast(activity, "请输入宝宝姓名");
            return;
        }
        if (CommonUtils.isSpecialChar(baby)) {
            ToastUtils.showShortToast(activity, "宝宝姓名不能含有特殊字符");
            return;
        }
        //宝宝性别
        String s = null;
        // With no radio button checked the id is -1, so no case matches, s stays null and the sex
        // check below fails.
        int i = babySex.getCheckedRadioButtonId();
        switch (i) {
            case R.id.rbt0:
                s = "B";
                break;
            case R.id.rbt1:
                s = "G";
                break;
        }
        if (isNullString(s)) {
            ToastUtils.showShortToast(activity, "请选择宝宝性别");
            return;
        }
        //宝宝生日
        String birth = babyBirth.getText().toString();
        // Only the date picker writes this field.
        if (isNullString(birth)) {
            ToastUtils.showShortToast(activity, "请选择宝宝生日");
            return;
        }
        //生产方式
        String birthMode = (String) babyBirthMode.getTag();
        // The code is read from the tag, not from the displayed label.
        if (isNullString(birthMode)) {
            ToastUtils.showShortToast(activity, "请选择生产方式");
            return;
        }
        //孕周
        String week = weeks.getText().toString();
        // The week is checked only for presence, not for being numeric.
        if (isNullString(week)) {
            ToastUtils.showShortToast(activity, "请输入孕周");
            return;
        }
        //访视描述
        String descStr = desc.getText().toString();
        if (isNullString(descStr)) {
            ToastUtils.showShortToast(activity, "请输入访视描述");
            return;
        }

        // Argument order matters: birth mode comes before birthday here, unlike the check order
        // above, and submitApply passes them on in the same order.
        submitApply(employer, baby, s, birthMode, birth, week, descStr);

    }

    /**
     * 提交访视申请
     */
    private void submitApply(String employer, String baby, String s, String birthMode, String birth, String week, String descStr) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // With no user nothing is sent, and the page stays open.
        if (user != null) {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                // The page is closed only from onSuccess, so after a failure the form keeps its
                // values for another try.
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    //提交成功后，关闭页面
                    finish();
                }
            });
            // The values are sent as typed, with no trimming, and the week is sent as text rather
            // than a number.
            api.visitApplySubmit(user.getUserBzId(), employer, baby, s, birthMode, birth, week, descStr);
        }

    }
}
