/*
 * Shows the signed-in user's messages in a paged, pull-to-refresh list and opens a web page or
 * another screen when a message is tapped. initViews connects the adapter to the shared messages
 * list and loads page one. initialize adds the tap, refresh and load-more listeners, and the
 * refresh and load-more paths both call releaseResources, which requests page pageIndex and merges
 * the result into the list. Tapping an unread message first reports it as read and sets
 * needRefresh, so onResume reloads page one. handleMessageClick then picks a target from
 * contentType and, for internal jumps, from type plus the JSON in jumpParams.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.NannyBookDetailActivity;
import com.raldeno.maternitymatron_inhabitant.activity.NannyCashAuthenActivity;
import com.raldeno.maternitymatron_inhabitant.activity.NannyOrderInfoActivity;
import com.raldeno.maternitymatron_inhabitant.activity.YuyueBookDetailActivity;
import com.raldeno.maternitymatron_inhabitant.activity.YuyueOrderInfoActivity;
import com.raldeno.maternitymatron_inhabitant.adapter.MessageAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.bean.Message2;
import com.raldeno.maternitymatron_inhabitant.bean.NannyAppointmentOrder;
import com.raldeno.maternitymatron_inhabitant.bean.NannyOrder;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceLogEvaluation;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.balance_module.BalanceManagerActivity;
import com.raldeno.maternitymatron_inhabitant.balance_module.WithdrawCashRecordActivity;
import com.raldeno.maternitymatron_inhabitant.classroom_module.MomClassroomListActivity;
import com.raldeno.maternitymatron_inhabitant.classroom_module.NannyClassroomTypeListActivity;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.ExchangeRecordActivity;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.VideoInfoActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.QuestionCentralActivity;
import com.raldeno.maternitymatron_inhabitant.train_module.ClassInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.TimeUtil;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.srl_msg)
    SmartRefreshLayout srlMsg;

    /**
     * Holds every loaded page in order. The adapter is built on this same list, so code changes it
     * in place with clear, addAll or adapter.remove and then notifies the adapter; it is never
     * replaced with a new list.
     */
    private ArrayList<Message2> messages = new ArrayList<>();
    private MessageAdapter messageAdapter;

    /**
     * The 1-based page that the next releaseResources call asks for. Refresh sets it to 1 and
     * load-more increments it before the request, so it already names the page in flight when the
     * callback runs.
     */
    private int pageIndex = 1;
    /**
     * Set when an unread message is tapped, so that coming back to this screen reloads from page
     * one and the list shows the new read state; onResume clears it after starting that reload.
     */
    private boolean needRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is attached before the base onCreate runs, so the message list and refresh
        // views are already inflated for anything the base class does in its own onCreate.
        setContentView(R.layout.activity_message);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("消息中心");
        messageAdapter = new MessageAdapter(activity, messages);
        rvMsg.setLayoutManager(new LinearLayoutManager(activity));
        rvMsg.setAdapter(messageAdapter);
        // Starts the first load with pageIndex at its initial value of 1.
        releaseResources();
    }

    @Override
    protected void onResume() {
        // This check keeps onResume from reloading on every resume. A reload happens only after a
        // tap on an unread message, and it restarts at page one so the earlier pages show the
        // updated read state.
        if(needRefresh){
            pageIndex = 1;
            releaseResources();
            needRefresh = false;
        }
        super.onResume();
    }

    /**
     * Despite its name, this method fetches the message page numbered pageIndex for the current
     * user and merges it into the list. If no user is logged in, nothing is requested and the
     * refresh and load-more indicators are left as they are.
     */
    private void releaseResources() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if(user!=null){
            MatronApiService matronApiService = new MatronApiService(activity);
            matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity){
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {
                    // The refresh spinner is stopped only when the layout state says a
                    // pull-to-refresh is active, because load-more results come through this same
                    // callback.
                    if(srlMsg.getState().u){
                        srlMsg.finishRefresh();
                    }
                    List<Message2> message2s = (List<Message2>) result.getInfo();
                    // A missing payload is treated as an empty page, so the load-more end logic
                    // below still runs.
                    if(message2s == null){
                        message2s = new ArrayList<>() ;
                    }
                    // Page one replaces the list instead of adding to it, so a refresh, or the
                    // reload after reading a message, does not duplicate entries.
                    if(pageIndex==1){
                        messages.clear();
                        messageAdapter.disableLoadMoreIfNotFullPage();
                    }
                    messages.addAll(message2s);
                    // An empty page ends load-more and the footer stops asking for more. For
                    // example, when page 4 returns nothing after three full pages, loadMoreEnd is
                    // called and pageIndex stays at 4.
                    if(message2s.size()==0){
                        messageAdapter.loadMoreEnd();
                    } else {
                        messageAdapter.loadMoreComplete();
                    }
                    messageAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService service, Request request, BaseBean result, int statusCode) {
                    if(srlMsg.getState().u){
                        srlMsg.finishRefresh(false);
                    }
                    // The failed page number is rolled back so the next load-more asks for the
                    // same page again. For example, if page 3 fails, pageIndex goes back to 2, and
                    // the next scroll raises it to 3 again. Page one is never rolled back below 1.
                    if(pageIndex > 1){
                        pageIndex--;
                    }
                    messageAdapter.loadMoreFail();
                    super.onFailed(service, request, result, statusCode);
                }
            });
            matronApiService.messageList(user.getId(), pageIndex);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {

        // Only child views of a row are handled here: the content area opens the message, and the
        // delete menu item asks for confirmation before deleting.
        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final Message2 message = (Message2) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.ll_content:
                        final String contentType = message.getContentType();
                        // Status "0" marks an unread message. Navigation waits until the read call
                        // succeeds. If that call fails, or no user is logged in, the tap only sets
                        // needRefresh and does not open anything.
                        if("0".equals(message.getStatus())){
                            needRefresh = true;
                            UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                            if(user!=null){
                                MatronApiService matronApiService = new MatronApiService(activity);
                                matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false){
                                    @Override
                                    public void onSuccess(ApiService service, Request request, BaseBean result) {
                                        handleMessageClick(message, contentType);
                                    }
                                });
                                matronApiService.setMsgRead(user.getId(), message.getId());
                            }
                        } else {
                            // Messages that are already read open at once, without a network call.
                            handleMessageClick(message, contentType);
                        }
                        break;
                    case R.id.tv_menu_del:
                        // The left button is the confirm action and deletes the message; the right
                        // button only closes the dialog.
                        final ConfirmDialog dialog = ConfirmDialog.newInstance("确定删除此信息?",
                                "确定", "取消", ConfirmDialog.STYLE_PLAIN);
                        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void leftClick(View v) {
                                dialog.dismiss();
                                // The position comes from the tap and is captured for the dialog.
                                // After the server confirms the delete, the row at that index is
                                // the one removed.
                                deleteMessage(message, position);
                            }

                            @Override
                            public void rightClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "ClassHomeDialogFragment");
                        break;
                }
            }
        });

        srlMsg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page one, so the success path clears the old
                // rows.
                pageIndex = 1;
                releaseResources();
            }
        });

        messageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request, and onFailed lowers it again if
                // the request fails.
                pageIndex++;
                releaseResources();
            }
        }, rvMsg);
    }

    /**
     * Asks the server to delete the message and then removes the row locally without reloading. If
     * no user is logged in, it shows a toast and opens the login screen instead.
     */
    private void deleteMessage(final Message2 message, final int position) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if(user==null){
            ToastUtils.showShortToast(activity, "为登录或者登录已失效");
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            MatronApiService matronApiService = new MatronApiService(activity);
            matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity){
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {
                    ToastUtils.showShortToast(activity, "删除成功");
                    // adapter.remove changes the shared messages list and refreshes the view, so
                    // no reload is needed.
                    messageAdapter.remove(position);
                }
            });
            matronApiService.messageDelete(user.getId(), message.getId());
        }
    }

    /**
     * Sends the user to the destination for a message. Values of contentType that match no case do
     * nothing.
     */
    private void handleMessageClick(Message2 message, String contentType) {
        switch (contentType) {
            // This case opens a server-hosted message page built from the web root, passing the
            // message id and the user id as query parameters, so it needs a logged-in user.
            case "1": {//消息详情页
                UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                if (user == null) {
                    ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("title", "消息详情");
                    intent.putExtra("url", ApiEndpoint.WEB_ROOT.getUrlPath() + "message/message.html?id="
                            + message.getId() + "&userId=" + user.getId());
                    startActivity(intent);
                }
            }
            break;
            case "2": {//外链
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "消息详情");
                // For this case the message content itself is used as the URL passed to the web
                // view.
                intent.putExtra("url", message.getContent());
                startActivity(intent);
            }
            break;
            case "3": {//内部跳转
                String type = message.getType();
                // 消息类型映射到跳转目标
                int switchKey = -1;
                switch (type) {
                    case "2":
                    {
                        switchKey = 0;
                    }
                    break;
                    case "3":
                    {
                        switchKey = 1;
                    }
                    break;
                    case "4":
                    {
                        switchKey = 2;
                    }
                    break;
                    case "7":
                    {
                        switchKey = 3;
                    }
                    break;
                    case "8":
                    {
                        switchKey = 4;
                    }
                    break;
                    case "9":
                    {
                        switchKey = 5;
                    }
                    break;
                    case "10":
                    {
                        switchKey = 6;
                    }
                    break;
                    case "11":
                    {
                        switchKey = 7;
                    }
                    break;
                    case "12":
                    {
                        switchKey = 8;
                    }
                    break;
                    case "13":
                    {
                        switchKey = 9;
                    }
                    break;
                    case "14":
                    {
                        switchKey = 10;
                    }
                    break;
                    case "15":
                    {
                        switchKey = 11;
                    }
                    break;
                }
                switch (switchKey) {
                    case 0:
                    {
                        openClassroomList(message);
                    }
                    break;
                    case 1:
                    {
                        openOrderInfo(message);
                    }
                    break;
                    case 2:
                    {
                        openWithdrawRecord();
                    }
                    break;
                    case 3:
                    {
                        startActivity(new Intent(activity, ExchangeRecordActivity.class));
                    }
                    break;
                    case 4:
                    {
                        startActivity(new Intent(activity, QuestionCentralActivity.class));
                    }
                    break;
                    case 5:
                    {
                        startActivity(new Intent(activity, BalanceManagerActivity.class));
                    }
                    break;
                    case 6:
                    {
                        openClassInfo(message);
                    }
                    break;
                    case 7:
                    {
                        openVideo(message);
                    }
                    break;
                    case 8:
                    {
                        openYuyueBook(message);
                    }
                    break;
                    case 9:
                    {
                        openNannyBook(message);
                    }
                    break;
                    case 10:
                    {
                        openCashAuthen(message);
                    }
                    break;
                    case 11:
                    {
                        openYuyueOrder(message);
                    }
                    break;
                }
            }
            break;
        }
    }

    /**
     * Reads authId from the jump JSON and opens the cash authentication screen. It passes the
     * user's getUserBzId value, or null when no one is logged in.
     */
    private void openCashAuthen(Message2 message) {
        String jumpParams = message.getJumpParams();
        if(!TextUtils.isEmpty(jumpParams)){
            JSONObject jsonObject = JSON.parseObject(jumpParams);

            String authId = jsonObject.getString("authId");
            UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
            NannyCashAuthenActivity.startActivityByMethod(this, user==null ? null : user.getUserBzId(), authId, null);
        }
    }

    /**
     * The "id" field from the jump JSON is passed to the order screen as orderId. Nothing opens
     * when jumpParams is empty.
     */
    private void openYuyueOrder(Message2 message) {
        String jumpParams = message.getJumpParams();
        if(!TextUtils.isEmpty(jumpParams)){
            JSONObject jsonObject = JSON.parseObject(jumpParams);

            String id = jsonObject.getString("id");
            Intent intent = new Intent(this, YuyueOrderInfoActivity.class);
            intent.putExtra("orderId", id);
            startActivity(intent);
        }
    }

    /**
     * Builds placeholder order and book objects from the jump JSON for the detail screen. The
     * order gets the linked user id and the service order id, and the book gets the date.
     */
    private void openNannyBook(Message2 message) {
        String jumpParams = message.getJumpParams();
        if(!TextUtils.isEmpty(jumpParams)){
            JSONObject jsonObject = JSON.parseObject(jumpParams);

            String nannyId = jsonObject.getString("nannyId");
            String orderId = jsonObject.getString("serviceOrderId");
            String userId = jsonObject.getString("userId");
            String bookDate = jsonObject.getString("date");
            String isSynthesize = jsonObject.getString("isSynthesize");
            Intent intent = new Intent(this, NannyBookDetailActivity.class);
            NannyAppointmentOrder order = new NannyAppointmentOrder();
            order.setLinkUserId(userId);
            order.setId(orderId);
            intent.putExtra("order", order);

            ServiceLogEvaluation book = new ServiceLogEvaluation();
            book.setSldDate(bookDate);
            // The date string has a midnight time appended before it is passed to
            // TimeUtil.TransTime with the "M月dd日" pattern, and the result is stored as the book's
            // create time.
            book.setSldCreateTime(TimeUtil.TransTime(bookDate + " 00:00:00", "M月dd日"));
            intent.putExtra("book", book);

            startActivity(intent);
        }
    }

    /**
     * Works like openNannyBook but targets the other book detail screen. The order object here is
     * a NannyOrder that carries nannyId in place of a linked user id.
     */
    private void openYuyueBook(Message2 message) {
        String jumpParams = message.getJumpParams();
        if(!TextUtils.isEmpty(jumpParams)){
            JSONObject jsonObject = JSON.parseObject(jumpParams);

            String nannyId = jsonObject.getString("nannyId");
            String orderId = jsonObject.getString("serviceOrderId");
            String userId = jsonObject.getString("userId");
            String bookDate = jsonObject.getString("date");
            String isSynthesize = jsonObject.getString("isSynthesize");
            Intent intent = new Intent(this, YuyueBookDetailActivity.class);
            NannyOrder order = new NannyOrder();
            order.setNannyId(nannyId);
            order.setId(orderId);
            intent.putExtra("order", order);

            ServiceLogEvaluation book = new ServiceLogEvaluation();
            book.setSldDate(bookDate);
            book.setSldCreateTime(TimeUtil.TransTime(bookDate + " 00:00:00", "M月dd日"));
            intent.putExtra("book", book);

            startActivity(intent);
        }
    }

    /**
     * Opens the video screen only when the JSON has a videoId that isNullString accepts. Otherwise
     * the tap does nothing.
     */
    private void openVideo(Message2 message) {
        String jumpParams = message.getJumpParams();
        if(!TextUtils.isEmpty(jumpParams)){
            JSONObject jsonObject = JSON.parseObject(jumpParams);

            String videoId = jsonObject.getString("videoId");
            if(!isNullString(videoId)) {
                Intent intent = new Intent(this, VideoInfoActivity.class);
                intent.putExtra("videoId", videoId);
                startActivity(intent);
            }
        }
    }

    private void openWithdrawRecord() {
        startActivity(new Intent(activity, WithdrawCashRecordActivity.class));
    }

    /**
     * The "id" field from the JSON is passed to the class info screen under the extra key trainId.
     */
    private void openClassInfo(Message2 message) {
        String jumpParams = message.getJumpParams();
        if(!TextUtils.isEmpty(jumpParams)){
            JSONObject jsonObject = JSON.parseObject(jumpParams);

            String id = jsonObject.getString("id");
            if(!isNullString(id)) {
                Intent intent = new Intent(this, ClassInfoActivity.class);
                intent.putExtra("trainId", id);
                startActivity(intent);
            }
        }
    }

    /**
     * The dataType field chooses the order screen: "U" opens the Yuyue order info screen and "N"
     * opens the nanny order info screen. In both cases appointmentId is passed as orderId. Any
     * other value opens nothing.
     */
    private void openOrderInfo(Message2 message) {
        String jumpParams = message.getJumpParams();
        if(!TextUtils.isEmpty(jumpParams)){
            JSONObject jsonObject = JSON.parseObject(jumpParams);

            String dataType = jsonObject.getString("dataType");
            String appointmentId = jsonObject.getString("appointmentId");
            if(!isNullString(dataType)) {
                switch (dataType){
                    case "U":
                        Intent intent = new Intent(this, YuyueOrderInfoActivity.class);
                        intent.putExtra("orderId", appointmentId);
                        startActivity(intent);
                        break;
                    case "N":
                        Intent intent2 = new Intent(this, NannyOrderInfoActivity.class);
                        intent2.putExtra("orderId", appointmentId);
                        startActivity(intent2);
                        break;
                }
            }
        }
    }

    /**
     * The remindType field chooses the classroom screen: "nanny" opens the type list, and "mom"
     * opens the mom list with isNullStatus set to true. Any other value opens nothing.
     */
    private void openClassroomList(Message2 message) {
        String jumpParams = message.getJumpParams();
        if(!TextUtils.isEmpty(jumpParams)){
            JSONObject jsonObject = JSON.parseObject(jumpParams);

            String remindType = jsonObject.getString("remindType");
            if(!isNullString(remindType)) {
                switch (remindType){
                    case "nanny":
                        startActivity(new Intent(activity, NannyClassroomTypeListActivity.class));
                        break;
                    case "mom":
                        Intent intent = new Intent(activity, MomClassroomListActivity.class);
                        intent.putExtra("isNullStatus", true);
                        startActivity(intent);
                        break;
                }
            }
        }
    }
}
