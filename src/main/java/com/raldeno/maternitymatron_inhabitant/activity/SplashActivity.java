/*
 * Runs the launch screen. Once the location, storage and phone-state permissions are held, it
 * fetches the splash advert settings and starts a one-shot location fix. Two delayed handler
 * messages act as a 2 s minimum wait and an 8 s location timeout. The handler and the location
 * listener share the locationDone and timerDone flags, and tryLoginAndEnter goes on only when both
 * are true. It then logs in again with the stored login type, and enterNextPage opens the guide
 * after a version change, a cached advert with a skippable countdown, or MainActivity.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.SplashInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.SystemWebViewActivity;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.service.FileDownloadService;
import com.raldeno.maternitymatron_inhabitant.utils.ChatUtils;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.LocationUtils;
import com.raldeno.maternitymatron_inhabitant.utils.PushAliasManager;
import com.raldeno.maternitymatron_inhabitant.utils.RomUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.JsonUtil;
import com.cyrevo.framework.util.PreferencesHelper;
import com.cyrevo.framework.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

/**
 * Function: 闪屏
*/

public class SplashActivity extends BaseActivity {
    /**
     * Image URL of the advert most recently handed to FileDownloadService.
     */
    private String advertUrl;//广告地址
    /**
     * Download target for the advert image, built under the external cache dir in onCreate and
     * passed to the service as saveUrl.
     */
    private String advertPath;

    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.tv_count_time)
    TextView tvTime;

    /**
     * Message 1 is the 8 s location timeout and message 2 the 2 s minimum display time, both
     * posted by startLocation; they share the two flags with the location listener so that login
     * starts once both conditions hold.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // On timeout, if location or timer is still pending, both are forced done so
                    // the app continues without a fix; if both are already done, whichever
                    // finished last has already called tryLoginAndEnter, so nothing is repeated.
                    if(!locationDone||!timerDone){
                        locationDone = true;
                        timerDone = true;
                        tryLoginAndEnter();
                    }
                    break;
                case 2:
                    // Location may still be pending here, in which case tryLoginAndEnter does
                    // nothing and the listener or the 8 s timeout enters later.
                    timerDone = true;
                    //完成时间任务
                    tryLoginAndEnter();
                    break;
            }
        }
    };

    /**
     * Becomes true only when login starts, so a tap on the advert image does nothing during the
     * wait for location and timer.
     */
    private boolean jumpEnabled = false;

    /**
     * Advert countdown started by enterNextPage: 4000 ms in 1000 ms steps; the label uses integer
     * division, so 2999 ms left shows 2.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvTime.setText("跳过 " + millisUntilFinished/1000 + "秒");
        }

        @Override
        public void onFinish() {
            // The skip label cancels this timer before opening MainActivity, so a manual skip is
            // not followed by a second goToMain here.
            goToMain();
        }
    };

    //并发控制，定位及定时都完成后才进入下一步
    private boolean locationDone = false;
    private boolean timerDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skip label stays hidden until enterNextPage has an advert bitmap to show.
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        tvTime.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= 19) {//透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        advertPath = activity.getExternalCacheDir().getAbsolutePath() + "advert.jpg";
        // Only when all three permissions are already held does the flow start at once; otherwise
        // request code 102 routes the answer to permissionListener, which on success makes the
        // same two calls.
        if(AndPermission.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)){
            loadAdvert();
            checkLocationPermission();
        }else {
            AndPermission.with(this).requestCode(102).permission(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE).callback(permissionListener).start();
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initialize() {
        // The timer is cancelled first so its onFinish cannot open MainActivity a second time.
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer.cancel();
                startActivity(new Intent(activity, MainActivity.class));
                SplashActivity.this.finish();
            }
        });
        ivSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump URL comes from the advert JSON that loadAdvert saved under
                // saveAdvertBean, not from this launch's response; an empty URL leaves the tap
                // without effect.
                if(jumpEnabled){
                    String jumpUrl = JsonUtil.fromString(PreferencesHelper.get(activity,"saveAdvertBean"), "tsiJumpUrl");
                    if(!isNullString(jumpUrl)){
                        Intent intent = new Intent(activity,SystemWebViewActivity.class);
                        intent.putExtra("url",jumpUrl);
                        intent.putExtra("title","广告");
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }

    private void loadAdvert() {
        // Fetches the start-up advert list; only the cached JSON decides whether a new image
        // download is needed.
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity,false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean bean) {
                Object splashInfo = bean.getInfo();
                // A String, null or empty list info means no advert is configured, so both cached
                // keys are cleared and nothing is shown on later launches.
                if(splashInfo instanceof String|| splashInfo==null || ((List<?>) splashInfo).isEmpty()){
                    //清空信息
                    PreferencesHelper.remove(activity,"saveAdvertPath");
                    PreferencesHelper.remove(activity,"saveAdvertBean");
                    return ;
                }

                // Only the first SplashInfo is used; any further entries are ignored.
                SplashInfo splash = ((List<SplashInfo>) splashInfo).get(0);
                // If the saved tsiImageUrl equals the new one, nothing changes and the image
                // already on disk is reused; a different URL or no saved bean starts a fresh
                // download.
                String beans = PreferencesHelper.get(activity, "saveAdvertBean");

                //比较启动页图片地址是否变化
                if(beans==null || !splash.getTsiImageUrl().equals(JsonUtil.fromString(beans,"tsiImageUrl"))){
                    //存对象，下次比较
                    PreferencesHelper.remove(activity,"saveAdvertPath");
                    // Dropping saveAdvertPath before saving the new bean keeps enterNextPage from
                    // showing the old image with the new advert's jump URL.
                    PreferencesHelper.save(activity,"saveAdvertBean", JsonUtil.BeanToJson(splash));
                    advertUrl = splash.getTsiImageUrl();
                    // The service gets the image URL and the advertPath target as the downloadUrl
                    // and saveUrl extras.
                    Intent intent = new Intent(activity, FileDownloadService.class);
                    intent.putExtra("downloadUrl", advertUrl);
                    intent.putExtra("saveUrl", advertPath);
                    activity.startService(intent);
                }
            };
        });
        // Runs alongside the location fix; its result does not gate tryLoginAndEnter.
        apiService.getSystemStartUp();
    }

    private AMapLocationListener locationListener;
    /**
     * Held in a field so onDestroy can release the location client.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    /**
     * Entry gate called from both handler messages and from the location listener; it acts only
     * when timerDone and locationDone are both true. A null, empty or unknown loginConfig falls
     * back to password login.
     */
    private void tryLoginAndEnter(){
        if(timerDone&&locationDone){
            jumpEnabled = true;//可以点击广告
            String loginType = PreferencesHelper.get(activity,"loginConfig");
            if (isNullString(loginType)) {
                loginWithPassword();
            } else {
                switch (loginType) {
                    // These case strings are the same login-type values the login callbacks pass
                    // to CommonUtils.saveUserInfo.
                    case "password":
                        loginWithPassword();
                        break;
                    case "weiChat":
                        loginWithWeChat();
                        break;
                    case "sms":
                        loginWithSms();
                        break;
                    default:
                        loginWithPassword();
                }
            }
        }
    }

    /**
     * With a stored openId the SMS login is repeated on the server; without one, an in-memory
     * user, if any, is reconnected to chat and push, and the app moves on either way.
     */
    private void loginWithSms(){
        final String openId = PreferencesHelper.get(activity,"openId");
        if (!isNullString(openId)){
            loginWithSmsOpenId(openId);
        }else{
            if(MaternityMatronApplicationLike.getInstance().getUser()!=null){
                UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                ChatUtils.login(getApplicationContext(),user.getId(),"CHAT_PASSWORD_PLACEHOLDER");
                // The push alias is the user id with every dash removed, e.g. a-b-c becomes abc.
                PushAliasManager.getInstence().setAlias(activity,user.getId().replace("-",""));
                enterNextPage();
            }else {
                enterNextPage();
            }
        }
    }

    /**
     * Server login by openId with the SMS_CODE_LOGIN type; success stores the user with login type
     * sms, failure clears the in-memory user, and both paths end in enterNextPage so a failed
     * login still leaves the splash.
     */
    private void loginWithSmsOpenId(final String openId){
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity,false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean bean) {
                UserProfile user = (UserProfile) bean.getInfo();
                MaternityMatronApplicationLike.getInstance().setUser(user);
                CommonUtils.saveUserInfo(activity,user.getId(),user.getInoculationFlag(),user.getInoculationId(),"sms",openId);
                PushAliasManager.getInstence().setAlias(activity,user.getId().replace("-",""));
                ChatUtils.login(getApplicationContext(),user.getId().replace("-",""),"CHAT_PASSWORD_PLACEHOLDER");
                enterNextPage();
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean bean, int status) {
                super.onFailed(service, request, bean, status);
                MaternityMatronApplicationLike.getInstance().setUser(null);
                enterNextPage();
            }
        });
        apiService.loginByOpenid(openId,"SMS_CODE_LOGIN");
    }

    /**
     * Account login needs both a stored name and a stored password; if either is missing it
     * follows the same in-memory-user path as the openId methods do without an openId.
     */
    private void loginWithPassword(){
        String userName = PreferencesHelper.get(activity, "userName");
        String userPwd = PreferencesHelper.get(activity, "userPwd");
        if (isNullString(userName) || isNullString(userPwd)) {
            if(MaternityMatronApplicationLike.getInstance().getUser()!=null){
                UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                ChatUtils.login(getApplicationContext(),user.getId(),"CHAT_PASSWORD_PLACEHOLDER");
                PushAliasManager.getInstence().setAlias(activity,user.getId().replace("-",""));
                enterNextPage();
            }else {
                enterNextPage();
            }
        } else {
            loginWithAccount(userName, userPwd);
        }
    }

    private void loginWithWeChat(){
        final String openId = PreferencesHelper.get(activity,"openId");
        if (!isNullString(openId)){
            loginWithWeChatOpenId(openId);
        }else{
            if(MaternityMatronApplicationLike.getInstance().getUser()!=null){
                UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                ChatUtils.login(getApplicationContext(),user.getId(),"CHAT_PASSWORD_PLACEHOLDER");
                PushAliasManager.getInstence().setAlias(activity,user.getId().replace("-",""));
                enterNextPage();
            }else {
                enterNextPage();
            }
        }
    }

    /**
     * Same flow as loginWithSmsOpenId, but with the FYYS_WECHAT_APP type, and the user is saved
     * with login type weiChat.
     */
    private void loginWithWeChatOpenId(final String openId){
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity,false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean bean) {
                UserProfile user = (UserProfile) bean.getInfo();
                MaternityMatronApplicationLike.getInstance().setUser(user);
                CommonUtils.saveUserInfo(activity,user.getId(),user.getInoculationFlag(),user.getInoculationId(),"weiChat",openId);
                PushAliasManager.getInstence().setAlias(activity,user.getId().replace("-",""));
                ChatUtils.login(getApplicationContext(),user.getId().replace("-",""),"CHAT_PASSWORD_PLACEHOLDER");
                enterNextPage();
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean bean, int status) {
                super.onFailed(service, request, bean, status);
                MaternityMatronApplicationLike.getInstance().setUser(null);
                enterNextPage();
            }
        });
        apiService.loginByOpenid(openId,"FYYS_WECHAT_APP");
    }

    /**
     * Password login with the stored credentials; on success an empty openId is saved, since none
     * is involved.
     */
    private void loginWithAccount(final String userName, final String userPwd){
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity,false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean bean) {
                UserProfile user = (UserProfile) bean.getInfo();
                MaternityMatronApplicationLike.getInstance().setUser(user);
                CommonUtils.saveUserInfo(activity,user.getId(),user.getInoculationFlag(),user.getInoculationId(),"password","");
                ChatUtils.login(getApplicationContext(),user.getId().replace("-",""),"CHAT_PASSWORD_PLACEHOLDER");
                PushAliasManager.getInstence().setAlias(activity,user.getId().replace("-",""));
                enterNextPage();
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean bean, int status) {
                super.onFailed(service, request, bean, status);
                MaternityMatronApplicationLike.getInstance().setUser(null);
                // Unlike the openId logins, a failed password login also clears the stored log and
                // user info.
                CommonUtils.cearLog(activity);
                CommonUtils.cearUserInfo(activity);
                enterNextPage();
            }
        });
        apiService.login(userName, userPwd);
    }

    /**
     * Picks the first page after login: the guide when the stored start version differs from the
     * current version code, otherwise the cached advert if its file decodes, otherwise
     * MainActivity.
     */
    private void enterNextPage(){
        String appStartVersion = PreferencesHelper.get(this, "appStartVersion");
        // A missing appStartVersion counts as 0, so a first launch differs from any non-zero
        // version code.
        int sv = 0;
        if (!CommonUtils.isNull(appStartVersion)) {
            sv = Integer.valueOf(appStartVersion);
        }
        try {
            int cv = CommonUtils.getAppVersionCode(activity);
            // For example, stored 5 and current 6: 6 is saved and the guide opens once; the next
            // launch finds 6 equal to 6 and goes on to the advert check.
            if(sv != cv){
                PreferencesHelper.save(activity, "appStartVersion", cv + "");
                startActivity(new Intent(activity, GuidActivity.class));
                finish();
            }else{
                String savePath = PreferencesHelper.get(activity,"saveAdvertPath");
                if(!isNullString(savePath)){
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(savePath);
                        if(bitmap!=null){//有问题的图片，解析出来是null
                            ivSplash.setImageBitmap(bitmap);
                            // The label appears only now, together with the countdown whose
                            // onFinish opens MainActivity.
                            tvTime.setVisibility(View.VISIBLE);
                            tvTime.setText("跳过 3s");
                            countDownTimer.start();
                        } else {
                            //清空信息
                            PreferencesHelper.remove(activity,"saveAdvertPath");
                            // With both keys gone the unreadable image is not tried again, and
                            // with no saved bean the next loadAdvert result starts a new download.
                            PreferencesHelper.remove(activity,"saveAdvertBean");
                            goToMain();
                        }
                    }catch (Exception e) {
                        //清空信息
                        PreferencesHelper.remove(activity,"saveAdvertPath");
                        PreferencesHelper.remove(activity,"saveAdvertBean");
                        goToMain();
                    }
                } else {
                    goToMain();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void goToMain(){
        startActivity(new Intent(activity, MainActivity.class));
        finish();
    }

    //定位设置页面的请求码
    private static final int locationRequestCode = 10;

    /**
     * Only on EMUI is the device location switch checked first; on other ROMs locating starts at
     * once.
     */
    private void checkLocationPermission() {
        logDebug("splash开启定位");
        if(RomUtils.getRomType()== RomUtils.RomType.EMUI){
            if(!LocationUtils.isOpen(activity)){
                // The dialog can't be dismissed: cancel closes the splash, and setting opens the
                // system location settings with request code 10, whose return calls startLocation.
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("当前应用需要打开定位功能。")
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 跳转到系统定位设置界面
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, locationRequestCode);
                            }
                        }).setCancelable(false).show();
            }else{
                startLocation();
            }
        }else{
            startLocation();
        }
    }

    /**
     * Earlier area, area name and location values are removed first, so a failed or timed-out fix
     * leaves nothing from a previous launch.
     */
    private void startLocation() {
        //清空原有数据
        CommonUtils.removeArea();
        CommonUtils.removeAreaName();
        CommonUtils.removeLocation();
        // 创建定位任务超时的handler
        Message message = Message.obtain();
        message.what = 1;
        // 8 s timeout: if no location result has arrived, message 1 forces both flags and enters
        // without a fix.
        handler.sendMessageDelayed(message, 8000);

        Message message2 = Message.obtain();
        message2.what = 2;
        // 2 s minimum splash time, after which message 2 sets timerDone.
        handler.sendMessageDelayed(message2, 2000);

        // 声明定位回调监听器
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A result after the 8 s timeout comes too late: the timeout has already entered.
                if (locationDone) return;
                locationDone = true;
                // A null result still counts as done; only error code 0 stores the city, ad code,
                // district and coordinates, and any other code drops the saved city and shows a
                // toast with the code.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        CommonUtils.saveLocationCity(amapLocation);
                        CommonUtils.saveArea(amapLocation.getAdCode());
                        CommonUtils.saveAreaName(amapLocation.getDistrict());
                        CommonUtils.saveLocation(amapLocation.getLatitude()+"",amapLocation.getLongitude()+"");
                        logDebug("splash定位成功");
                    } else {
                        //定位失败
                        CommonUtils.removeLocationCity();
                        ToastUtils.showShortToast(activity, "定位失败,错误码:" + amapLocation.getErrorCode() + ",使用默认地址");
                    }
                }
                // Whichever of location and timer finishes last is the side whose call starts
                // login.
                tryLoginAndEnter();
            }
        };

        //初始化定位
        locationClient = LocationUtils.newLocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        locationOption.setOnceLocation(true);
        //获取最近精度最高的一次定位结果
        locationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from the settings screen starts locating, whether or not location was
        // switched on; the 8 s timeout lets the flow go on without a fix.
        switch (requestCode){
            case locationRequestCode:
                startLocation();
                break;
            default:
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles request code 102 from onCreate: a grant makes the same two calls as the
     * already-granted path, and a denial closes the splash; permissions denied for good also bring
     * up the library's settings dialog with code 100.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if(requestCode==102){
                loadAdvert();
                checkLocationPermission();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if(requestCode==102){
                finish();
            }
            if (AndPermission.hasAlwaysDeniedPermission(SplashActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(SplashActivity.this, 100).show();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing both pending messages keeps the timeouts from calling tryLoginAndEnter after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        countDownTimer.cancel();
        if (null != locationClient) {
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    //隐藏系统栏
    protected void releaseResources() {
        if (android.os.Build.VERSION.SDK_INT > 11 && android.os.Build.VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // Fullscreen with the navigation bar hidden in sticky immersive mode, where an edge
            // swipe shows the bars only for a short time.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
