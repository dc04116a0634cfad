/*
 * Shows another user's profile page: a header with avatar, role badge, organisation, signature,
 * follow button and post counts, above a two-tab pager of that user's posts and details, inside a
 * scroll view wrapped by pull-to-refresh. onResume fetches the profile through loadUserInfo. Its
 * callback calls showUserInfo, which calls setupPager. The tabs and adapter are built only from
 * the first response. Later responses, root layout changes and follow toggles only resize the
 * pager and redraw the header. userInfo is shared state read by the header, the follow button and
 * the adapter's choice of details page.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.topic_module.fragment.DoctorInfoFragment;
import com.raldeno.maternitymatron_inhabitant.topic_module.fragment.NannyInfoFragment;
import com.raldeno.maternitymatron_inhabitant.topic_module.fragment.TopicCommonFragment;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.UserProfile;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.raldeno.maternitymatron_inhabitant.view.TopicScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.umeng.socialize.UMShareAPI;

public class HomePageNopActivity extends BaseActivity {

    @BindView(R.id.srl) SmartRefreshLayout srl;
    @BindView(R.id.root) View rootView;
    @BindView(R.id.scrollView) TopicScrollView scrollView;
    @BindView(R.id.avatar) ImageView avatar;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.type) TextView type;
    @BindView(R.id.office) TextView office;
    @BindView(R.id.guanzhu) TextView guanzhu;
    @BindView(R.id.mark) TextView mark;
    @BindView(R.id.tv_num_topic) TextView tvNumTopic;
    @BindView(R.id.tv_num_look) TextView tvNumLook;
    @BindView(R.id.tv_num_good) TextView tvNumGood;
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.viewPager) ViewPager viewPager;

    /**
     * Profile owner's id, taken from the intent's "userId" extra; a missing extra leaves it null,
     * and it is sent as is to the profile request, the follow request and both pager pages.
     */
    private String userId;
    /**
     * Last profile the server returned; it stays null until a request succeeds, and it is edited
     * in place after a follow change.
     */
    private UserProfile userInfo;
    /**
     * True until the first onResume has started its request; it decides whether a profile response
     * builds the pager tabs or only resizes the pager.
     */
    private boolean firstResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so anything the base onCreate does with
        // views already finds this layout.
        setContentView(R.layout.activity_topic_homepage_nop);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("TA的主页");
    }

    @Override
    protected void initListeners() {
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void initialize() {
        // Pull-to-refresh reloads the profile and the posts page; the spinner is stopped in
        // loadUserInfo's onPostExecute.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                releaseResources();
            }
        });

        // Every layout change of the root recomputes the pager height; passing true keeps this
        // from adding tabs or an adapter again.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                setupPager(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The value is passed before it is cleared, so only the first resume sends true. For
        // example, the first resume calls loadUserInfo(true), then showUserInfo(false), and the
        // tabs are added. Every later resume calls loadUserInfo(false), then showUserInfo(true),
        // and the pager is only resized.
        loadUserInfo(firstResume);
        if(firstResume)
            firstResume = false;
    }

    /**
     * refresh is inverted into showUserInfo's invalidate flag, so true here means the pager still
     * has to be built. Success and failure both call showUserInfo, so the tabs appear even when
     * the profile never loads; in that case the header keeps its layout values.
     */
    private void loadUserInfo(final boolean refresh) {
        MaternityApi maternityApi = new MaternityApi(activity);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onPostExecute(ApiService apiService, Request request) {
                super.onPostExecute(apiService, request);

                // Stops the pull-to-refresh spinner after either outcome, but only when the
                // state's u flag is set.
                if(srl.getState().u)
                    srl.finishRefresh(true);
            }

            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                userInfo = (UserProfile) baseBean.getInfo();

                showUserInfo(!refresh);
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int errCode) {
                showUserInfo(!refresh);
            }
        });
        // The viewer's own id, or null when nobody is logged in, is sent along with the owner's
        // id.
        com.raldeno.maternitymatron_inhabitant.bean.UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        String tmpUserId = user == null ? null : user.getId();
        maternityApi.topicUserInfo(userId, tmpUserId);
    }

    /**
     * When invalidate is false the pager is built; when it is true the pager is only resized.
     * Header fields are filled only when a profile is present.
     */
    private void showUserInfo(boolean invalidate) {
        setupPager(invalidate);

        if(userInfo != null) {
            NetImageLoader.getInstance().loadImageFromNet(this, avatar, userInfo.getUserHeadImage(), R.mipmap.taolun_tx2, true);
            name.setText(userInfo.getUserNickName());
            type.setText(userInfo.getUserBzName());

            // Picks the badge by role id: "1" and "2" show it with different backgrounds, and any
            // other id hides it.
            switch (userInfo.getUserBzId()) {
                case "1":
                    type.setVisibility(View.VISIBLE);
                    type.setBackgroundResource(R.drawable.bg_topic_info_type_nanny);
                    break;
                case "2":
                    type.setVisibility(View.VISIBLE);
                    type.setBackgroundResource(R.drawable.bg_topic_info_type_doctor);
                    break;
                default:
                    type.setVisibility(View.GONE);
                    break;
            }

            office.setText(userInfo.getUserOrgName());
            String prefix = "关注 ";
            guanzhu.setText(prefix + userInfo.getFollowMeCount());
            // A nonzero follow-to count means the viewer already follows this user. For example,
            // with 12 followers it shows "已关注 12" with the followed icon when following, and "关注
            // 12" with the plain icon otherwise.
            if(userInfo.getFollowTaCount() > 0){
                guanzhu.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zy_ygz,0,0,0);
                guanzhu.setText("已" + prefix + userInfo.getFollowMeCount());
            }else{
                guanzhu.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zy_gz,0,0,0);
                guanzhu.setText(prefix + userInfo.getFollowMeCount());
            }
            // The listener reads userInfo at click time, so after a toggle the next click sends
            // the opposite flag.
            guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(userInfo.getFollowTaCount() > 0)
                        changeFollow("N");
                    else
                        changeFollow("Y");
                }
            });
            mark.setText(userInfo.getCuiAutograph());
            tvNumTopic.setText("TA的贴子(" + userInfo.getMeTopicCount() + ")");
            tvNumLook.setText("浏览：" + userInfo.getReadMeTopicCount());
            tvNumGood.setText("点赞：" + userInfo.getLikeMeTopicCount());
        }
    }

    /**
     * Flag "Y" follows and "N" unfollows. Without a logged-in user it opens the login screen and
     * sends no request.
     */
    private void changeFollow(final String flag) {
        com.raldeno.maternitymatron_inhabitant.bean.UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if(user == null) {
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }

        MaternityApi maternityApi = new MaternityApi(activity);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                // Counts are adjusted locally rather than refetched. For example, unfollowing with
                // 12 followers sets the follow-to count to 0 and the followers to 11, and then the
                // header is redrawn.
                if("N".equals(flag)) {
                    userInfo.setFollowTaCount(0);
                    userInfo.setFollowMeCount(userInfo.getFollowMeCount() - 1);
                }else {
                    userInfo.setFollowTaCount(1);
                    userInfo.setFollowMeCount(userInfo.getFollowMeCount() + 1);
                }

                // firstResume is false after the first resume, so this passes true and only
                // resizes the pager instead of adding tabs again.
                showUserInfo(firstResume ? false : true);
            }
        });
        maternityApi.topicUserFollowChange(user.getId(), userId, flag);
    }

    /**
     * Sizes the pager to the root height minus a fixed 45dp band and the tab row. For example, at
     * density 3 with a 1920px root and 144px tabs, the height is 1920 - 135 - 144 = 1641px. The
     * params are replaced only when the height changes, so an unchanged value does not request
     * another layout.
     */
    private void setupPager(boolean invalidate) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewPager.getLayoutParams();
        if(params != null) {
            int avatarHeight = (int) (45 * getResources().getDisplayMetrics().density);
            int tabLayoutHeight = tabLayout.getHeight();
            int rootHeight = rootView.getHeight();
            int targetHeight = rootHeight - avatarHeight - tabLayoutHeight;

            if(params.height != targetHeight) {
                params.height = targetHeight;
                viewPager.setLayoutParams(params);
            }
        }

        // Runs only when invalidate is false; running it a second time would add two more tabs and
        // a new adapter.
        if(!invalidate) {
            scrollView.setTargetView(viewPager);

            tabLayout.addTab(tabLayout.newTab().setText("贴子"));
            tabLayout.addTab(tabLayout.newTab().setText("资料"));

            TopicPagerAdapter adapter = new TopicPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            // Paging and tabs are linked both ways: a swipe selects the matching tab, and
            // selecting a tab moves the pager and scrolls the outer view to its bottom.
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

    /**
     * Two fixed pages: the user's posts, and a details page whose type depends on the profile's
     * role.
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
                    fragment = new TopicCommonFragment().setUserId(userId);
                    break;
                case 1:
                    // Role "1" gets the nanny details page; any other role, or no profile, gets
                    // the doctor page. The fragment manager calls getItem only when it holds no
                    // fragment for that position, so the role is read when page 1 is first
                    // created.
                    fragment = userInfo != null && "1".equals(userInfo.getUserBzId()) ? new NannyInfoFragment().setNannyid(userId) : new DoctorInfoFragment().setDoctorId(userId);
                    break;
            }

            return fragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);

            Fragment fragment = (Fragment) object;
            if(fragment instanceof TopicCommonFragment) {
                scrollView.setCurView(((TopicCommonFragment)fragment).getRv());
            }
            if(fragment instanceof NannyInfoFragment) {
                scrollView.setCurView(((NannyInfoFragment)fragment).getScrollView());
            }
            if(fragment instanceof DoctorInfoFragment) {
                scrollView.setCurView(((DoctorInfoFragment)fragment).getScrollView());
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Called by pull-to-refresh: it reloads the profile, which only resizes the pager because
     * firstResume is false by then, and refreshes the posts page. instantiateItem returns the
     * fragment the adapter holds for each of the two positions and creates it if needed.
     */
    private void releaseResources() {
        loadUserInfo(firstResume);

        TopicPagerAdapter adapter = (TopicPagerAdapter) viewPager.getAdapter();
        if(adapter != null) {
            for (int i = 0; i < 2; i++) {
                Fragment fragment = (Fragment) adapter.instantiateItem(viewPager, i);
                if(fragment != null && fragment instanceof TopicCommonFragment)
                    ((TopicCommonFragment) fragment).refresh();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the share SDK as well.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
