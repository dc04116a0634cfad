/*
 * Runs the app's main screen: a five-tab bottom bar that swaps fragments into one container, where
 * the first tab's label and icon follow the user's selected pregnancy stage. Login and
 * pregnancy-status broadcasts only record new values and raise statusChanged, and onResume applies
 * them along with any pending "act" command. A one-time chain of guide overlays ends in area
 * resolution. That step uses either the stored area or a single AMap location fix, and may ask the
 * user to pick a district. initViews builds the tabs, shows the first fragment and starts
 * version-check and startup-advert requests whose callbacks open dialogs. Leaving needs two back
 * presses within three seconds.
 */
package com.raldeno.maternitymatron_inhabitant;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.i;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.raldeno.maternitymatron_inhabitant.activity.NannyInfoActivity;
import com.raldeno.maternitymatron_inhabitant.activity.TrainActivity;
import com.raldeno.maternitymatron_inhabitant.activity.ZyysActivity;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity2;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.config.Config;
import com.raldeno.maternitymatron_inhabitant.bean.LiveCourse;
import com.raldeno.maternitymatron_inhabitant.bean.RegionInfo2;
import com.raldeno.maternitymatron_inhabitant.bean.DialogInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.bean.VersionInfo;
import com.raldeno.maternitymatron_inhabitant.classroom_module.ClassroomDetailActivity;
import com.raldeno.maternitymatron_inhabitant.customview.IjkMediaInterface;
import com.raldeno.maternitymatron_inhabitant.fragment.AdvertDialog;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.fragment.HomeFragment;
import com.raldeno.maternitymatron_inhabitant.fragment.MyInfoFragment;
import com.raldeno.maternitymatron_inhabitant.fragment.NannyFragment;
import com.raldeno.maternitymatron_inhabitant.helper.StatusBarHelper;
import com.raldeno.maternitymatron_inhabitant.statusbar.StatusBarUtils;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.IntegralShopActivity;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.IntegralShopDetailActivity;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.MessageActivity;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.AddAndModifyPregnancyStatusActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.constant.PregnancyStatusReceiver;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.PregnancyStatusFragment;
import com.raldeno.maternitymatron_inhabitant.receiver.LoginSuccessReceiver;
import com.raldeno.maternitymatron_inhabitant.service.DownLoadService;
import com.raldeno.maternitymatron_inhabitant.topic_module.fragment.TopicFragment;
import com.raldeno.maternitymatron_inhabitant.utils.ChatUtils;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.LocationUtils;
import com.cyrevo.framework.ActivityUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.JsonUtil;
import com.cyrevo.framework.util.PreferencesHelper;
import com.cyrevo.framework.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Exposes location, area and pregnancy state through public fields and getters. The tab listener,
 * the broadcast receivers and the location callback all update these fields.
 */
public class MainActivity extends BaseActivity2 {
    @BindView(R.id.bnb_main)
    public BottomNavigationBar bnbMain;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Seeded from the stored location in loadLocation. Later overwritten by a location fix, or by
     * the Config defaults when the fix fails.
     */
    private double longitude;
    private double latitude;
    /**
     * Kept as a field so that handleDialogAction and handleBackPress can dismiss the startup
     * advert while it is showing.
     */
    private AdvertDialog systemDialog;
    /**
     * Unlike cityCode and cityName, which loadLocation first reads from preferences, this pair is
     * assigned only by the location callback, by resolveCityArea's stored-district branch and by
     * the district picker. It can therefore remain null.
     */
    public String locationCode;
    public String locationCity;
    //已选孕状态及状态ID
    public String pregnancyStatus;
    public String pregnancyStatusId;
    /**
     * Empty means no area is known. onTabSelected then refuses tabs 1 and 2 and shows the
     * "请选择所在地区" toast.
     */
    private String cityCode = "";
    private String cityName = "";
    private PregnancyStatusReceiver pregnancyStatusReceiver;
    private LoginSuccessReceiver loginReceiver;
    /**
     * 用于接收待决的Intent指令
     */
    private String pendingAction;
    /**
     * Assigned only when the NannyFragment tab is shown and never reset afterwards. For that
     * reason onBackPressed also checks that currentTab is 2 before trusting it.
     */
    private Fragment currentFragment;
    @BindView(R.id.fl_main_content)
    FrameLayout flMainContent;
    @BindView(R.id.ydt_mainpage_0)
    View ydtMainpage0;
    @BindView(R.id.ydt_mainpage_1)
    View ydtMainpage1;
    @BindView(R.id.ydt_mainpage_2)
    View ydtMainpage2;
    /**
     * Index of the last tab that was actually displayed. Refused tab taps revert to it, and
     * refreshBottomItem keeps it highlighted after rebuilding the bar.
     */
    private int currentTab;//当前tab
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private AMapLocationListener locationListener;//定位监听
    private boolean isRestart = false;

