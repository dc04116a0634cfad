/*
 * Lists the services a nanny can offer and acts on a tap according to two flags on the item:
 * whether it is open and whether it needs certification. An open item that needs certification
 * opens its certification detail. A closed one that needs certification shows an information
 * dialog. A closed one without certification asks for confirmation, and on the left button calls
 * applyService, whose success reloads the list through releaseResources. Open items without
 * certification do nothing.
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
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.NannyServiceListAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceItem;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.fragment.ServiceInfoDialog;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;

public class NannyServiceListActivity extends BaseActivity {

    @BindView(R.id.rv_service_list)
    RecyclerView rvServiceList;

    private ArrayList<ServiceItem> serviceList;
    private NannyServiceListAdapter serviceAdapter;
    /**
     * Read from the intent and shared by the list request, the apply request and the detail
     * launch.
     */
    private String nannyId;
    /**
     * Use this so the "nannyId" extra read in initListeners is always set.
     */
    public static void startActivityByMethod(Context context, String nannyId) {
        context.startActivity(new Intent(context, NannyServiceListActivity.class).putExtra("nannyId", nannyId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nanny_service_list);
        // Views are bound here explicitly, before super.onCreate runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("开通服务");

        // The adapter holds this list object, so reloads change its contents rather than replace
        // it.
        serviceList = new ArrayList<ServiceItem>();
        serviceAdapter = new NannyServiceListAdapter(activity, serviceList);
        rvServiceList.setLayoutManager(new LinearLayoutManager(activity));
        rvServiceList.setAdapter(serviceAdapter);

        releaseResources();
    }

    @Override
    protected void initListeners() {
        nannyId=getIntent().getStringExtra("nannyId");
    }

    @Override
    protected void initialize() {
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Declared final so the dialog listener below can still reach the item.
                final ServiceItem item = (ServiceItem) adapter.getItem(position);
                String isOpen = item.getNaaIsOpen();
                String useAuth = item.getNaiUseAuth();
                // "Y".equals also handles null flags: anything other than exactly "Y", null
                // included, counts as not set. For example, isOpen "N" with useAuth "Y" leads to
                // the information dialog.
                if ("Y".equals(isOpen)) {
                    if ("Y".equals(useAuth)) {
                        //如果已经开通，并需要项目认证，跳认证详情
                        NannyServiceAuthenDetailActivity.startActivityByMethod(activity, nannyId,
                                item.getNaiId(), item.getNaiName());
                    }
                } else {
                    if ("Y".equals(useAuth)) {
                        //如果没有开通，并需要项目认证，弹窗提示联系服务中心申请开通
                        ServiceInfoDialog dialog = ServiceInfoDialog.newInstance(
                                item.getNaiName() + "开通", "请联系所在母婴服务中心（家政公司）申请开通！",
                                null, null, true);
                        dialog.show(getSupportFragmentManager(), "dialog");
                    } else {
                        //如果没有开通，并且没有项目认证，提示是否开通，点击确认调开通接口
                        final ConfirmDialog dialog = ConfirmDialog.newInstance("是否开通" + item.getNaiName() + "?", "是", "否", ConfirmDialog.STYLE_PLAIN);
                        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void leftClick(View v) {
                                // The request is started before the dialog is dismissed, and its
                                // outcome arrives later in applyService's callback.
                                applyService(item.getNaiId());
                                dialog.dismiss();
                            }

                            @Override
                            public void rightClick(View v) {
                                // The right button only closes the dialog.
                                dialog.dismiss();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "dialog");
                    }
                }
            }
        });
    }

    /**
     * 开通服务
     */
    private void applyService(String serviceId) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // With no logged-in user the tap does nothing and no request is sent.
        if (user != null) {
            MatronApiService api = new MatronApiService(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean result) {
                    ToastUtils.showShortToast(context, "开通成功");
                    // Reloading the list makes the rows and their open flags reflect the server's
                    // current state.
                    releaseResources();
                }
            });
            // Sends the logged-in user's id together with the nanny id and the chosen service id.
            api.nannyApplySkill(user.getId(), nannyId, serviceId);
        }
    }

    /**
     * 加载服务列表
     */
    private void releaseResources() {
        MatronApiService api = new MatronApiService(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                Object info = result.getInfo();
                ArrayList<ServiceItem> list;
                // A null or String info is treated as no services, clearing any rows shown before.
                if (info == null || info instanceof String) {
                    list = new ArrayList<ServiceItem>();
                } else {
                    list = (ArrayList<ServiceItem>) info;
                }
                serviceList.clear();
                serviceList.addAll(list);
                serviceAdapter.notifyDataSetChanged();
            }
        });
        api.getNannyAuthentication(nannyId,false);
    }
}
