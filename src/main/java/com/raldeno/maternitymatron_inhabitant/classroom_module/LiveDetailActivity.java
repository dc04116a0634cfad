/*
 * Shows one classroom's detail screen: a header fragment chosen by the course's prelectWey, an
 * advert banner, and a pager with a course-introduction tab and a Hyphenate chatroom discussion
 * tab. Intent extras read in initListeners supply the course, the isGoing flag, the status and the
 * chat room id. initViews then builds the pager, header and input menu and starts two requests:
 * one for the course detail, which fills the intro tab and the header's title and share text, and
 * one for adverts by area code. Chatroom membership events and the public setPersonNumber, toLive
 * and toClose methods forward to the header fragment, the latter three on the UI thread. On
 * destroy the activity removes its chatroom listener and leaves the room.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jzvd.i;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.HospitalHomeActivity;
import com.raldeno.maternitymatron_inhabitant.activity.NannyCompanyDetailActivity;
import com.raldeno.maternitymatron_inhabitant.adapter.TitledFragmentPagerAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity2;
import com.raldeno.maternitymatron_inhabitant.bean.ImageItem2;
import com.raldeno.maternitymatron_inhabitant.bean.LiveCourse;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveRoom;
import com.raldeno.maternitymatron_inhabitant.classroom_module.fragment.CourseIntroductionFragment;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.BannerImageLoader;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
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
 * <p/>
 * Description :直播间详情
 */

public class LiveDetailActivity extends BaseActivity2 {
    @BindView(R.id.fl_head)
    FrameLayout flHead;//头布局
    @BindView(R.id.banner_advert)
    Banner bannerAdbert;//广告栏
    @BindView(R.id.tl_live_detail)
    TabLayout tlLiveDetail;//tab导航
    @BindView(R.id.vp_live_detail)
    ViewPager vpLiveDetail;//viewpager
    @BindView(R.id.input_menu)
    EaseChatInputMenu inputMenu;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    /**
     * Created in initViews as LiveDetailHeadLuboFragment when prelectWey is "2", otherwise as
     * LiveDetailHeadFragment; every header call below assumes it is already set.
     */
    public LiveRoomBase headFragment;//头布局
    private LiveChatFragment chatFragment;//聊天
    private CourseIntroductionFragment courseFragment;//课程介绍

    /**
     * Parallel with titles: index 0 is the course introduction and index 1 the chat, the order the
     * page listener relies on when it toggles the input bar.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private LiveRoom detail;
    private List<String> titles = new ArrayList<>();
    private TitledFragmentPagerAdapter pagerAdapter;
    private LiveCourse classroom;
    /**
     * Filled by loadAdverts; the banner click handler indexes it by position, which matches
     * bannerImages because both come from the same loop in the same order.
     */
    private List<ImageItem2> adverts;//广告
    private ArrayList<String> bannerImages = new ArrayList<>();
    /**
     * Status from the "zbState" extra; "1", "2" or "3" picks the label added to the share title in
     * loadClassDetail.
     */
    private String zbState;
    /**
     * Set from the course in initListeners, then passed to the chat fragment as its user id and
     * used as the room left in onDestroy.
     */
    private String roomId;//环信聊天室号

    public LiveCourse getClassroom() {
        return classroom;
    }

    public void setClassroom(LiveCourse classroom) {
        this.classroom = classroom;
    }