    public String getLocationCode() {
        return locationCode;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    //保存状态栏高度
    private int statusBarHeight = -1;
    //孕状态是否改变
    private boolean statusChanged = false;

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate runs, so anything the base class does during
        // onCreate already sees the bound fields.
        setContentView(R.layout.activity_main);
        StatusBarUtils.translucentStatusBar(this);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // On login the status is re-read from preferences rather than from the broadcast's extras.
        // Only the flag is set here; the UI refresh happens in onResume.
        loginReceiver = new LoginSuccessReceiver() {
            @Override
            public void loginSuccess(Intent intent) {
                //获取孕状态
                pregnancyStatus = PreferencesHelper.get(activity, "pregnancyStatus");
                pregnancyStatusId = PreferencesHelper.get(activity, "pregnancyStatusId");
                statusChanged = true;
            }
        };
        registerReceiver(loginReceiver, new IntentFilter(LoginSuccessReceiver.ACTION));

        pregnancyStatusReceiver = new PregnancyStatusReceiver() {
            @Override
            public void modifyStatus(Intent intent) {
                // Only edits to the currently selected status are adopted; other status changes
                // broadcast on this action are ignored here.
                boolean isModifySelStatus = intent.getBooleanExtra("isModifySelStatus", false);
                if (isModifySelStatus) {
                    //保存修改的孕状态
                    pregnancyStatus = intent.getStringExtra("pregnancyStatus");
                    pregnancyStatusId = intent.getStringExtra("pregnancyId");
                    //修改的是已选状态  才保存到sp 中去
                    statusChanged = true;
                    // Persisted immediately. setSelPregnancyStatusAndId saves the same values
                    // again when onResume applies them.
                    CommonUtils.saveSelPregnancyStatus(activity, pregnancyStatus, pregnancyStatusId);
                }
            }
        };
        registerReceiver(pregnancyStatusReceiver, new IntentFilter(PregnancyStatusReceiver.action));

        //释放视频资源
        i.releaseAllVideos();
        //设置全局覆盖MediaInterface为ijk，如果不调用默认是安卓系统自带的MediaPlayer
        i.setMediaInterface(new IjkMediaInterface());

        // Opens the pregnancy-status form for a logged-in user in two cases. The first is when the
        // user has no lastLogin. The second is when this device never stored appFirstLogin and the
        // server sent no inoculation flag. Example: lastLogin set, appFirstLogin empty, flag empty
        // opens the form once, and saving "no" stops the second case from repeating.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            //首次登陆，必须要填写孕期信息和是否接种疫苗信息
            String appFirstLogin = PreferencesHelper.get(activity, "appFirstLogin");
            if (isNullString(user.getLastLogin()) || (isNullString(appFirstLogin) && isNullString(user.getInoculationFlag()))) {//从未登录或者首次登录网络返回数据未有疫苗相关字段
                PreferencesHelper.save(activity, "appFirstLogin", "no");
                AddAndModifyPregnancyStatusActivity.startActivityByMethod(activity, null, true);
            }
        }

