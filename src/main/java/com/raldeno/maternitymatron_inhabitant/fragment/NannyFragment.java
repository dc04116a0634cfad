/*
 * Builds the nanny service screen: a banner, a row of shortcut icons and a tab pager of service
 * categories under a collapsing app bar. It also has a search box and a filter popup that push
 * their choices into the list on the current tab. initViews sets up the adapters and then starts
 * three independent requests (banner, icons, categories), whose callbacks refill the shared lists
 * in place and notify the adapters. The filter choices live in fields, so reopening the popup
 * starts from the last confirmed values, and clearSel resets them. The app bar's scroll offset
 * decides whether the compact search row or the plain title is shown.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.NannyCategoryPagerAdapter;
import com.raldeno.maternitymatron_inhabitant.adapter.SystemIconAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceItem;
import com.raldeno.maternitymatron_inhabitant.bean.SystemDictItem;
import com.raldeno.maternitymatron_inhabitant.bean.IdName;
import com.raldeno.maternitymatron_inhabitant.bean.DateRange;
import com.raldeno.maternitymatron_inhabitant.bean.ClickItem;
import com.raldeno.maternitymatron_inhabitant.bean.AppItemInfo;
import com.raldeno.maternitymatron_inhabitant.dialog.NannySelPopup;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.BannerNavigator;
import com.raldeno.maternitymatron_inhabitant.utils.HomeMenuClickHandler;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.BannerImageLoader;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 保姆的fragment
 */

public class NannyFragment extends BaseFragment {

