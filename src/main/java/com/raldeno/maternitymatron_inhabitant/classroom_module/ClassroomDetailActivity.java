/*
 * Shows one video classroom: a header fragment, a three-tab pager (introduction, exam questions,
 * message board) and an advert banner chosen by area code. The classroom id arrives as an intent
 * extra and is stored by initListeners. initViews then passes it to two of the tab fragments and
 * to the board-count and detail requests. Each request builds its own MatronApiService, and its
 * onSuccess callback pushes the reply into the fragments, the header or the tab title. A login
 * broadcast receiver lives from onCreate to onDestroy and reloads the details and the board's hot
 * list after the user logs in.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.i;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.HospitalHomeActivity;
import com.raldeno.maternitymatron_inhabitant.activity.NannyCompanyDetailActivity;
import com.raldeno.maternitymatron_inhabitant.adapter.TitledFragmentPagerAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.ImageItem2;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity2;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveRoom;
import com.raldeno.maternitymatron_inhabitant.classroom_module.fragment.ClassroomDetailHeadFragment;
import com.raldeno.maternitymatron_inhabitant.classroom_module.fragment.CourseIntroductionFragment;
import com.raldeno.maternitymatron_inhabitant.classroom_module.fragment.ExamQuestionsFragment;
import com.raldeno.maternitymatron_inhabitant.classroom_module.fragment.MessageBoardFragment;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.receiver.LoginSuccessReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.BannerImageLoader;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 视讯讲堂详情
 */
public class ClassroomDetailActivity extends BaseActivity2 {