        // Location loading waits until the guide chain finishes, either by tapping through the
        // overlays or immediately when the first guide was already seen.
        showGuideOnce(ydtMainpage0, "ydt_mainpage_0");
    }

    /**
     * Shows one guide overlay unless its tag is stored as "Y". A tap marks the tag seen, hides the
     * overlay and moves on: tag 0 leads to 1, tag 1 leads to 2, and anything else calls
     * loadLocation. An already-seen guide is hidden and loadLocation runs at once. As a result,
     * guides 1 and 2 are only reached by tapping the guide before them.
     */
    private void showGuideOnce(View view, final String tag) {
        if (!"Y".equals(PreferencesHelper.get(this, tag))) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferencesHelper.save(activity, tag, "Y");
                    v.setVisibility(View.GONE);
                    if ("ydt_mainpage_0".equals(tag)) {
                        showGuideOnce(ydtMainpage1, "ydt_mainpage_1");
                    } else if ("ydt_mainpage_1".equals(tag)) {
                        showGuideOnce(ydtMainpage2, "ydt_mainpage_2");
                    } else {
                        loadLocation();
                    }
                }
            });
        } else {
            view.setVisibility(View.GONE);
            loadLocation();
        }
    }


    @Override
    protected void initViews() {
        // Measured before the rest of the setup so getStatusBarHeight is valid once fragments
        // exist.
        initStatusBarHeight();
        BottomNavigationBar bnb = bnbMain.setMode(BottomNavigationBar.MODE_FIXED);
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        pregnancyStatus = PreferencesHelper.get(activity, "pregnancyStatus");
        pregnancyStatusId = PreferencesHelper.get(activity, "pregnancyStatusId");
        //处理底部导航栏
        if (user != null && !isNullString(pregnancyStatus)) {
            switch (pregnancyStatus) {
                case "GRAVIDA_NONE"://健康生活
                    bnb.addItem(new BottomNavigationItem(R.mipmap.nav_jksh2, "健康生活").setInactiveIcon(getResources().getDrawable(R.mipmap.nav_jksh)));
                    break;
                case "GRAVIDA_PREPARE"://备孕中
                    bnb.addItem(new BottomNavigationItem(R.mipmap.nav_by2, "备孕中").setInactiveIcon(getResources().getDrawable(R.mipmap.nav_by)));
                    break;
                case "GRAVIDA_PREGNANT"://孕期中
                    bnb.addItem(new BottomNavigationItem(R.mipmap.nav_yq2, "孕期中").setInactiveIcon(getResources().getDrawable(R.mipmap.nav_yq)));
                    break;
                case "GRAVIDA_BABY"://育儿期
                    bnb.addItem(new BottomNavigationItem(R.mipmap.nav_yr2, "育儿期").setInactiveIcon(getResources().getDrawable(R.mipmap.nav_yr)));
                    break;
                default://健康生活
                    bnb.addItem(new BottomNavigationItem(R.mipmap.nav_jksh2, "健康生活").setInactiveIcon(getResources().getDrawable(R.mipmap.nav_jksh)));
                    break;
            }
        } else {
            bnb.addItem(new BottomNavigationItem(R.mipmap.nav_jksh2, "健康生活").setInactiveIcon(getResources().getDrawable(R.mipmap.nav_jksh)));
        }
        // Item order fixes the indices that onTabSelected relies on: 0 status, 1 首页, 2 母婴服务, 3
        // 交流圈, 4 我的. Position 0 matches currentTab's initial value of 0.
        bnb.addItem(new BottomNavigationItem(R.mipmap.nav_shouye, "首页").setInactiveIcon(getResources().getDrawable(R.mipmap.nav_shouye2)))
                .addItem(new BottomNavigationItem(R.mipmap.nav_yuesao2, "母婴服务").setInactiveIcon(getResources().getDrawable(R.mipmap.nav_yuesao)))
                .addItem(new BottomNavigationItem(R.mipmap.nav_jlq2, "交流圈").setInactiveIcon(getResources().getDrawable(R.mipmap.nav_jlq)))
                .addItem(new BottomNavigationItem(R.mipmap.nav_wd2, "我的").setInactiveIcon(getResources().getDrawable(R.mipmap.nav_wd)))
                .setActiveColor(R.color.textGreen)
                .setFirstSelectedPosition(0)
                .initialise();
//初始加载pregnancyfragment
        pregnancyFragment = (PregnancyStatusFragment) toogleFragment(PregnancyStatusFragment.class, R.id.fl_main_content, true);
        // 检查版本
        checkAppVersion(activity);
        //获取启动系统弹窗
        checkSystemDialog();
        StatusBarHelper.statusBarLightMode(this);


    }

    /**
     * Seeds area and coordinates from preferences. Index 0 is latitude and index 1 longitude,
     * matching the argument order of saveLocation. A fresh location fix is requested only when
     * getRealArea is empty; otherwise the stored values are resolved directly.
     */
    private void loadLocation() {
        cityCode = CommonUtils.getArea();
        cityName = CommonUtils.getAreaName();
        String location[] = CommonUtils.getLocation();
        latitude = CommonUtils.parseStringToDouble(location[0]);
        longitude = CommonUtils.parseStringToDouble(location[1]);
        if (isNullString(CommonUtils.getRealArea())) {
            startLocationClient();
            logError("开启定位");
        } else {
            logError("success");
            resolveCityArea();
        }
    }

    private void initStatusBarHeight() {
        // getIdentifier returns 0 when the name is unknown, and in that case the -1 default is
        // kept.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
    }

    /**
     * A relaunch into the existing activity delivers its extras here. Only a true
     * "pregnancyStatusChange" is copied, so a false or missing extra cannot cancel an update
     * already flagged by a receiver.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null) {
            pendingAction = intent.getStringExtra("act");
            boolean stateChanged = intent.getBooleanExtra("pregnancyStatusChange", false);
            if (stateChanged) {
                statusChanged = stateChanged;
            }
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void initListeners() {
        // The launching intent's command is stored here and carried out in the next onResume.
        Intent intent = getIntent();
        pendingAction = intent.getStringExtra("act");
    }

    private PregnancyStatusFragment pregnancyFragment;

    /**
     * 检查系统启动窗口
     */
    private void checkSystemDialog() {
        // The response's info is a String or null when there is no advert. Any other non-null
        // value is cast to DialogInfo, and the dialog is shown only if that DialogInfo has a
        // non-empty image URL.
        MatronApiService matronService = new MatronApiService(activity);
        matronService.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                Object object = result.getInfo();
                if (!(object instanceof String) && object != null) {
                    final DialogInfo dialogInfo = (DialogInfo) object;
                    if (!isNullString(dialogInfo.getTsdImageUrl())) {
                        systemDialog = AdvertDialog.newInstance(dialogInfo.getTsdImageUrl());
                        systemDialog.setOnDelClickListener(new AdvertDialog.AdvertDialogListener() {
                            @Override
                            public void onDelClickListener() {
                                systemDialog.dismiss();
                            }

                            @Override
                            public void onImageClickListener() {
                                // Routing uses the server-sent flag of the dialog type plus its
                                // JSON parameter string.
                                handleDialogAction(dialogInfo.getDialogType().getSdtFlag(), dialogInfo.getTsdJumpParamJson());
                            }
                        });
                        systemDialog.show(getSupportFragmentManager(), "systemDialogFragment");
                    }
                }
            }
        });
        matronService.getSystemStartUpDialog();
    }


    /**
     * 处理广告窗口点击事件
     *
     * @param dialogType
     * @param urlParams
     */
    private void handleDialogAction(String dialogType, String urlParams) {
        // Most branches close the advert before navigating. Branches that need a user send a
        // logged-out user to LoginActivity and leave the advert open. CLASS_DETAIL_DIALOG fetches
        // the course first and never dismisses it. Unknown types do nothing.
        Intent intent;
        switch (dialogType) {
            case "SING_UP_DIALOG"://去报名志愿者培训
                if (systemDialog != null && systemDialog.getDialog() != null && systemDialog.getDialog().isShowing()) {
                    systemDialog.dismiss();
                }
                startActivity(new Intent(activity, TrainActivity.class));
                break;

            case "VOLUNTEER_DIALOG"://志愿者服务
                UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                if (user == null) {
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    if (systemDialog != null && systemDialog.getDialog() != null && systemDialog.getDialog().isShowing()) {
                        systemDialog.dismiss();
                    }
                    intent = new Intent(activity, ZyysActivity.class);
                    // The page URL is the web root plus "volunteer/index.html?id=" and the user's
                    // id.
                    intent.putExtra("url", ApiEndpoint.WEB_ROOT.getUrlPath() + "volunteer/index.html?id=" + (user == null ? "" : user.getId()));
                    intent.putExtra("title", "志愿月嫂");
                    startActivity(intent);
                }
                break;
            case "MALL_INDEX_DIALOG"://前往积分商城首页
                if (MaternityMatronApplicationLike.getInstance().getUser() == null) {
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    if (systemDialog != null && systemDialog.getDialog() != null && systemDialog.getDialog().isShowing()) {
                        systemDialog.dismiss();
                    }
                    intent = new Intent(activity, IntegralShopActivity.class);
                    startActivity(intent);
                }


                break;
            case "NANNY_DETAIL_DIALOG"://前往月嫂详情
                if (systemDialog != null && systemDialog.getDialog() != null && systemDialog.getDialog().isShowing()) {
                    systemDialog.dismiss();
                }
                intent = new Intent(activity, NannyInfoActivity.class);
                // The id is read from the JSON parameters; for example, {"id":"42"} passes "42" as
                // "nannyid".
                intent.putExtra("nannyid", JsonUtil.fromString(urlParams, "id"));
                startActivity(intent);
                break;
            case "EXCHANGE_GOOD_DIALOG"://前往商品详情
                if (systemDialog != null && systemDialog.getDialog() != null && systemDialog.getDialog().isShowing()) {
                    systemDialog.dismiss();
                }
                intent = new Intent(activity, IntegralShopDetailActivity.class);
                intent.putExtra("goodId", JsonUtil.fromString(urlParams, "id"));
                startActivity(intent);
                break;
            case "CLASS_DETAIL_DIALOG":
                // Nothing happens without an id. Otherwise the live-room basics are fetched and
                // the detail screen opens only on a LiveCourse result, while the advert stays
                // open.
                String id = JsonUtil.fromString(urlParams, "id");
                if (!isNullString(id)) {
                    MatronApiService service = new MatronApiService(activity);
                    service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                        @Override
                        public void onSuccess(ApiService service, Request request, BaseBean result) {
                            // The course info is passed to openClassroomDetail only when it is
                            // a LiveCourse.
                            if (result.getInfo() instanceof LiveCourse) {
                                LiveCourse course = (LiveCourse) result.getInfo();
                                openClassroomDetail(course);
                            }
                        }
                    });
                    service.getLiveroomBasic(id);
                }
                break;
            case "JUMP_WEBSITE_URL"://跳转到网站
                if (systemDialog != null && systemDialog.getDialog() != null && systemDialog.getDialog().isShowing()) {
                    systemDialog.dismiss();
                }
                // A missing or empty jumpUrl still closes the advert but opens no page.
                String jumpUrl = JsonUtil.fromString(urlParams, "jumpUrl");
                if (!isNullString(jumpUrl)) {
                    intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url", jumpUrl);
                    intent.putExtra("title", "广告");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }

    private void openClassroomDetail(LiveCourse course) {
        // ClassroomDetailActivity receives only the course id and organisation name.
        ClassroomDetailActivity.startActivityByMethod(activity, course.getId(), course.getOrgName());
    }

    /**
     * 检查app版本
     */
    private void checkAppVersion(final Context context) {
        try {
            int versionCode = CommonUtils.getAppVersionCode(context);
            MatronApiService matronService = new MatronApiService(context);
            matronService.setOnTaskExecuteListener(new ProgressRequestCallback(context) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {
                    Object object = result.getInfo();
                    if (object instanceof VersionInfo) {//有新版本
                        final VersionInfo versionInfo = (VersionInfo) result.getInfo();
                        // With a "FORCE" update the dialog cannot be cancelled and the right
                        // button reads "退出" instead of "取消".
                        final boolean isForce = "FORCE".equals(versionInfo.getViAway());
                        final ConfirmDialog dialog = ConfirmDialog.newInstance("检查到新版本是否更新?", "确定", isForce ? "退出" : "取消", ConfirmDialog.STYLE_PLAIN, !isForce);
                        dialog.setCancelable(!isForce);
                        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void leftClick(View view) {
                                // The left "确定" button hands the download URL to DownLoadService
                                // and closes the dialog.
                                Intent intent = new Intent(activity, DownLoadService.class);
                                intent.putExtra("url", versionInfo.getViUrl());
                                activity.startService(intent);
                                dialog.dismiss();
                            }

                            @Override
                            public void rightClick(View view) {
                                if (isForce) {
                                    // For a forced update, declining finishes the activity and
                                    // ends the process, so the old version cannot be used.
                                    finish();
                                    System.exit(0);
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "ClassHomeDialogFragment");

                    } else if (object instanceof String || object == null) {//不需要升级
                        logVerbose("不需要升级");
                    } else {//后期放解析实体类
                        logVerbose("解析错误");
                    }
                }
            });
            matronService.checkVersion(versionCode + "");
        } catch (
                Exception e)

        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // The pending status is applied before the pending command, so "toFirstTab" acts on the
        // refreshed tab label.
        super.onResume();
        if (statusChanged) {
            setSelPregnancyStatusAndId(pregnancyStatus, pregnancyStatusId);
            statusChanged = false;
        }
        if (this.pendingAction != null && this.pendingAction.length() > 0) {
            switch (pendingAction) {
                case "toFirstTab":
                    toFirstTab();
                    break;
                case "toMsg":
                    UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                    if (user != null)
                        startActivity(new Intent(activity, MessageActivity.class));
                    else
                        startActivity(new Intent(activity, LoginActivity.class));
                    break;
            }
            // Cleared after handling so the same command does not run again on the next resume.
            this.pendingAction = null;
        }
    }

    /**
     * 切换到第一个tab,未登录时清除已选孕状态
     */
    public void toFirstTab() {
        // When logged out, the stored status is removed and tab 0 is reset. Passing "" falls to
        // the switch's default branch, which shows "健康生活".
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            CommonUtils.removePregnancyStatus(activity);
            setSelPregnancyStatusAndId("", "");
        }
        selTab(0);
    }


    /**
     * @param selPosition 需要跳转的位置,索引值从0开始
     */
    public void selTab(int selPosition) {
        // Positions follow the item order from initViews: 0 is the status tab and 4 is "我的".
        bnbMain.selectTab(selPosition);
    }


    @Override
    protected void initialize() {
        // Fragments are swapped only inside this listener; tab selections through
        // bnbMain.selectTab use the same guards as taps.
        bnbMain.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {

            @Override
            public void onTabSelected(int position) {
                StatusBarHelper.statusBarLightMode(MainActivity.this);
                switch (position) {
                    case 0:
                        pregnancyFragment = (PregnancyStatusFragment) toogleFragment(PregnancyStatusFragment.class, R.id.fl_main_content, true);
                        currentTab = position;
                        break;
                    case 1://首页
                        // Tabs 1 and 2 require an area. When it is missing, selection moves back
                        // to currentTab if that is 0 or 2, and to 0 otherwise. Example: on tab 3
                        // with no cityCode, tapping 首页 returns to tab 0, not 3.
                        if (!isNullString(cityCode)) {
                            pregnancyFragment = null;
                            toogleFragment(HomeFragment.class, R.id.fl_main_content, true);
                            currentTab = position;
                        } else {
                            ToastUtils.showShortToast(activity, "请选择所在地区");
                            bnbMain.selectTab((currentTab == 0 || currentTab == 2) ? currentTab : 0);
                        }
                        break;
                    case 2://母婴服务
                        if (!isNullString(cityCode)) {
                            pregnancyFragment = null;
                            currentFragment = toogleFragment(NannyFragment.class, R.id.fl_main_content, true);
                            currentTab = position;
                        } else {
                            ToastUtils.showShortToast(activity, "请选择所在地区");
                            bnbMain.selectTab((currentTab == 0 || currentTab == 2) ? currentTab : 0);
                        }
                        break;
                    case 3://交流圈
                        pregnancyFragment = null;
                        toogleFragment(TopicFragment.class, R.id.fl_main_content, true);
                        currentTab = position;
                        break;
                    case 4://我的
                        // A logged-out user is sent to LoginActivity, and the selection reverts by
                        // the same rule used for the area-gated tabs.
                        if (CommonUtils.isLogin(activity)) {
                            pregnancyFragment = null;
                            toogleFragment(MyInfoFragment.class, R.id.fl_main_content, true);
                            currentTab = position;
                        } else {
                            Intent intent = new Intent(activity, LoginActivity.class);
                            startActivity(intent);
                            bnbMain.selectTab((currentTab == 0 || currentTab == 2) ? currentTab : 0);
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }


    /**
     * 保存状态信息
     * 设置已选状态及状态ID,刷新底部第一个标签和孕期页面
     *
     * @param pregnancyStatus
     * @param pregnancyStatusId
     */
    public void setSelPregnancyStatusAndId(String pregnancyStatus, String pregnancyStatusId) {
        // Saves the pair, relabels tab 0 and, when tab 0 is showing, passes the status to its
        // fragment. A null status and an unrecognised status both produce "健康生活".
        this.pregnancyStatus = pregnancyStatus;
        this.pregnancyStatusId = pregnancyStatusId;
        CommonUtils.saveSelPregnancyStatus(activity, pregnancyStatus, pregnancyStatusId);
        if (pregnancyStatus == null) {
            refreshBottomItem(0, "健康生活", R.mipmap.nav_jksh2, R.mipmap.nav_jksh);
        } else {
            switch (pregnancyStatus) {
                case "GRAVIDA_NONE"://健康生活
                    refreshBottomItem(0, "健康生活", R.mipmap.nav_jksh2, R.mipmap.nav_jksh);
                    break;
                case "GRAVIDA_PREPARE"://备孕中
                    refreshBottomItem(0, "备孕中", R.mipmap.nav_by2, R.mipmap.nav_by);
                    break;
                case "GRAVIDA_PREGNANT"://孕期中
                    refreshBottomItem(0, "孕期中", R.mipmap.nav_yq2, R.mipmap.nav_yq);
                    break;
                case "GRAVIDA_BABY"://育儿期
                    refreshBottomItem(0, "育儿期", R.mipmap.nav_yr2, R.mipmap.nav_yr);
                    break;
                default://健康生活
                    refreshBottomItem(0, "健康生活", R.mipmap.nav_jksh2, R.mipmap.nav_jksh);
                    break;
            }
        }

        if (pregnancyFragment != null) {
            pregnancyFragment.setPregnancyStatus(pregnancyStatus);
        }
    }

    /**
     * 更新指定位置的底部标签,并保持当前选中tab
     *
     * @param index    需更新的标签索引值
     * @param title
     * @param resId
     * @param selectId
     */
    public void refreshBottomItem(int index, String title, int resId, int selectId) {
        // Edits the existing item in place and rebuilds the bar.
        // setFirstSelectedPosition(currentTab) comes first so the rebuild keeps the current tab
        // selected instead of jumping to 0. An index outside the item list is ignored.
        ArrayList<BottomNavigationItem> arrayList = bnbMain.i;
        if (arrayList != null && arrayList.size() > index) {
            BottomNavigationItem item = arrayList.get(index);
            item.setmTitle(title);
            item.setmIconResource(resId);
            item.setInactiveIcon(getResources().getDrawable(selectId));
            bnbMain.setFirstSelectedPosition(currentTab);
            bnbMain.initialise();
        }
    }


    @Override
    public void onBackPressed() {
        // On the 母婴服务 tab, an open NannyFragment dialog consumes the back press; it is only closed
        // and the exit logic is skipped.
        if (currentTab == 2 && currentFragment != null && currentFragment instanceof NannyFragment && ((NannyFragment) currentFragment).dialogIsShow()) {
            ((NannyFragment) currentFragment).dialogDismiss();
        } else {
            handleBackPress();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the area, area name and location stored for this session, stops the location
        // client and unregisters the two receivers registered in onCreate.
        ChatUtils.logout();
        CommonUtils.removeArea();
        CommonUtils.removeAreaName();
        CommonUtils.removeLocation();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        if (pregnancyStatusReceiver != null) {
            unregisterReceiver(pregnancyStatusReceiver);
        }
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
        }
        super.onDestroy();
    }

    /**
     * 开启定位
     */
    private void startLocationClient() {
        // Handles a single fix. On success it stores the located city, area code, district and
        // coordinates. On failure it removes the stored city and switches to the Config default
        // address with a toast. A null location is ignored, so the area is never resolved.
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        CommonUtils.saveLocationCity(aMapLocation);
                        CommonUtils.saveArea(aMapLocation.getAdCode());
                        CommonUtils.saveAreaName(aMapLocation.getDistrict());
                        CommonUtils.saveLocation(aMapLocation.getLatitude() + "", aMapLocation.getLongitude() + "");
                        cityName = aMapLocation.getDistrict();
                        cityCode = aMapLocation.getAdCode();
                        latitude = aMapLocation.getLatitude();
                        longitude = aMapLocation.getLongitude();
                        locationCity = cityName;
                        locationCode = cityCode;
                    } else {
                        CommonUtils.removeLocationCity();
                        //定位失败时使用默认地区
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());

                        cityCode = Config.NOR_ADDRESS_CODE;
                        cityName = Config.NOR_ADDRESS_NAME;
                        latitude = Config.NOR_ADDRESS_LAT;
                        longitude = Config.NOR_ADDRESS_LONG;
                        locationCity = cityName;
                        locationCode = cityCode;
                        ToastUtils.showShortToast(activity, "定位失败,错误码:" + aMapLocation.getErrorCode() + ",使用默认地址");
                    }
                    // Saving after both branches means the failure defaults are persisted as well,
                    // before the area is resolved.
                    CommonUtils.saveArea(cityCode);
                    CommonUtils.saveAreaName(cityName);
                    CommonUtils.saveLocation(latitude + "", longitude + "");
                    resolveCityArea();
                }
            }
        };
        locationClient = LocationUtils.newLocationClient(getApplicationContext());
        locationClient.setLocationListener(locationListener);
        locationOption = new AMapLocationClientOption();
