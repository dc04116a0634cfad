/*
 * Lists the user's collected shops, page by page, with pull-to-refresh and load-more. The field
 * page is shared state. Refresh sets it to 1, load-more increments it, and a failed load moves it
 * back. getCollectionShopList then requests that page. On success it replaces the list on page 1
 * and appends on later pages. Tapping an item opens the shop's web page, or the login screen when
 * nobody is signed in. The status view asks for confirmation, then cancels the collection and
 * removes the row.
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
import com.raldeno.maternitymatron_inhabitant.adapter.ShopAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ShopBean;
import com.raldeno.maternitymatron_inhabitant.bean.UserBean;
import com.raldeno.maternitymatron_inhabitant.fragment.ClassHomeDialogFragment;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.DemoHttpInformation;
import com.raldeno.maternitymatron_inhabitant.network.DemoNetTaskExecuteListener;
import com.raldeno.maternitymatron_inhabitant.network.MaternityMatronNetwork;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtil;
import com.cyrevo.framework.bean.BaseBean;
import com.cyrevo.framework.net.RaldenoNetTask;
import com.cyrevo.framework.net.RaldenoNetWorker;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopListFragment extends BaseFragment {


    @BindView(R.id.rv_classroom)
    RecyclerView rvClassroom;
    @BindView(R.id.srl_classroom)
    SwipeRefreshLayout srlClassroom;
    /**
     * The adapter holds this same list instance, so the success handler mutates it in place
     * instead of reassigning it.
     */
    private List<ShopBean> shopList=new ArrayList<>();
    private ShopAdapter adapter;
    /**
     * One-based page number sent to the server; kept at 1 or higher by the decrement guard in
     * onFailed.
     */
    private int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_shop_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // The list is recreated before the adapter is built, so the adapter and later clear/addAll
        // calls share one instance.
        shopList = new ArrayList<>();

        page = 1;
        adapter = new ShopAdapter(getContext(), shopList, true);
        rvClassroom.setLayoutManager(new LinearLayoutManager(getContext()));
        rvClassroom.setAdapter(adapter);

        // initViews runs before initListeners uses adapter, so the adapter exists by the time
        // listeners are attached.
        getCollectionShopList();
    }


    private void getCollectionShopList() {
        // Without a signed-in user no request is sent, so the refresh spinner and load-more state
        // are left as they are.
        final UserBean user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            String[] loction = CommonUtil.getLoction();
            MaternityMatronNetwork network = new MaternityMatronNetwork(getContext());
            network.setOnTaskExecuteListener(new DemoNetTaskExecuteListener(getContext(), false) {
                @Override
                public void onSuccess(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean) {
                    // The response payload is cast to a list of ShopBean; a null payload is
                    // treated as an empty page.
                    List<ShopBean> info = (List<ShopBean>) baseBean.getInfo();
                    if (srlClassroom.isRefreshing()) {
                        srlClassroom.setRefreshing(false);
                    }
                    if (info == null) {
                        info = new ArrayList<>();
                    }
                    // Page 1 means a fresh load or a refresh, so old rows are dropped before the
                    // new ones are added.
                    if (page == 1) {
                        shopList.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    shopList.addAll(info);
                    // An empty page tells the adapter there is nothing more to load, which stops
                    // further load-more requests; otherwise it re-arms loading.
                    if (info.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean, int failedType) {
                    if (srlClassroom.isRefreshing()) {
                        srlClassroom.setRefreshing(false);
                    }
                    // Undoes the increment from onLoadMoreRequested. If page 2 fails, page returns
                    // to 1, and the next load-more asks for page 2 again.
                    if (page > 1) {
                        page--;
                    }
                    adapter.loadMoreFail();
                    // The base listener's failure handling runs after the local UI state is reset.
                    super.onFailed(netWorker, netTask, baseBean, failedType);
                }
            });
            // The first two entries of the location array are passed as the position for the
            // query, along with the page.
            network.getCollectionShopList(user.getId(), loction[0], loction[1], page);
        }
    }

    @Override
    protected void initListeners() {
        srlClassroom.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page; the success handler then clears the old
                // rows.
                page=1;
                getCollectionShopList();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; onFailed decrements it again if the request
                // fails.
                page++;
                getCollectionShopList();
            }
        }, rvClassroom);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {

                switch (view.getId()) {
                    case R.id.tv_item_status:
                        // The left button ("确定", confirm) performs the cancel, and the right one
                        // ("返回", back) only closes the dialog.
                        final ClassHomeDialogFragment fragment = ClassHomeDialogFragment.newInstance("确定要取消收藏?","确定", "返回", ClassHomeDialogFragment.DIALOG_STYLE_NORMAL);
                        fragment.setListener(new ClassHomeDialogFragment.OnclickListener() {
                            @Override
                            public void leftClick(View view) {
                                // Uses the position captured when the status view was tapped,
                                // before the dialog was shown.
                                cancleColletion(adapter,position);
                                fragment.dismiss();
                            }

                            @Override
                            public void rightClick(View view) {
                                fragment.dismiss();
                            }
                        });
                        fragment.show(getChildFragmentManager(), "ClassHomeDialogFragment");
                        break;
                    default:
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserBean user = MaternityMatronApplicationLike.getInstance().getUser();
                if (user == null) {
                    Intent intent2 = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent2);
                } else {
                    // Requests with no signed-in user go to login instead, because the detail URL
                    // needs the user id.
                    ShopBean item = (ShopBean) adapter.getItem(position);
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    // The detail page URL is built from the web root plus the shop id and user id
                    // as query parameters.
                    intent.putExtra("url", DemoHttpInformation.WEB_ROOT.getUrlPath() +
                            "shop/store-index.html?id=" + item.getSiId() + "&userid=" + user.getId());
                    intent.putExtra("title", "详情");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Cancels the collection for the shop at position on the server; the row is removed only after
     * success.
     */
    private void cancleColletion(final BaseQuickAdapter adapter,final int position) {
        final UserBean user = MaternityMatronApplicationLike.getInstance().getUser();
        if(user!=null){
            final ShopBean item = (ShopBean) adapter.getItem(position);
            MaternityMatronNetwork network = new MaternityMatronNetwork(getContext());
            network.setOnTaskExecuteListener(new DemoNetTaskExecuteListener(getContext()) {
                @Override
                public void onSuccess(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean) {
                    ToastUtils.showShortToast(activity,"取消收藏成功.");


                    // Removes the row at the position captured when the dialog was opened, not one
                    // looked up again after the request returns.
                    adapter.remove(position);

                }
            });
            // "S" and "cancel" are passed with the shop id and user id to ask the server to remove
            // this shop from the collection.
            network.saveCollections("S",item.getSiId(),user.getId(),"cancel");
        }
    }
}
