/*
 * Lists the current user's collected classrooms in a paged RecyclerView with pull-to-refresh and
 * load-more, and lets the user uncollect one or open it. The page field is shared by all loads:
 * initViews and a refresh set it to 1, a load-more request increments it, and a failed load rolls
 * it back. getClassroomList then fetches that page, and its success callback either replaces or
 * appends to datas. Uncollecting asks for confirmation in a dialog, sends the cancel request and
 * removes the row once the server reports success.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.CollectionClassroomAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.ClassroomBean;
import com.raldeno.maternitymatron_inhabitant.bean.UserBean;
import com.raldeno.maternitymatron_inhabitant.classroom_module.LiveReviewActivity;
import com.raldeno.maternitymatron_inhabitant.fragment.ClassHomeDialogFragment;
import com.raldeno.maternitymatron_inhabitant.network.DemoNetTaskExecuteListener;
import com.raldeno.maternitymatron_inhabitant.network.MaternityMatronNetwork;
import com.cyrevo.framework.bean.BaseBean;
import com.cyrevo.framework.net.RaldenoNetTask;
import com.cyrevo.framework.net.RaldenoNetWorker;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassroomListFragment extends BaseFragment {

    @BindView(R.id.rv_classroom) RecyclerView rvClassroom;
    @BindView(R.id.srl_classroom) SwipeRefreshLayout srlClassroom;
    private List<ClassroomBean> datas=new ArrayList<>();
    private CollectionClassroomAdapter adapter;
    private int page;

    @Override public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_classroom_list);
        super.onCreate(savedInstanceState);
    }

    /**
     * datas is shared with the adapter, so later changes to the list show up after
     * notifyDataSetChanged; the adapter must exist before initListeners, which registers callbacks
     * on it.
     */
    @Override protected void initViews() {
        page=1;
        adapter=new CollectionClassroomAdapter(getContext(),datas);
        rvClassroom.setLayoutManager(new LinearLayoutManager(getContext()));
        rvClassroom.setAdapter(adapter);
        getClassroomList();
    }
    /**
     * Skips the request entirely when no user is logged in.
     */
    private void getClassroomList(){
        UserBean user = MaternityMatronApplicationLike.getInstance().getUser();
        if(user!=null){
            MaternityMatronNetwork network=new MaternityMatronNetwork(getContext());
            network.setOnTaskExecuteListener(new DemoNetTaskExecuteListener(getContext()){
                @Override @SuppressWarnings("unchecked")
                public void onSuccess(RaldenoNetWorker netWorker, RaldenoNetTask netTask,
                        BaseBean baseBean) {
                    if(srlClassroom.isRefreshing()){
                        srlClassroom.setRefreshing(false);
                    }
                    List<ClassroomBean> info= (List<ClassroomBean>) baseBean.getInfo();
                    // A null payload is treated as an empty page, so the end-of-data branch below
                    // handles it.
                    if(info==null){
                        info=new ArrayList<ClassroomBean>();
                    }
                    // Page 1 means a first load or a refresh, so the old rows are dropped instead
                    // of appended to.
                    if(page==1){
                        datas.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    // An empty page marks the end of data: for example, page 3 returning no rows
                    // calls loadMoreEnd and leaves datas unchanged, and page is not decremented
                    // here.
                    if(info.size()==0){
                        adapter.loadMoreEnd();
                    }else{
                        adapter.loadMoreComplete();
                    }
                    datas.addAll(info);
                    adapter.notifyDataSetChanged();
                }

                @Override public void onFailed(RaldenoNetWorker netWorker, RaldenoNetTask netTask,
                        BaseBean baseBean, int failedType) {
                    if(srlClassroom.isRefreshing()){
                        srlClassroom.setRefreshing(false);
                    }
                    adapter.loadMoreFail();
                    // Rolls back the increment made by the load-more listener, so the next request
                    // asks for the same page again: a failed fetch of page 3 leaves page at 2, and
                    // the next load-more requests 3 again. Page 1 is never lowered.
                    if(page>1){
                        page--;
                    }
                    super.onFailed(netWorker, netTask, baseBean, failedType);
                }
            });
            network.getCollectionClassList(user.getId(),page);
        }
    }

    @Override protected void initListeners() {
        srlClassroom.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                page=1;
                getClassroomList();
            }
        });
        // Each load-more request advances page before fetching; onFailed undoes this step if the
        // fetch fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                page++;
                getClassroomList();
            }
        }, rvClassroom);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(final BaseQuickAdapter adapter,
                    View view, final int position) {
                switch (view.getId()){
                    case R.id.tv_item_remind:
                        //取消收藏
                        final ClassHomeDialogFragment fragment=ClassHomeDialogFragment.newInstance("确定要取消收藏?","确定","返回",ClassHomeDialogFragment.DIALOG_STYLE_NORMAL);
                        // The left button starts the cancel request and dismisses at once, without
                        // waiting for the server; the right button only dismisses.
                        fragment.setListener(new ClassHomeDialogFragment.OnclickListener() {
                            @Override public void leftClick(View v) {
                                cancleColletion(adapter,position);
                                fragment.dismiss();
                            }

                            @Override public void rightClick(View v) {
                                fragment.dismiss();
                            }
                        });
                        fragment.show(getChildFragmentManager(), "ClassHomeDialogFragment");
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole ClassroomBean travels as the classroom extra, which requires it to be
                // Serializable or Parcelable for putExtra to accept it.
                ClassroomBean classroom = (ClassroomBean) adapter.getItem(position);
                Intent intent=new Intent(getContext(), LiveReviewActivity.class);
                intent.putExtra("classroom",classroom);
                startActivity(intent);
            }
        });
    }

    /**
     * position is the index captured when the row was tapped; that row is removed only in
     * onSuccess, so on failure the list is left as it was.
     */
    private void cancleColletion(final BaseQuickAdapter adapter, final int position) {
        UserBean user = MaternityMatronApplicationLike.getInstance().getUser();
        if(user!=null) {
            final ClassroomBean item= (ClassroomBean) adapter.getItem(position);
            MaternityMatronNetwork network = new MaternityMatronNetwork(getContext());
            network.setOnTaskExecuteListener(new DemoNetTaskExecuteListener(getContext()) {
                @Override
                public void onSuccess(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean) {
                    ToastUtils.showShortToast(activity, "取消收藏成功.");
                    adapter.remove(position);
                }
            });
            // Sends the literal type code C with the item and user ids and the cancel action; the
            // nanny list uses the same call with N.
            network.saveCollections("C", item.getId(), user.getId(), "cancel");
        }
    }

}
