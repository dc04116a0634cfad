/*
 * Shows the signed-in user's own topic home page: a profile header with counters and an editable
 * signature, above three paged lists chosen by tabs. Each onResume, every pull-to-refresh, a
 * return from the send screen and a selection of tab 1 reload the profile through topicUserInfo.
 * That reload ends in bindUserInfo, which first lets initTabs size the pager and, on the first
 * load only, builds the tabs and adapter. The loaded profile is cached in userInfo and read later
 * by the click handlers and by the signature update.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.topic_module.fragment.AboutMeFragment;
import com.raldeno.maternitymatron_inhabitant.topic_module.fragment.TopicCareFragment;
import com.raldeno.maternitymatron_inhabitant.topic_module.fragment.TopicMineFragment;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.raldeno.maternitymatron_inhabitant.view.TopicScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;
import com.cyrevo.framework.widget.RoundedImageView;
import com.umeng.socialize.UMShareAPI;

public class HomePageMineActivity extends BaseActivity {
    @BindView(R.id.root)
    View rootView;
    @BindView(R.id.scrollView)
    TopicScrollView scrollView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.guanzhu)
    TextView guanzhu;
    @BindView(R.id.fensi)
    TextView fensi;
    @BindView(R.id.tv_num_look)
    TextView tvNumLook;
    @BindView(R.id.tv_num_good)
    TextView tvNumGood;
    @BindView(R.id.btn_send)
    View btnSend;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.mark)
    TextView mark;
    @BindView(R.id.markEdit)
    EditText markEdit;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.office)
    TextView office;

    /**
     * True until the first onResume has started a profile load; decides whether that load builds
     * the tabs or only refreshes the header.
     */
    private boolean firstLoad = true;
    /**
     * Topic profile from the last successful load, a different type from the app-wide
     * bean.UserProfile; stays null until a load succeeds and is then read by the click handlers.
     */
    private com.raldeno.maternitymatron_inhabitant.topic_module.model.UserProfile userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the superclass call, so anything the base class does during
        // onCreate already sees this layout.
        setContentView(R.layout.activity_topic_homepage_mine);
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.guanzhu, R.id.fensi, R.id.btn_send, R.id.mark})
    public void onClick(View v){
       switch (v.getId()){
           case R.id.guanzhu:
               // Both counter labels open the same CareActivity, told apart only by the followMe
               // flag, "N" here and "Y" below.
               Intent guanzhu = new Intent(activity,CareActivity.class);
               guanzhu.putExtra("followMe","N");
               // The count extra is only added once a profile has loaded; before that the screen
               // opens without it.
               if(userInfo != null){
                   guanzhu.putExtra("number",userInfo.getFollowOtherCount());
               }
               startActivity(guanzhu);
               break;
           case R.id.fensi:
               Intent fensi = new Intent(activity,CareActivity.class);
               fensi.putExtra("followMe","Y");
               if(userInfo != null){
                   fensi.putExtra("number",userInfo.getFollowMeCount());
               }
               startActivity(fensi);
               break;
           case R.id.btn_send:
               // Request code 888 is matched in onActivityResult, where RESULT_OK triggers
               // refreshAll.
               startActivityForResult(new Intent(activity, SendTopicActivity.class),888);
               break;
           case R.id.mark :
               showMarkEdit();
               break;
       }
    }

    /**
     * Ends signature editing, whatever the outcome: it runs at the end of initialize so the editor
     * starts hidden, and after every update request finishes.
     */
    private void releaseResources() {
        markEdit.setVisibility(View.INVISIBLE);
        mark.setVisibility(View.VISIBLE);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(markEdit.getWindowToken(), 0);
        // Moving focus onto the label takes it away from the hidden editor, so typing no longer
        // goes into it.
        mark.requestFocus();
        mark.requestFocusFromTouch();
    }

    private void showMarkEdit() {
        markEdit.setVisibility(View.VISIBLE);
        mark.setVisibility(View.INVISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(markEdit,0);
        // Puts the cursor after the last character; for a 12-character signature the selection
        // index is 12.
        markEdit.setSelection(markEdit.getText().toString().length());
    }

    @Override
    protected void initViews() {
        showTitleView().setText("我的主页");
    }

    @Override
    protected void initListeners() {

    }
    @Override
    protected void initialize() {
        // A pull gesture reloads both the header and all three lists through refreshAll.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshAll();
            }
        });
        // Runs on every layout pass of the root, with isRefresh true, so it only resizes the pager
        // and never adds tabs.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                initTabs(true);
            }
        });
        avatar.setOval(true);
        avatar.setBorderColor(Color.WHITE);
        avatar.setBorderWidth(1.0F);

        markEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the IME send action is consumed; any other action returns false and gets
                // the default handling.
                switch (actionId){
                    case EditorInfo.IME_ACTION_SEND:
                        handled = true;
                        String txt = markEdit.getText().toString();
                        // An empty signature shows a prompt and returns true, so the editor stays
                        // open and nothing is sent.
                        if(isNullString(txt)){
                            ToastUtils.showShortToast(activity,"请输入个性签名");
                            return handled;
                        }
                        updateAutograph(txt);
                        break;
                }
                return handled;
            }
        });

        releaseResources();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume passes true, which bindUserInfo turns into isRefresh false so the tabs
        // get built; later resumes pass false and only refresh. The parameter of topicUserInfo
        // shadows this field, and its callbacks capture that parameter.
        topicUserInfo(firstLoad);
        if(firstLoad){
            firstLoad = false;
        }
    }

    private void updateAutograph(final String txt) {
        // Assumes a stored user exists, since its id is read without a null check.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {

            @Override
            public void onPostExecute(ApiService service, Request request) {
                super.onPostExecute(service, request);
                // Runs after both success and failure, so the editor is always closed again once
                // the request ends.
                releaseResources();
            }

            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                // Keeps the cached profile in step with the label, so later rebinds show the new
                // signature without a reload.
                if(userInfo != null){
                    userInfo.setCuiAutograph(txt);
                }
                mark.setText(txt);
            }
        });
        api.topicUserUpdateinfo(user.getId(), txt);
    }

    public void topicUserInfo(final boolean firstLoad) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // With no stored user nothing is requested, so bindUserInfo and initTabs do not run from
        // here.
        if (user != null) {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {

                @Override
                public void onPostExecute(ApiService service, Request request) {
                    super.onPostExecute(service, request);
                    // Ends the pull-to-refresh animation only when the condition read from the
                    // layout state holds.
                    if (srl.getState().u) {
                        srl.finishRefresh(true);
                    }
                }

                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {
                    userInfo = (com.raldeno.maternitymatron_inhabitant.topic_module.model.UserProfile) result.getInfo();
                    bindUserInfo(!firstLoad);
                }

                @Override
                public void onFailed(ApiService service, Request request, BaseBean result, int responseCode) {
                    // A failed load still binds, so on the first load the tabs are built anyway;
                    // userInfo keeps its previous value, null at first, and then the header is
                    // left unchanged.
                    bindUserInfo(!firstLoad);
                }
            });
            api.topicUserInfo(user.getId(),null);
        }
    }

    private void bindUserInfo(boolean isRefresh) {
        // Tabs are built or resized before the labels are set, because the tab titles below need
        // the tabs to exist.
        initTabs(isRefresh);
        if(userInfo != null){
            NetImageLoader.getInstance().loadImageFromNet(this, avatar, userInfo.getUserHeadImage(), R.mipmap.taolun_tx2, true);
            name.setText(userInfo.getUserNickName());
            type.setText(userInfo.getUserBzName());
            // getUserBzId must not be null, since a switch on a null String throws
            // NullPointerException. "1" and "2" each get their own badge background; any other
            // value hides the badge.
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
            guanzhu.setText("关注："+userInfo.getFollowOtherCount());
            fensi.setText("粉丝："+userInfo.getFollowMeCount());
            mark.setText(userInfo.getCuiAutograph());
            markEdit.setText(userInfo.getCuiAutograph());

            tvNumLook.setText("浏览："+userInfo.getReadMeTopicCount());
            tvNumGood.setText("点赞："+userInfo.getLikeMeTopicCount());

            // Tabs 1 and 2 are assumed to exist whenever tab 0 does, which holds because initTabs
            // adds all three together.
            if (tabLayout.getTabAt(0)!=null){
                tabLayout.getTabAt(0).setText("我的贴子("+userInfo.getMeTopicCount()+")");

                int dynamicCount = userInfo.getDynamicCount();
                // The count is shown only when positive: 3 gives the label with "(3)" appended, 0
                // gives the plain label.
                if(dynamicCount>0){
                    tabLayout.getTabAt(1).setText("与我相关("+dynamicCount+")");
                }else {
                    tabLayout.getTabAt(1).setText("与我相关");
                }

                tabLayout.getTabAt(2).setText("收藏贴子("+userInfo.getCollectCount()+")");
            }
        }
    }

    private void initTabs(boolean isRefresh) {

        // The cast requires the ViewPager's direct parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewPager.getLayoutParams();
        if(lp!=null){
            //将45dp转换为px
            int px = (int) (45 * getResources().getDisplayMetrics().density);
            int tabHeight = tabLayout.getHeight();

            //ViewPager的新高度=最外层的主容器高度 - px - tab高度
            int p = rootView.getHeight() - px - tabHeight;

            //如果ViewPager的高度发生变化，才重新设置
            if (lp.height!=p){
                // Skipping this when the height already matches avoids requesting another layout
                // from inside the root's layout listener on every pass.
                lp.height = p;
                viewPager.setLayoutParams(lp);
            }
        }

        // This branch must run only once, because each run would append three more tabs and
        // install a new adapter and listeners.
        if (!isRefresh) {
            //设置targetView
            scrollView.setTargetView(viewPager);

            //添加tab
            tabLayout.addTab(tabLayout.newTab().setText("我的贴子"));
            // Tab order must match getItem positions: 0 own posts, 1 items related to the user, 2
            // collected posts.
            tabLayout.addTab(tabLayout.newTab().setText("与我相关"));
            tabLayout.addTab(tabLayout.newTab().setText("收藏贴子"));

            TopicPagerAdapter adapter = new TopicPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);

            // Swiping pages selects the matching tab, which then runs the listener below, so
            // reaching page 1 by swipe also resets its dynamic count.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition());
                    // Scrolls the outer scroll view to the bottom, so the newly selected list sits
                    // at the top of the screen.
                    scrollView.fullScroll(View.FOCUS_DOWN);
                    if(tab.getPosition()==1){
                        topicDynamicReset();
                    }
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

    private void refreshAll() {
        // Passes the field, which is already false after the first resume, so this reload only
        // refreshes the header and tab titles.
        topicUserInfo(firstLoad);
        TopicPagerAdapter adapter = (TopicPagerAdapter) viewPager.getAdapter();
        if (adapter != null) {
            // The bound 3 matches getCount; instantiateItem returns the fragment the manager
            // already holds for a position, or creates one through getItem.
            for (int i = 0; i < 3; i++) {
                Fragment fragment = (Fragment) adapter.instantiateItem(viewPager, i);
                if(fragment!=null){
                    if (fragment instanceof TopicMineFragment) {
                        ((TopicMineFragment) fragment).refresh();
                    }
                    if (fragment instanceof AboutMeFragment) {
                        ((AboutMeFragment) fragment).refresh();
                    }
                    if (fragment instanceof TopicCareFragment) {
                        ((TopicCareFragment) fragment).refresh();
                    }
                }
            }
        }
    }

    /**
     * 个人主页与我相关重置
     */
    public void topicDynamicReset() {
        // Calls the reset request for the tab-1 dynamics, then reloads the profile whether or not
        // it succeeds, so the tab-1 count shown in the title is updated.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                topicUserInfo(firstLoad);
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean result, int responseCode) {
                topicUserInfo(firstLoad);
            }
        });
        api.topicDynamicReset(user.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 888 /*SendTopicActivity*/:
                if(resultCode==RESULT_OK){
                    refreshAll();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                // Any other request code is passed to the Umeng share API, so results of share
                // flows it started reach it.
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Supplies the three pages in tab order and keeps the outer scroll view pointed at the list
     * inside the page currently shown.
     */
    private class TopicPagerAdapter extends FragmentPagerAdapter {

        public TopicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside 0 to 2 leaves this null; getCount keeps the pager within that
            // range.
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new TopicMineFragment();
                    break;
                case 1:
                    fragment = new AboutMeFragment();
                    break;
                case 2:
                    fragment = new TopicCareFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Called as the shown page changes; the view returned by getRv of that page becomes
            // the scroll view's current view.
            super.setPrimaryItem(container, position, object);
            Fragment fragment = (Fragment) object;
            if(fragment instanceof TopicMineFragment){
                scrollView.setCurView(((TopicMineFragment) fragment).getRv());
            }
            if(fragment instanceof AboutMeFragment){
                scrollView.setCurView(((AboutMeFragment) fragment).getRv());
            }
            if(fragment instanceof TopicCareFragment){
                scrollView.setCurView(((TopicCareFragment) fragment).getRv());
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
