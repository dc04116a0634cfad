/*
 * Shows the hot messages of one classroom's message board, with pull-to-refresh, likes, deletion
 * and links to write or browse all messages. initViews takes classRoomId from the arguments,
 * attaches the adapter to messageList and loads the board through getHotBoard. The refresh
 * listener and the delete callback both call back into getHotBoard and also ask a
 * ClassroomDetailActivity host to refresh its count. Each successful load hands docId to the
 * adapter, then clears messageList and refills it. Like and delete each build their own
 * MatronApiService and act on the row position passed to the child-click listener.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.MessageBoardAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.MsgBoardBean;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.classroom_module.ClassroomDetailActivity;
import com.raldeno.maternitymatron_inhabitant.classroom_module.MsgBoardAllActivity;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageBoardFragment extends BaseFragment {

    @BindView(R.id.tv_msg_board_write)
    TextView tvMsgBoardWrite;
    @BindView(R.id.tv_msg_board_all)
    TextView tvMsgBoardAll;
    @BindView(R.id.rv_msg_board)
    RecyclerView rvMsgBoard;
    @BindView(R.id.srl_msg_board)
    SmartRefreshLayout srlMsgBoard;

    /**
     * Every request needs this id; getHotBoard shows a toast and stops while isNullString reports
     * it as empty.
     */
    private String classRoomId;
    /**
     * Created with the fragment and handed to the adapter in initViews; each load replaces its
     * contents in place.
     */
    private List<MsgBoardBean> messageList = new ArrayList<>();
    private MessageBoardAdapter adapter;

    /**
     * Set from outside through setDocId. It is passed to the adapter after each successful load
     * and sent to MsgBoardAllActivity as an extra.
     */
    private String docId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_message_board);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // The arguments must carry classRoomId; without an argument bundle this line throws.
        Bundle bundle = getArguments();
        classRoomId = bundle.getString("classRoomId");
        adapter = new MessageBoardAdapter(getContext(), messageList);
        rvMsgBoard.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMsgBoard.setAdapter(adapter);
        getHotBoard();
    }

    // 获取热门留言
    public void getHotBoard() {
        // srlMsgBoard is null once the views are unbound, so a call made after that does nothing.
        if (srlMsgBoard == null) return;
        if (isNullString(classRoomId)) {
            ToastUtils.showShortToast(getContext(), "课堂id为空");
            return;
        }
        MatronApiService apiService = new MatronApiService(getContext());
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean data) {
                // Checked again because the response can arrive after the views were unbound.
                if (srlMsgBoard == null) return;
                // docId reaches the adapter only here, so a setDocId call takes effect on the next
                // successful load.
                adapter.setDocId(docId);
                // finishRefresh runs only when the layout state's u flag is set, and it closes the
                // refresh as successful.
                if (srlMsgBoard.getState().u) {
                    srlMsgBoard.finishRefresh(true);
                }
                // A null info counts as an empty board, so the list is cleared rather than left as
                // it was.
                List<MsgBoardBean> msgList = (List<MsgBoardBean>) data.getInfo();
                if (msgList == null) msgList = new ArrayList<>();
                messageList.clear();
                messageList.addAll(msgList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean data, int statusCode) {
                // The refresh is closed as failed before the superclass's default failure handling
                // runs.
                if (srlMsgBoard != null && srlMsgBoard.getState().u) {
                    srlMsgBoard.finishRefresh(false);
                }
                super.onFailed(service, request, data, statusCode);
            }
        });
        // Requests the board for classRoomId with the fixed arguments 1 and "1"; the result
        // arrives in onSuccess or onFailed above.
        apiService.msgBoardList(classRoomId, 1, "1");
    }

    @Override
    protected void initListeners() {
        srlMsgBoard.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull also asks the host activity, when it is a ClassroomDetailActivity, to
                // refresh its message count before the board reloads.
                FragmentActivity activity = getActivity();
                if (activity instanceof ClassroomDetailActivity) {
                    ((ClassroomDetailActivity) activity).getBoardCount();
                }
                getHotBoard();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_item_zan: // 点赞
                        // Liking needs a signed-in user; without one, a toast is shown, the login
                        // screen opens and no request is sent.
                        if (MaternityMatronApplicationLike.getInstance().getUser() == null) {
                            ToastUtils.showShortToast(getContext(), "未登录或者登录已失效");
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            break;
                        }
                        // Built on the application context, while the callback still takes this
                        // fragment.
                        MatronApiService apiService = new MatronApiService(MaternityMatronApplicationLike.mContext);
                        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(MessageBoardFragment.this) {
                            @Override
                            public void onSuccess(ApiService service, Request request, BaseBean data) {
                                ToastUtils.showShortToast(context, "点赞成功");
                                MsgBoardBean moment = (MsgBoardBean) adapter.getItem(position);
                                // The like count is held as a string, so it is parsed, raised by
                                // one and written back; for example, "4" becomes "5". Only this
                                // row is redrawn.
                                moment.setMbiLikedCount((Integer.parseInt(moment.getMbiLikedCount()) + 1) + "");
                                adapter.notifyItemChanged(position);
                            }
                        });
                        MsgBoardBean itemModel = (MsgBoardBean) adapter.getItem(position);
                        // Sends the message id, the current user's id and the message's classroom
                        // id; the user was checked as non-null above.
                        apiService.msgBoardLinked(itemModel.getMbiId(), MaternityMatronApplicationLike.getInstance().getUser().getId(), itemModel.getMbiClassroomId());
                        break;
                    case R.id.tv_item_del: // 删除
                        // Deletion is confirmed first: leftClick sends the delete request, and
                        // rightClick just closes the dialog.
                        final ConfirmDialog confirmDialog = ConfirmDialog.newInstance("确认删除?", "确定", "取消", ConfirmDialog.STYLE_PLAIN);
                        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void rightClick(View v) {
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void leftClick(View v) {
                                MatronApiService apiService = new MatronApiService(MaternityMatronApplicationLike.mContext);
                                apiService.setOnTaskExecuteListener(new ProgressRequestCallback(MessageBoardFragment.this) {
                                    @Override
                                    public void onSuccess(ApiService service, Request request, BaseBean data) {
                                        ToastUtils.showShortToast(context, "删除成功");
                                        // After a delete, the board is reloaded and the host's
                                        // count refreshed, then the dialog is closed.
                                        getHotBoard();
                                        FragmentActivity activity = getActivity();
                                        if (activity instanceof ClassroomDetailActivity) {
                                            ((ClassroomDetailActivity) activity).getBoardCount();
                                        }
                                        confirmDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailed(ApiService service, Request request, BaseBean data, int statusCode) {
                                        // The dialog also closes on failure. A server message in
                                        // data is shown as it is; otherwise the superclass handles
                                        // the error.
                                        confirmDialog.dismiss();
                                        if (data != null) {
                                            ToastUtils.showShortToast(context, data.getMsg());
                                        } else {
                                            super.onFailed(service, request, data, statusCode);
                                        }
                                    }
                                });
                                // The row is read again at confirm time, using the position
                                // captured when the delete icon was tapped.
                                apiService.msgBoardDel(((MsgBoardBean) adapter.getItem(position)).getMbiId());
                            }
                        });
                        confirmDialog.show(getChildFragmentManager(), "ClassHomeDialogFragment");
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_msg_board_write, R.id.tv_msg_board_all})
    public void onClick(View view) {
        // Both links need a signed-in user; otherwise a toast appears and the login screen opens
        // instead.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        switch (view.getId()) {
            case R.id.tv_msg_board_write: //留言全部 写留言
                if (user == null) {
                    ToastUtils.showShortToast(getContext(), "未登录或者登录已失效");
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getContext(), MsgBoardAllActivity.class);
                    // isWrite true opens MsgBoardAllActivity for writing; the other branch sends
                    // false with the same classroom and doc ids.
                    intent.putExtra("isWrite", true);
                    intent.putExtra("classRoomId", classRoomId);
                    intent.putExtra("docId", docId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_msg_board_all: //留言全部 查看全部留言
                if (user == null) {
                    ToastUtils.showShortToast(getContext(), "未登录或者登录已失效");
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getContext(), MsgBoardAllActivity.class);
                    intent.putExtra("isWrite", false);
                    intent.putExtra("classRoomId", classRoomId);
                    intent.putExtra("docId", docId);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * A plain setter; see the docId field for where the value is read.
     */
    public void setDocId(String docId) {
        this.docId = docId;
    }
}
