/*
 * Settings screen: on start it shows the cache size and app version, then checks the server
 * quietly for a newer version and reveals a badge if one exists. Taps on rows open the password,
 * about and feedback screens, clear the cache, run a version check with a dialog, or log out.
 * checkAppVersion serves both the silent check and the tap, with the showDialog flag choosing
 * between showing the badge and showing the update dialog. Network results come back through
 * ProgressRequestCallback.onSuccess on MatronApiService requests.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.Article;
import com.raldeno.maternitymatron_inhabitant.bean.VersionInfo;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.service.DownLoadService;
import com.raldeno.maternitymatron_inhabitant.utils.CacheUtils;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.ActivityUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.rl_setting_version)
    RelativeLayout rlSettingVersion;
    @BindView(R.id.rl_setting_cash)
    RelativeLayout rlSettingCash;
    @BindView(R.id.rl_setting_about)
    RelativeLayout rlSettingAbout;
    @BindView(R.id.rl_setting_feedback)
    RelativeLayout rlSettingFeedback;
    @BindView(R.id.tv_setting_version)
    TextView tvSettingVersion;
    @BindView(R.id.tv_setting_verson_name)
    TextView tvSettingVersonName;
    @BindView(R.id.tv_setting_cash)
    TextView tvSettingCash;
    @BindView(R.id.iv_version)
    ImageView ivVersion;
    @BindView(R.id.rl_setting_pwd)
    RelativeLayout rlSettingPwd;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    /**
     * Size text read in initViews; the clear-cache toast reports this stored value and does not
     * read it again.
     */
    private String cacheSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set before super.onCreate, so bound fields are already filled if
        // the base class touches views during its own onCreate.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

        showTitleView().setText("设置与帮助");
        try {
            // A failure reading the cache size is only printed, which leaves the cache label
            // unchanged and cacheSize null.
            cacheSize = CacheUtils.getTotalCacheSize(getApplicationContext());
            tvSettingCash.setText(cacheSize + "");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Starts as null so that if the version lookup throws, the label still appears with "null"
        // after the prefix.
        String versionName = null;
        try {
            versionName = CommonUtils.getAppVersionName(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvSettingVersonName.setText("当前版本:" + versionName);
        // false selects the silent mode: a newer version only makes ivVersion visible, with no
        // dialog.
        checkAppVersion(activity, false);
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected void initListeners() {

    }


    /**
     * One handler serves all six clickable views and chooses the action by view id.
     */
    @OnClick({R.id.rl_setting_pwd, R.id.rl_setting_about, R.id.rl_setting_feedback, R.id.rl_setting_version, R.id.rl_setting_cash, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_pwd://修改密码

                this.startActivity(new Intent(activity, ModifyPwdActivity.class));

                break;
            case R.id.rl_setting_version:
                checkAppVersion(activity, true);
                break;
            case R.id.rl_setting_cash:
                // Clears first, then re-reads the size, so the label shows what remains after
                // clearing.
                CacheUtils.clearAllCache(getApplicationContext());
                ToastUtils.showShortToast(activity, "清除了" + cacheSize + "缓存");
                try {
                    tvSettingCash.setText(CacheUtils.getTotalCacheSize(getApplicationContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_setting_about:
                // Loads the about-us content from the server; AboutMeActivity opens only after the
                // request succeeds.
                MatronApiService matronApiService = new MatronApiService(activity);
                matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                    @Override
                    public void onSuccess(ApiService api, Request request, BaseBean bean) {
                        Object info = bean.getInfo();
                        // Only an Article payload provides text; the else branch opens the same
                        // screen with empty content.
                        if (info instanceof Article) {
                            Article article = (Article) info;
                            Intent intent = new Intent(SettingActivity.this, AboutMeActivity.class);
                            intent.putExtra("title", "关于我们");
                            intent.putExtra("content", article.getContent());
                            SettingActivity.this.startActivity(intent);
                        }else {
                            Intent intent = new Intent(SettingActivity.this, AboutMeActivity.class);
                            intent.putExtra("title", "关于我们");
                            intent.putExtra("content", "");
                            SettingActivity.this.startActivity(intent);
                        }

                    }
                });
                matronApiService.getAboutme();

                break;
            case R.id.rl_setting_feedback:
                SettingActivity.this.startActivity(new Intent(SettingActivity.this, FeedBackActivity.class));
                break;
            case R.id.btn_logout:
                // Removes the stored user data, log data and pregnancy status before closing this
                // screen.
                CommonUtils.cearUserInfo(activity);
                CommonUtils.cearLog(activity);
                CommonUtils.removePregnancyStatus(activity);

                finish();
                break;
        }
    }

    /**
     * Sends the current version code to the server; showDialog chooses between only revealing the
     * badge (false) and prompting the user (true).
     */
    private void checkAppVersion(final Context context, final boolean showDialog) {
        try {
            // If this lookup throws, the catch below swallows it and no request is sent.
            int appVersionCode = CommonUtils.getAppVersionCode(context);
            MatronApiService versionService = new MatronApiService(context);
            versionService.setOnTaskExecuteListener(new ProgressRequestCallback(context) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean bean) {
                    Object info = bean.getInfo();
                    if (info instanceof VersionInfo) {
                        // In silent mode a VersionInfo reply only reveals the badge.
                        if (!showDialog) {
                            ivVersion.setVisibility(View.VISIBLE);
                        } else {
                            final VersionInfo info1 = (VersionInfo) bean.getInfo();
                            // An update is forced only when the server's away value equals "FORCE"
                            // exactly; any other value, null included, is optional.
                            final boolean forceUpdate = "FORCE".equals(info1.getViAway());
                            // For a forced update the right button reads "退出" instead of "取消", and
                            // the last argument is !forceUpdate, so it is false only when forced.
                            final ConfirmDialog dialog = ConfirmDialog.newInstance("检查到新版本是否更新?", "确定", forceUpdate ? "退出" : "取消", ConfirmDialog.STYLE_PLAIN, !forceUpdate ? true : false);
                            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void leftClick(View v) {
                                    // The left button hands the download URL to DownLoadService
                                    // and closes the dialog.
                                    Intent intent = new Intent(context, DownLoadService.class);
                                    intent.putExtra("url", info1.getViUrl());
                                    context.startService(intent);
                                    dialog.dismiss();
                                }

                                @Override
                                public void rightClick(View v) {

                                    // For a forced update, declining closes every activity and
                                    // ends the process, so the old version cannot stay in use.
                                    if (forceUpdate) {
                                        ActivityUtils.finishAll();
                                        System.exit(0);
                                    } else {
                                        dialog.dismiss();
                                    }

                                }
                            });
                            dialog.show(getSupportFragmentManager(), "ClassHomeDialogFragment");
                        }
                    } else if (info instanceof String || info == null) {
                        logDebug("不需要升级");
                        if (showDialog){
                            ivVersion.setVisibility(View.INVISIBLE);
                            ToastUtils.showShortToast(context, "您当前已是最新版本，无需更新！");
                        }
                    } else {
                        logDebug("解析错误");
                    }
                }
            });
            // The code is sent as text, so version code 12 becomes "12".
            versionService.checkVersion(appVersionCode + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
