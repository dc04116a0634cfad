/*
 * Shows a classroom's message board as a pull-to-refresh list and lets the user like or delete
 * entries, or open the full board or the write screen. initViews reads the classroom id, wires the
 * adapter to the shared datas list and loads it through getHotBoard. Every later reload, after a
 * pull or a delete, goes through that same method and replaces the whole list. docId is set from
 * outside by setDocId and is only passed on. When LiveReviewActivity hosts the fragment, a pull
 * and a delete also ask it to update its board count.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.raldeno.maternitymatron_inhabitant.fragment.ClassHomeDialogFragment;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.DemoNetTaskExecuteListener;
import com.raldeno.maternitymatron_inhabitant.network.MaternityMatronNetwork;
import com.cyrevo.framework.bean.BaseBean;
import com.cyrevo.framework.net.RaldenoNetTask;
import com.cyrevo.framework.net.RaldenoNetWorker;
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
    SwipeRefreshLayout srlMsgBoard;
    /**
     * The adapter holds this list by reference, so it is changed in place and never reassigned,
     * and the adapter is notified after each change.
     */
    private List<MsgBoardBean> datas = new ArrayList<>();
    private MessageBoardAdapter adapter;

    private String classRoomId;
    private String docId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.fragment_message_board);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // The fragment must be created with an arguments bundle holding "classRoomId". That id is
        // used by every list request and by both launch intents.
        classRoomId = getArguments().getString("classRoomId");
        adapter = new MessageBoardAdapter(getContext(), datas);
        rvMsgBoard.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMsgBoard.setAdapter(adapter);
        getHotBoard();
    }

    /**
     * Fetches the board for classRoomId and, on success, replaces datas with the result. The 1 and
     * "1" arguments are the same on every call. Each call builds its own network object and
     * listener.
     */
    private void getHotBoard() {
        MaternityMatronNetwork network = new MaternityMatronNetwork(getContext());
        network.setOnTaskExecuteListener(new DemoNetTaskExecuteListener(getContext()) {

            @Override
            public void onSuccess(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean) {
                // docId goes to the adapter here rather than in initViews, so a value set by
                // setDocId after creation still reaches it on the next load.
                adapter.setDocId(docId);
                // The spinner is stopped in both onSuccess and onFailed, so a pull never stays
                // spinning, however the request ends.
                if (srlMsgBoard.isRefreshing()) {
                    srlMsgBoard.setRefreshing(false);
                }
                List<MsgBoardBean> info = (List<MsgBoardBean>) baseBean.getInfo();
                // A null info counts as an empty board: the list is cleared and nothing is added,
                // so no stale entries stay on screen.
                if (info == null) {
                    info = new ArrayList<>();
                }
                datas.clear();
                datas.addAll(info);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean, int failedType) {
                if (srlMsgBoard.isRefreshing()) {
                    srlMsgBoard.setRefreshing(false);
                }
                super.onFailed(netWorker, netTask, baseBean, failedType);
            }
        });
        network.msgBoardList(classRoomId, 1, "1");
    }

    @Override
    protected void initListeners() {
        srlMsgBoard.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FragmentActivity activity = getActivity();
                // When LiveReviewActivity is the host, a pull also makes it reload its board
                // count. With any other host, only the list reloads.
                if (activity instanceof LiveReviewActivity) {
                    ((LiveReviewActivity) activity).getBoardCount();
                }
                getHotBoard();
            }
        });

        // This uses adapter, which is created in initViews, so that method must already have run.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                    case R.id.tv_item_zan: {
                        // Liking needs a logged-in user. With none, a toast is shown, the login
                        // screen opens and no request is sent.
                        if (MaternityMatronApplicationLike.getInstance().getUser() == null) {
                            ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                            startActivity(new Intent(activity, LoginActivity.class));
                            break;
                        }
                        MaternityMatronNetwork network = new MaternityMatronNetwork(MaternityMatronApplicationLike.mContext);
                        network.setOnTaskExecuteListener(new DemoNetTaskExecuteListener(MaternityMatronApplicationLike.mContext) {
                            @Override
                            public void onSuccess(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean) {
                                ToastUtils.showShortToast(activity, "点赞成功");
                                MsgBoardBean item = (MsgBoardBean) adapter.getItem(position);
                                // The like count is kept as a string, so it is parsed, incremented
                                // and turned back into text, e.g. "4" becomes "5". Only that row
                                // is redrawn; the list is not reloaded.
                                item.setMbiLikedCount(Integer.parseInt(item.getMbiLikedCount()) + 1 + "");
                                adapter.notifyItemChanged(position);
                            }
                        });
                        MsgBoardBean item = (MsgBoardBean) adapter.getItem(position);
                        // Sends the entry's id, the current user's id and the entry's own
                        // classroom id.
                        network.msgBoardLinked(item.getMbiId(), MaternityMatronApplicationLike.getInstance().getUser().getId(), item.getMbiClassroomId());
                    }
                    break;
                    case R.id.tv_item_del: {

                        // Deletion waits for confirmation in a dialog: the left button deletes and
                        // the right one only dismisses.
                        final ClassHomeDialogFragment fragment = ClassHomeDialogFragment.newInstance("确认删除?", "确定", "取消", 0x15a);
                        fragment.setListener(new ClassHomeDialogFragment.OnclickListener() {
                            @Override
                            public void rightClick(View view) {
                                fragment.dismiss();
                            }

                            @Override
                            public void leftClick(View view) {
                                MaternityMatronNetwork network = new MaternityMatronNetwork(MaternityMatronApplicationLike.mContext);
                                network.setOnTaskExecuteListener(new DemoNetTaskExecuteListener(MaternityMatronApplicationLike.mContext){
                                    @Override
                                    public void onSuccess(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean) {
                                        ToastUtils.showShortToast(activity, "删除成功");
                                        // After a delete, the whole list is reloaded from the
                                        // server instead of the row being removed locally. The
                                        // host's count is refreshed the same way as on a pull.
                                        MessageBoardFragment.this.getHotBoard();
                                        FragmentActivity activity = MessageBoardFragment.this.getActivity();
                                        if (activity instanceof LiveReviewActivity) {
                                            ((LiveReviewActivity) activity).getBoardCount();
                                        }
                                        fragment.dismiss();
                                    }

                                    @Override
                                    public void onFailed(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean, int failedType) {
                                        fragment.dismiss();
                                        // If there is a response, its message is shown directly.
                                        // Only when there is no response does the base failure
                                        // handling run.
                                        if(baseBean!=null){
                                            ToastUtils.showShortToast(activity,baseBean.getMsg());

                                        }else {
                                            super.onFailed(netWorker, netTask, baseBean, failedType);
                                        }
                                    }
                                });
                                MsgBoardBean item = (MsgBoardBean) adapter.getItem(position);
                                network.msgBoardDel(item.getMbiId());

                            }
                        });
                        fragment.show(getChildFragmentManager(), "ClassHomeDialogFragment");

                    }
                    break;
                }


            }
        });

    }


    @OnClick({R.id.tv_msg_board_write, R.id.tv_msg_board_all})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both buttons open MsgBoardAllActivity with the same classRoomId and docId. Only
            // isWrite differs: true for the write button, false for the view-all button.
            case R.id.tv_msg_board_write: {
                Intent intent = new Intent(getContext(), MsgBoardAllActivity.class);
                intent.putExtra("isWrite", true);
                intent.putExtra("classRoomId", classRoomId);
                intent.putExtra("docId", docId);
                startActivity(intent);
            }

            break;
            case R.id.tv_msg_board_all: {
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
     * Sets the id that is passed to the adapter and to MsgBoardAllActivity. Until this is called,
     * docId is null.
     */
    public void setDocId(String doctorid) {
        docId = doctorid;
    }
}
