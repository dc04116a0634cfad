/*
 * Shows health-service orders in three tabs backed by a ViewPager and TabLayout, and listens for
 * payment-result broadcasts. initViews builds the tab list in display order and hands it to
 * MedicalOrderTabsAdapter. refreshFragmentData casts the adapter's pages to
 * MedicalOrderListFragment. When a payment broadcast with type 5 arrives, the receiver opens the
 * service order detail for the given id, if there is one, and then refreshes every tab. The
 * receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.medical_module.adapter.MedicalOrderTabsAdapter;
import com.raldeno.maternitymatron_inhabitant.medical_module.fragment.MedicalOrderListFragment;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.ServiceTypeItem;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康服务的订单类型列表界面
 */
public class MedicalOrderListActivity extends BaseActivity {
    @BindView(R.id.vp_medical_order)
    ViewPager vpMedicalOrder;
    @BindView(R.id.tl_medical_order)
    TabLayout tlMedicalOrder;

    private List<ServiceTypeItem> orderTabs;
    private MedicalOrderTabsAdapter pagerAdapter;
    
    /**
     * Starts the screen with no extras; the tabs need no input.
     */
    public static void startActivityByMethod(Context context) {
        context.startActivity(new Intent(context, MedicalOrderListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_medical_order_list);
        ButterKnife.bind(this);

        // Registration comes before super.onCreate. payReceiver is a field initializer, so it is
        // already built when this runs. This registration is matched by the unregister in
        // onDestroy.
        IntentFilter filter=new IntentFilter();
        filter.addAction(PayResultReceiver.ACTION);
        registerReceiver(payReceiver ,filter);
        
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(payReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("健康订单");

        // List order is tab order: index 0 is 未使用 with 2, index 1 is 待支付 with 1, and index 2 is 全部
        // with 0. Each number is passed with its label into ServiceTypeItem.
        orderTabs = new ArrayList<>();
        orderTabs.add(new ServiceTypeItem("未使用", 2));
        orderTabs.add(new ServiceTypeItem("待支付", 1));
        orderTabs.add(new ServiceTypeItem("全部", 0));

        pagerAdapter = new MedicalOrderTabsAdapter(getSupportFragmentManager(), orderTabs);

        vpMedicalOrder.setAdapter(pagerAdapter);
        // setupWithViewPager takes the tab count and titles from the adapter, so the tabs mirror
        // orderTabs.
        tlMedicalOrder.setupWithViewPager(vpMedicalOrder);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {

    }
    
    /**
     * With needRefreshAll true, every page is refreshed; with false, the page showing now is
     * skipped. For example, with three tabs and page 1 showing, false refreshes pages 0 and 2.
     */
    public void refreshFragmentData(boolean needRefreshAll) {
        for (int i=0; i<pagerAdapter.getCount(); i++) {
            if (needRefreshAll == true || i != vpMedicalOrder.getCurrentItem()) {
                // instantiateItem is used to get each page's fragment from the adapter. The cast
                // assumes every page is a MedicalOrderListFragment.
                MedicalOrderListFragment fragment = (MedicalOrderListFragment) pagerAdapter.instantiateItem(vpMedicalOrder, i);
                fragment.refreshData();
            }
        }
    }
    
    private PayResultReceiver payReceiver = new PayResultReceiver() {
        @Override
        public void payResult(Intent intent) {
            // A missing type defaults to 0, so only broadcasts that set type to 5 act here.
            int type = intent.getIntExtra("type", 0);
            if (type == 5) {
                String typeId = intent.getStringExtra("typeId");
                // The detail screen opens only when typeId is present; the full refresh below runs
                // either way.
                if (isNullString(typeId) == false) {
                    MedicalServiceOrderDetailActivity.startActivityByMethodForOrderDetail(activity, typeId);
                }

                refreshFragmentData(true);
            }
        }
    };
}
