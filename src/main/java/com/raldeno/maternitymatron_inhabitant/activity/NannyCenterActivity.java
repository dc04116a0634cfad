/*
 * Shows a nanny's own center screen: a header with her profile and shortcut buttons, above a
 * paged, pull-to-refresh list of her client orders. releaseResources first fetches the nanny
 * profile and binds it into the adapter header, then restarts the order list at page one through
 * loadOrders, whether the profile fetch succeeds or fails. It runs on create, on pull-to-refresh
 * and when the booking receiver fires. loadOrders appends each page into dataList, which the
 * adapter displays, while pageIndex tracks the last page asked for. Calling a client goes through
 * showPhoneDialog, which stores selectedOrder for phone() or the permission callback to use.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.NannyCenterAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.NannyAppointmentOrder;
import com.raldeno.maternitymatron_inhabitant.bean.NannyBrief;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.NannyYuyueReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 月嫂中心
 * <p>
 * 1，在这里可以查看月嫂的信息
 * 2，查看月嫂服务的客户订单
 */

public class NannyCenterActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    //服务列表数据
    private NannyCenterAdapter adapter;
    /**
     * Passed to the adapter in initialize; loadOrders only clears and appends to this same
     * instance before notifying the adapter.
     */
    private ArrayList<NannyAppointmentOrder> dataList = new ArrayList<>();
    /**
     * Last page requested: starts at 1, is incremented by load-more before each request, and is
     * reset to 1 by every reload.
     */
    private int pageIndex = 1;

    /**
     * Set by showPhoneDialog and read later by phone() and by the permission callback, since the
     * call is placed only after the user confirms or grants permission.
     */
    private NannyAppointmentOrder selectedOrder;

    private NannyYuyueReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nannycenter);
        super.onCreate(savedInstanceState);

        // A booking broadcast triggers a full reload: the page is reset to 1, then the profile and
        // the first page are fetched again.
        receiver = new NannyYuyueReceiver() {
            @Override
            public void yuyueSuccess(Intent intent) {
                pageIndex = 1;
                releaseResources();
            }
        };
        // Registered here and unregistered in onDestroy, so the receiver only lives as long as
        // this activity.
        registerReceiver(receiver, new IntentFilter(NannyYuyueReceiver.ACTION));

        // First fetch; the same path serves pull-to-refresh and the booking receiver.
        releaseResources();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("月嫂中心");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        adapter = new NannyCenterAdapter(this, dataList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the profile header as well as the orders, not just page
                // 1 of the list.
                releaseResources();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex is advanced before the request and wound back in onFailed if that page
                // fails, so a retry asks for the same page again.
                pageIndex++;
                loadOrders(pageIndex);
            }
        }, rv);
    }


    //加载订单
    private void loadOrders(final int page) {
        // With no logged-in user no request is sent and the list stays as it is.
        final UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(this);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean bean) {
                    // The refresh animation is only finished when srl.getState().u holds.
                    if (srl.getState().u) {
                        srl.finishRefresh(true);
                    }

                    // getInfo is cast unchecked to a list of orders; a null info counts as an
                    // empty page.
                    List<NannyAppointmentOrder> array = (List<NannyAppointmentOrder>) bean.getInfo();
                    if (array == null) {
                        array = new ArrayList<>();
                    }
                    // Page 1 replaces the list instead of appending, so a refresh does not
                    // duplicate earlier rows.
                    if (page == 1) {
                        dataList.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    // An empty page ends paging with loadMoreEnd; any rows let the adapter request
                    // the next page on scroll. Example: if pages 1 and 2 hold rows and page 3 is
                    // empty, loading stops after three requests.
                    if (array.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    dataList.addAll(array);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService service, Request request, BaseBean bean, int error) {
                    if (srl.getState().u) {
                        srl.finishRefresh(false);
                    }

                    // A failure response that still carries a body is handled exactly like a
                    // success, including the clear on page 1.
                    if (bean != null) {
                        List<NannyAppointmentOrder> array = (List<NannyAppointmentOrder>) bean.getInfo();
                        if (array == null) {
                            array = new ArrayList<>();
                        }
                        if (page == 1) {
                            dataList.clear();
                            adapter.disableLoadMoreIfNotFullPage();
                        }
                        if (array.size() == 0) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        dataList.addAll(array);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Without a body, the load-more footer shows failure and the page counter
                        // is rolled back.
                        adapter.loadMoreFail();
                        // Rolled back only if no reload has reset the counter in the meantime.
                        // With pageIndex 3 and page 3 failing, it becomes 2, so the next load-more
                        // asks for 3 again. If a refresh has set it to 1, page 3 no longer matches
                        // and 1 is kept.
                        if (page > 1 && page == pageIndex) {
                            pageIndex--;
                        }
                        super.onFailed(service, request, bean, error);
                    }
                }
            });
            api.getNannyOrder(user.getId(), page);
        }
    }


    //加载月嫂信息，然后从第一页重新加载订单
    private void releaseResources() {
        // The profile fetch comes first, and both callbacks then restart the orders at page 1, so
        // a failed profile fetch still shows the list, just without a refreshed header.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean bean) {
                    // The header is rebuilt only on success; bindHeader skips it when the info is
                    // null.
                    nannyInfo = (NannyBrief) bean.getInfo();
                    bindHeader();

                    pageIndex = 1;
                    loadOrders(pageIndex);
                }

                @Override
                public void onFailed(ApiService service, Request request, BaseBean bean, int error) {
                    pageIndex = 1;
                    loadOrders(pageIndex);
                }
            });
            api.myNanny(user.getId());
        }
    }


    /**
     * Filled only by a successful profile fetch; the header click listeners read it when clicked,
     * so they use the latest profile.
     */
    private NannyBrief nannyInfo;

    private void bindHeader() {
        if (nannyInfo != null) {
            // A fresh header view is inflated on each bind and handed to the adapter below.
            View header = LayoutInflater.from(activity).inflate(R.layout.header_nannycenter, null);
            ImageView avatar = (ImageView) header.findViewById(R.id.avatar);
            TextView name = (TextView) header.findViewById(R.id.name);
            ImageView level = (ImageView) header.findViewById(R.id.level);
            TextView setTime = (TextView) header.findViewById(R.id.setTime);
            TextView age = (TextView) header.findViewById(R.id.age);
            TextView experience = (TextView) header.findViewById(R.id.experience);
            TextView company = (TextView) header.findViewById(R.id.company);
            TextView look = (TextView) header.findViewById(R.id.look);
            TextView dingdan = (TextView) header.findViewById(R.id.dingdan);
            TextView info = (TextView) header.findViewById(R.id.tv_info);
            TextView priceManage = (TextView) header.findViewById(R.id.tv_price_manage);
            TextView authentication = (TextView) header.findViewById(R.id.tv_authentication);
            TextView service = (TextView) header.findViewById(R.id.tv_service);


            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NannyCenterDetailActivity.startActivityByMethod(activity, nannyInfo.getId());
                }
            });

            priceManage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NannyPriceDetailActivity.startActivityByMethod(activity, nannyInfo.getId());
                }
            });

            authentication.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NannyAuthenticationActivity.startActivityByMethod(activity, nannyInfo.getId());
                }
            });

            service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NannyServiceListActivity.startActivityByMethod(activity, nannyInfo.getId());
                }
            });

            // The avatar request size is 110dp converted to pixels: at density 2.0 that is 220 by
            // 220.
            float px = activity.getResources().getDisplayMetrics().density;
            String url = nannyInfo.getHeadImage();
            ImageSize size = new ImageSize((int) (110 * px), (int) (110 * px));
            NetImageLoader.getInstance().loadImageFromNet(activity, avatar, url, size, R.mipmap.yuesao_touxiang2);

            name.setText(nannyInfo.getName());
            age.setText(nannyInfo.getAge() + "岁");
            experience.setText(nannyInfo.getExperience() + "个月工作经验");
            company.setText(nannyInfo.getCompanyName());
            // Shows the total order count and the total earnings in yuan.
            dingdan.setText("共接" + nannyInfo.getOrderCount() + "单 订单总收益：" + nannyInfo.getOrderSumAmt() + "元");

            //设置星级
            switch (nannyInfo.getStar() == null ? "" : nannyInfo.getStar()) {
                // A missing star, like any code not listed, shows the same image as B006_1.
                case "B006_1":
                    level.setImageResource(R.mipmap.yuesao_chuji);
                    break;
                case "B006_2":
                    level.setImageResource(R.mipmap.yuesao_zhongji);
                    break;
                case "B006_3":
                    level.setImageResource(R.mipmap.yuesao_gaoji);
                    break;
                case "B006_4":
                    level.setImageResource(R.mipmap.yuesao_jinpai);
                    break;
                default:
                    level.setImageResource(R.mipmap.yuesao_chuji);
                    break;
            }

            // Unlike the other shortcuts, this opens SetNotimesActivity with a plain intent
            // carrying no nanny id.
            setTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(activity, SetNotimesActivity.class);
                    startActivity(it);
                }
            });

            //查看详细页面
            look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NannyCenterDetailActivity.startActivityByMethod(activity, nannyInfo.getId());
                }
            });

            adapter.setHeaderView(header);
            // The adapter also gets the nanny id, set again on each bind.
            adapter.setNannyId(nannyInfo.getId());
        }
    }


    //显示拨打电话的对话框
    public void showPhoneDialog(NannyAppointmentOrder order) {
        // Kept so the number is still available after the dialog closes or a permission prompt
        // returns.
        selectedOrder = order;
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setText("确定要拨打电话" + order.getLinkPhone() + "吗？");
        dialog.setLeftButtonText("取消");
        dialog.setRightButtonText("确定");
        dialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onLeftButtonClick(ConfirmDialog dialog) {
                // Cancel just closes the dialog; confirm closes it and then tries to place the
                // call.
                dialog.cancel();
            }

            @Override
            public void onRightButtonClick(ConfirmDialog dialog) {
                dialog.cancel();
                phone();
            }
        });
        dialog.show();
    }


    public void phone() {
        // Request code 0 ties this check to case 0 in onRequestPermissionsSuccess. The call is
        // placed here only when checkPermissions returns 1; otherwise it is left to that callback.
        if (checkPermissions(new String[]{Manifest.permission.CALL_PHONE}, new String[]{"拨打电话"}, 0) == 1) {
            String phone = selectedOrder.getLinkPhone();
            // ACTION_CALL dials straight away rather than opening the dialer, which is why
            // CALL_PHONE is checked first.
            Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            startActivity(call);
        }
    }

    @Override
    public void onRequestPermissionsSuccess(int requestCode) {
        switch (requestCode) {
            // Same call as phone(), reading the number from the order saved by showPhoneDialog.
            case 0: {
                String phone = selectedOrder.getLinkPhone();
                Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(call);
                break;
            }
            default:
                break;
        }
    }
}