    /**
     * Created by toogleFragment in initViews; the detail callback checks it for null before
     * filling in header and share data.
     */
    private ClassroomDetailHeadFragment headFragment;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tl_live_detail)
    TabLayout tlLiveDetail;
    @BindView(R.id.vp_live_detail)
    ViewPager vpLiveDetail;
    @BindView(R.id.banner_advert)
    Banner bannerAdvert;
    /**
     * Pager pages in tab order; the message board has to stay third because setCount renames tab
     * index 2.
     */
    private List<Fragment> courseFragment = new ArrayList<>();
    private List<String> titles = new ArrayList<>(); //切换的title
    private TitledFragmentPagerAdapter pagerAdapter;
    private String orgName;
    /**
     * Classroom id from the "classroomId" extra; it stays null until initListeners runs and is
     * sent as-is to the fragment arguments and every request that needs it.
     */
    private String classroomId;
    private String zbState;
    @BindView(R.id.ll_live)
    LinearLayout llLive;


    private MessageBoardFragment messageFragment;
    private LoginSuccessReceiver loginReceiver;
    /**
     * Banner image URLs, rebuilt in order from advertList on each successful load so that banner
     * position i matches advertList.get(i).
     */
    private ArrayList<String> advertImages = new ArrayList<>();
    /**
     * Advert records from the last load; null before the first success, afterwards never null
     * because an empty reply is replaced by an empty list.
     */
    private List<ImageItem2> advertList;
    private CourseIntroductionFragment courseFragment2;
    private ExamQuestionsFragment examFragment;

    /**
     * Starts this screen with the id and an optional organisation name; the zbState extra read in
     * initListeners is not set on this path, so it arrives null.
     */
    public static void startActivityByMethod(Context mContext, String id, @Nullable String orgName) {
        Intent intent = new Intent(mContext, ClassroomDetailActivity.class);
        intent.putExtra("classroomId", id);
        intent.putExtra("orgName", orgName);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and views bound before super.onCreate, so any view access made
        // during the base class's creation finds the fields already filled.
        setContentView(R.layout.activity_classroom_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        //登录成功广播
        loginReceiver = new LoginSuccessReceiver() {
            @Override
            public void loginSuccess(Intent intent) {
                //请求讲堂详情
                getReviewDetail();
                //刷新热门
                if (messageFragment != null) {
                    // messageFragment is null only while initViews has not yet run.
                    messageFragment.getHotBoard();
                }
            }
        };
        IntentFilter filter = new IntentFilter(LoginSuccessReceiver.ACTION);
        // Paired with unregisterReceiver in onDestroy; unregistering a receiver that was never
        // registered throws, and skipping it leaks the receiver.
        registerReceiver(loginReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // The banner runs without an indicator and auto-advances every 2000 ms; its images are
        // supplied later by loadAdvert.
        bannerAdvert.setImageLoader(new BannerImageLoader()).setIndicatorGravity(6).setBannerStyle
                (BannerConfig.NOT_INDICATOR)
                .setBannerAnimation(Transformer.Default).setDelayTime(2000).isAutoPlay(true);


        Bundle bundle = new Bundle();
        // Bundle key is spelled "classRoomId", unlike the "classroomId" intent extra.
        bundle.putString("classRoomId", classroomId);

        // The introduction page gets no arguments; it receives its content through setData when
        // the detail request returns.
        courseFragment2 = new CourseIntroductionFragment();
        examFragment = new ExamQuestionsFragment();
        messageFragment = new MessageBoardFragment();

        examFragment.setArguments(bundle);
        messageFragment.setArguments(bundle);
        courseFragment.add(courseFragment2);
        courseFragment.add(examFragment);
        courseFragment.add(messageFragment);
        titles.add("课堂简介");
        titles.add("本堂试题");
        // Placeholder count until getBoardCount's reply renames this tab.
        titles.add("留言板(0)");
        pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), courseFragment, titles);
        vpLiveDetail.setAdapter(pagerAdapter);
        // Builds the tabs from the adapter's pages, which is why tab index 2 exists when setCount
        // runs.
        tlLiveDetail.setupWithViewPager(vpLiveDetail);

        // The cast assumes toogleFragment returns an instance of the class it is given.
        headFragment = (ClassroomDetailHeadFragment) toogleFragment(ClassroomDetailHeadFragment.class,
                R.id.fl_head,
                true);

        //获取留言板状态
        getBoardCount();
        // Both requests send classroomId, so initListeners must already have stored it.
        getReviewDetail();

        loadAdvert();
    }

    @Override
    protected void initListeners() {
        // The fragment arguments and requests in initViews read these fields, so this method has
        // to run before initViews for the id to be non-null.
        classroomId = getIntent().getStringExtra("classroomId");
        orgName = getIntent().getStringExtra("orgName");
        zbState = getIntent().getStringExtra("zbState");
    }


    @Override
    protected void initialize() {
        bannerAdvert.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes advertList directly; this relies on advertImages having been
                // built from the same list in the same order.
                if (advertList.size() != 0) {
                    ImageItem2 item = advertList.get(position);

                    // Only the types "H" and "C" open a page; any other type makes the click do
                    // nothing.
                    switch (item.getType()) {
                        case "H":
                            // The hospital page is opened with the advert's id and notClick set to
                            // true.
                            Intent intent = new Intent(activity, HospitalHomeActivity.class);
                            intent.putExtra("id", item.getId());
                            intent.putExtra("notClick", true);
                            startActivity(intent);
                            break;
                        case "C":
                            Intent companyIntent = new Intent(activity, NannyCompanyDetailActivity.class);
                            companyIntent.putExtra("orgId", item.getId());
                            startActivity(companyIntent);
                            break;
                    }
                }
            }
        });
    }

    private void loadAdvert() {
        // When isNullString reports the area code as missing, no request is sent and only a toast
        // is shown.
        String cityId = CommonUtils.getArea();
        if (isNullString(cityId)) {
            ToastUtils.showShortToast(activity, "地区编码获取错误");
        } else {
            MatronApiService service = new MatronApiService(activity);
            service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    // The reply's info is cast to a list of ImageItem2; a null list becomes empty
                    // so the size checks here and in the banner click can read it.
                    advertList = (List<ImageItem2>) result.getInfo();
                    if (advertList == null) {
                        advertList = new ArrayList<>();
                    }

                    //广告图更新
                    advertImages.clear();
                    for (ImageItem2 item : advertList) {
                        advertImages.add(item.getImg());
                    }
                    // With no adverts the banner is hidden; the image list then holds one empty
                    // entry but is not pushed to the banner.
                    if (advertList.size() == 0) {
                        bannerAdvert.setVisibility(View.GONE);
                        advertImages.add("");
                    } else {
                        bannerAdvert.setVisibility(View.VISIBLE);
                        bannerAdvert.update(advertImages);
                    }
                }
            });
            service.getAdvertList(cityId);
        }
    }

    //获取留言板状态
    public void getBoardCount() {
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                // The count arrives as a string and is shown unchanged, e.g. "5" makes the third
                // tab read 留言板(5).
                String data = (String) result.getInfo();
                setCount(data);
            }
        });
        service.msgBoardCount(classroomId);
    }

    //显示留言板状态
    public void setCount(String count) {
        // Index 2 is the message board because it was the third fragment added in initViews;
        // reordering the pages would rename the wrong tab.
        tlLiveDetail.getTabAt(2).setText("留言板(" + count + ")");
    }

    //获取讲堂详情
    public void getReviewDetail() {
        // A logged-out user has no profile, so the request then goes out with a null user id.
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                LiveRoom data = (LiveRoom) result.getInfo();
                // The detail goes to the introduction page and its doctor id to the message board
                // before the header is handled.
                courseFragment2.setData(data);
                messageFragment.setDocId(data.getDoctorid());

                if (headFragment != null) {
                    headFragment.setUrl(data);
                    String type = data.getType();
                    StringBuilder str = new StringBuilder();
                    // The type is matched case-insensitively to pick a prefix for the share text:
                    // type "MomClass" with summary "Sleep tips" gives "宝妈精品课 Sleep tips", and any
                    // other type leaves just the summary.
                    switch (type.toLowerCase()) {
                        case "nannyclass":
                            str.append("母婴护理精品课 ");
                            break;
                        case "momclass":
                            str.append("宝妈精品课 ");
                            break;
                    }
                    str.append(data.getSummary());
                    // The share data carries the classroom id and the literal "2", the same
                    // literal sent with getClassDel.
                    headFragment.setSharedData(data.getImg(), data.getTitle(), str.toString(),
                            classroomId, "2");
                }
            }
        });
        String id = null;
        if (userProfile != null) {
            id = userProfile.getId();
        }
        apiService.getClassDel(id, classroomId, "2");
    }


    @Override
    public void onBackPressed() {
        // Default back handling runs only when i.backPress() returns false.
        if (!i.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        i.releaseAllVideos();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the share SDK so that share flows started from
        // this screen receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
