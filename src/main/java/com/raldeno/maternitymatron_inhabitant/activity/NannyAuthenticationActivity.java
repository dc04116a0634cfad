/*
 * Manages a nanny's certifications: a banner for the "NANNY_AUTH_INDEX" slot, and a list of
 * certification items for the nanny id passed in. The banner loads once in onCreate. The list is
 * requested on every onResume, so it is fetched again each time the screen returns to the
 * foreground. Tapping an item picks its action from the item's naiFlag, and tapping a banner slot
 * passes the matching ClickItem to BannerNavigator.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.NannyAuthenticationAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceItem;
import com.raldeno.maternitymatron_inhabitant.bean.ClickItem;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.utils.BannerNavigator;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.BannerImageLoader;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 月嫂认证
 */
public class NannyAuthenticationActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_authentication)
    RecyclerView rvAuthentication;

    /**
     * Banner items and their image URLs are kept in step by index, except that bannerUrls can hold
     * a lone "" placeholder while bannerItems is empty.
     */
    private List<ClickItem> bannerItems = new ArrayList<>();
    private List<String> bannerUrls = new ArrayList<>();

    private NannyAuthenticationAdapter adapter;
    private ArrayList<ServiceItem> nannyAuthItems;

    private String nannyId;

    /**
     * Starts this screen for a nanny; the id travels as the "nannyId" extra.
     */
    public static void startActivityByMethod(Context context, String nannyId) {
        context.startActivity(new Intent(context, NannyAuthenticationActivity.class).
                putExtra("nannyId", nannyId));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nanny_authentication);
        // Views are bound and the layout set before super.onCreate, and the banner request is made
        // after it, once per activity instance.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        loadBanner();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("认证管理");
        banner.setImageLoader(new BannerImageLoader())
                .setIndicatorGravity(BannerConfig.CENTER)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3000)
                .isAutoPlay(true);
        // The adapter keeps this list instance, so later responses refill it in place rather than
        // replacing it.
        nannyAuthItems = new ArrayList<>();
        adapter = new NannyAuthenticationAdapter(activity, nannyAuthItems);
        rvAuthentication.setLayoutManager(new LinearLayoutManager(activity));
        rvAuthentication.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the list on every resume, including the first, so the list is current each time
        // the screen is shown again.
        releaseResources();
    }

    @Override
    protected void initListeners() {
        nannyId = getIntent().getStringExtra("nannyId");
    }

    @Override
    protected void initialize() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceItem serviceItem = (ServiceItem) adapter.getItem(position);
                // Unknown flags fall through the switch and do nothing. A medical certification
                // only shows a toast, which depends on whether naaIsOpen is "Y".
                switch (serviceItem.getNaiFlag()) {
                    case "AUTH_MEDICAL": // 医疗机构认证
                        if ("Y".equals(serviceItem.getNaaIsOpen())) {
                            ToastUtils.showShortToast(activity, "您已通过医疗机构认证！");
                        } else {
                            ToastUtils.showShortToast(activity, "请到本地母婴服务中心申请认证！");
                        }
                        break;
                    case "AUTH_DEPOSIT": // 现金认证
                        NannyCashAuthenActivity.startActivityByMethod(activity, nannyId
                                , serviceItem.getNaiId(), serviceItem.getNaiNeedMoney());
                        break;
                    case "AUTH_INSURANCE": // 保险认证
                        NannyAuthenticationDetailStatusActivity.startActivityByMethod(activity, nannyId, serviceItem);
                        break;
                    case "AUTH_HEALTHY": // 健康认证
                        NannyAuthenticationDetailStatusActivity.startActivityByMethod(activity, nannyId, serviceItem);
                        break;
                }
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // With no banner items the banner still shows the "" placeholder, so position 0
                // exists; this check keeps bannerItems.get from running on an empty list.
                if (bannerItems.size() != 0) {
                    ClickItem clickItem = bannerItems.get(position);
                    BannerNavigator bannerNavigator = new BannerNavigator(activity);
                    bannerNavigator.bannerToPage(clickItem);
                }
            }
        });
    }

    /**
     * 获取月嫂认证项列表
     */
    private void releaseResources() {
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                Object object = bean.getInfo();
                ArrayList<ServiceItem> items = new ArrayList<>();
                if (object != null && !(object instanceof String)) {
                    items = (ArrayList<ServiceItem>) object;
                }
                nannyAuthItems.clear();
                nannyAuthItems.addAll(items);
                adapter.notifyDataSetChanged();
            }
        });
        matronApiService.getNannyAuthentication(nannyId, true);
    }

    private void loadBanner() {
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                Object info = bean.getInfo();
                // A String or null response becomes an empty list. In that case one "" URL is
                // added below, so the banner shows a single blank slot.
                List<ClickItem> items = info instanceof String ? null : (List<ClickItem>) info;
                if (items == null) {
                    items = new ArrayList<>();
                }
                bannerItems.clear();
                bannerItems.addAll(items);

                bannerUrls.clear();
                for (ClickItem item : items) {
                    bannerUrls.add(item.getCiUrl());
                }
                if (items.size() == 0) {
                    bannerUrls.add("");
                }
                banner.update(bannerUrls);

            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean bean, int errorCode) {
                // On failure a placeholder URL is appended, but banner.update is not called here.
                bannerUrls.add("");
            }
        });
        service.getBanner(CommonUtils.getArea(), "NANNY_AUTH_INDEX");
    }
}
