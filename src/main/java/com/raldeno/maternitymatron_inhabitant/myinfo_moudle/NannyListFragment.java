/*
 * Lists the nannies the current user follows in a two-column paged grid with pull-to-refresh and
 * load-more, opens a nanny's detail screen on tap, and lets the user unfollow after a confirmation
 * dialog. The page field drives every fetch: initViews and a refresh set it to 1, load-more
 * increments it, and a failure steps it back. getNannyList then requests that page, and its
 * success callback replaces the list on page 1 and appends otherwise. Unfollowing removes the row
 * only after the server reports success.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.NannyInfoActivity;
import com.raldeno.maternitymatron_inhabitant.adapter.CollectionNannyAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.Nanny;
import com.raldeno.maternitymatron_inhabitant.bean.UserBean;
import com.raldeno.maternitymatron_inhabitant.fragment.ClassHomeDialogFragment;
import com.raldeno.maternitymatron_inhabitant.network.DemoNetTaskExecuteListener;
import com.raldeno.maternitymatron_inhabitant.network.MaternityMatronNetwork;
import com.cyrevo.framework.bean.BaseBean;
import com.cyrevo.framework.net.RaldenoNetTask;
import com.cyrevo.framework.net.RaldenoNetWorker;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NannyListFragment extends BaseFragment {

    /**
     * The ids are the same as in the classroom list, so fragment_nanny_list must declare views
     * with rv_classroom and srl_classroom.
     */
    @BindView(R.id.rv_classroom) RecyclerView rvClassroom;
    @BindView(R.id.srl_classroom) SwipeRefreshLayout srlClassroom;
    private List<Nanny> datas=new ArrayList<>();
    private CollectionNannyAdapter adapter;
    private int page;

    @Override public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_nanny_list);
        super.onCreate(savedInstanceState);
    }

    @Override protected void initViews() {
        page=1;
        adapter=new CollectionNannyAdapter(getContext(),datas);
        // Uses two columns; datas is shared with the adapter, which must exist before
        // initListeners registers callbacks on it.
        rvClassroom.setLayoutManager(new GridLayoutManager(getContext(),2));
        rvClassroom.setAdapter(adapter);
        getNannyList();
    }
    /**
     * Skips the request entirely when no user is logged in.
     */
    private void getNannyList(){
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
                    // The unchecked cast assumes the payload is a list of Nanny; null is turned
                    // into an empty list so it reaches the end-of-data branch.
                    List<Nanny> info= (List<Nanny>) baseBean.getInfo();
                    if(info==null){
                        info=new ArrayList<Nanny>();
                    }
                    // On page 1 the old rows are dropped, so a refresh replaces the list rather
                    // than adding duplicates to it.
                    if(page==1){
                        datas.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    // No rows means there is nothing further to load: for example, page 4
                    // returning an empty list ends loading while page stays at 4.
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
                    // Undoes the load-more increment so the failed page is requested again next
                    // time; page 1 is left alone because refreshes set it directly.
                    if(page>1){
                        page--;
                    }
                    super.onFailed(netWorker, netTask, baseBean, failedType);
                }
            });
            network.getCollectionMannyList(user.getId(),page);
        }
    }

    @Override protected void initListeners() {
        srlClassroom.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                page=1;
                getNannyList();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                page++;
                getNannyList();
            }

        }, rvClassroom);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the nanny id travels to the detail screen, under the nannyid key.
                Nanny nanny = (Nanny) adapter.getItem(position);
                    Intent intent=new Intent(getContext(), NannyInfoActivity.class);
                    intent.putExtra("nannyid",nanny.getId());
                    startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(final BaseQuickAdapter adapter,
                    View view, final int position) {
                switch (view.getId()){
                    case R.id.focus:
                        //取消关注
                        final ClassHomeDialogFragment fragment=ClassHomeDialogFragment.newInstance("确定要取消关注?","确定","返回",ClassHomeDialogFragment.DIALOG_STYLE_NORMAL);
                        // Confirming starts the unfollow request and closes the dialog
                        // immediately; going back only closes it.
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
    }

    /**
     * position was captured at tap time; the row is removed in onSuccess only, so a failed request
     * leaves the grid unchanged.
     */
    private void cancleColletion(final BaseQuickAdapter adapter, final int position) {
        UserBean user = MaternityMatronApplicationLike.getInstance().getUser();
        if(user!=null) {
            final Nanny item= (Nanny) adapter.getItem(position);
            MaternityMatronNetwork network = new MaternityMatronNetwork(getContext());
            network.setOnTaskExecuteListener(new DemoNetTaskExecuteListener(getContext()) {
                @Override
                public void onSuccess(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean) {
                    ToastUtils.showShortToast(activity, "取消关注成功.");
                    adapter.remove(position);
                }
            });
            // Uses the same endpoint as the classroom list, with type code N instead of C and the
            // cancel action.
            network.saveCollections("N", item.getId(), user.getId(), "cancel");
        }
    }

}
