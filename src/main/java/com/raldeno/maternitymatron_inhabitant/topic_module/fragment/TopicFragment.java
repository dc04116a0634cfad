/*
 * Builds the community-circle screen: a header with post counts and rotating notice headlines, a
 * three-tab pager of topic lists inside a nested scroll view, and floating send and home buttons.
 * Each resume, or each time the fragment is shown again, calls loadStatistics. Its response,
 * success or failure, updates the counters and pager height, then chains into initialize to fetch
 * notices. The tabs and pager adapter are built only by the first of these loads, chosen through
 * firstResume. Pull-to-refresh and a returned post both go through releaseResources. That reloads
 * the statistics and refreshes every list page. A text post opens SendTopicActivity (request 0). A
 * video post passes a permission check, then opens VideoRecordActivity (request 1), then
 * SendVideoActivity (request 2).
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.HomePageMineActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.SearchActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.SendTopicActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.SendVideoActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicStats;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicNotice;
import com.raldeno.maternitymatron_inhabitant.topic_module.videorecord.VideoRecordActivity;
import com.raldeno.maternitymatron_inhabitant.view.TopicScrollView;
import com.raldeno.maternitymatron_inhabitant.view.ObservableNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.BaseService;
import com.cyrevo.framework.net.BaseRequest;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.result.BaseBean;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

public class TopicFragment extends BaseFragment {

    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_right)
    ImageButton ibRight;

    @BindView(R.id.tv_num_topic)
    TextView tvNumTopic;
    @BindView(R.id.tv_num_look)
    TextView tvNumLook;
    @BindView(R.id.vf_headlines)
    ViewFlipper vfHeadlines;
    @BindView(R.id.tv_num_dynamic)
    TextView tvNumDynamic;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.bg_send)
    View bgSend;
    @BindView(R.id.tv_send_tw)
    View tvSendTw;
    @BindView(R.id.tv_send_sp)
    View tvSendSp;
    @BindView(R.id.ll_send)
    View llSend;
    @BindView(R.id.iv_send_close)
    View ivSendClose;
    @BindView(R.id.btn_send)
    View btnSend;
    @BindView(R.id.btn_home)
    View btnHome;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.scrollView)
    TopicScrollView scrollView;

    /**
     * Kept between loads: a failed statistics request leaves the previous value, which
     * updateStatistics shows again.
     */
    private TopicStats statistics;
    //是否为首次进入页面
    private boolean firstResume = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_topic);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = viewBar.getLayoutParams();
            // The cast requires the host to be MainActivity; the spacer view is sized to the
            // status bar height.
            params.height = ((MainActivity) getActivity()).getStatusBarHeight();
            viewBar.setLayoutParams(params);
        } else {
            viewBar.setVisibility(View.GONE);
        }
        tvTitle.setText("交流圈");
        // An empty drawable with a null listener leaves the toolbar's navigation slot blank and
        // inert.
        tb.setNavigationIcon(new ColorDrawable());
        tb.setNavigationOnClickListener(null);
        ibRight.setVisibility(View.VISIBLE);
        ibRight.setImageResource(R.mipmap.ketang_sousuo);

    }

    @Override
    public void onResume() {
        super.onResume();

        // firstResume is true only on the first call, and loadStatistics inverts it. So only this
        // first load builds the tabs and pager adapter, and later loads just resize the pager.
        loadStatistics(firstResume);

        //处理更新逻辑之后再改变标记
        if (firstResume) {
            firstResume = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again after hide() reloads the statistics the same way onResume
        // does.
        if (!hidden) {
            loadStatistics(firstResume);

            //处理更新逻辑之后再改变标记
            if (firstResume) {
                firstResume = false;
            }
        }
    }

    private void loadStatistics(boolean refreshLayout) {
        MaternityApi api;
        // Copied into a final local so the anonymous callback can read it.
        final boolean refreshLayout2 = refreshLayout;
        api = new MaternityApi(getContext());
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                statistics = (TopicStats) result.getInfo();
                // Layout and counters are updated before notices are requested, so the pager
                // exists even while notices load.
                updateStatistics(!refreshLayout2);

                initialize();
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean result, int errorCode) {

                // On failure the pager is still laid out (and built on the first load) and notices
                // are still requested, using the old statistics.
                updateStatistics(!refreshLayout2);

                initialize();
            }
        });
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // Sends an empty string when nobody is signed in, where TopicCommonFragment sends null.
        String email = "";
        if (user == null) {
            email = "";
        } else {
            email = user.getId();
        }
        api.topicStatisticsGetinfo(email);
    }

    private void initialize() {
        MaternityApi api = new MaternityApi(getContext());
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onPostExecute(BaseService service, BaseRequest request) {
                super.onPostExecute(service, request);

                // Ends the pull-to-refresh animation after the notice request, the last of the two
                // chained requests, guarded by the state check.
                if (srl.getState().u) {
                    srl.finishRefresh(true);
                }
            }

            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {

                // May be null; showHeadlines then only clears the flipper.
                List<TopicNotice> notices = (List<TopicNotice>) result.getInfo();
                showHeadlines(notices);
            }


        });
        // Only the first page of notices is ever requested.
        api.topicNoticeList(1);
    }

    @Override
    protected void initListeners() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads statistics and then calls refresh on every list page.
                releaseResources();
            }
        });
        ibRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                startActivity(intent);

            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting requires a signed-in user; otherwise the login screen opens instead of
                // the menu.
                if (MaternityMatronApplicationLike.getInstance().getUser() == null) {
                    Intent intentLogin = new Intent(getContext(), LoginActivity.class);
                    startActivity(intentLogin);
                } else {
                    showSendMenu();
                }
            }
        });
        tvSendTw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SendTopicActivity.class);
                // Request code 0 brings the result back to onActivityResult, which refreshes
                // everything. The menu is hidden at once, without the closing animation, and the
                // send button is restored.
                startActivityForResult(intent, 0);
                bgSend.setVisibility(View.GONE);
                llSend.setVisibility(View.GONE);
                btnSend.setVisibility(View.VISIBLE);
            }
        });
        tvSendSp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Video posting starts with a permission check; the menu is closed immediately as
                // for text posts.
                checkPermissionAndRecord();
                bgSend.setVisibility(View.GONE);
                llSend.setVisibility(View.GONE);
                btnSend.setVisibility(View.VISIBLE);
            }
        });
        bgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSendMenu();
            }
        });
        ivSendClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSendMenu();
            }
        });
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MaternityMatronApplicationLike.getInstance().getUser() == null) {
                    Intent intentLogin = new Intent(getContext(), LoginActivity.class);
                    startActivity(intentLogin);
                } else {
                    Intent intent = new Intent(getContext(), HomePageMineActivity.class);
                    startActivity(intent);
                }

            }
        });

        // Any layout change of the root recomputes the pager height. Passing true makes sure this
        // never adds tabs again.
        contentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                layoutPager(true);
            }
        });

        scrollView.setOnScrollListener(new ObservableNestedScrollView.ScrollListener() {
            @Override
            public void onScroll(int diffY) {
                // A negative scroll delta shows the floating buttons and a positive one hides
                // them; zero leaves them as they are.
                if(diffY < 0) {
                    showButtons();
                } else if(diffY > 0) {
                    hideButtons();
                }
            }
        });
    }

    public void showButtons() {
        btnSend.setVisibility(View.VISIBLE);
        btnHome.setVisibility(View.VISIBLE);
    }

    public void hideButtons() {
        btnSend.setVisibility(View.GONE);
        btnHome.setVisibility(View.GONE);
    }

    /**
     * Each flipper page shows two notices, top and bottom. Old pages are always removed first;
     * with a null list nothing is added and the flipping state is left unchanged.
     */
    private void showHeadlines(List<TopicNotice> notices) {
        vfHeadlines.removeAllViews();
        if (notices != null) {
            // Pages needed is the notice count rounded up to an even split: 5 notices give 5/2 +
            // 5%2 = 2 + 1 = 3 pages. With 0 or 1 page there is nothing to rotate, so flipping
            // stops.
            int viewCount = notices.size() / 2 + notices.size() % 2;
            if (viewCount <= 1) {
                vfHeadlines.stopFlipping();
            } else {
                vfHeadlines.startFlipping();
            }

            for (int i = 0; i < viewCount; i++) {
                View view = View.inflate(getContext(), R.layout.item_topic_headlines, null);
                TextView tvItemTop = view.findViewById(R.id.tv_item_top);
                TextView tvItemBottom = view.findViewById(R.id.tv_item_bottom);

                // Page i holds notices 2i and 2i+1. With 5 notices, page 2 shows index 4 on top
                // and hides the bottom row.
                if (i * 2 < notices.size()) {
                    tvItemTop.setVisibility(View.VISIBLE);
                    // A final per-row copy, so each click opens its own notice.
                    final TopicNotice notice = notices.get(i * 2);
                    tvItemTop.setText(notice.getCniTitle());
                    tvItemTop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openNotice(notice);
                        }
                    });
                } else {
                    tvItemTop.setVisibility(View.GONE);
                }

                if (i * 2 + 1 < notices.size()) {
                    tvItemBottom.setVisibility(View.VISIBLE);
                    final TopicNotice notice = notices.get(i * 2 + 1);
                    tvItemBottom.setText(notice.getCniTitle());
                    tvItemBottom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openNotice(notice);
                        }
                    });
                } else {
                    tvItemBottom.setVisibility(View.GONE);
                }
                vfHeadlines.addView(view);
            }
        }
    }

    private void openNotice(TopicNotice notice) {
        // Opens the notice as a web page built from the share web root plus the notice id, with
        // sharing turned off.
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("title", "公告详情");
        intent.putExtra("canShare", false);
        intent.putExtra("url", ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() +
                "message/communication-notice.html?id=" + notice.getCniId());
        startActivity(intent);
    }

    private void updateStatistics(boolean refreshLayout) {

        // The pager is laid out before the null check, so it is sized and built even when no
        // statistics have arrived.
        layoutPager(refreshLayout);

        if (statistics != null) {
            tvNumTopic.setText("贴子：" + statistics.getTopicCount());
            tvNumLook.setText("访问：" + statistics.getVisitCount());
            int dynamicNum = statistics.getUnReadDynamicCount();
            // The unread-activity badge appears only for a count above zero.
            if (dynamicNum > 0) {
                tvNumDynamic.setVisibility(View.VISIBLE);
                tvNumDynamic.setText(dynamicNum + "");
            } else {
                tvNumDynamic.setVisibility(View.GONE);
            }
        }
    }

    //根据页面高度更改ViewPager的高度
    private void layoutPager(boolean refreshLayout) {
        // The cast requires the ViewPager to sit directly in a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewPager.getLayoutParams();
        if (params != null) {
            // Reserves 60dp, converted to pixels, plus the tab bar height. For example, at density
            // 3 with a 1920px root and 144px tabs: 1920 − 180 − 144 = 1596px.
            int bottomHeight = (int) (getResources().getDisplayMetrics().density * 60);
            int toolbarHeight = tabLayout.getHeight();

            int ht = contentView.getHeight() - bottomHeight - toolbarHeight;
            // Setting params only when the height differs stops the layout-change listener from
            // triggering endless layout passes.
            if (params.height != ht) {
                params.height = ht;
                viewPager.setLayoutParams(params);
            }
        }
        // Runs only on the first statistics load. The tab order here must match the positions in
        // TopicPagerAdapter.getItem.
        if (!refreshLayout) {
            scrollView.setTargetView(viewPager);	//绑定ViewPager
            tabLayout.addTab(tabLayout.newTab().setText("全部"));
            tabLayout.addTab(tabLayout.newTab().setText("月嫂说"));
            tabLayout.addTab(tabLayout.newTab().setText("专家贴"));
            TopicPagerAdapter adapter = new TopicPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(adapter);
            // The pager updates the selected tab, and selecting a tab moves the pager. It also
            // scrolls to the bottom, so the list area fills the view.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition());
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled screens change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    //发图文贴返回
                    releaseResources();
                    break;
                case 1:
                    //录制视频返回
                    String videoPath = data.getStringExtra("videoPath");
                    String showMode = data.getStringExtra("showMode");
                    Intent intent = new Intent(getActivity(), SendVideoActivity.class);
                    intent.putExtra("videoPath", videoPath);
                    intent.putExtra("showMode", showMode);
                    startActivityForResult(intent, 2);
                    break;
                case 2:
                    //发视频贴返回
                    releaseResources();
                    break;
                default:
                    break;
            }
        }
    }

    private void releaseResources() {
        // Reloads statistics with the current firstResume, normally false by now, so the tabs are
        // not built again.
        loadStatistics(firstResume);
        final TopicPagerAdapter mAdapter = (TopicPagerAdapter) viewPager.getAdapter();
        if (mAdapter != null) {
            int maxPage = mAdapter.getCount();
            for (int i = 0; i < maxPage; i++) {
                // instantiateItem returns the fragment the manager already holds for this
                // position, or creates one through getItem. Each of the three pages is then
                // refreshed.
                Fragment fragment = (Fragment) mAdapter.instantiateItem(viewPager, i);
                if (fragment != null) {
                    if (fragment instanceof TopicAllFragment) {
                        ((TopicAllFragment) fragment).refresh();
                    }
                    if (fragment instanceof TopicCommonFragment) {
                        ((TopicCommonFragment) fragment).refresh();
                    }
                }
            }
        }
    }

    private void checkPermissionAndRecord() {
        // Runtime permissions are needed only from API 23; older versions open the recorder
        // directly.
        if (Build.VERSION.SDK_INT >= 23) {
            AndPermission.with(getContext()).requestCode(102)
                    .permission(Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> grantedPermissions) {
                            if (requestCode == 102) {
                                startRecord();
                            }
                        }

                        @Override
                        public void onFailed(int requestCode, List<String> deniedPermissions) {
                            // A permanent denial shows the system settings dialog; an ordinary
                            // denial does nothing, and the user can tap again.
                            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                                AndPermission.defaultSettingDialog(getActivity(), 102)
                                        .show();
                            }
                        }
                    }).start();

        } else {
            startRecord();
        }
    }

    private void startRecord() {
        // Request code 1 routes the recording result into the send-video step of onActivityResult.
        Intent intent = new Intent(getContext(), VideoRecordActivity.class);
        startActivityForResult(intent, 1);
    }

    private void showSendMenu() {
        // Rotates the send button by −135° over 300ms and slides the menu in from one menu-width
        // to the right over 200ms. The button is made invisible once the slide ends, so it keeps
        // its space.
        RotateAnimation ra = new RotateAnimation(0f, -135f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(300);
        btnSend.startAnimation(ra);

        bgSend.setVisibility(View.VISIBLE);
        llSend.setVisibility(View.VISIBLE);

        TranslateAnimation ta = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        ta.setDuration(200);
        llSend.startAnimation(ta);

        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                btnSend.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void hideSendMenu() {
        // The send button is shown first so its rotation back to 0° is visible. The backdrop and
        // menu are removed only after the 200ms slide-out ends.
        btnSend.setVisibility(View.VISIBLE);

        RotateAnimation ra = new RotateAnimation(-135f, 0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        ra.setDuration(300);

        btnSend.startAnimation(ra);

        TranslateAnimation ta = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0);

        ta.setDuration(200);

        llSend.startAnimation(ta);

        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bgSend.setVisibility(View.GONE);
                llSend.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Three fixed pages: position 0 is TopicAllFragment, and 1 and 2 are TopicCommonFragment
     * filtered by identity "1" and "2". setUserId is not called here, so these pages run with a
     * null user id.
     */
    private class TopicPagerAdapter extends FragmentPagerAdapter {

        public TopicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new TopicAllFragment();
                    break;
                case 1:
                    fragment = new TopicCommonFragment().setUserIdentity("1");
                    break;
                case 2:
                    fragment = new TopicCommonFragment().setUserIdentity("2");
                    break;
            }
            // Any position outside 0 to 2 returns null.
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);

            // Each time a page becomes primary, the scroll view is pointed at that page's
            // RecyclerView so scrolling reaches the visible list.
            Fragment fragment = (Fragment) object;
            if (fragment instanceof TopicAllFragment) {
                scrollView.setCurView(((TopicAllFragment) fragment).getRv());
            }
            if (fragment instanceof TopicCommonFragment) {
                scrollView.setCurView(((TopicCommonFragment) fragment).getRv());
            }
        }
    }
}
