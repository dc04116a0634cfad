/*
 * Shows a nanny's reference service prices in a vertical list. startActivityByMethod passes the
 * nanny id as the "nannyId" extra, initListeners reads it, and releaseResources sends it to
 * getNannyPriceList. The reply replaces the contents of priceList, which is the list the adapter
 * was built with.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.NannyPriceDetailAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.PriceInfo;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;

public class NannyPriceDetailActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    private ArrayList<PriceInfo> priceList;
    private NannyPriceDetailAdapter adapter;
    private String nannyId;

    /**
     * Use this so the "nannyId" extra that the request depends on is set.
     */
    public static void startActivityByMethod(Context context, String nannyId) {
        Intent intent = new Intent(context, NannyPriceDetailActivity.class);
        intent.putExtra("nannyId", nannyId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nanny_price_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("个人服务参考价格");

        priceList = new ArrayList<>();
        adapter = new NannyPriceDetailAdapter(activity, priceList);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);

        // Starts the price request here; it relies on nannyId having been read in initListeners
        // beforehand.
        releaseResources();
    }

    private void releaseResources() {
        MatronApiService api = new MatronApiService(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                Object info = result.getInfo();
                ArrayList<PriceInfo> list;
                // A null or String info is taken as no prices, so earlier rows are cleared rather
                // than kept.
                if (info == null || info instanceof String) {
                    list = new ArrayList<>();
                } else {
                    list = (ArrayList<PriceInfo>) info;
                }
                // Contents are replaced in place instead of reassigning priceList, because the
                // adapter holds that same list object.
                priceList.clear();
                priceList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
        api.getNannyPriceList(nannyId);
    }

    @Override
    protected void initListeners() {
        nannyId = getIntent().getStringExtra("nannyId");
    }

    @Override
    protected void initialize() {

    }
}
