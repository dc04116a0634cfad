/*
 * Lists mother-and-baby service companies for the user's area, then appends advertisement banners
 * below the list. initViews creates the adapter over the companies list, inflates the footer view
 * and starts loadCompanies. A successful company response refills that shared list in place and
 * then chains loadAdvertisements. The ad request builds one clickable banner per advert inside the
 * footer and, whether it succeeds or fails, ends by refreshing the adapter. initialize attaches
 * the item click that opens a company's detail screen. It needs the adapter that initViews
 * created.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.NannyCompanyAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.AdvertInfo;
import com.raldeno.maternitymatron_inhabitant.bean.OrganizationInfo;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ScreenUtils;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public class NannyCompanyActivity extends BaseActivity {

    @BindView(R.id.rv_nanny_company)
    RecyclerView rvNannyCompany;

    /**
     * The adapter wraps this same list, so the company response clears and refills it in place
     * rather than replacing it.
     */
    private List<OrganizationInfo> companies = new ArrayList<>();
    private NannyCompanyAdapter adapter;
    /**
     * Inflated without a parent; banners are added to it only when its root is a LinearLayout.
     */
    private View footView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_nanny_company);
        // Binds the views before super.onCreate, so rvNannyCompany is set by the time initViews
        // uses it.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("母婴服务中心");

        adapter = new NannyCompanyAdapter(activity,companies);

        rvNannyCompany.setLayoutManager(new LinearLayoutManager(activity));
        rvNannyCompany.setAdapter(adapter);

        footView = LayoutInflater.from(activity).inflate(R.layout.layout_company_foot_view, null);

        loadCompanies();
    }

    private void loadCompanies() {
        // With no known area no request is made, so the list stays empty and no banners are
        // loaded.
        String localAddress = CommonUtils.getArea();
        if (localAddress != null){
            MatronApiService service = new MatronApiService(this.activity);
            service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {
                    // A null company list is treated as empty, which clears any earlier entries.
                    List<OrganizationInfo> list = (List<OrganizationInfo>) result.getInfo();
                    if (list == null){
                        list = new ArrayList<>();
                    }
                    companies.clear();
                    companies.addAll(list);

                    // The adapter is not notified here; the refresh happens only once the advert
                    // request finishes, on success or failure.
                    loadAdvertisements();
                }
            });
            service.getCompanyList(localAddress);


        }
    }

    @Override
    protected void initListeners() {

    }

    private void loadAdvertisements() {
        MatronApiService service = new MatronApiService(ContextUtil.getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(ContextUtil.getContext()) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                final ArrayList<AdvertInfo> list = (ArrayList<AdvertInfo>) result.getInfo();
                // With no adverts the list is still refreshed, so the companies just loaded appear
                // without a footer.
                if (list == null) {
                    adapter.notifyDataSetChanged();
                } else {
                    if (footView instanceof LinearLayout){
                        for (int i = 0; i < list.size(); i++) {
                            ImageView iv = new ImageView(activity);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Each banner is full width with 8dp side margins and a 10dp top
                            // margin, and has a fixed 100dp height. FIT_XY stretches the image to
                            // that box.
                            params.setMargins(DensityUtils.dip2px(activity, 8), DensityUtils.dip2px(activity, 10), DensityUtils.dip2px(activity, 8), 0);
                            params.height = DensityUtils.dip2px(activity,100);
                            iv.setLayoutParams(params);
                            iv.setScaleType(ImageView.ScaleType.FIT_XY);
                            ImageSize width = new ImageSize(ScreenUtils.getWidth(ContextUtil.getContext()), DensityUtils.dip2px(ContextUtil.getContext(), 100));
                            // The mipmap resource is passed along with the advert image URL.
                            NetImageLoader.getInstance().loadImageFromNet(activity, iv, list.get(i).getAaiImageUrl(), R.mipmap.guanggao_mrt);
                            // The loop index is captured as text and parsed back on click to find
                            // which advert was tapped; for example, the third banner stores "2"
                            // and reads list.get(2).
                            final String indexText = i+"";
                            iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!isNullString(indexText)){
                                        final AdvertInfo info = list.get(Integer.parseInt(indexText));
                                        String clickType = info.getAaiClickType();
                                        // A null click type is mapped to the empty string because
                                        // a switch on a null String throws. Any type other than
                                        // "L" does nothing.
                                        switch (clickType == null ? "" : clickType){
                                            case "L":{
                                                // Type "L" opens the advert's click content as a URL
                                                // in WebViewActivity, with the advert title as the
                                                // page title.
                                                Intent intent = new Intent(ContextUtil.getContext(), WebViewActivity.class);
                                                intent.putExtra("url", info.getAaiClickContent());
                                                intent.putExtra("title", info.getAaiTitle());
                                                startActivity(intent);
                                            }break;
                                        }
                                    }
                                }
                            });
                            ((LinearLayout)footView).addView(iv);
                        }

                        // The footer is added once per successful advert response after all of its
                        // banners are in place.
                        adapter.addFooterView(footView);

                    }

                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean result, int errorCode) {
                // On failure the companies are still shown before the base callback handles the
                // error.
                adapter.notifyDataSetChanged();
                super.onFailed(service, request, result, errorCode);
            }
        });

        service.getAdvertismentList("C");
    }

    @Override
    protected void initialize() {
        // The adapter passed in is the clicked one. Each row is an OrganizationInfo whose orgId is
        // forwarded to NannyCompanyDetailActivity as the "orgId" extra.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrganizationInfo info = (OrganizationInfo) adapter.getItem(position);
                Intent intent = new Intent(activity, NannyCompanyDetailActivity.class);
                intent.putExtra("orgId",info.getOrgId());
                startActivity(intent);
            }
        });
    }
}
