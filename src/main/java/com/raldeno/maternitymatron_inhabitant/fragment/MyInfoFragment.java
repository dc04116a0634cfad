/*
 * Shows the signed-in user's personal page: profile header, pregnancy-stage label, daily sign-in,
 * points, wallet balance, an unread-message badge and a grid of feature buttons read from an asset
 * JSON file. Each piece of data comes from its own network call, and that call's callback writes
 * straight into the bound views. Every call is skipped when the application holds no current user.
 * Two broadcast receivers are registered in onCreate and released in onDestroy; they reload the
 * balance after balance-update or payment broadcasts. onResume refreshes the badge, balance and
 * points every time, while the profile, which also decides which buttons the grid shows, loads in
 * initViews and afterwards only when a refresh is requested.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.NannyCenterActivity;
import com.raldeno.maternitymatron_inhabitant.activity.RemoteAccessActivity;
import com.raldeno.maternitymatron_inhabitant.activity.YuyueMineActivity;
import com.raldeno.maternitymatron_inhabitant.adapter.MyInfoButtonAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.ImageItem;
import com.raldeno.maternitymatron_inhabitant.bean.UserActionRecord;
import com.raldeno.maternitymatron_inhabitant.bean.UserAccount;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.bean.UserBalance;
import com.raldeno.maternitymatron_inhabitant.balance_module.BalanceManagerActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.growth_space_module.GrowthSpaceActivity;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.ExchangeRecordActivity;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.IntegralManageActivity;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.MallActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.OrderListActivity;
import com.raldeno.maternitymatron_inhabitant.medical_module.MedicalOrderListActivity;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.CollectionActivity;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.ExtensionActivity;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.MessageActivity;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.MyInfoActivity;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.NannyServiceCollectionActivity;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.NannyServiceOrderActivity;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.SettingActivity;
import com.raldeno.maternitymatron_inhabitant.news_module.MyInfoNewsListActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.PregnancyStatusManageActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.QuestionCentralActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.QuestionMainActivity;
import com.raldeno.maternitymatron_inhabitant.receiver.BalanceUpdateReceiver;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.raldeno.maternitymatron_inhabitant.topic_module.HomePageMineActivity;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.JsonAssetReader;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.JsonUtil;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are injected by ButterKnife from the fields annotated below, so they are usable only after
 * the base class has bound the layout that onCreate sets.
 */
