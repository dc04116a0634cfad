/*
 * Mall home screen with a banner, two entry images (the 贝币 area and 德麦), a tab strip of goods
 * categories whose pages are MallGoodsFragment instances, and a floating cart badge. Requests are
 * chained: loadBanner always ends by calling loadMallTypes, which builds the tabs through
 * setupTabs and ends any pull-to-refresh, and loadMallImage loads the 贝币 image and then the 德麦
 * image. A TopicScrollView wraps the content; adjustPagerHeight sizes the ViewPager to the space
 * below the title and tabs and makes it the scroll view's target, while the pager adapter hands it
 * each shown page's list. addCart flies an image copy into the cart badge.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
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
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ClickItem;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.mall_module.fragment.MallGoodsFragment;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.CartSummary;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.GoodsCategory;
import com.raldeno.maternitymatron_inhabitant.mall_module.shopcar.FloatingShopCarView;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.BannerImageLoader;
import com.raldeno.maternitymatron_inhabitant.utils.BannerNavigator;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.raldeno.maternitymatron_inhabitant.view.TopicScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：贝贝商城首页
 */
public class MallActivity extends BaseActivity{

    @BindView(R.id.mall_jf)
    ImageView mallJf;  //贝币专区
    @BindView(R.id.mall_dm)
    ImageView mallDm;  //德麦商城
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.root)
    ViewGroup rootView;
    @BindView(R.id.banner_shop)
    Banner bannerShop;
    @BindView(R.id.scrollView)
    TopicScrollView scrollView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    //购物车徽章
    private FloatingShopCarView cartBadge;

    /**
     * These lists are filled together by loadBanner: bannerItems holds the click targets and
     * bannerUrls the image addresses given to the banner.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private List<ClickItem> bannerItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mallshop);
        super.onCreate(savedInstanceState);
        // Starts the banner request, whose callbacks go on to load the category tabs.
        loadBanner();
        cartBadge = new FloatingShopCarView(this);
        cartBadge.show();
        //查询商城贝币专区图片
        loadMallImage("MALL_SCORE_IMAGE");
    }

    @Override
    protected void onDestroy() {
        cartBadge.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart count is refreshed on every resume so additions made on other screens show.
        mallCartDetail();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("贝贝优选");
        // Clicks on this button arrive in onClick as ib_right and open the search page.
        showRightButton().setImageResource(R.mipmap.icon_sousuogreen);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshAll();
            }
        });
        // Each layout change of the root recomputes the pager height, because the root and tab
        // heights are only known after layout.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                adjustPagerHeight();
            }
        });
        //图片加载器
        bannerShop.setImageLoader(new BannerImageLoader())
                .setIndicatorGravity(6)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(2000)
                .isAutoPlay(true);
        //监听事件
        bannerShop.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // If the load returned no items the banner still shows its placeholder entry, so
                // clicks are ignored; otherwise position indexes bannerItems, which is in the same
                // order as bannerUrls.
                if (bannerItems.size() != 0){
                    ClickItem item = bannerItems.get(position);
                    BannerNavigator navigator = new BannerNavigator(activity);
                    navigator.bannerToPage(item);
                }
            }
        });
    }
    //事件监听
    @OnClick({R.id.ib_right,R.id.mall_jf, R.id.mall_dm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ib_right:
                //搜索页
                startActivity(new Intent(activity, SearchActivity.class));
                break;
            case R.id.mall_jf:
                startActivity(new Intent(activity, IntegralShopActivity.class));
                break;
            case R.id.mall_dm:
                // The 德麦 entry only shows a toast.
                ToastUtils.showShortToast(activity, "德麦商城");
                break;
        }
    }

    /**
     * 初始化获取顶部banner数据
     */
    private void loadBanner() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity,false) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                // A null or String info is treated as no banners.
                Object info = result.getInfo();
                List<ClickItem> items = info instanceof String ? null : (List<ClickItem>) info;
                if(items == null){
                    items = new ArrayList<>();
                }
                bannerItems.clear();
                bannerItems.addAll(items);
                bannerUrls.clear();
                for(ClickItem item : items){
                    bannerUrls.add(item.getCiUrl());
                }
                // With no items one empty entry is added, so update always receives at least one
                // URL.
                if(items.size() == 0){
                    bannerUrls.add("");
                }
                bannerShop.update(bannerUrls);
                // Categories load after the banner, on failure as well as success.
                loadMallTypes();
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int errorCode) {
                // On failure the banner is reset to a single empty entry before the tabs load.
                bannerUrls.clear();
                bannerUrls.add("");
                bannerShop.update(bannerUrls);
                super.onFailed(api, request, result, errorCode);
                loadMallTypes();
            }
        });
        api.getBanner(CommonUtils.getArea(), "UNUSUAL_MALL_INDEX");
    }

    /**
     * 获取商城商品类目
     */
    private void loadMallTypes(){
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity,false) {
            @Override
            public void onPostExecute(ApiService api, Request request) {
                super.onPostExecute(api, request);
                // The pull-to-refresh is finished here, since this is the last step of the chain
                // that refreshAll starts.
                if(srl.getState().u){
                    srl.finishRefresh(true);
                }
            }

            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                // A null info is handled in setupTabs, which builds the fixed tabs from an empty
                // list.
                ArrayList<GoodsCategory> data = (ArrayList<GoodsCategory>)result.getInfo();
                setupTabs(data);
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int errorCode) {
                // A failure still builds tabs, with only the two fixed categories.
                setupTabs(null);
            }
        });
        api.mallFirstLevelType();
    }
    /**
     * Gives one MallGoodsFragment page per category, in the same order as the tabs.
     */
    private class MallPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<GoodsCategory> categories;
        public MallPagerAdapter(FragmentManager fm, ArrayList<GoodsCategory> categories) {
            super(fm);
            this.categories = categories;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment already exists for that
            // position's item id.
            MallGoodsFragment fragment = new MallGoodsFragment();
            fragment.setType(categories.get(position));
            return fragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            Fragment fragment = (Fragment) object;
            if(fragment instanceof MallGoodsFragment){
                // The page that becomes current hands its RecyclerView to the scroll view.
                scrollView.setCurView(((MallGoodsFragment) fragment).getRv());
            }
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags and looks up fragments by this id, so a category's id
            // decides whether an existing fragment is reused after the tabs are rebuilt.
            return categories.get(position).getFragmentItemId();
        }
    }

    /**
     * 设置分类
     * @param categories
     */
    private void setupTabs(ArrayList<GoodsCategory> categories){
        // The pager is sized before the adapter is set.
        adjustPagerHeight();
        if(categories == null){
            categories = new ArrayList<>();
        }
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        String userId = user == null ? null : user.getId();
        // Both inserts go to index 0, so the final order is 推荐, 收藏, then the loaded categories;
        // the given list itself is changed. The 收藏 category gets a null user id when no user is
        // logged in.
        categories.add(0, new GoodsCategory("收藏").setMyCollect(userId));
        categories.add(0, new GoodsCategory("推荐").setRecommend("Y"));
        // Old tabs and tab listeners are cleared so a refresh does not duplicate tabs or stack
        // listeners.
        tabLayout.removeAllTabs();
        tabLayout.clearOnTabSelectedListeners();
        for(GoodsCategory item : categories){
            tabLayout.addTab(tabLayout.newTab().setText(item.getMgtName()));
        }

        MallPagerAdapter adapter = new MallPagerAdapter(getSupportFragmentManager(), categories);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Selecting a tab also scrolls the outer view to its bottom.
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

    private void adjustPagerHeight(){
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams)viewPager.getLayoutParams();
        if(layoutParams != null){
            //计算ViewPager的新高度，TitleBar的高度固定为45dp
            int titleHeight = (int)(45 * getResources().getDisplayMetrics().density);
            int tabsHeight = tabLayout.getHeight();
            // For example, with density 3 the title is 135 px, so a 2000 px root and 150 px tabs
            // give a pager height of 1715 px.
            int height = rootView.getHeight() - titleHeight - tabsHeight;

            //重设ViewPager的高度
            if(layoutParams.height != height){
                layoutParams.height = height;
                viewPager.setLayoutParams(layoutParams);
            }
        }
        // The scroll view's target is set on every call, whether or not the height changed.
        scrollView.setTargetView(viewPager);
    }

    /**
     * Reloads the banner (which in turn reloads the tabs and finishes the refresh), the entry
     * images and the cart count.
     */
    private void refreshAll(){
        loadBanner();
        loadMallImage("MALL_SCORE_IMAGE");
        mallCartDetail();
    }

    /**
     * 加入购物车动画：商品图片的副本沿弧线从列表飞到悬浮购物车，落下后移除
     */
    public void addCart(ImageView imageView){
        // Returns without animating when there is no image view or it has no drawable to copy.
        if (imageView == null || imageView.getDrawable() == null) {
            return;
        }
        final ImageView flyView = new ImageView(activity);
        flyView.setImageDrawable(imageView.getDrawable());
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        // The copy is 40 dp square and added with no layout rules, so it sits at rlRoot's top-left
        // and its translation equals its position.
        rlRoot.addView(flyView, new RelativeLayout.LayoutParams(size, size));

        int[] rootLocation = new int[2];
        int[] startLocation = new int[2];
        int[] endLocation = new int[2];
        rlRoot.getLocationOnScreen(rootLocation);
        imageView.getLocationOnScreen(startLocation);
        cartBadge.getLocationOnScreen(endLocation);
        // Start and end points are relative to rlRoot and centre the copy on the source image and
        // on the badge.
        float startX = startLocation[0] - rootLocation[0] + imageView.getWidth() / 2f - size / 2f;
        float startY = startLocation[1] - rootLocation[1] + imageView.getHeight() / 2f - size / 2f;
        float endX = endLocation[0] - rootLocation[0] + cartBadge.getWidth() / 2f - size / 2f;
        float endY = endLocation[1] - rootLocation[1] + cartBadge.getHeight() / 2f - size / 2f;

        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point is midway in x and two copy sizes above the higher point. For example,
        // start (100, 800) and end (600, 1500) with size 120 give a control point of (350, 560).
        path.quadTo((startX + endX) / 2, Math.min(startY, endY) - size * 2, endX, endY);
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        final float[] point = new float[2];
        // The animation runs along the distance travelled on the path, and getPosTan turns each
        // distance into a point.
        ValueAnimator animator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        animator.setDuration(600);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pathMeasure.getPosTan((Float) animation.getAnimatedValue(), point, null);
                flyView.setTranslationX(point[0]);
                flyView.setTranslationY(point[1]);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The copy is removed when the flight ends.
                rlRoot.removeView(flyView);
            }
        });
        animator.start();
    }

    /**
     * 获取购物车详情
     */
    public void mallCartDetail() {
        // Only a logged-in user's cart is queried: success shows getCartGoodsCount() on the badge,
        // and failure sets it to an empty string.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean result) {
                    CartSummary cart = (CartSummary)result.getInfo();
                    cartBadge.setNum(cart.getCartGoodsCount());
                }
                @Override
                public void onFailed(ApiService api, Request request, BaseBean result, int errorCode){
                    cartBadge.setNum("");
                }
            });
            api.mallCartDetail(user.getId());
        }
    }

    /**
     * 加载商城图片
     * @param imageType
     */
    private void loadMallImage(final String imageType) {
        // Nothing is loaded when no user is logged in, so both entry images keep whatever they
        // showed.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean result) {
                    String url = (String) result.getInfo();
                    // The 贝币 image is loaded first and then triggers the 德麦 request, with a
                    // bundled drawable passed along with each URL.
                    if("MALL_SCORE_IMAGE".equals(imageType)){
                        NetImageLoader.getInstance().loadImageFromNet(context, mallJf,url,
                                R.mipmap.mall_jf);
                        loadMallImage("MALL_DEMAI_IMAGE");
                    }else{
                        NetImageLoader.getInstance().loadImageFromNet(context,mallDm,url,R.mipmap.mall_dm);
                    }
                }
                @Override
                public void onFailed(ApiService api, Request request, BaseBean result, int errorCode){
                    // A failed 贝币 image still moves on to the 德麦 image, while a failed 德麦 image
                    // ends the chain.
                    if("MALL_SCORE_IMAGE".equals(imageType)) {
                        loadMallImage("MALL_DEMAI_IMAGE");
                    }
                }
            });
            api.mallMiscImage(imageType);
        }
    }
}
