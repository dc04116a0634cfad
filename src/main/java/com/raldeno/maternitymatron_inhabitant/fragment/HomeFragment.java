/*
 * Builds the home screen: a status-bar spacer, a toolbar with a city selector, a rotating banner,
 * a flipping headline strip, a short medical-service list, a pager of home buttons and two
 * question images. Each section has a loader that creates a MatronApiService, attaches a
 * ProgressRequestCallback, and in the callback refills a field list and notifies its adapter or
 * view. Loading starts in initViews only when a stored area name exists. Pull-to-refresh, a city
 * chosen in the picker and setCityInfo all reload through releaseResources, which calls
 * loadData(true).
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.SelCityActivity;
import com.raldeno.maternitymatron_inhabitant.adapter.HomeButtonPagerAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.AdvertInfo;
import com.raldeno.maternitymatron_inhabitant.bean.ApaArticle;
import com.raldeno.maternitymatron_inhabitant.bean.AppItemInfo;
import com.raldeno.maternitymatron_inhabitant.bean.CarouselImage;
import com.raldeno.maternitymatron_inhabitant.bean.ClickItem;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.classroom_module.adapter.HomeClassroomFragmentAdapter;
import com.raldeno.maternitymatron_inhabitant.classroom_module.adapter.HomeClassroomPagerAdapter;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.ActivityItem;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.medical_module.MedicalServiceDetailActivity;
import com.raldeno.maternitymatron_inhabitant.medical_module.MedicalServiceMainActivity;
import com.raldeno.maternitymatron_inhabitant.medical_module.adapter.MedicalServiceAdapter;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.ServiceSummary;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.news_module.NewsMainActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.QuestionMainActivity;
import com.raldeno.maternitymatron_inhabitant.utils.BannerImageLoader;
import com.raldeno.maternitymatron_inhabitant.utils.BannerNavigator;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.ib_right)
    ImageButton ibRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.swf_home)
    SmartRefreshLayout swfHome;
    @BindView(R.id.vf_headlines)
    ViewFlipper vfHeadlines;
    @BindView(R.id.iv_all_shop)
    ImageView ivAllShop;
    @BindView(R.id.ll_all_shop)
    LinearLayout llAllShop;
    @BindView(R.id.rv_home_shop)
    RecyclerView rvHomeShop;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.tv_home_more)
    TextView tvHomeMore;
    @BindView(R.id.iv_home_pic)
    ImageView ivHomePic;
    @BindView(R.id.vp_classroom)
    ViewPager vpClassroom;
    @BindView(R.id.tl_classroom_second_type)
    TabLayout tlClassroomSecondType;
    @BindView(R.id.vp_home_button)
    ViewPager vpHomeButton;
    @BindView(R.id.vp_classroom_first_type)
    ViewPager vpClassroomFirstType;
    @BindView(R.id.ll_classroom_first_type_dot)
    LinearLayout llTypeDot;
    @BindView(R.id.iv_question_left)
    ImageView ivQuestionLeft;
    @BindView(R.id.iv_question_right)
    ImageView ivQuestionRight;
    @BindView(R.id.rl_classroom_first_type)
    RelativeLayout rlFirstType;

    /**
     * Request code for the city picker; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int REQUEST_CITY = 10;

    private HomeClassroomPagerAdapter firstTypeAdapter;
    private HomeClassroomFragmentAdapter secondTypeAdapter;
    private HomeButtonPagerAdapter homeButtonAdapter;

    /**
     * The area and coordinate fields are filled from stored settings and MainActivity, or from the
     * city picker's result. areaLevel is fixed to "3" when loaded from storage, and is sent back
     * to the picker as returnLevel.
     */
    private String areaCode;
    private String areaName;
    private String areaLevel;
    private double latitude;
    private double longitude;
    //当前选中的一级分类下标
    private int currentFirstIndex;

    //轮播
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Kept index-aligned with bannerUrls so a banner click position maps to its ClickItem. When no
     * items arrive, bannerUrls holds one empty placeholder URL while this list stays empty.
     */
    private List<ClickItem> banners = new ArrayList<>();
    // 妇幼商城
    private MedicalServiceAdapter medicalAdapter;
    private List<ServiceSummary> medicalServices = new ArrayList<>();
    //首页图片
    private ArrayList<AdvertInfo> adverts;
    //首页按钮
    private List<AppItemInfo> homeButtons = new ArrayList<>();
    //一级分类
    private List<ActivityItem> firstTypes = new ArrayList<>();
    /**
     * Copy of firstTypes padded with the last item in front and the first item at the end. For
     * example, [A,B,C] becomes [C,A,B,C,A], so the first real item sits at index 1.
     */
    private List<ActivityItem> firstTypesDisplay = new ArrayList<>();
    //二级分类
    private List<ActivityItem> secondTypes = new ArrayList<>();
    /**
     * One dot per real first-level type; padding entries get no dot.
     */
    private ImageView[] dotViews;


    @Override
    public void onCreate( Bundle savedInstanceState ) {
        // The layout id is handed over before super.onCreate runs, so the base class's onCreate
        // already has it.
        setContentView(R.layout.fragment_home);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews( ) {
        //布局
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later the spacer is sized to the status-bar height only when the host
            // is MainActivity; with any other host it keeps its layout height but still gets the
            // primary colour.
            ViewGroup.LayoutParams layoutParams = viewBar.getLayoutParams();
            if (getActivity() instanceof MainActivity) {
                //获取状态栏高度
                layoutParams.height = ((MainActivity) getActivity()).getStatusBarHeight();
                viewBar.setLayoutParams(layoutParams);
            }
            viewBar.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            viewBar.setVisibility(View.GONE);
        }
        viewBottom.setVisibility(View.GONE);

        // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are set to
        // the drawable's own minimum size first.
        Drawable drawable = getResources().getDrawable(R.mipmap.shouye_xiala);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvRight.setCompoundDrawables(null, null, drawable, null);
        tvRight.setCompoundDrawablePadding(DensityUtils.dip2px(getContext(), 5));

        //适配
        medicalAdapter = new MedicalServiceAdapter(getContext(), medicalServices);
        // The RecyclerView itself never scrolls vertically; vertical scrolling is left to the
        // enclosing page.
        rvHomeShop.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically( ) {
                return false;
            }
        });
        rvHomeShop.setAdapter(medicalAdapter);
        //banner
        bannerHome.setImageLoader(new BannerImageLoader())
                .setIndicatorGravity(6)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3000)
                .isAutoPlay(true);
        //底部指示点

        LinearLayout circleIndicator = (LinearLayout) bannerHome.findViewById(R.id.circleIndicator);
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) circleIndicator.getLayoutParams();
        // The margin is added to the existing value, so every run of this code raises the
        // indicator another 10 dp.
        params.bottomMargin += DensityUtils.dip2px(getContext(), 10);
        circleIndicator.setLayoutParams(params);

        //首页按钮
        homeButtonAdapter = new HomeButtonPagerAdapter(getContext(), homeButtons);
        vpHomeButton.setAdapter(homeButtonAdapter);
        // Home buttons are requested here even when no area is stored; loadData(true) requests
        // them again only if the list is still empty.
        loadHomeButtons();

        tvTitle.setText("妇幼宝贝");
        // A blank ColorDrawable and a null listener leave the navigation slot empty and inert.
        tb.setNavigationIcon(new ColorDrawable());
        tb.setNavigationOnClickListener(null);
        //定位和城市

        areaName = CommonUtils.getAreaName();
        tvRight.setText("");
        tvRight.setVisibility(View.VISIBLE);
        if (!isNullString(areaName)) {
            tvRight.setText(areaName);
            areaCode = CommonUtils.getArea();
            areaLevel = "3";
            // Requires the host activity to be MainActivity; unlike the status-bar code above, the
            // cast is not checked first.
            latitude = ((MainActivity) getActivity()).getLatitude();
            longitude = ((MainActivity) getActivity()).getLongitude();
            // Passes false because homeButtons was already requested a few lines earlier.
            loadData(false);
        }
    }

    @Override
    protected void initListeners( ) {
        vfHeadlines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                Intent intent = new Intent(getContext(), NewsMainActivity.class);
                startActivity(intent);
            }
        });
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick( int position ) {
                // banners is empty when the banner shows only the placeholder page, so this guard
                // keeps get() off an empty list. Otherwise, position indexes banners in the same
                // order as bannerUrls.
                if (banners.size() != 0) {
                    ClickItem item = banners.get(position);
                    BannerNavigator bannerNavigator = new BannerNavigator(getContext());
                    bannerNavigator.bannerToPage(item);
                }
            }
        });
        swfHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh( @NonNull RefreshLayout refreshLayout ) {
                // Without an area there is nothing to reload, so the spinner is closed at once.
                // Otherwise the banner or medical-service callback closes it.
                if (isNullString(areaName)) {
                    swfHome.finishRefresh();
                } else {
                    releaseResources();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // The picker gets the stored area, the located city from MainActivity and the
                // current level. Its answer comes back through onActivityResult under
                // REQUEST_CITY.
                Intent intent = new Intent(getContext(), SelCityActivity.class);
                intent.putExtra("returnCode", CommonUtils.getArea());
                intent.putExtra("returnName", CommonUtils.getAreaName());
                intent.putExtra("locationName", ((MainActivity) getActivity()).getLocationCity());
                intent.putExtra("locationCode", ((MainActivity) getActivity()).getLocationCode());
                intent.putExtra("returnLevel", areaLevel);
                startActivityForResult(intent, REQUEST_CITY);
            }
        });

        medicalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapter, View view, int position ) {
                ServiceSummary summary = (ServiceSummary) adapter.getItem(position);
                openMedicalService(summary.getMsiId());
            }
        });
    }

    /**
     * The detail screen opens only after validateMedicalService succeeds. onFailed is not
     * overridden, so a failure goes to ProgressRequestCallback's handling and no screen opens.
     */
    private void openMedicalService( final String serviceId ) {
        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess( ApiService apiService, Request request, BaseBean result ) {
                MedicalServiceDetailActivity.startActivityByMethod(getContext(), serviceId);
            }
        });
        service.validateMedicalService(serviceId);
    }

    /**
     * Fetches the banner items for the stored area and rebuilds the URL list the banner displays.
     */
    private void initialize( ) {
        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess( ApiService apiService, Request request, BaseBean result ) {
                // The same u-gated finishRefresh appears on success and failure here and in
                // loadMedicalServices, so either request can end a pull-to-refresh.
                if (swfHome.getState().u) {
                    swfHome.finishRefresh();
                }
                Object info = result.getInfo();
                // A String payload is treated as no items; any other non-null payload is cast to a
                // list of ClickItem.
                List<ClickItem> list = info instanceof String ? null : (List<ClickItem>) info;
                if (list == null) {
                    list = new ArrayList<>();
                }
                banners.clear();
                banners.addAll(list);
                bannerUrls.clear();
                for (ClickItem item : list) {
                    bannerUrls.add(item.getCiUrl());
                }
                // An empty result still gives the banner one page. For example, two items give two
                // URLs, while zero items give bannerUrls [""] and banners [], so clicks are
                // ignored.
                if (list.size() == 0) {
                    bannerUrls.add("");
                }
                bannerHome.update(bannerUrls);
            }

            @Override
            public void onFailed( ApiService apiService, Request request, BaseBean result, int errorCode ) {
                if (swfHome.getState().u) {
                    swfHome.finishRefresh();
                }
                // On failure the banner is reset to the single placeholder page before the base
                // failure handling runs.
                bannerUrls.clear();
                bannerUrls.add("");
                bannerHome.update(bannerUrls);
                super.onFailed(apiService, request, result, errorCode);
            }
        });
        service.getBanner(CommonUtils.getArea(), "I");
    }

    /**
     * Every reload path ends here and always reloads with isRefresh set to true.
     */
    private void releaseResources( ) {
        loadData(true);
    }

    /**
     * Issues the banner, medical-service, headline and question-image requests, each handled by
     * its own callback. isRefresh only decides whether an empty homeButtons list is fetched again.
     */
    private void loadData(boolean isRefresh){
        initialize();
        loadMedicalServices();
        loadHeadlines();
        loadQuestionImages();
        if (homeButtons.size() == 0 && isRefresh) {
            loadHomeButtons();
        }
    }

    /**
     * Matches each returned image by its cipFlag to one of the two question images, with
     * baodian_mrt as the placeholder. A null or String payload leaves both images as they are. If
     * several items share a flag, the last one loaded wins.
     */
    private void loadQuestionImages( ) {
        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess( ApiService apiService, Request request, BaseBean result ) {
                Object object = result.getInfo();
                if (object == null || object instanceof String) {
                    return;
                }
                List<CarouselImage> images = (List<CarouselImage>) object;
                for (CarouselImage item : images) {
                    if ("QUESTION_ANSWER_CIRCLE".equals(item.getCipFlag())) {
                        NetImageLoader.getInstance().loadImageFromNet(getContext(), ivQuestionRight, item.getImageUrl(), R.mipmap.baodian_mrt);
                    }
                    if ("FIND_DOCTOR".equals(item.getCipFlag())) {
                        NetImageLoader.getInstance().loadImageFromNet(getContext(), ivQuestionLeft, item.getImageUrl(), R.mipmap.baodian_mrt);
                    }
                }
            }
        });
        service.getCommonImageList(true, null);
    }

    /**
     * Loads the first-level classroom types, builds the padded display list and the dots, then
     * chains into loadSecondTypes for the first real type.
     */
    private void loadFirstTypes( ) {
        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this,
                false) {
            @Override
            public void onSuccess( ApiService apiService, Request request,
                                   BaseBean result ) {
                Object object = result.getInfo();
                List<ActivityItem> list;
                // A null or String payload becomes an empty list, which clears both lists and
                // hides the section further down.
                if (object instanceof String || object == null) {
                    list = new ArrayList<>();
                } else {
                    list = (List<ActivityItem>) object;
                }

                firstTypes.clear();
                firstTypes.addAll(list);
                firstTypesDisplay.clear();
                firstTypesDisplay.addAll(list);
                // Padding is only added when there is at least one item, because list.get would
                // fail on an empty list.
                if (firstTypesDisplay.size() > 0) {
                    firstTypesDisplay.add(0, list.get(list.size() - 1));
                    firstTypesDisplay.add(list.get(0));
                }
                llTypeDot.setVisibility(View.VISIBLE);
                llTypeDot.removeAllViews();
                // dotViews has one entry per real type. For example, three types give three dots
                // even though the display list holds five pages.
                dotViews = new ImageView[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    ImageView imageView = new ImageView(getActivity());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(10, 10, 10, 10);
                    imageView.setLayoutParams(params);
                    imageView.setPadding(0, 0, 0, 0);
                    dotViews[i] = imageView;
                    // The first dot starts in the sy_dian style and the rest in sy_dian2, matching
                    // the pager being moved to item 1, the first real type.
                    if (i == 0) {
                        dotViews[i].setBackgroundResource(R.mipmap.sy_dian);
                    } else {
                        dotViews[i].setBackgroundResource(R.mipmap.sy_dian2);
                    }
                    llTypeDot.addView(dotViews[i]);
                }
                firstTypeAdapter.notifyDataSetChanged();
                vpClassroomFirstType.setCurrentItem(1);
                // Resets the selection to the first real type and loads its second-level types.
                // With no types, the first-type row and the tabs are hidden.
                if (firstTypes.size() > 0) {
                    rlFirstType.setVisibility(View.VISIBLE);
                    tlClassroomSecondType.setVisibility(View.VISIBLE);
                    currentFirstIndex = 0;
                    loadSecondTypes(firstTypes.get(0).getActId());
                } else {
                    rlFirstType.setVisibility(View.GONE);
                    tlClassroomSecondType.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed( ApiService apiService, Request request,
                                  BaseBean result, int errorCode ) {
                // On failure only the dots are hidden; firstTypes and the pager keep their
                // previous contents.
                llTypeDot.setVisibility(View.GONE);
                super.onFailed(apiService, request, result, errorCode);
            }
        });
        service.getClassroomFirstType(true, true);
    }

    /**
     * Replaces secondTypes with the children of firstId. The list is cleared before the payload
     * check, so a null or String payload leaves it empty.
     */
    private void loadSecondTypes( String firstId ) {
        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this,
                false) {
            @Override
            public void onSuccess( ApiService apiService, Request request,
                                   BaseBean result ) {
                Object object = result.getInfo();
                secondTypes.clear();
                if (!(object instanceof String) && object != null) {
                    List<ActivityItem> list = (List<ActivityItem>) object;
                    secondTypes.addAll(list);
                }

                // The tab row is shown only when there is at least one second-level type. The
                // pager jumps back to page 0 only in that case.
                if (secondTypes.size() == 0) {
                    tlClassroomSecondType.setVisibility(View.GONE);
                } else {
                    tlClassroomSecondType.setVisibility(View.VISIBLE);
                }

                secondTypeAdapter.notifyDataSetChanged();
                if (secondTypes.size() > 0) {
                    vpClassroom.setCurrentItem(0);
                }
            }
        });
        service.getclassroomSecondType(firstId);
    }

    /**
     * Replaces homeButtons with the icons returned for "INDEX". A null or String payload empties
     * the list, which lets a later loadData(true) try again.
     */
    private void loadHomeButtons( ) {
        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess( ApiService apiService, Request request, BaseBean result ) {
                Object object = result.getInfo();
                List<AppItemInfo> infos;
                if (object instanceof String || object == null) {
                    infos = new ArrayList<>();
                } else {
                    infos = (List<AppItemInfo>) object;
                }
                homeButtons.clear();
                homeButtons.addAll(infos);
                homeButtonAdapter.notifyDataSetChanged();
            }
        });
        service.getSystemIcon("INDEX");
    }

    /**
     * Loads the headline articles; a missing or non-list payload becomes an empty list before
     * showHeadlines rebuilds the flipper.
     */
    private void loadHeadlines( ) {
        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess( ApiService apiService, Request request, BaseBean result ) {
                List<ApaArticle> articles;
                Object object = result.getInfo();
                if (object instanceof String || object == null || "".equals(object)) {
                    articles = new ArrayList<>();
                } else {
                    articles = (List<ApaArticle>) result.getInfo();
                }

                if (articles == null) {
                    articles = new ArrayList<>();
                }
                showHeadlines(articles);
            }
        });
        service.getNewsHomeList(1, 0);
    }

    /**
     * Rebuilds the flipper with two titles per page; the page count is the article count divided
     * by two, rounded up. For example, 5 articles give 5/2 + 5%2 = 3 pages: (0,1), (2,3) and (4
     * with the bottom row hidden).
     */
    private void showHeadlines( List<ApaArticle> articles ) {
        if (articles != null) {
            vfHeadlines.removeAllViews();
            int size = articles.size() / 2 + articles.size() % 2;
            // With one page or none, flipping is stopped; for example, 2 articles make one page
            // that stays still.
            if (size <= 1) {
                vfHeadlines.stopFlipping();
            } else {
                vfHeadlines.startFlipping();
            }
            for (int i = 0; i < size; i++) {
                View headlines = View.inflate(getContext(), R.layout.item_headlines, null);
                TextView tvTop = (TextView) headlines.findViewById(R.id.tv_item_top);
                TextView tvBottom = (TextView) headlines.findViewById(R.id.tv_item_bottom);
                if (i * 2 < articles.size()) {
                    tvTop.setVisibility(View.VISIBLE);
                    tvTop.setText(articles.get(i * 2).getApaTitle());
                } else {
                    tvTop.setVisibility(View.GONE);
                }
                // Only the last page of an odd-sized list lacks a second article, so its bottom
                // row is hidden.
                if (i * 2 + 1 < articles.size()) {
                    tvBottom.setVisibility(View.VISIBLE);
                    tvBottom.setText(articles.get(i * 2 + 1).getApaTitle());
                } else {
                    tvBottom.setVisibility(View.GONE);
                }
                vfHeadlines.addView(headlines);
            }
        }
    }

    /**
     * Fetches the medical-service list for the stored area and replaces medicalServices with it,
     * treating a null payload as empty.
     */
    private void loadMedicalServices( ) {
        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this,
                false) {
            @Override
            public void onSuccess( ApiService apiService, Request request, BaseBean result ) {
                if (swfHome.getState().u) {
                    swfHome.finishRefresh();
                }
                // Unlike the other loaders, the payload is cast without a String check; only null
                // is turned into an empty list.
                List<ServiceSummary> list = (List<ServiceSummary>) result.getInfo();
                if (list == null) {
                    list = new ArrayList<>();
                }
                medicalServices.clear();
                medicalServices.addAll(list);
                medicalAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed( ApiService apiService, Request request, BaseBean result, int errorCode ) {
                if (swfHome.getState().u) {
                    swfHome.finishRefresh();
                }
                super.onFailed(apiService, request, result, errorCode);
            }
        });
        service.getMedicalServiceList(CommonUtils.getArea(), null, 1, 5);
    }

    @OnClick({
            R.id.iv_all_shop, R.id.ll_all_shop, R.id.tv_home_more, R.id.iv_home_pic, R.id.iv_question_right,
            R.id.iv_question_left
    })
    public void onClick( View view ) {
        Intent intent;
        // The user is read once per click. A null user sends both question buttons to
        // LoginActivity instead of the question screens.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        switch (view.getId()) {
            case R.id.iv_home_pic:
                // Does nothing unless adverts holds at least one entry; only the first advert is
                // used.
                if (adverts == null || adverts.size() <= 0) {
                    return;
                }
                AdvertInfo article = adverts.get(0);
                // A null click type is mapped to "" because switching on a null String throws.
                // Only type "L" acts, opening WebViewActivity with the advert's content as the URL
                // and its title; any other type is ignored.
                switch (article.getAaiClickType() == null ? "" : article.getAaiClickType()) {
                    case "L":
                        intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", article.getAaiClickContent());
                        intent.putExtra("title", article.getAaiTitle());
                        startActivity(intent);
                        break;
                }
                break;
            // The left and right images open the same QuestionMainActivity, differing only in the
            // boolean passed.
            case R.id.iv_question_left:
                if (user == null) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    QuestionMainActivity.StartActivityByMethod(getContext(), false);
                }
                break;
            case R.id.iv_question_right:
                if (user == null) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    QuestionMainActivity.StartActivityByMethod(getContext(), true);
                }
                break;
            // Three separate views all lead to the full medical-service list.
            case R.id.iv_all_shop:
            case R.id.ll_all_shop:
            case R.id.tv_home_more:
                startActivity(new Intent(getContext(),
                        MedicalServiceMainActivity.class));
                break;
        }
    }


    @Override
    public void onStart( ) {
        super.onStart();
        // Autoplay runs only between onStart and onStop, so the banner pauses while the fragment
        // is not visible.
        bannerHome.startAutoPlay();
    }

    @Override
    public void onStop( ) {
        super.onStop();
        bannerHome.stopAutoPlay();
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        // The picker's result is applied whenever data is present; resultCode is not checked.
        switch (requestCode) {
            case REQUEST_CITY:
                if (data != null) {
                    areaCode = data.getStringExtra("returnCode");
                    areaName = data.getStringExtra("returnName");
                    areaLevel = data.getStringExtra("returnLevel");
                    // Coordinates are replaced only when the picker reports returnLocation.
                    // Otherwise the current values stay, and they are also the defaults if the
                    // extras are absent.
                    boolean inLocation = data.getBooleanExtra("returnLocation", false);
                    if (inLocation) {
                        longitude = data.getDoubleExtra("longitude", longitude);
                        latitude = data.getDoubleExtra("latitude", latitude);
                    }
                    ((MainActivity) getActivity()).setCityCode(areaCode);
                    CommonUtils.saveArea(areaCode);
                    CommonUtils.saveAreaName(areaName);
                    ((MainActivity) getActivity()).setCityName(areaName);
                    CommonUtils.saveIsAreaGXSelected(false);

                    tvRight.setText(areaName);
                    // The new area name is shown first, then all sections are reloaded.
                    releaseResources();
                }
                break;
        }
    }

    /**
     * Re-reads the stored area and coordinates when the host is MainActivity. tvRight is
     * null-checked, so this tolerates running before the views are bound. The reload runs even
     * when the host is not MainActivity.
     */
    public void setCityInfo( ) {
        if (getActivity() instanceof MainActivity) {
            areaCode = CommonUtils.getArea();
            areaName = CommonUtils.getAreaName();
            areaLevel = "3";
            latitude = ((MainActivity) getActivity()).getLatitude();
            longitude = ((MainActivity) getActivity()).getLongitude();

            updateDoctorArea(areaCode);
            if (tvRight != null) {
                tvRight.setText(areaName);
            }
        }
        releaseResources();
    }

    @Override
    public Context getContext( ) {
        // Falls back to the application-level context when the fragment has none, so requests and
        // intents built after detaching still get a Context.
        return super.getContext() == null ? MaternityMatronApplicationLike.mContext : super.getContext();
    }

    /**
     * Sends the area through editDocInfo only for a logged-in user whose own area code is empty.
     * Both callbacks are empty, so the outcome is ignored and ProgressRequestCallback's default
     * failure handling is replaced.
     */
    private void updateDoctorArea( String area ) {
        final UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null && isNullString(user.getUiAreaCode())) {
            MatronApiService service = new MatronApiService(getContext());
            service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess( ApiService apiService, Request request, BaseBean result ) {
                }

                @Override
                public void onFailed( ApiService apiService, Request request, BaseBean result, int errorCode ) {
                }
            });
            service.editDocInfo(user.getId(), null, null, null, area, null);
        }
    }
}
