/*
 * Lists the goods of one category in a paged RecyclerView, with load-more and an empty-state view.
 * setType must be called before the fragment is created, because onCreate calls refresh right
 * away. refresh requests page 1 using the category's recommend, id and collect values. Each
 * response either replaces the list (page 1) or appends to it, and tells the adapter whether more
 * pages may follow. goodsList is the same list the adapter shows, so it is changed in place and
 * then notifyDataSetChanged is called.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.mall_module.adapter.MallGoodsAdapter;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.GoodsCategory;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.GoodsSummary;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MallGoodsFragment extends BaseFragment {
	@BindView(R.id.rv)
	RecyclerView rv;

	private LoadingHelper stateLayout;
	/**
	 * Number of the page most recently requested, starting from 1.
	 */
	private int pageIndex;
	private GoodsCategory type;

	private ArrayList<GoodsSummary> goodsList = new ArrayList<>();
	private MallGoodsAdapter goodsAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_mall_goods);
		super.onCreate(savedInstanceState);
		refresh();
	}

	/**
	 * Going back to page 1 makes the response handler clear the old items, so the list is replaced
	 * rather than appended.
	 */
	public void refresh() {
		this.pageIndex = 1;
		loadPage(pageIndex);
	}

	@Override
	protected void initViews() {
		goodsAdapter = new MallGoodsAdapter(getActivity(), goodsList);
		rv.setLayoutManager(new LinearLayoutManager(getActivity()));
		rv.setAdapter(goodsAdapter);
		stateLayout = LoadingHelper.inject(rv);
		stateLayout.setEmptyResource(R.layout.layout_empty_mall_score);
	}

	@Override
	protected void initListeners() {
		goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// Each load-more request moves the counter forward before asking for that page.
				pageIndex++;
				loadPage(pageIndex);
			}
		},rv);
	}

	private void loadPage(final int page) {

		MaternityApi mApi = new MaternityApi(getActivity());
		mApi.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
			@Override
			public void onSuccess(ApiService mApi, Request request, BaseBean baseBean) {
				// The info payload is cast to a list of goods; a null payload is treated as an
				// empty page.
				List<GoodsSummary> list = (List<GoodsSummary>) baseBean.getInfo();
				if (list == null) {
					list = new ArrayList<>();
				}
				// Only the first page clears the list and chooses between the empty view and the
				// content view.
				if (page == 1) {
					goodsList.clear();
					goodsAdapter.disableLoadMoreIfNotFullPage();
					if(list.size()==0){
						stateLayout.showEmpty();
					}else{
						stateLayout.showContent();
					}
				}
				// An empty page marks the end of paging. Otherwise the adapter is told this load
				// finished, so it can ask for the next page.
				if (list.size() == 0) {
					goodsAdapter.loadMoreEnd();
				} else {
					goodsAdapter.loadMoreComplete();
				}
				goodsList.addAll(list);
				goodsAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFailed(ApiService mApi, Request request, BaseBean baseBean, int statusCode) {
				// A failure whose payload is still a list is handled like a success, with one
				// extra step: scrolling back to the top on page 1.
				if(baseBean!=null&&baseBean.getInfo() instanceof List){
					List<GoodsSummary> list = (List<GoodsSummary>)baseBean.getInfo();

					if(list==null){
						list = new ArrayList<>();
					}
					if(page==1){
						rv.scrollToPosition(0);
						goodsList.clear();
						goodsAdapter.disableLoadMoreIfNotFullPage();
						if(list.size()==0){
							stateLayout.showEmpty();
						}else {
							stateLayout.showContent();
						}

					}
					if(list.size()==0){
						goodsAdapter.loadMoreEnd();
					}else{
						goodsAdapter.loadMoreComplete();
					}
					goodsList.addAll(list);
					goodsAdapter.notifyDataSetChanged();
				}else{
					// On a real failure the counter is rolled back, so the next load-more asks for
					// the same page again. For example, if page 3 fails, pageIndex goes from 3 to
					// 2. The page == pageIndex check skips the rollback when a newer request has
					// already moved the counter, and page 1 is never rolled back.
					if (page > 1 && page == pageIndex) {
						pageIndex--;
					}
					goodsAdapter.loadMoreFail();
					super.onFailed(mApi, request, baseBean, statusCode);
				}
			}
		});
		// The category's fields choose which goods are listed; the last two arguments are passed
		// as null.
		mApi.mallGoodsList(page,
				type.getRecommend(),
				type.getMgtId(),
				type.getMyCollect(),
				null,null);
	}

	public void setType(GoodsCategory type) {
		this.type = type;
	}

	public RecyclerView getRv() {
		return rv;
	}
}