public class MyInfoFragment extends BaseFragment {

    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;
    @BindView(R.id.homepage)
    TextView homepage;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.qdts)
    TextView qdts;
    @BindView(R.id.count_qiandao)
    TextView countQiandao;
    @BindView(R.id.qiandao)
    LinearLayout qiandao;
    @BindView(R.id.jifen)
    LinearLayout jifen;

    @BindView(R.id.count_jifen)
    TextView countJifen;
    @BindView(R.id.rv_my_info_button)
    RecyclerView rvMyInfoButton;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_shop_money_number)
    TextView tvShopMoneyNumber;
    @BindView(R.id.ll_shop_money)
    LinearLayout llShopMoney;
    // 按钮集合
    private ArrayList<ImageItem> buttonItems;
    /**
     * Adapter over buttonList, not buttonItems, so the grid shows only what loadUserInfo copies in
     * after filtering.
     */
    private MyInfoButtonAdapter buttonAdapter;
    /**
     * Reloads the balance when a BalanceUpdateReceiver.ACTION broadcast arrives; registered in
     * onCreate and unregistered in onDestroy, so the two must stay paired.
     */
    private BalanceUpdateReceiver balanceReceiver;

    /**
     * Reloads the balance after payment broadcasts that concern the wallet; registered and
     * released alongside balanceReceiver.
     */
    private PayResultReceiver payReceiver;
    /**
     * Buttons actually displayed; starts empty, so the grid shows nothing until the first profile
     * load succeeds and refills it.
     */
    private List<ImageItem> buttonList = new ArrayList<>();

    @Override
    protected void initViews() {
        // Reads the full button definition list from the app's assets; it is parsed once here and
        // reused on every profile load.
        String jsonString = JsonAssetReader.getJson(getContext(), "myinfobutton.json");
        try {
            buttonItems = JsonUtil.fromList(jsonString,ImageItem.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty parse result only produces a toast, and setup carries on with an empty button
        // set.
        if (buttonItems.size() <= 0) {
            ToastUtils.showShortToast(getContext(), "解析json错误");
        }

        // The adapter is built on buttonList, which loadUserInfo clears and refills, so the same
        // list instance must be kept for the adapter to see the changes.
        buttonAdapter = new MyInfoButtonAdapter(getContext(), buttonList);
        // 设置是否获取焦点
        rvMyInfoButton.setFocusable(false);
        // 四列网格布局，禁止纵向滚动
        rvMyInfoButton.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                // With vertical scrolling disabled the grid lays out every row at once, for
                // example 10 buttons as rows of 4, 4 and 2.
                return false;
            }
        });
        // 设置适配器
        rvMyInfoButton.setAdapter(buttonAdapter);
        // First profile load; its callback fills the header and populates the button grid.
        loadUserInfo();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_my_info);
        // The receiver is created and registered before super.onCreate, so balance broadcasts are
        // caught for the whole fragment lifetime until onDestroy.
        balanceReceiver = new BalanceUpdateReceiver() {
            @Override
            public void updateBalance(Intent i) {
                loadBalance();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BalanceUpdateReceiver.ACTION);
        getContext().registerReceiver(balanceReceiver, intentFilter);
        payReceiver = new PayResultReceiver() {

            @Override
            public void payResult(Intent i) {
                if (i != null) {
                    // A missing "type" extra reads as 0, which falls through to the "pay" check
                    // below.
                    int payType = i.getIntExtra("type", 0);
                    String pay = i.getStringExtra("pay");
                    // Type 4 always reloads the balance; any other type reloads it only when "pay"
                    // is "YEPAY". For example type 2 with "YEPAY" reloads, and type 2 with any
                    // other value does nothing.
                    if (payType == 4) {
                        // The 50 ms delay defers the balance request rather than issuing it inside
                        // the broadcast callback itself.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                loadBalance();
                            }
                        }, 50);
                    } else {
                        if("YEPAY".equals(pay)) {
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    loadBalance();
                                }
                            }, 50);
                        }
                    }
                }

            }
        };
        getContext().registerReceiver(payReceiver, new IntentFilter(PayResultReceiver.ACTION));
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        // Unread-message badge is refreshed on every resume, independent of the refresh flag.
        initialize();
        if (MaternityMatronApplicationLike.getInstance().getUser() != null) {
            // isRefresh is set only when the user opens the profile editor from the head image or
            // name, so returning from there pulls the edited profile once.
            if (isRefresh) {
                loadUserInfo();
            }
        } else {
            ((MainActivity)getActivity()).toFirstTab();
        }
        // Reset unconditionally so the next resume does not reload the profile again unless
        // another edit is started.
        isRefresh=false;
        // Balance and points are requested on every resume; both methods return early without a
        // current user.
        loadBalance();
        loadPoints();

        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Must match the two registrations in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        getContext().unregisterReceiver(balanceReceiver);
        getContext().unregisterReceiver(payReceiver);
        super.onDestroy();
    }

    /**
     * 获取未读消息数
     */
    private void initialize() {
        // 用户信息

        UserProfile user_ = MaternityMatronApplicationLike.getInstance().getUser();
        // The callback shows the badge for any nonzero count parsed from the returned info string
        // and hides it when the info is null or parses to 0.
        if (null != user_) {
            MatronApiService matronApiService=new MatronApiService(getContext());
            matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(MyInfoFragment.this,false) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean data) {
                    String info=(String)data.getInfo();
                    if(info!=null&&CommonUtils.parseStringToInt(info)!=0){
                        if(CommonUtils.parseStringToInt(info)>99){//超过99条未读
                            tvMsgCount.setVisibility(View.VISIBLE);
                        }else {
                            tvMsgCount.setVisibility(View.VISIBLE);
                        }
                    }else {
                        tvMsgCount.setVisibility(View.GONE);
                    }
                }
            });
            matronApiService.msgUnreadCount(user_.getId());
        }
    }

    /**
     * 签到
     */
    private void releaseResources() {
        // Uses the profile cached by the last loadUserInfo; before that load finishes the field is
        // null and the request is sent anyway.
        if (null != user && user.isToDayAttendance()) {
            ToastUtils.showLongToast(getContext(), "您今天已经签到了。");
            return;
        }
        // 用户信息
        UserProfile user_ = MaternityMatronApplicationLike.getInstance().getUser();
        if (null != user_) {

            MaternityApi maternityApi = new MaternityApi(getContext());
            // The true argument is passed to the callback for this user-triggered sign-in, whereas
            // the background loads below pass false.
            maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(MyInfoFragment.this, true) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean data) {
                    UserActionRecord record = (UserActionRecord) data.getInfo();
                    ToastUtils.showLongToast(context, "签到成功+" + record.getUarGetScores() + "贝币!");
                    // After a successful sign-in the profile is reloaded so the sign-in label and
                    // day count update, and points are fetched 500 ms later so the awarded score
                    // shows in countJifen.
                    loadUserInfo();
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadPoints();
                        }
                    },500);
                }
            });
            maternityApi.userAttendanceToday(user_.getId());
        }
    }

    private void loadPoints(){
        UserProfile user_ = MaternityMatronApplicationLike.getInstance().getUser();
        if (null != user_) {

            MatronApiService matronApiService=new MatronApiService(getContext());
            matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(MyInfoFragment.this,false) {

                @Override
                public void onFailed(ApiService api, Request request, BaseBean data, int errorCode) {
                    // A failed request shows 0 points rather than leaving an old value on screen.
                    countJifen.setText("0");
                }

                @Override
                public void onSuccess(ApiService api, Request request, BaseBean data) {
                    UserAccount sm=(UserAccount) data.getInfo();
                    if(sm==null){
                        ToastUtils.showShortToast(context,"用户信息获取失败");
                        return;
                    }
                    // An empty or null account balance string falls back to "0"; for example a
                    // returned "120" is shown as is.
                    countJifen.setText(isNullString(sm.getUaBalance())?"0":sm.getUaBalance());
                }
            });
            matronApiService.getUserAccount(user_.getId());
        }
    }

    private void loadBalance() {
        // tvBalance is null until ButterKnife has bound the views, so broadcasts that arrive
        // earlier are ignored here.
        if (tvBalance != null) {
            UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
            if (user != null) {
                MatronApiService matronApiService = new MatronApiService(getContext());
                matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(MyInfoFragment.this,false) {

                    // Failures are ignored, leaving whatever balance text was already displayed.
                    @Override
                    public void onFailed(ApiService api, Request request, BaseBean data, int errorCode) {

                    }

                    @Override
                    public void onSuccess(ApiService api, Request request, BaseBean data) {
                        UserBalance sm = (UserBalance) data.getInfo();

                        // Falls back to "0.00" when no balance object or an empty balance string
                        // is returned; for example "35.50" is shown unchanged.
                        tvBalance.setText(sm != null && !isNullString(sm.getUbiBalance()) ? sm.getUbiBalance() : "0.00");
                    }
                });
                matronApiService.getBalanceInfo(user.getId());
            }
        }
    }

    @Override
    protected void initListeners() {
        this.buttonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every grid tap first requires a current user and otherwise opens the login
                // screen instead of the target.
                UserProfile mUser = MaternityMatronApplicationLike.getInstance().getUser();
                if (mUser == null) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                ImageItem ci = (ImageItem) adapter.getItem(position);
                // Dispatches on the id string from the asset JSON; an id with no matching case
                // does nothing.
                switch (ci.getId()) {
                    //我的护工
                    case "nanny":
                        //如果护工停用了服务
                        if (user != null && "1".equals(user.getUserBzStatus())) {
                            ToastUtils.showShortToast(getContext(), "您已暂停服务，可向所在母婴服务中心申请恢复！");
                        } else {
                            Intent intent = new Intent(getContext(), NannyCenterActivity.class);
                            startActivity(intent);
                        }
                        break;
                    //我的订单
                    case "order":
                        Intent intent = new Intent(getContext(), OrderListActivity.class);
                        startActivity(intent);
                        break;
                    //问答圈
                    case "question_circle":
                        QuestionMainActivity.StartActivityByMethod(getContext(), false);
                        break;
                    //问答中心
                    case "question_center":
                        Intent intent2 = new Intent(getContext(), QuestionCentralActivity.class);
                        startActivity(intent2);
                        break;
                    case "love":
                        Intent intent3 = new Intent(getContext(), ExtensionActivity.class);
                        startActivity(intent3);
                        break;
                    //课程收藏
                    case "class_collection":
                        Intent intent4 = new Intent(getContext(), CollectionActivity.class);
                        startActivity(intent4);
                        break;
                    //到家
                    case "visit":
                        //如果护工停用了服务
                        if (user != null && "1".equals(user.getUserBzStatus())) {
                            ToastUtils.showShortToast(getContext(), "您已暂停服务，可向所在母婴服务中心申请恢复！");
                        } else {
                            Intent intent5 = new Intent(getContext(), RemoteAccessActivity.class);
                            startActivity(intent5);
                        }
                        break;
                    //生长空间
                    case "growth":
                        Intent intent6 = new Intent(getContext(), GrowthSpaceActivity.class);
                        startActivity(intent6);
                        break;
                    //护工到家收藏
                    case "service_collection":
                        Intent intent7 = new Intent(getContext(), NannyServiceCollectionActivity.class);
                        startActivity(intent7);
                        break;
                    case "shop":
                        Intent intent8 = new Intent(getContext(), MallActivity.class);
                        startActivity(intent8);
                        break;
                    case "order2":
                        Intent intent9 = new Intent(getContext(), ExchangeRecordActivity.class);
                        startActivity(intent9);
                        break;
                    case "medical_order":
                        Intent intent10 = new Intent(getContext(), MedicalOrderListActivity.class);
                        startActivity(intent10);
                        break;
                    case "news_collection":
                        Intent intent11 = new Intent(getContext(), MyInfoNewsListActivity.class);
                        startActivity(intent11);
                        break;
                    case "service_order":
                        Intent intent12 = new Intent(getContext(), NannyServiceOrderActivity.class);
                        startActivity(intent12);
                        break;
                    case "appointment":
                        Intent intent13 = new Intent(getContext(), YuyueMineActivity.class);
                        // Unlike the other entries this one starts the activity through the
                        // hosting activity rather than the fragment.
                        getActivity().startActivity(intent13);
                        break;
                }

            }
        });

    }

    /**
     * Latest profile returned by getUserInfo; read by the sign-in check and the nanny and visit
     * entries, and null until the first load succeeds.
     */
    private UserProfile user;
    /**
     * Set when the profile editor is opened from the head or name, consumed and cleared by the
     * next onResume.
     */
    private boolean isRefresh = false;

    private void loadUserInfo() {
        UserProfile user_ = MaternityMatronApplicationLike.getInstance().getUser();
        if (user_ != null) {
            MatronApiService matronApiService = new MatronApiService(getContext());
            matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(MyInfoFragment.this) {

                @Override
                public void onSuccess(ApiService api, Request request, BaseBean data) {
                    user = (UserProfile) data.getInfo();
                    // Stores the fresh profile in the application so other checks reading getUser
                    // see the updated data.
                    MaternityMatronApplicationLike.getInstance().setUser(user);
                    NetImageLoader.getInstance().loadImageFromNet(getContext(), ivHead, user.getUHeadImage(), R.mipmap.taolun_tx2, true);
                    tvName.setText(user.getNickName());
                    String userCZ = user.getBz();
                    // 非 "1" 时隐藏护工与到家按钮
                    buttonList.clear();
                    buttonList.addAll(buttonItems);
                    if (!"1".equals(userCZ)) {
                        ImageItem toRemove = new ImageItem();
                        toRemove.setId("nanny");
                        ImageItem toRemove1 = new ImageItem();
                        toRemove1.setId("visit");
                        // List.remove(Object) drops the first element equal to the probe, so these
                        // entries disappear only as far as ImageItem's equals matches items
                        // carrying just the id.
                        buttonList.remove(toRemove);
                        buttonList.remove(toRemove1);
                    }
                    // Redraws the grid after the list was replaced in place.
                    buttonAdapter.notifyDataSetChanged();
                    // Made visible first so that a previous GONE from the default branch does not
                    // persist once a known flag arrives.
                    tvType.setVisibility(View.VISIBLE);
                    // A missing flag is switched on as "". Unknown values hide the label.
                    switch (user.getInoculationFlag() == null ? "" : user.getInoculationFlag()) {
                        case "GRAVIDA_BABY":
                            // Sex "1" selects the father wording; any other value, including null,
                            // selects the mother wording.
                            if ("1".equals(user.getSex()))
                                tvType.setText("宝爸");
                            else
                                tvType.setText("宝妈");
                            break;
                        case "GRAVIDA_PREGNANT":
                            if ("1".equals(user.getSex()))
                                tvType.setText("准爸爸");
                            else
                                tvType.setText("准妈妈");
                            break;
                        case "GRAVIDA_PREPARE":
                            tvType.setText("备孕中");
                            break;
                        default:
                            tvType.setVisibility(View.GONE);
                            break;
                    }
                    // Already signed in today shows the day count label in grey; otherwise the
                    // label invites a sign-in in a fixed opaque colour.
                    if (user.isToDayAttendance()) {
                        qdts.setTextColor(context.getResources().getColor(R.color.textGray_999999));
                        qdts.setText("已签天数");
                    } else {
                        qdts.setTextColor(0xff3fd497);
                        qdts.setText("签到");
                    }
                    // The attendance day count is set as returned by the profile.
                    countQiandao.setText(user.getUiAttendanceDays());
                }
            });
            matronApiService.getUserInfo(user_.getId());
        }


    }

    @OnClick({R.id.tv_name, R.id.tv_type, R.id.iv_setting, R.id.rl_msg, R.id.homepage, R.id.qiandao, R.id.iv_head, R.id.ll_balance, R.id.jifen})
    public void onClick(View view) {
        // All bound click targets require a current user; without one the login screen opens and
        // no target runs.
        if (MaternityMatronApplicationLike.getInstance().getUser() == null){
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.jifen:
                startActivity(new Intent(getContext(), IntegralManageActivity.class));
                break;
            //设置
            case R.id.iv_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.rl_msg:
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.iv_head:
            case R.id.tv_name:
                // Marks the profile for reload so that onResume fetches edits made in the profile
                // screen.
                isRefresh = true;
                startActivity(new Intent(getContext(), MyInfoActivity.class));
                break;
            case R.id.homepage:
                startActivity(new Intent(getContext(),HomePageMineActivity.class));
                break;
            case R.id.tv_type:
                PregnancyStatusManageActivity.startActivityByMethod(getContext());
                break;
            case R.id.qiandao:
                // Sign-in request for today, guarded by the cached attendance flag.
                releaseResources();
                break;
            case R.id.ll_balance:
                startActivity(new Intent(getContext(),BalanceManagerActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request 110 reloads the profile only when the result is RESULT_OK and the returned
            // intent carries isSuccess true; other codes and results change nothing.
            case 110:
                getActivity();
                if (resultCode == Activity.RESULT_OK) {
                    boolean sign = data.getBooleanExtra("isSuccess",false);
                    if (sign) {
                        loadUserInfo();
                    }
                }
        }
    }

}