    /**
     * 第一次进入直播间是否是正在播放中
     */
    public boolean isGoing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before calling super, so the views already exist by the time the base
        // class's onCreate runs.
        setContentView(R.layout.activity_live_detail);
        super.onCreate(savedInstanceState);
    }

    /**
     * Expects initListeners to have run already, because it reads roomId and dereferences
     * classroom; the chat fragment receives roomId as a chatroom-type conversation through its
     * arguments.
     */
    @Override
    protected void initViews() {
        bannerAdbert.setImageLoader(new BannerImageLoader())
                .setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(2000)
                .isAutoPlay(true);
        Bundle bd = new Bundle();
        bd.putInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_CHATROOM);
        bd.putString(EaseConstant.EXTRA_USER_ID, roomId);
        chatFragment = new LiveChatFragment();
        chatFragment.setArguments(bd);
        courseFragment = new CourseIntroductionFragment();
        fragments.add(courseFragment);
        fragments.add(chatFragment);
        titles.add("课堂简介");
        titles.add("讨论");
        pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpLiveDetail.setAdapter(pagerAdapter);
        tlLiveDetail.setupWithViewPager(vpLiveDetail);
        // "2".equals guards against null: prelectWey "2" picks LiveDetailHeadLuboFragment, and any
        // other value, including null, picks LiveDetailHeadFragment.
        if ("2".equals(classroom.getPrelectWey())) {
            headFragment = (LiveRoomBase) toogleFragment(LiveDetailHeadLuboFragment.class, R.id.fl_head, true);
        } else {
            headFragment = (LiveRoomBase) toogleFragment(LiveDetailHeadFragment.class, R.id.fl_head, true);
        }
        inputMenu.init(null);
        // Text and big emoji from the shared input bar are sent by the chat fragment; returning
        // false from the press-to-speak hook leaves that touch unconsumed.
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                chatFragment.sendTextMessage(content);
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                chatFragment.sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return false;
            }

        });
        // Registered here and removed in onDestroy, so membership events reach setPersonNumber()
        // only while this screen exists.
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomListener);
        // Both requests complete asynchronously; their callbacks fill the intro tab, the header
        // and the banner whenever the responses arrive.
        loadClassDetail();
        loadAdverts();//获取广告
        vpLiveDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the course introduction, so the chat input bar is hidden there and
                // shown again on the discussion page.
                if (position == 0) {
                    inputMenu.setVisibility(View.GONE);
                } else {
                    inputMenu.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /*
     * 加载广告
     */
    private void loadAdverts() {
        String area = CommonUtils.getArea();
        // Without an area code no request is sent, and the banner keeps whatever state it had
        // before.
        if (isNullString(area)) {
            ToastUtils.showShortToast(activity, "地区编码获取错误");
            return;
        }
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {

            @Override
            public void onSuccess(ApiService service, Request request, BaseBean info) {
                // A null list becomes an empty one, so the size checks here and in the click
                // handler see a list once a response has arrived.
                adverts = (List<ImageItem2>) info.getInfo();
                if (adverts == null) {
                    adverts = new ArrayList<>();
                }
                bannerImages.clear();
                for (ImageItem2 item : adverts
                        ) {
                    bannerImages.add(item.getImg());
                }
                // With no adverts the banner is hidden; otherwise it is shown and reloaded with
                // the image URLs in advert order.
                if (adverts.size() == 0) {
                    bannerAdbert.setVisibility(View.GONE);
                    bannerImages.add("");
                } else {
                    bannerAdbert.setVisibility(View.VISIBLE);
                    bannerAdbert.update(bannerImages);
                }
            }
        });
        service.getAdvertList(area);
    }

    /**
     * 加载课堂详情
     */
    private void loadClassDetail() {
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean info) {
                // The response fills the course-intro tab first, then gives the header its title,
                // image and type.
                detail = (LiveRoom) info.getInfo();
                courseFragment.setData(detail);
                String type = detail.getType();//课堂类型
                // The type is matched case-insensitively to pick a prefix; for type "MomClass",
                // zbState "2" and start time T, the title becomes "宝妈精品课 进行中:" followed by T,
                // while an unknown type or status adds no text.
                StringBuilder title = new StringBuilder();
                switch (type.toLowerCase()) {
                    case "momclass":
                        title.append("宝妈精品课");
                        break;
                    case "nannyclass":
                        title.append("母婴护理精品课");
                        break;
                }
                if (!isNullString(zbState)) {
                    switch (zbState) {
                        case "1":
                            title.append(" 预告:");
                            break;
                        case "2":
                            title.append(" 进行中:");
                            break;
                        case "3":
                            title.append(" 往期回顾:");
                            break;
                    }
                }
                title.append(detail.getStartTime());
                headFragment.setData(detail.getTitle(),detail.getImg(), detail.getType());
                // Share body: the course title, then the expert's name and the organisation name,
                // each on its own line.
                StringBuilder builder = new StringBuilder();
                builder.append(detail.getTitle());
                builder.append("\n本期专家:");
                builder.append(detail.getDocName());
                builder.append("\n" + classroom.getOrgName());
                // The header also gets the course id and prelectWey along with the share image,
                // title and body.
                headFragment.setSharedData(detail.getImg(), title.toString(), builder.toString(), classroom.getId(), classroom.getPrelectWey());
                if (!detail.getZbState().equals(zbState)) {//当库中的直播状态与传递过来的直播状态不一致时(1:预告;2:进行中;3:往期回顾)
                    switch (detail.getZbState()) {
                        case "1":
                            break;
                        case "2":

                            break;
                        case "3":
                            break;
                    }
                }
            }
        });
        // Requests the detail by course id and prelectWey, with null as the first argument.
        service.getClassDel(null, classroom.getId(),classroom.getPrelectWey());
    }

    @Override
    protected void initListeners() {
        // Reads the intent extras; if no course was passed, classroom and roomId stay null.
        Intent intent = getIntent();
        classroom = (LiveCourse) intent.getSerializableExtra("classroom");
        isGoing = intent.getBooleanExtra("isGoing", false);
        zbState = intent.getStringExtra("zbState");
        if (classroom != null) {
            roomId = classroom.getRoomid();
            // A blank room id is replaced with a fixed one, so the chat fragment always receives a
            // non-empty id.
            if (isNullString(roomId)) {//是否为空转换testId
                roomId = "123456";
            }
        }
    }

    @Override
    protected void initialize() {
        bannerAdbert.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (adverts.size() == 0) return;
                ImageItem2 item = adverts.get(position);
                Intent intent;
                // Type "H" opens the hospital home with the advert's id and notClick set, "C"
                // opens the company detail with the id as orgId, and any other type does nothing.
                switch (item.getType()) {
                    case "H":
                        intent = new Intent(activity, HospitalHomeActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("notClick", true);
                        startActivity(intent);
                        break;
                    case "C":
                        intent = new Intent(activity, NannyCompanyDetailActivity.class);
                        intent.putExtra("orgId", item.getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        // A missing or non-numeric play count throws here and is ignored, so the header's viewer
        // count is simply not set.
        try {
            setPersonNumber(Integer.parseInt(classroom.getPlayNum()));
        } catch (Exception e) {
        }
    }

    /**
     * Back first exits full screen: for LiveDetailHeadLuboFragment when i.backPress() returns
     * true, for LiveDetailHeadFragment when isFull() is true; otherwise the activity closes only
     * if the input menu's onBackPressed returns true.
     */
    @Override
    public void onBackPressed() {
        if (headFragment != null && headFragment instanceof LiveDetailHeadLuboFragment && i.backPress()) {
            headFragment.fullSrceenOrBack();
        } else if (headFragment != null & headFragment instanceof LiveDetailHeadFragment & headFragment.isFull()) {
            headFragment.fullSrceenOrBack();
        } else if (inputMenu.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before the room identified by roomId is left.
        EMClient.getInstance().chatroomManager().removeChatRoomListener(chatRoomListener);
        EMClient.getInstance().chatroomManager().leaveChatRoom(roomId);
        super.onDestroy();
    }

    /**
     * Only join, exit and removal events act, and each calls the no-argument setPersonNumber;
     * every other callback is empty.
     */
    private EMChatRoomChangeListener chatRoomListener = new EMChatRoomChangeListener() {

        @Override
        public void onChatRoomDestroyed(String roomId, String roomName) {

        }

        @Override
        public void onMemberJoined(String roomId, String participant) {
            setPersonNumber();
        }

        @Override
        public void onMemberExited(String roomId, String roomName, String participant) {
            setPersonNumber();
        }

        @Override
        public void onRemovedFromChatRoom(String roomId, String roomName, String participant) {
            setPersonNumber();
        }

        @Override
        public void onMuteListAdded(String chatRoomId, List<String> mutes, long expireTime) {

        }

        @Override
        public void onMuteListRemoved(String chatRoomId, List<String> mutes) {

        }

        @Override
        public void onAdminAdded(String chatRoomId, String admin) {

        }

        @Override
        public void onAdminRemoved(String chatRoomId, String admin) {

        }

        @Override
        public void onOwnerChanged(String chatRoomId, String newOwner, String oldOwner) {

        }

    };

    public void setPersonNumber() {
    }

    /**
     * 设置观看人数
     */
    public void setPersonNumber(final int number) {
        // Posted through runOnUiThread, so callers on any thread can update the header's viewer
        // count; headFragment must already exist.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                headFragment.setPersonNumber(number);
            }
        });
    }

    /**
     * 切至直播
     */
    public void toLive() {
        // Like setPersonNumber(int), this hands the call to headFragment on the UI thread, so
        // background callbacks can trigger it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                headFragment.toLive();
            }
        });

    }

    /**
     * 关闭直播
     */
    public void toClose() {
        // Uses the same UI-thread hand-off as toLive, forwarding to the header's toClose.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                headFragment.toClose();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        i.releaseAllVideos();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng's share API expects activity results to be forwarded to it so it can complete the
        // share flows started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
