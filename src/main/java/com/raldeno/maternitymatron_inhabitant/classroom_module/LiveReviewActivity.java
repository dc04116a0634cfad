/*
 * Shows the review screen of one classroom: a header fragment with a video player, an advert
 * banner, and three tabs for the course introduction, the exam questions and the message board.
 * The classroom and its live state are read from the intent in initListeners, and initViews needs
 * that classroom, so initListeners must run first. initViews builds the tabs and header and then
 * fires three independent requests. The message count renames the third tab, the review detail
 * fills the introduction, message board and header, and the advert list fills the banner. Banner
 * clicks open a hospital or company page chosen by the advert's type.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.HospitalHomeActivity;
import com.raldeno.maternitymatron_inhabitant.activity.NannyCompanyDetailActivity;
import com.raldeno.maternitymatron_inhabitant.adapter.TitledFragmentPagerAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragmentActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ImageItem2;
import com.raldeno.maternitymatron_inhabitant.bean.ClassroomBean;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveRoom;
import com.raldeno.maternitymatron_inhabitant.classroom_module.fragment.CourseIntroductionFragment;
import com.raldeno.maternitymatron_inhabitant.classroom_module.fragment.ExamQuestionsFragment;
import com.raldeno.maternitymatron_inhabitant.classroom_module.fragment.MessageBoardFragment;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtil;
import com.raldeno.maternitymatron_inhabitant.utils.GlideImageLoader;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class LiveReviewActivity extends BaseFragmentActivity {


    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tl_live_detail)
    TabLayout tlLiveDetail;
    @BindView(R.id.vp_live_detail)
    ViewPager vpLiveDetail;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    /**
     * Kept so the review-detail callback can pass the room and share text into the header once it
     * arrives.
     */
    private LiveReviewHeadFragment headFragment;
    private ClassroomBean classHome;
    /**
     * Kept index-aligned with titles; index 2 is the message board, which setCount relies on.
     */
    private List<Fragment> fragments=new ArrayList<>();
    private List<String> titles=new ArrayList<>();
    private TitledFragmentPagerAdapter adapter;
    private CourseIntroductionFragment courseIntroductionFragment;
    private ExamQuestionsFragment examQuestionsFragment;
    private MessageBoardFragment messageBoardFragment;
    @BindView(R.id.banner_advert)
    Banner bannerAdvert;
    private ArrayList<String> adverPathList = new ArrayList<>();
    /**
     * Stays null until the banner request succeeds; positions in it line up with adverPathList
     * because both come from the same loop.
     */
    private List<ImageItem2> bannerList;
    /**
     * Live state code from the intent; "1", "2" and "3" pick the state prefix of the shared title
     * in getReviewDetail.
     */
    private String zbState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_live_review);
        // Views are bound here, before super.onCreate, and initViews uses bannerAdvert.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        // Pages turn on their own every 2000 ms; the images themselves arrive later through update
        // in getBanner.
        bannerAdvert.setImageLoader(new GlideImageLoader())
                .setIndicatorGravity(6)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(2000)
                .isAutoPlay(true);
        // Only the exam and message board fragments get the classroom id as an argument; the
        // introduction receives its data later through setData.
        Bundle bundle=new Bundle();
        bundle.putString("classRoomId",classHome.getId());
        courseIntroductionFragment=new CourseIntroductionFragment();
        examQuestionsFragment=new ExamQuestionsFragment();
        messageBoardFragment=new MessageBoardFragment();
        examQuestionsFragment.setArguments(bundle);
        messageBoardFragment.setArguments(bundle);
        fragments.add(courseIntroductionFragment);
        fragments.add(examQuestionsFragment);
        fragments.add(messageBoardFragment);
        // The third title starts at a count of 0 until getBoardCount's reply replaces it.
        titles.add("课堂简介");
        titles.add("本堂试题");
        titles.add("留言板(0)");
        adapter=new TitledFragmentPagerAdapter(getSupportFragmentManager(),fragments,titles);
        vpLiveDetail.setAdapter(adapter);
        tlLiveDetail.setupWithViewPager(vpLiveDetail);
        // The header is placed into fl_head; the reference is cast so getReviewDetail can call its
        // setters.
        headFragment=(LiveReviewHeadFragment)toogleFragment(LiveReviewHeadFragment.class,R.id.fl_head,true);
        getBoardCount();
        getReviewDetail();
        getBanner();
    }

    @Override
    protected void initListeners() {
        // classHome must be non-null, since initViews, getBoardCount and getReviewDetail all call
        // getId on it.
        classHome = (ClassroomBean) getIntent().getSerializableExtra("classroom");
        zbState=getIntent().getStringExtra("zbState");
    }

    @Override
    protected void initialize() {
        bannerAdvert.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes bannerList, so it matches the image the banner showed at that
                // position.
                if (bannerList.size() != 0) {
                    ImageItem2 advertBean = bannerList.get(position);
                    switch (advertBean.getType()) {
                        // "H" opens the hospital page with notClick set, "C" opens the company
                        // page under the key orgId, and any other type does nothing.
                        case "H":
                            Intent intent = new Intent(activity, HospitalHomeActivity.class);
                            intent.putExtra("id", advertBean.getId());
                            intent.putExtra("notClick", true);
                            startActivity(intent);
                            break;
                        case "C":
                            Intent intent1 = new Intent(activity, NannyCompanyDetailActivity.class);
                            intent1.putExtra("orgId", advertBean.getId());
                            startActivity(intent1);
                            break;
                        default:
                            break;

                    }
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The activity handles back itself only when the video player does not take the press.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }




    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player whenever the screen is paused, so video does not keep playing in the
        // background.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * 获取banner
     */

    private void getBanner() {
        String area = CommonUtil.getArea();
        // Without an area code no request is made; the user only sees a toast.
        if (isNullString(area)) {
            ToastUtils.showShortToast(activity, "地区编码获取错误");
        } else {
            MatronApiService mNetWorkerLoadBanner = new MatronApiService(activity);
            mNetWorkerLoadBanner
                    .setOnTaskExecuteListener(new ProgressRequestCallback(
                            activity){

                        @Override
                        public void onSuccess(ApiService mNetWorker,
                                              Request mNetTask, BaseBean mBaseBean) {
                            bannerList = (List<ImageItem2>) mBaseBean.getInfo();
                            // A missing list is treated as empty so the loop below and later
                            // clicks have a list to read.
                            if (bannerList == null) {
                                bannerList = new ArrayList<>();
                            }
                            adverPathList.clear();
                            for (ImageItem2 advertBean : bannerList) {
                                adverPathList.add(advertBean.getImg());
                            }
                            // With no adverts the banner is hidden; the empty path added here is
                            // never passed to update.
                            if (bannerList.size() == 0) {
                                bannerAdvert.setVisibility(View.GONE);
                                adverPathList.add("");
                            } else {
                                bannerAdvert.setVisibility(View.VISIBLE);
                                bannerAdvert.update(adverPathList);
                            }
                        }

                    });
            mNetWorkerLoadBanner.getAdvertList(area);
        }
    }

    public void getBoardCount(){
        MatronApiService classT = new MatronApiService(activity);
        classT.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService mNetWorker, Request mNetTask, BaseBean mBaseBean) {
                // The count comes back as a string and is shown as is.
                String data=(String)mBaseBean.getInfo();
                setCount(data);
            }
        });
        classT.msgBoardCount(classHome.getId());
    }
    public void setCount(String data){
        // For example, data "5" gives the third tab the text 留言板(5).
        tlLiveDetail.getTabAt(2).setText("留言板("+data+")");
    }
    private void getReviewDetail() {
        MatronApiService classT = new MatronApiService(activity);
        classT.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService mNetWorker, Request mNetTask, BaseBean mBaseBean) {
                // One reply drives four targets: the introduction, the message board's doctor id,
                // the header video and the share text.
                LiveRoom data=(LiveRoom)mBaseBean.getInfo();
                courseIntroductionFragment.setData(data);
                messageBoardFragment.setDocId(data.getDoctorid());
                headFragment.setUrl(data);
                StringBuilder tl=new StringBuilder();
                // Lowercasing lets "nannyClass" and "momClass" both match here; other types add no
                // prefix.
                switch (data.getType().toLowerCase()){
                    case "nannyclass":
                        tl.append("月嫂课堂");
                        break;
                    case "momclass":
                        tl.append("宝妈微课");
                        break;
                    default:
                        break;
                }
                // For example, type "momClass" with zbState "3" builds 宝妈微课 往期回顾: followed by the
                // start time.
                if(!isNullString(zbState)){
                    switch (zbState){
                        case "1":
                            tl.append(" 预告:");
                            break;
                        case "2":
                            tl.append(" 进行中:");
                            break;
                        case "3":
                            tl.append(" 往期回顾:");
                            break;
                        default:
                            break;
                    }
                }
                tl.append(data.getStartTime());
                // The description has three lines: title, expert name and organisation name; the
                // id and lecture way go into the share link.
                headFragment.setSharedData(data.getImg(),tl.toString(),data.getTitle()+
                        "\n"+"本期专家:"+data.getDocName()+"\n"+classHome.getOrgName(),classHome.getId(),
                        classHome.getPrelectWey());
            }
        });
        classT.getClassDel(null,classHome.getId(),classHome.getPrelectWey());

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to the share library so share flows started from this screen
        // receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