//设置定位模式为Hight_Accuracy高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//单次定位,返回最近时间内精度最高的一次定位结果。
        locationOption.setOnceLocation(true);
        // Together with setOnceLocation(true), the client stops after delivering the most recent
        // best-accuracy fix.
        locationOption.setOnceLocationLatest(true);
        locationClient.setLocationOption(locationOption);
        //开启定位
        locationClient.startLocation();
    }


    /**
     * 解析地区信息
     */
    private void resolveCityArea() {
        // When the location changed, or no district has been chosen yet, the district list is
        // fetched. Otherwise a stored, non-empty district replaces the area. refreshHomeCity runs
        // at once even though the fetch is asynchronous; the picker refreshes again after a
        // choice.
        if (CommonUtils.isLocationChanged(cityCode)) {
            fetchAreaList(cityCode);
        } else {
            if (!CommonUtils.isAreaGXSelected()) {
                fetchAreaList(cityCode);
            } else {
                if (!isNullString(CommonUtils.getAreaGX())) {
                    cityCode = CommonUtils.getAreaGX();
                    cityName = CommonUtils.getAreaGXName();
                    locationCity = cityName;
                    locationCode = cityCode;
                    CommonUtils.saveArea(cityCode);
                    CommonUtils.saveAreaName(cityName);
                }
            }
        }
        refreshHomeCity();
    }


    /**
     * 获取区县列表,多于一个时让用户选择
     *
     * @param code
     */
    private void fetchAreaList(String code) {
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                // The cast assumes the info is a list of regions. With zero or one entries the
                // district is marked as chosen but left empty, so later resolves keep the located
                // code without asking again.
                List<RegionInfo2.RegionItem> areas = (List<RegionInfo2.RegionItem>) result.getInfo();
                if (areas == null || areas.size() <= 1) {
                    CommonUtils.saveIsAreaGXSelected(true);
                    CommonUtils.saveAreaGX("");
                    CommonUtils.saveAreaGXName("");
                } else {
                    showAreaPicker(areas);
                }
            }
        });
        service.getAreaList(code, "3", "Y");
    }

    /**
     * Names are listed in the same order as areas, so the clicked index selects the matching
     * entry. The choice becomes both the current area and the remembered district.
     */
    private void showAreaPicker(final List<RegionInfo2.RegionItem> areas) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("您当前定位的区县");
        int length = areas.size();
        String[] regionNames = new String[length];
        for (int i = 0; i < length; i++) {
            regionNames[i] = areas.get(i).getName();
        }
        builder.setItems(regionNames, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RegionInfo2.RegionItem regionItem = areas.get(which);
                CommonUtils.saveIsAreaGXSelected(true);
                MainActivity.this.cityCode = regionItem.getId();
                MainActivity.this.cityName = regionItem.getName();
                MainActivity.this.locationCity = cityName;
                MainActivity.this.locationCode = cityCode;
                CommonUtils.saveArea(cityCode);
                CommonUtils.saveAreaName(cityName);
                CommonUtils.saveAreaGX(cityCode);
                CommonUtils.saveAreaGXName(cityName);
                refreshHomeCity();
            }
        });
        builder.show();
    }

    private void refreshHomeCity() {
        // Looks up the home fragment by its class name as the tag. When it is not present, for
        // example because the home tab was never opened, nothing is refreshed.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        if (fragment != null) {
            ((HomeFragment) fragment).setCityInfo();
        }
    }

    /**
     * 双击退出应用
     */
    private static Boolean exit = false;

    /**
     * An open advert takes the first press. Otherwise the first press arms exit and shows a toast,
     * and a 3000 ms timer disarms it. A second press inside that window finishes all activities.
     */
    private void handleBackPress() {
        if (systemDialog != null && systemDialog.getDialog() != null && systemDialog.getDialog().isShowing()) {
            systemDialog.dismiss();
        } else {
            if (!exit) {
                exit = true; // 准备退出
                ToastUtils.showShortToast(this, "再按一次退出程序");
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        exit = false; // 3秒后取消退出
                    }
                }, 3000);
            } else {
                ActivityUtils.finishAll();
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so screens started by the Umeng share SDK can deliver their outcome to
        // it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Only one listener is held; each call to setTouchEventListener replaces the previous one.
     */
    private TouchEventListener touchListener;

    public interface TouchEventListener {
        public void onDown(MotionEvent ev);

        public void onUp(MotionEvent ev);
    }

    public void setTouchEventListener(TouchEventListener listener) {
        this.touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN and ACTION_UP reach the listener, and it is notified before normal
        // dispatch. The event is always passed on, so the listener cannot consume it.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchListener != null)
                    touchListener.onDown(ev);
                break;
            case MotionEvent.ACTION_UP:
                if (touchListener != null)
                    touchListener.onUp(ev);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

}