    @BindView(R.id.ll_search)
    LinearLayout llSearch;//搜索框的部分
    @BindView(R.id.banner_nanny)
    Banner bannerNanny;//顶上的广告位
    /**
     * iconAdapter is built over this same list, so loadSystemIcons clears and refills it in place
     * instead of replacing it.
     */
    private List<AppItemInfo> nannyItems = new ArrayList<>();//顶部的button的list
    @BindView(R.id.rv_nanny_button)
    RecyclerView rvNannyButton;//显示顶部的button的列表
    @BindView(R.id.tl_nanny)
    TabLayout tlNanny;
    @BindView(R.id.vp_nanny)
    ViewPager vpNanny;
    @BindView(R.id.et_search_String)
    EditText etSearchString;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ib_right)
    ImageButton ibRight;
    @BindView(R.id.root)
    FrameLayout emptyRoot;

    @BindView(R.id.abl_nanny)
    AppBarLayout ablNanny;

    private SystemIconAdapter iconAdapter;//显示button的适配器
    private NannyCategoryPagerAdapter pagerAdapter;
    /**
     * Created in initViews and handed to the pager adapter; loadCategories clears and refills this
     * instance, so it must not be reassigned afterward.
     */
    private List<ServiceItem> categories;
    private HomeMenuClickHandler clickHandler;
    /**
     * Image URLs given to the banner, filled in the same order as bannerItems so that a clicked
     * banner position maps to its ClickItem.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private List<ClickItem> bannerItems = new ArrayList<>();


    /**
     * Current filter choices: each new NannySelPopup is seeded with them, a confirm sets them, and
     * clearSel sets them to null.
     */
    private IdName selectedWorkType;//工种id
    private ServiceItem selectedAge;//育儿年龄
    private SystemDictItem selectedIncome;//期望收入
    private   SystemDictItem selectedIncomeRange;//收入范围
    private   DateRange selectedArea;//区域
    /**
     * Trimmed search box text taken at the last search; set back to null by clearSel(true).
     */
    private   String searchText;

    /**
     * Kept so dialogIsShow and dialogDismiss can reach the popup; it stays null until the filter
     * button is first tapped.
     */
    private NannySelPopup filterDialog;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.iv_sel_condition)
    ImageView ivSelCondition;//筛选的按钮
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_nanny)
    CoordinatorLayout clNanny;
    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.title)
    View title;
    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view_bottom)
    View viewBottom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_nanny);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // On API 19 and above the status-bar spacer is sized to the activity's status bar height,
        // but only when the host is MainActivity; on older versions the spacer is hidden.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams layoutParams = viewBar.getLayoutParams();
            if (getActivity() instanceof MainActivity) {
                MainActivity activity = (MainActivity) getActivity();
                layoutParams.height = activity.getStatusBarHeight();
                viewBar.setLayoutParams(layoutParams);
            }
        } else {
            viewBar.setVisibility(View.GONE);
        }

        clickHandler = new HomeMenuClickHandler(getContext());
        tvTitle.setText("母婴服务");
        // An empty ColorDrawable with a null listener leaves the toolbar's navigation slot blank
        // and inert.
        tb.setNavigationIcon(new ColorDrawable());
        tb.setNavigationOnClickListener(null);
        // Starts with 5 per line; loadSystemIcons sets the count again once the icon list is
        // known.
        this.iconAdapter = new SystemIconAdapter(getContext(), nannyItems, 5);
        rvNannyButton.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvNannyButton.setAdapter(iconAdapter);
        categories = new ArrayList<>();
        pagerAdapter = new NannyCategoryPagerAdapter(getChildFragmentManager(), getContext(), categories);
        vpNanny.setAdapter(pagerAdapter);
        // Tab titles come from the pager adapter, so the tabs follow each
        // pagerAdapter.notifyDataSetChanged call.
        tlNanny.setupWithViewPager(vpNanny);
        // The banner plays automatically and changes page every 2000 ms.
        bannerNanny.setImageLoader(new BannerImageLoader()).setIndicatorGravity(6).
                setBannerAnimation(Transformer.Default).setDelayTime(2000).isAutoPlay(true);
        // The three loads run independently and may finish in any order; each callback touches
        // only its own list and views.
        initBanner();
        loadSystemIcons();
        loadCategories();
    }

    /**
     * 获取分类并刷新标签页，没有分类时显示空页面
     */
    private void loadCategories() {
        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(NannyFragment.this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                // A null or String info is treated as an empty result; any other value is cast to
                // a list of ServiceItem.
                Object data = result.getInfo();
                List<ServiceItem> list;
                if (data == null || data instanceof String) {
                    list = new ArrayList<>();
                } else {
                    list = (List<ServiceItem>) data;
                }
                categories.clear();
                categories.addAll(list);
                pagerAdapter.notifyDataSetChanged();
                // With no categories, the empty view is stretched from the top of llType down to
                // the top of MainActivity's bottom bar. For example, llType at y=600 and the bar
                // at y=1700 give a height of 1100; outside MainActivity the height is left
                // unchanged. The app bar is then locked against dragging and the tab row is
                // hidden.
                if (list.size() == 0) {
                    emptyRoot.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams emptyRootParams = emptyRoot.getLayoutParams();
                    int[] location = new int[2];
                    llType.getLocationInWindow(location);
                    int[] bottomLocation = new int[2];
                    FragmentActivity activity = NannyFragment.this.getActivity();
                    if (activity instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) activity;
                        mainActivity.bnbMain.getLocationInWindow(bottomLocation);
                        emptyRootParams.height = (bottomLocation[1] - location[1]);
                    }
                    emptyRoot.setLayoutParams(emptyRootParams);
                    setAppBarDraggable(false);
                    llType.setVisibility(View.GONE);
                } else {
                    llType.setVisibility(View.VISIBLE);
                    // Returns to the first tab and enlarges it directly, instead of waiting for a
                    // selection callback.
                    vpNanny.setCurrentItem(0);
                    emptyRoot.setVisibility(View.GONE);
                    scaleTab(tlNanny.getTabAt(0), 1.15f);
                    setAppBarDraggable(true);
                }
            }
        });
        service.getNannyAuthenticationSkillList(CommonUtils.getArea(), false, true);
    }

    /**
     * Replaces the drag callback on the app bar's behavior, so touch dragging on the bar itself is
     * allowed or blocked. The bar's layout params must already hold an AppBarLayout.Behavior,
     * because the cast and the setDragCallback call rely on it.
     */
    private void setAppBarDraggable(final boolean draggable) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ablNanny.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return draggable;
            }
        });
    }

    /**
     * 顶部的广告banner的
     */
    private void initBanner() {
        // Only delegates to loadBanner.
        loadBanner();
    }

    @Override
    protected void initListeners() {
        etSearchString.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other actions return false so their
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                  searchText = etSearchString.getText().toString().trim();
                    // 根据 searchText 获取数据
                    Fragment fragment = (Fragment) pagerAdapter.instantiateItem(vpNanny, vpNanny.getCurrentItem());
                    // The query is handed over and a reload started only when the current page is
                    // an AllNannyListFragment; other page types ignore the search.
                    if (fragment != null && fragment instanceof AllNannyListFragment){
                        ((AllNannyListFragment)fragment).setSelString(searchText);
                        ((AllNannyListFragment)fragment).refreshData();
                    }
                    closeKeybord(etSearchString, getContext());
                    return true;
                }
                return false;
            }
        });
        bannerNanny.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // With no items the banner still shows one placeholder URL, so this check keeps a
                // click on it from indexing the empty list.
                if (bannerItems.size()!=0) {
                   ClickItem item = bannerItems.get(position);
                    BannerNavigator bannerNavigator = new BannerNavigator(getContext());
                    bannerNavigator.bannerToPage(item);
                }


            }
        });
        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Shortcut icon clicks are passed to HomeMenuClickHandler with the tapped item.
                AppItemInfo item = (AppItemInfo) adapter.getItem(position);
                clickHandler.click(item);
            }
        });
        ablNanny.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset i is zero or negative. Once its magnitude reaches the total scroll
                // range the bar is fully collapsed: with a range of 480 and i = -480, the compact
                // search row and filter button are shown and the title is hidden. Any smaller
                // offset shows the title again. Checking the visibility of view first makes each
                // swap run once per transition rather than on every offset event.
                if (Math.abs(i) >= ablNanny.getTotalScrollRange()) {
                    if (view.getVisibility()==View.GONE) {
                        ivSelCondition.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                        llSearch.setVisibility(View.VISIBLE);
                        title.setVisibility(View.GONE);
                    }
                } else {
                    if (view.getVisibility()==View.VISIBLE){
                        ivSelCondition.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        llSearch.setVisibility(View.GONE);
                        title.setVisibility(View.VISIBLE);
                        }
                }
                }
        });

        // A selected tab grows to 1.2 times its size, and a deselected tab returns to normal size.
        tlNanny.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scaleTab(tab, 1.2f);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                scaleTab(tab, 1.0f);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ivSelCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap and seeded with the current filter fields.
                filterDialog = new NannySelPopup(getContext(), selectedWorkType, selectedAge, selectedIncome,selectedIncomeRange, selectedArea);
                filterDialog.setOnSelLinstener(new NannySelPopup.NannySelListener() {
                    @Override
                    public void clearLinstener() {
                        // Clearing in the popup resets the stored filters but keeps the search
                        // text.
                        clearSel(false);
                    }

                    @Override
                    public void confirmLinstener(IdName work, ServiceItem serviceItem, SystemDictItem income,SystemDictItem salary, DateRange range) {

                        // Stores the choices for the next popup. They are forwarded to the current
                        // page, which then reloads, only when that page is an
                        // AllNannyListFragment.
                        selectedWorkType = work;
                        selectedAge = serviceItem;
                        selectedIncome = income;
                        selectedIncomeRange=salary;

                        selectedArea = range;
                        Fragment fragment = (Fragment) pagerAdapter.instantiateItem(vpNanny, vpNanny.getCurrentItem());
                        if (fragment != null && fragment instanceof AllNannyListFragment) {
                            ((AllNannyListFragment) fragment).setSel(work, serviceItem, income,salary, range);
                            ((AllNannyListFragment)fragment).refreshData();
                        }
                        filterDialog.dismiss();
                    }
                });
                // Drops down directly under the tab row, with no offset.
                filterDialog.showAsDropDown(llType,0,0);
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the keyboard search action, started by the search button.
                searchText = etSearchString.getText().toString().trim();
                // 根据 searchText 获取数据
                Fragment fragment = (Fragment) pagerAdapter.instantiateItem(vpNanny, vpNanny.getCurrentItem());
                if (fragment != null && fragment instanceof AllNannyListFragment){
                    ((AllNannyListFragment)fragment).setSelString(searchText);
                    ((AllNannyListFragment)fragment).refreshData();
                }
                closeKeybord(etSearchString, getContext());
            }
        });
    }

    /**
     * The tab's view is read from the TabLayout.Tab field "view" (support library 28). If that field is
     * missing, or the tab is null, the exception is caught and nothing is scaled.
     */
    private void scaleTab(TabLayout.Tab tab, float scale) {
        TabLayout.Tab tab1 = tab;
        View view = null;
        try {
            Field view1 = TabLayout.Tab.class.getDeclaredField("view");
            view1.setAccessible(true);
            view = (View) view1.get(tab1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (view != null) {
            // The animation starts from the tab's current scale, so repeating the same value
            // leaves the tab as it is.
            view.animate().scaleX(scale).scaleY(scale).start();
        }
    }

    /**
     * 广告位banner图
     */
    private void loadBanner() {
        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(NannyFragment.this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                // A null or String info counts as no banners.
                Object info = result.getInfo();
                List<ClickItem> list = info instanceof String ? null : (List<ClickItem>) info;
                if (list == null) {
                    list = new ArrayList<>();
                }
                bannerItems.clear();
                bannerItems.addAll(list);
                bannerUrls.clear();
                // URLs are added in list order, so bannerUrls stays aligned with bannerItems.
                for (ClickItem item : list) {
                    bannerUrls.add(item.getCiUrl());
                }
                // The banner always receives at least one URL. For an empty list this is a single
                // empty string, while bannerItems stays empty so clicks on it are ignored.
                if (list.size() == 0) {
                    bannerUrls.add(""); // 该地区没有广告
                }
                bannerNanny.update(bannerUrls);
            }



            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int ret) {
                // On failure the banner gets the same single empty placeholder before the base
                // callback's own failure handling runs.
                bannerUrls.clear();
                bannerUrls.add("");
                bannerNanny.update(bannerUrls);
                super.onFailed(api, request, result, ret);
            }
        });
        service.getBanner(CommonUtils.getArea(), "NANNY_SERVICE");
    }

    /**
     * 获取系统的button图片
     */
    private void loadSystemIcons() {
        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(NannyFragment.this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                Object object = result.getInfo();
                List<AppItemInfo> list;
                // As with banners and categories, a String or null info means no icons.
                if (object instanceof String || (object == null)){
                    list = new ArrayList<>();
                }else {
                    list = (List<AppItemInfo>) object;
                }
                nannyItems.clear();
                nannyItems.addAll(list);
                // The icon row is hidden when there are no icons.
                if (nannyItems.size()==0){
                    rvNannyButton.setVisibility(View.GONE);
                }else {
                    rvNannyButton.setVisibility(View.VISIBLE);
                }
                // Four or fewer icons are laid out 4 per line and more than four are laid out 5
                // per line; for example, 3 icons give 4 and 7 icons give 5.
                iconAdapter.setNumLine(nannyItems.size() <= 4 ? 4 : 5);
                iconAdapter.notifyDataSetChanged();
            }

        });
        service.getSystemIcon("NANNY");
    }








    /**
     * Resets every filter field; with clearText true it also empties the search box and
     * searchText. It does not refresh any list.
     */
    public void clearSel(boolean clearText) {
        if (clearText) {
            etSearchString.setText("");
            searchText = null;
        }
        selectedWorkType = null;
        selectedAge = null;
        selectedIncome = null;
        selectedIncomeRange=null;
        selectedArea = null;
    }

    public boolean dialogIsShow() {
        // True only when a popup has been created and reports itself as shown.
        if (filterDialog != null && filterDialog.isShow()) {
            return true;
        }
        return false;
    }

    public void dialogDismiss() {
        // Does nothing when no popup has been created yet.
        if (filterDialog != null) {
            filterDialog.dismiss();
        }
    }
    /**
     * Hides the soft keyboard attached to the window of the given field.
     */
    public static void closeKeybord(EditText mEditText, Context mContext)
    {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
}
