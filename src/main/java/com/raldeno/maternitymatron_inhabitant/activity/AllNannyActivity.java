/*
 * Shows a paged two-column grid of nannies under an advert banner, with dropdown filters and a
 * text search. Every filter, search and refresh writes its choice into the activity's fields,
 * resets pageNo to 1 and calls loadNannies, which sends all current criteria on each request.
 * Paging state is split between the pageNo field and the page number captured by each request's
 * callback. The callback uses that captured number to decide whether to replace or append the
 * shared nannies list, and to roll the field back when a later page fails. The banner list is
 * fetched once at creation and is kept running only while the activity is started.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.NannyAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.AdvertInfo;
import com.raldeno.maternitymatron_inhabitant.bean.FilterOptions;
import com.raldeno.maternitymatron_inhabitant.bean.Nanny;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.dialog.ConditionDialog;
import com.raldeno.maternitymatron_inhabitant.dialog.ZongheDialog;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.BannerImageLoader;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.widget.StatusLayout;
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

public class AllNannyActivity extends BaseActivity {

    @BindView(R.id.srl_nanny)
    SmartRefreshLayout srl_nanny;
    @BindView(R.id.rv_nanny)
    RecyclerView rv_nanny;
    @BindView(R.id.tv_wages)
    TextView tv_wages;
    @BindView(R.id.tv_starflag)
    TextView tv_starflag;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_zonghe)
    TextView tv_zonghe;
    @BindView(R.id.text_title)
    EditText editText;
    @BindView(R.id.iv_home_pic)
    Banner ivHomePic;

    /**
     * Number of the most recently requested page; 1 means the next response replaces the list
     * instead of appending to it.
     */
    private int pageNo;
    private String starFlagId;// 星级的id
    private String filterId1;// 综合筛选条件的id
    private String filterId2;
    private String filterId3;
    private String ageId;// 年龄的id
    private String wagesId;// 工资的id
    private String searchText;// 搜索内容

    private NannyAdapter nannyAdapter;
    private String recommend;

    private StatusLayout loadingHolder;

    /**
     * Backing list shared with nannyAdapter; it is changed in place and the adapter is then
     * notified, so it must never be reassigned.
     */
    private ArrayList<Nanny> nannies = new ArrayList<>();
    /**
     * Filled by the advert callback and read by the banner click listener; index i here matches
     * image i shown in the banner, because imageUrls is built in the same order.
     */
    private ArrayList<AdvertInfo> banners;
    private List<String> imageUrls = new ArrayList<>();
    private String peopleType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_allnanny);
        super.onCreate(savedInstanceState);
        // Starts the advert request that fills the banner; the nanny list itself is first loaded
        // from onResume.
        releaseResources();
    }

    @Override
    protected void initViews() {
        pageNo = 1;
        nannyAdapter = new NannyAdapter(this, nannies, true);

        // Two nannies per row.
        rv_nanny.setLayoutManager(new GridLayoutManager(this, 2));
        rv_nanny.setAdapter(nannyAdapter);

        //广告轮播初始化
        ivHomePic.setImageLoader(new BannerImageLoader())
                .setIndicatorGravity(0)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(2000)
                .isAutoPlay(true);
    }

    @Override
    protected void initListeners() {
        //获取传递过来的推荐标记
        recommend = getIntent().getStringExtra("recommend");

        //获取传递过来的保姆类型
        peopleType = getIntent().getStringExtra("peopleType");

        // The loading view stays up until the first list response, success or failure, calls
        // showContent.
        loadingHolder = StatusLayout.inject(rv_nanny);
        loadingHolder.showLoading();
    }

    @Override
    protected void initialize() {
        tv_wages.setOnClickListener(new FilterClickListener("A001")); // 工资
        tv_starflag.setOnClickListener(new FilterClickListener("B006")); // 星级
        tv_age.setOnClickListener(new FilterClickListener("A004")); // 年龄
        // All three codes go to a single dialog, whose three picks fill filterId1, filterId2 and
        // filterId3.
        tv_zonghe.setOnClickListener(new MultiFilterClickListener("A002,A003,A005")); // 综合

        srl_nanny.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to page 1 without a progress dialog; the same reload
                // happens on every onResume.
                pageNo = 1;
                loadNannies(pageNo, false);
            }
        });

        nannyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The field is advanced before the request is sent; a failed page moves it back.
                pageNo++;
                loadNannies(pageNo, false);
            }
        }, rv_nanny);

        nannyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Nanny nanny = (Nanny) adapter.getItem(position);

                Intent intent = new Intent(activity, NannyInfoActivity.class);
                // The detail screen is given only the nanny's id under the "nannyid" key.
                intent.putExtra("nannyid", nanny.getId());

                startActivity(intent);
            }
        });

        //广告轮播点击
        ivHomePic.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner can be clicked before the advert request returns, so an unset or
                // empty list is ignored.
                if(banners == null || banners.size() <= 0){
                    return;
                }

                AdvertInfo advertInfo = banners.get(position);
                // Switching on a null String would throw NullPointerException, so a missing click
                // type is mapped to "" and, like every type other than "L", does nothing.
                switch (advertInfo.getAaiClickType() == null ? "" : advertInfo.getAaiClickType()){
                    case "L":
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("url", advertInfo.getAaiClickContent());
                        intent.putExtra("title", advertInfo.getAaiTitle());
                        startActivity(intent);
                        break;

                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after creation and after every return to this screen, so coming back from a detail
        // page always reloads from page 1 with the current filters.
        pageNo = 1;
        loadNannies(pageNo, false);
    }

    @OnClick({R.id.button_title_left, R.id.button_title_right })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_title_left:
                finish();
                break;
            case R.id.button_title_right:
                // The search text is kept after this and sent together with any active filters on
                // later loads, refreshes and load-more pages.
                searchText = editText.getText().toString();
                pageNo = 1;
                loadNannies(pageNo, true);
                break;
        }
    }

    /**
     * 加载保姆列表
     *
     * @param pageNo 页码
     * @param isShowingDialog 是否加载对话框
     */
    private void loadNannies(final int pageNo, boolean isShowingDialog) {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, isShowingDialog) {

            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                loadingHolder.showContent();
                if (srl_nanny.getState().u) {
                    srl_nanny.finishRefresh();
                }
                // A null info is treated as an empty page. For example, page 1 returning null
                // clears the list and ends load-more.
                List<Nanny> temp = (List<Nanny>) result.getInfo();

                if (temp == null) {
                    temp = new ArrayList<>();
                }

                if (pageNo == 1) {
                    nannies.clear();
                    // Runs before the new items are added, while the list is still empty after the
                    // clear.
                    nannyAdapter.disableLoadMoreIfNotFullPage();
                }

                if (temp.size() == 0) {
                    nannyAdapter.loadMoreEnd();
                } else {
                    nannyAdapter.loadMoreComplete();
                }
                nannies.addAll(temp);
                nannyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int errorType) {
                loadingHolder.showContent();
                if (srl_nanny.getState().u) {
                    srl_nanny.finishRefresh();
                }

                // A failure that still carries a result is handled exactly like a success, using
                // whatever info it holds.
                if (result != null) {
                    List<Nanny> temp = (List<Nanny>) result.getInfo();

                    if (temp == null) {
                        temp = new ArrayList<>();
                    }

                    if (pageNo == 1) {
                        nannies.clear();
                        nannyAdapter.disableLoadMoreIfNotFullPage();
                    }

                    if (temp.size() == 0) {
                        nannyAdapter.loadMoreEnd();
                    } else {
                        nannyAdapter.loadMoreComplete();
                    }
                    nannies.addAll(temp);
                    nannyAdapter.notifyDataSetChanged();
                } else {
                    // Rolls the field back so the next load-more asks for the same page again: a
                    // failed page 3 sets it to 2, and the next scroll raises it to 3. The equality
                    // check keeps a refresh or filter change that already reset the field to 1
                    // from being overwritten.
                    if (pageNo > 1 && AllNannyActivity.this.pageNo == pageNo) {
                        AllNannyActivity.this.pageNo = pageNo - 1;
                    }
                    nannyAdapter.loadMoreFail();
                    // Only the no-result case reaches the base callback's own failure handling.
                    super.onFailed(api, request, result, errorType);
                }
            }
        });

        String cityCode = CommonUtils.getArea();
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // When no user is stored, a null user id is sent.
        String userId = user == null ? null : user.getId();

        // Arguments follow the order of getNannyList1's parameters, which puts searchText before
        // filterId3, not alongside filterId1 and filterId2.
        api.getNannyList1(cityCode, pageNo, starFlagId, wagesId, filterId1, filterId2, ageId, searchText, filterId3, userId, recommend, peopleType);
    }

    /**
     * Requests the advert list of type "N" and shows its images in the banner, or hides the banner
     * when there is nothing to show.
     */
    private void releaseResources() {
        MatronApiService api = new MatronApiService(this);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                banners = (ArrayList<AdvertInfo>) result.getInfo();
               if(banners != null && banners.size() > 0){
                   // Only the first advert's image URL is checked: if it is an empty value, the
                   // whole banner is hidden even when later adverts have images.
                   if(isNullString(banners.get(0).getAaiImageUrl())){
                       ivHomePic.setVisibility(View.GONE);
                       return;
                   }
                   ivHomePic.setVisibility(View.VISIBLE);
                   imageUrls.clear();
                   for(AdvertInfo advertInfo : banners){
                       imageUrls.add(advertInfo.getAaiImageUrl());
                   }
                   ivHomePic.update(imageUrls);

               }else{
                   ivHomePic.setVisibility(View.GONE);
               }

            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int errorType) {
                // The banner is hidden on any failure, so banners keeps its earlier value, null on
                // the first call, and clicks are ignored.
                ivHomePic.setVisibility(View.GONE);

            }


        });

        api.getAdvertismentList("N");

    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only while the activity is visible, so pages do not keep switching in the
        // background.
        ivHomePic.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        ivHomePic.stopAutoPlay();
    }

    /**
     * Opens a single-choice dropdown for one filter code and stores the chosen option in the
     * matching field: wagesId, starFlagId or ageId.
     */
    private class FilterClickListener implements View.OnClickListener {
        String filterCode;
        ConditionDialog filterDialog;

        public FilterClickListener(String filterCode) {
            this.filterCode = filterCode;
        }

        @Override
        public void onClick(final View view) {
            // The dialog is built on the first click and reused afterwards, so its listener stays
            // bound to this one view and the dialog keeps its state between openings.
            if (filterDialog == null) {
                filterDialog = new ConditionDialog(activity, filterCode);
                filterDialog.setOnDialogStateChangeListener(new ConditionDialog.ConditionDialogListener() {
                    @Override
                    public void onShow(ConditionDialog popup) {
                        ((TextView) view).setTextColor(0xff3fd497);
                        ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.shaixuan_jt2, 0);
                    }

                    @Override
                    public void onDismiss(ConditionDialog popup) {
                        ((TextView) view).setTextColor(0xff333333);
                        ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.shaixuan_jt, 0);
                    }

                    @Override
                    public void onItemChanged(ConditionDialog popup, FilterOptions.FilterOption filterOption) {
                        // A code not listed here changes no field but still reloads page 1.
                        if ("A001".equals(filterCode)) { // 工资
                            wagesId = filterOption.getId();
                        } else if ("B006".equals(filterCode)) { // 星级
                            starFlagId = filterOption.getId();
                        } else if ("A004".equals(filterCode)) { // 年龄
                            ageId = filterOption.getId();
                        }

                        pageNo = 1;

                        loadNannies(pageNo, true);
                    }
                });
            }

            // Places the dropdown 1 dp below the view, converted to pixels and truncated. A
            // density of 2.0 gives 2 px; 1.5 gives 1 px.
            float density = getResources().getDisplayMetrics().density;
            filterDialog.showAsDropDown(view, 0, (int) (1 * density));
        }
    }

    /**
     * Opens the combined dialog, where three separate options are picked at once and each goes to
     * its own filterId field.
     */
    private class MultiFilterClickListener implements View.OnClickListener {
        String filterCode;
        ZongheDialog filterDialog;

        public MultiFilterClickListener(String filterCode) {
            this.filterCode = filterCode;
        }

        @Override
        public void onClick(final View view) {
            if (filterDialog == null) {
                filterDialog = new ZongheDialog(activity, filterCode);
                filterDialog.setOnDialogStateChangeListener(new ZongheDialog.ZongheDialogListener() {
                    @Override
                    public void onShow(ZongheDialog popup) {
                        ((TextView) view).setTextColor(0xff3fd497);
                        ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.shaixuan_jt2, 0);
                    }

                    @Override
                    public void onDismiss(ZongheDialog popup) {
                        ((TextView) view).setTextColor(0xff333333);
                        ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.shaixuan_jt, 0);
                    }

                    @Override
                    public void onItemChanged(ZongheDialog popup, FilterOptions.FilterOption filterOption1, FilterOptions.FilterOption filterOption2, FilterOptions.FilterOption filterOption3) {
                        popup.dimiss();

                        // A null option clears its filter, so the next load drops that criterion
                        // instead of keeping the old value.
                        if (filterOption1 != null) {
                            filterId1 = filterOption1.getId();
                        } else {
                            filterId1 = null;
                        }

                        if (filterOption2 != null) {
                            filterId2 = filterOption2.getId();
                        } else {
                            filterId2 = null;
                        }

                        if (filterOption3 != null) {
                            filterId3 = filterOption3.getId();
                        } else {
                            filterId3 = null;
                        }

                        pageNo = 1;

                        loadNannies(pageNo, true);
                    }
                });
            }

            float density = getResources().getDisplayMetrics().density;
            filterDialog.showAsDropDown(view, 0, (int) (1 * density));
        }
    }

}
