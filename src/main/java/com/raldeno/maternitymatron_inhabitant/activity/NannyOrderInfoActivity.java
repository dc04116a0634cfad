/*
 * Shows one booking's details, fetched for the logged-in user and an order id passed in the
 * intent. onCreate sets the layout, runs the base setup, and then issues the detail request. The
 * success callback stores the OrderDetail in order and draws it with showOrderInfo. The order's
 * state code picks the status icon and decides whether the evaluation area pingjia is shown, and
 * for state "3" showEvaluation then fills that area or hides it.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.NannyAuthInfo;
import com.raldeno.maternitymatron_inhabitant.bean.OrderDetail;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.view.RatingView;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class NannyOrderInfoActivity extends BaseActivity {
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.meettime)
    TextView meettime;
    @BindView(R.id.linkman)
    TextView linkman;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.demand)
    TextView demand;
    @BindView(R.id.evacontent)
    TextView evacontent;
    @BindView(R.id.ratingView)
    RatingView ratingView;
    @BindView(R.id.pingjia)
    View pingjia;
    /**
     * The last fetched detail. It is null until the request succeeds, and showOrderInfo draws
     * nothing while it is null.
     */
    private OrderDetail order;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;

    /**
     * Read from the intent extra "orderId" in initListeners and sent with the detail request. It
     * stays null until initListeners has run.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nannyorderinfo);
        super.onCreate(savedInstanceState);
        // Issued after super.onCreate, and the request sends whatever orderId holds at that point.
        releaseResources();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("预约详情");
    }

    @Override
    protected void initialize() {
    }

    @Override
    protected void initListeners() {
        orderId = getIntent().getStringExtra("orderId");
    }

    private void releaseResources() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // With no logged-in user, no request is made and the screen keeps the layout's default
        // text.
        if (user != null) {
            MaternityApi task = new MaternityApi(activity);
            task.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onSuccess(ApiService t, Request request, BaseBean result) {
                    // The response info is cast straight to OrderDetail, and then the whole screen
                    // is drawn again from it.
                    order = (OrderDetail) result.getInfo();
                    showOrderInfo();
                }
            });
            task.getOrderDtl(user.getId(), orderId, "N");
        }
    }

    private void showOrderInfo(){
        if(order != null){
            state.setText(order.getTopPrompt());
            // Both dates go through the same "yyyy-MM-dd" pattern and are joined by "~" into one
            // range string.
            time.setText(TimeUtil.TransTime(order.getStartDate(),"yyyy-MM-dd")+"~"+ TimeUtil.TransTime(order.getEndDate(),"yyyy-MM-dd"));
            meettime.setText(order.getMettingDate());
            linkman.setText(order.getUserRealName());
            tel.setText(order.getPhone());
            address.setText(order.getServiceAddress());
            demand.setText(order.getDemand());
            // 服务
            List<NannyAuthInfo> serviceList = order.getServiceList();
            // A missing service list is treated as empty, which leaves the service label blank.
            if(serviceList == null)
                serviceList = new ArrayList<>();
            StringBuilder names = new StringBuilder();
            for (NannyAuthInfo info : serviceList) {
                // Every name is followed by "、", and the trailing one is dropped afterwards, so
                // names A and B give "A、B". Deleting one char is enough because the separator is a
                // single character.
                names.append(info.getNaiName()).append("、");
            }
            if (names.length() > 0) {
                names.deleteCharAt(names.length() - 1);
            }
            tvServiceName.setText(names.toString());
            // Codes other than "0" to "4" match no case, which leaves the icon and pingjia as the
            // layout set them.
            switch (order.getState()) {
                case "0":
                    state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yvyue_cg, 0, 0, 0);
                    pingjia.setVisibility(View.GONE);
                    // For state "0", an UNPAY sub-status replaces the icon just set. Any other
                    // sub-status, or none, keeps it.
                    String nmaoOrderStatus = order.getNmaoOrderStatus();
                    if (nmaoOrderStatus != null) {
                        switch (nmaoOrderStatus) {
                            case "UNPAY":
                                state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.xd_ts, 0, 0, 0);
                                break;
                        }
                    }
                    break;
                case "1":
                    state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yvyue_hz, 0, 0, 0);
                    pingjia.setVisibility(View.GONE);
                    break;
                case "2":
                    state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yvyue_hz, 0, 0, 0);
                    pingjia.setVisibility(View.GONE);
                    break;
                case "3":
                    state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yvyue_pj, 0, 0, 0);
                    // pingjia is made visible first, and showEvaluation may hide it again when
                    // there is no evaluation.
                    pingjia.setVisibility(View.VISIBLE);
                    showEvaluation();
                    break;
                case "4":
                    String noReason = order.getNoReason();
                    // Only a non-empty refusal reason replaces the status text. It becomes the top
                    // prompt and, on a new line, the reason in grey. Otherwise the plain prompt
                    // set above remains.
                    if(!isNullString(noReason)){
                        String reason = order.getTopPrompt() + "<br/><font color='#737373'>拒绝原因:"+noReason+"</font>";
                        state.setText(Html.fromHtml(reason));
                    }
                    state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yvyue_quxiao, 0, 0, 0);
                    pingjia.setVisibility(View.GONE);
                    break;
            }
        }
    }
    /**
     * Called only for state "3", after order is set. An evaluation state of "1" or "2" shows the
     * stars and text read-only and swaps in the finished icon. Any other value hides the
     * evaluation area.
     */
    private void showEvaluation(){
        String evaState = order.getEvaState();
        if("1".equals(evaState) || "2".equals(evaState)){
            state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yvyue_wanc, 0, 0, 0);
            ratingView.setRatNum(order.getEvaStar());
            ratingView.setRatable(false);
            evacontent.setText(order.getEvaContent());
            evacontent.setEnabled(false);
        }else {
            pingjia.setVisibility(View.GONE);
        }
    }
}
