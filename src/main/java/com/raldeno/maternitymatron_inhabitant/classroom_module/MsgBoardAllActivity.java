/*
 * Shows every message on a classroom's message board as a paged, pull-to-refresh list, with a box
 * for posting a new message and like and delete actions on each row. The intent extras read in
 * initListeners feed initViews, which builds the adapter that initialize then wires up, so those
 * three must run in that order. Each list request goes through loadMsgBoardList with the shared
 * page counter. releaseResources separately fetches the message total for the title bar and for a
 * ClassroomDetailActivity still running. Posting, deleting and refreshing each re-run the count
 * request so the total stays in step with the list.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.MessageBoardAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.MsgBoardBean;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.ActivityUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有留言界面
 */
public class MsgBoardAllActivity extends BaseActivity {

    @BindView(R.id.rv_all_msg)
    RecyclerView rvAllMsg;
    @BindView(R.id.srl_all_msg)
    SmartRefreshLayout srlAllMsg;
    @BindView(R.id.et_msg_content)
    EditText etMsgContent;
    @BindView(R.id.tv_msg_send)
    TextView tvMsgSend;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, never replaced,
     * so the adapter keeps seeing the same instance.
     */
    private List<MsgBoardBean> messages = new ArrayList<>();
    /**
     * Page number of the most recent list request; reset to 1 on refresh or after a post, raised
     * by load-more, and lowered again when that load-more fails.
     */
    private int page;
    private String classRoomId;
    /**
     * Read from the "isWrite" extra; when true the input box takes focus on open and after every
     * successful list load.
     */
    private boolean writeRequested;
    private String docId;
    private MessageBoardAdapter messageBoardAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding come before super.onCreate, so the bound fields are already set
        // before the base class's creation step runs.
        setContentView(R.layout.activity_msg_board_all);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Placeholder title; it is replaced with the server count once the count request in
        // releaseResources succeeds.
        showTitleView().setText("全部留言(0)");
        messageBoardAdapter = new MessageBoardAdapter(activity,messages);
        // docId must already have been read from the intent by initListeners, or the adapter
        // receives null here.
        messageBoardAdapter.setDocId(docId);
        rvAllMsg.setLayoutManager(new LinearLayoutManager(activity));
        rvAllMsg.setAdapter(messageBoardAdapter);
        page = 1;
        loadMsgBoardList(page);
        if(writeRequested){
            etMsgContent.requestFocus();
        }
        // The count request runs independently of the list request, so the title and the list may
        // update in either order.
        releaseResources();
    }

    /**
     * 留言数量更新
     */
    private void releaseResources() {
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                // The count arrives as the response's info string and is shown as given, e.g. "12"
                // gives the title 留言板(12).
                String count = (String) baseBean.getInfo();
                showTitleView().setText("留言板(" + count + ")");
                // When a ClassroomDetailActivity is found among the running activities, the same
                // count is pushed to it so both screens show one total.
                Activity activityByClass = ActivityUtils.getActivityByClass(ClassroomDetailActivity.class);
                if(activityByClass!=null){
                    ClassroomDetailActivity detailActivity = (ClassroomDetailActivity) activityByClass;
                    detailActivity.setCount(count);
                }
            }
        });
        matronApiService.msgBoardCount(classRoomId);
    }

    /**
     * 获取留言列表
     * @param pageNum  页码
     */
    private void loadMsgBoardList(final int pageNum) {
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                if (srlAllMsg.getState().u) {
                    srlAllMsg.finishRefresh();
                }
                // A null info is treated as an empty page, so it ends load-more instead of failing
                // on the size check.
                List<MsgBoardBean> moments = (List<MsgBoardBean>) baseBean.getInfo();
                if(moments == null){
                    moments = new ArrayList<>();
                }
                // An empty page tells the adapter there is nothing more to load; any other page
                // lets it ask again at the end of the list.
                if(moments.size() == 0){
                    messageBoardAdapter.loadMoreEnd();
                }else {
                    messageBoardAdapter.loadMoreComplete();
                }
                // The first page replaces the current list instead of appending, and load-more is
                // turned off when the results do not fill the screen.
                if(pageNum ==  1){
                    messages.clear();
                    messageBoardAdapter.disableLoadMoreIfNotFullPage();
                }
                messages.addAll(moments);
                messageBoardAdapter.notifyDataSetChanged();
                if(writeRequested){
                    etMsgContent.requestFocus();
                }
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int errorCode) {
                if (srlAllMsg.getState().u) {
                    srlAllMsg.finishRefresh(false);
                }
                // Rolls back the load-more advance only while page still equals the failed
                // request's page; e.g. if page 3 fails, page drops to 2 and the next load-more
                // asks for 3 again, whereas a refresh that already reset page to 1 is left alone.
                if (pageNum > 1 && page == pageNum) {
                    page--;
                }
                messageBoardAdapter.loadMoreFail();
                super.onFailed(apiService, request, baseBean, errorCode);
            }
        });
        matronApiService.msgBoardList(classRoomId, pageNum, "0");
    }

    @Override
    protected void initListeners() {
        // These extras must be read before initViews uses docId, classRoomId and writeRequested.
        writeRequested = getIntent().getBooleanExtra("isWrite", false);
        classRoomId = getIntent().getStringExtra("classRoomId");
        docId = getIntent().getStringExtra("docId");
    }

    @Override
    protected void initialize() {
        srlAllMsg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                loadMsgBoardList(page);
                releaseResources();
            }
        });
        messageBoardAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page advances before the request and is rolled back if the request fails.
                ++page;
                loadMsgBoardList(page);
            }
        },rvAllMsg);
        //item子条目点击事件
        messageBoardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Only the like and delete child views react; any other child click falls through
                // the switch with no effect.
                switch (view.getId()){
                    case  R.id.tv_item_zan:
                        //点赞
                        MatronApiService matronApiService = new MatronApiService(activity);
                        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                            @Override
                            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                                ToastUtils.showShortToast(context,"点赞成功");
                                // The item is looked up again by the position captured at click
                                // time, so the count that is bumped belongs to whichever row sits
                                // at that position when the response arrives.
                                MsgBoardBean moment = (MsgBoardBean) adapter.getItem(position);
                                // Only the local like count is incremented, e.g. "4" becomes "5",
                                // and just that row is redrawn instead of reloading the list.
                                int count = Integer.parseInt(moment.getMbiLikedCount());
                                moment.setMbiLikedCount(String.valueOf(++count));
                                adapter.notifyItemChanged(position);
                            }
                        });
                        MsgBoardBean moment = (MsgBoardBean) adapter.getItem(position);
                        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                        // With no logged-in user the callback is set up but no request is sent, so
                        // the tap does nothing.
                        if (user != null) {
                            matronApiService.msgBoardLinked(moment.getMbiId(), user.getId(), moment.getMbiClassroomId());
                        }
                        break;
                    case  R.id.tv_item_del:
                        //删除
                        final ConfirmDialog deleteDialog = ConfirmDialog.newInstance("确认删除?", "确定", "取消", ConfirmDialog.STYLE_PLAIN);
                        deleteDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void leftClick(View v) {
                                MatronApiService matronApiService = new MatronApiService(activity);
                                matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                                    @Override
                                    public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                                        ToastUtils.showShortToast(context,"删除成功");
                                        // The row is removed locally by position, then the total
                                        // is fetched again for the title.
                                        adapter.remove(position);
                                        releaseResources();
                                        deleteDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int errorCode) {
                                        deleteDialog.dismiss();
                                        super.onFailed(apiService, request, baseBean, errorCode);
                                    }
                                });
                                MsgBoardBean moment = (MsgBoardBean) adapter.getItem(position);
                                matronApiService.msgBoardDel(moment.getMbiId());
                            }

                            @Override
                            public void rightClick(View v) {
                                deleteDialog.dismiss();
                            }
                        });
                        deleteDialog.show(getSupportFragmentManager(),"ClassHomeDialogFragment");
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_msg_send)
    public void onClick() {
        // Content is trimmed first, so a message of only spaces counts as empty.
        String trim = etMsgContent.getText().toString().trim();
        if (isNullString(trim)) {
            etMsgContent.requestFocus();
            etMsgContent.setError("留言内容不能为空.");
        } else if (trim.length() > 200) {
            ToastUtils.showShortToast(activity, "留言内容最多200字");
        } else {
            UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
            // Without a logged-in user a valid message is not sent and no message is shown.
            if (user != null) {
                MatronApiService matronApiService = new MatronApiService(activity);
                matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                    @Override
                    public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                        // After a post succeeds, the total is fetched again, the box is cleared
                        // and the list reloads from page one so the new message appears.
                        releaseResources();
                        etMsgContent.setText("");
                        ToastUtils.showShortToast(context, "留言发布成功");
                        page = 1;
                        loadMsgBoardList(page);
                    }
                });
                matronApiService.msgBoardAdd(classRoomId, user.getId(), trim);
            }
        }
    }
}
