/*
 * Shows an expert doctor's profile page: a header filled by loadDoctorInfo, and a tabbed pager
 * with a sign/ask action bar driven by loadDoctorDetail. The doctor id arrives as the "doctorId"
 * intent extra and is read in initListeners. Both loaders send that id with the logged-in user's
 * id, or null when nobody is logged in. Pull-to-refresh and the login-success broadcast both go
 * through refreshData, which repeats both requests and asks each pager fragment to fetch again.
 * The detail response, kept in doctorInfo, decides how many tabs exist and what the sign and ask
 * buttons show and open; the header response, kept in doctor, gates the follow button.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.question_module.fragment.DataFragment;
import com.raldeno.maternitymatron_inhabitant.question_module.fragment.DocInfoQuestionFragment;
import com.raldeno.maternitymatron_inhabitant.question_module.fragment.DocInfoVideoFragment;
import com.raldeno.maternitymatron_inhabitant.question_module.model.DoctorDetail;
import com.raldeno.maternitymatron_inhabitant.question_module.model.DoctorSummary;
import com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view.VoicePlayServiceControlUtils;
import com.raldeno.maternitymatron_inhabitant.receiver.LoginSuccessReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：专家问诊详情
 */

public class DoctorInfoDetailActivity extends BaseActivity {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_org)
    TextView tvOrg;
    @BindView(R.id.guanzhu)
    TextView guanzhu;
    @BindView(R.id.tv_num_desc)
    TextView tvNumDesc;
    @BindView(R.id.tl_doc)
    TabLayout tlDoc;
    @BindView(R.id.vp_doc)
    ViewPager vpDoc;
    @BindView(R.id.srl_nanny)
    SmartRefreshLayout srlNanny;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.ask)
    TextView ask;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.tv_dep_name)
    TextView tvDepName;
    private String doctorId;//专家Id

    /**
     * Replaced on each successful detail load. The sign and ask listeners read it without a null
     * check; they are only attached from showDoctorDetail, after this field is set.
     */
    public DoctorSummary doctorInfo;

    /**
     * 首次进入
     */
    private boolean firstLoad;

    /**
     * 登录监听广播
     */
    private LoginSuccessReceiver loginReceiver;
    /**
     * Header data for the doctor, null until the first loadDoctorInfo succeeds. It is a
     * question_module model type, separate from the bean UserProfile used for the logged-in user.
     */
    private com.raldeno.maternitymatron_inhabitant.question_module.model.UserProfile doctor;

    /**
     * Puts the id under "doctorId", the same key initListeners reads back.
     */
    public static void StartActivityByMethod(Context context,String docId) {
        Intent intent = new Intent(context, DoctorInfoDetailActivity.class);
        intent.putExtra("doctorId", docId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields
        // already exist when the base class's onCreate runs.
        setContentView(R.layout.activity_doctor_info_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        StringCache.getInstence().clearMap();
        VoicePlayServiceControlUtils.getInstence().onCreate(this);
        firstLoad = true;
        // A login done elsewhere triggers a full reload, so follow state and sign status are
        // fetched again with the new user id.
        loginReceiver = new LoginSuccessReceiver() {
            @Override
            public void loginSuccess(Intent intent) {
                refreshData();
            }
        };
        registerReceiver(loginReceiver, new IntentFilter(LoginSuccessReceiver.ACTION));
    }

    @Override
    public void onDestroy() {
        // Pairs with the onCreate calls: the voice helper is released and the receiver registered
        // there is unregistered here.
        VoicePlayServiceControlUtils.getInstence().onDestroy(activity);
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("专家详情");
        loadDoctorInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume forces the pager to be rebuilt. Later resumes, such as returning
        // from the sign or question screens, pass false, so existing tabs and fragments are kept
        // and only the labels and counts change.
        loadDoctorDetail(firstLoad);
        firstLoad = false;
    }

    @Override
    protected void initListeners() {
        doctorId = getIntent().getStringExtra("doctorId");
    }

    @Override
    protected void initialize() {
        srlNanny.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        vpDoc.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The adapter is always a DetailPagerAdapter, set only in showDoctorDetail. Type 0
                // (the question tab) shows the sign/ask bar; any other page hides it.
                PageItem item = ((DetailPagerAdapter) vpDoc.getAdapter()).items.get(position);
                if (item.type == 0) {
                    llOperate.setVisibility(View.VISIBLE);
                } else {
                    llOperate.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Taps are ignored while doctor is still null, that is, before the header request has
        // succeeded.
        guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关注、取消关注
                if (doctor != null) {
                    updateFollow();
                }
            }
        });
    }

    /**
     * Reloads both requests without rebuilding the pages, then asks each DataFragment to refetch
     * its own list.
     */
    public void refreshData() {
        loadDoctorInfo();
        loadDoctorDetail(false);
        if (vpDoc.getAdapter() != null) {
            for (int i = 0; i < vpDoc.getChildCount(); i++) {
                // On a FragmentPagerAdapter, instantiateItem returns the fragment already attached
                // for that position, or creates it, so this reaches the live fragments rather than
                // new copies.
                Fragment fragment = (Fragment) vpDoc.getAdapter().instantiateItem(vpDoc, i);
                if (fragment != null && fragment instanceof DataFragment) {
                    ((DataFragment) fragment).getData();
                }
            }
        }
    }

    private void loadDoctorInfo() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean resultBean) {
                doctor = (com.raldeno.maternitymatron_inhabitant.question_module.model.UserProfile) resultBean.getInfo();
                // Falls back to the head_02 image when the avatar cannot be shown.
                NetImageLoader.getInstance().loadImageFromNet(activity, ivAvatar, doctor.getHeadImgUrl(), R.mipmap.head_02, true);
                tvName.setText(doctor.getName());
                tvOrg.setText(doctor.getHospitalName());
                // The department and academic title share one label, separated by three spaces.
                tvDepName.setText(doctor.getDepartmentName() + "   " + doctor.getAcademicName());
                // "Y" from the server means the user already follows this doctor: the followed
                // icon and the "已关注" prefix are shown. Any other value, including null, shows the
                // follow icon and "关注".
                if ("Y".equals(doctor.getIsFollow())) {
                    guanzhu.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.question_ygz, 0, 0, 0);
                    guanzhu.setText("已关注 " + doctor.getFollowCountFormatter());
                } else {
                    guanzhu.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.question_gz, 0, 0, 0);
                    guanzhu.setText("关注 " + doctor.getFollowCountFormatter());
                }
                tvNumDesc.setText("专家简介：" + doctor.getSummary());
            }
        });
        // A guest sends a null user id; the doctor's data still loads, but follow state is for no
        // user.
        matronApiService.getDocInfoDetail(user == null ? null : user.getId(), doctorId);

    }

    /**
     * rebuildPages replaces the adapter and tabs. When it is false and pages already exist, only
     * the text, buttons and page figures are updated.
     */
    private void loadDoctorDetail(final boolean rebuildPages) {
        MaternityApi maternityApi = new MaternityApi(activity);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean resultBean) {
                // The refresh animation is ended on both success and failure, so pull-to-refresh
                // does not keep spinning after an error.
                if (srlNanny.getState().u)
                    srlNanny.finishRefresh();
                doctorInfo = (DoctorSummary) resultBean.getInfo();
                // The pages are also rebuilt when no adapter exists yet, so a refresh that
                // finishes before the first load has built any pages still builds them.
                showDoctorDetail(rebuildPages || vpDoc.getAdapter() == null);
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean resultBean, int errorLevel) {
                if (srlNanny.getState().u)
                    srlNanny.finishRefresh();
                super.onFailed(apiService, request, resultBean, errorLevel);
            }
        });
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        maternityApi.questionDoctorDetailMore(user == null ? null : user.getId(), doctorId);
    }

    private void showDoctorDetail(boolean rebuildPages) {
        if (doctorInfo == null)
            return;
        DoctorDetail doc = doctorInfo.getDoctorBasicDetail();

        // Without basic detail there is only the "课堂" video tab. The tab strip and the action bar
        // are hidden even when the pages are kept, because no question tab exists.
        if (doc == null) {
            if (rebuildPages) {
                List<PageItem> tabTitles = new ArrayList<>();
                tabTitles.add(new PageItem("课堂", 1));
                DetailPagerAdapter adapter = new DetailPagerAdapter(getSupportFragmentManager(), tabTitles);
                vpDoc.setAdapter(adapter);
                tlDoc.setupWithViewPager(vpDoc);
            }
            tlDoc.setVisibility(View.GONE);
            llOperate.setVisibility(View.GONE);
        } else {
            if (rebuildPages) {
                List<PageItem> tabTitles = new ArrayList<>();
                tabTitles.add(new PageItem("问答", 0));
                tabTitles.add(new PageItem("课堂", 1));
                DetailPagerAdapter adapter = new DetailPagerAdapter(getSupportFragmentManager(), tabTitles);
                vpDoc.setAdapter(adapter);
                tlDoc.setupWithViewPager(vpDoc);
                // The bar is shown here because a rebuilt pager starts on the question tab; later
                // page changes toggle it in onPageSelected.
                llOperate.setVisibility(View.VISIBLE);
            }
            // For example, 3 remaining days gives the renew button and free asking; 10 days gives
            // a plain, unclickable "TA是您的签约专家" label with free asking; 0 or fewer days falls to
            // the unsigned branch.
            int signDay = doctorInfo.getSignRemainDay();
            if (signDay > 0) {
                if (signDay <= 5) {//续费签约
                    sign.setText("签约续费");
                    sign.setTextColor(0xff3fd497);
                    sign.setBackgroundResource(R.drawable.bg_question_xufei);
                    sign.setOnClickListener(new SignClickListener());
                    ask.setText("免费提问");
                    ask.setOnClickListener(new AskClickListener());
                } else {//TA是您的签约专家
                    sign.setText("TA是您的签约专家");
                    sign.setTextColor(0xfff46a6d);
                    sign.setBackground(null);
                    sign.setOnClickListener(null);
                    ask.setText("免费提问");
                    ask.setOnClickListener(new AskClickListener());
                }
            } else {
                // Free sign slots. For example, a maximum of 20 with 18 signed gives "签约TA(仅剩2人)",
                // and with 22 signed the negative result is clamped to 0.
                int maxCount = doc.getQdiMaxSign() - doc.getQdiSignCount();
                if (maxCount < 0)
                    maxCount = 0;
                sign.setText("签约TA(仅剩" + maxCount + "人)");
                sign.setOnClickListener(new SignClickListener());
                double price = doc.getQdiUnitPrice();
                if (price > 0) {
                    // For example, a price of 9.5 shows "¥9.50提问"; a price of 0 or less shows free
                    // asking.
                    ask.setText("¥" + (String.format("%.2f", price)) + "提问");
                } else {
                    ask.setText("免费提问");
                }
                ask.setOnClickListener(new AskClickListener());
            }
            // Passes the listener, answer and sign counts to the question tab; the sign count is
            // turned into a string first.
            if (vpDoc.getAdapter() != null) {
                for (int i = 0; i < vpDoc.getChildCount(); i++) {
                    Fragment fragment = (Fragment) vpDoc.getAdapter().instantiateItem(vpDoc, i);
                    if (fragment != null && fragment instanceof DocInfoQuestionFragment) {
                        ((DocInfoQuestionFragment) fragment).setNumUI(doc.getQdiListenerCount(), doc.getQdiAnswerCount(), "" + doc.getQdiSignCount());
                    }
                }
            }
        }
    }

    /**
     * A guest is sent to login. Otherwise the follow change is sent, and on success the header is
     * reloaded so the button's icon, text and count match the server.
     */
    private void updateFollow() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            MaternityApi maternityApi = new MaternityApi(activity);
            maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean resultBean) {
                    loadDoctorInfo();
                }
            });
            maternityApi.userFollowUpdate(user.getId(), doctorId);
        }
    }

    /**
     * Opens the question form for a logged-in user and sends guests to login.
     */
    private class AskClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
            if (user == null) {
                startActivity(new Intent(activity, LoginActivity.class));
            } else {//在线提问
                Intent intent = new Intent(activity, AddQuestionActivity.class);
                DoctorDetail doc = doctorInfo.getDoctorBasicDetail();
                intent.putExtra("doctorId", doc.getQdiDoctorId());
                intent.putExtra("doctorName", doc.getDoctorName());
                // A price is passed only when the user is not signed and the doctor charges. For
                // example, 0 remaining days and a price of 5.0 send questionPrice 5.0; a signed
                // user asks without one.
                if (doctorInfo.getSignRemainDay() <= 0 && doc.getQdiUnitPrice() > 0) {
                    //非签约并且付费问答
                    intent.putExtra("questionPrice", doc.getQdiUnitPrice());
                }
                startActivity(intent);
            }
        }
    }

    /**
     * Signing or renewing is allowed when the user still has sign days or the doctor has free
     * slots. For example, 0 days with a maximum of 20 and 20 signed gives 0 slots and shows the
     * "full" toast instead.
     */
    private class SignClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
            if (user == null) {
                startActivity(new Intent(activity, LoginActivity.class));
            } else {//签约TA
                DoctorDetail doc = doctorInfo.getDoctorBasicDetail();
                int day = doctorInfo.getSignRemainDay();
                int maxCount = doc.getQdiMaxSign() - doc.getQdiSignCount();
                if (day > 0 || maxCount > 0) {
                    //可以续费、签约
                    Intent intent = new Intent(activity, SignDoctorActivity.class);
                    intent.putExtra("doctor", doctorInfo.getDoctorBasicDetail());
                    intent.putExtra("signRemainDay", day);
                    startActivity(intent);
                } else {
                    ToastUtils.showShortToast(activity, "很抱歉，该医生签约人数已满！");
                }
            }
        }

    }

    /**
     * One tab: its title, and a type that getItem maps to a fragment class.
     */
    private class PageItem {
        public String title;
        public int type;// 0问答列表 1 录播列表

        public PageItem(String title, int type) {
            this.title = title;
            this.type = type;
        }
    }

    /**
     * Builds one fragment per PageItem. Each new adapter replaces the previous one in
     * showDoctorDetail.
     */
    private class DetailPagerAdapter extends FragmentPagerAdapter {

        public List<PageItem> items;

        public DetailPagerAdapter(FragmentManager fm, List<PageItem> items) {
            super(fm);
            this.items = items;
        }

        /**
         * Every fragment gets the doctor id under "docId". Type 1 gives the video list, and type 0
         * or any unknown type gives the question list.
         */
        @Override
        public Fragment getItem(int position) {
            DataFragment dataFragment;
            Bundle bundle;
            switch (items.get(position).type) {
                case 0:
                    bundle = new Bundle();
                    bundle.putString("docId", doctorId);
                    dataFragment = new DocInfoQuestionFragment();
                    dataFragment.setArguments(bundle);
                    break;
                case 1:
                    bundle = new Bundle();
                    bundle.putString("docId", doctorId);
                    dataFragment = new DocInfoVideoFragment();
                    dataFragment.setArguments(bundle);
                    break;
                default:
                    bundle = new Bundle();
                    bundle.putString("docId", doctorId);
                    dataFragment = new DocInfoQuestionFragment();
                    dataFragment.setArguments(bundle);
                    break;
            }
            return dataFragment;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).title;
        }
    }

}
