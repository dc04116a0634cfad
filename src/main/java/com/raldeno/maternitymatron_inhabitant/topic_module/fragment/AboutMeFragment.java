/*
 * Shows a paged list of topic entries requested for the signed-in user's id in a RecyclerView, and
 * appends further pages as the user scrolls. onCreate starts at page 1 through refresh, initViews
 * binds the adapter to the shared dynamics list, and the adapter's load-more callback advances the
 * page field and requests the next page. Each response either replaces the list (page 1) or
 * extends it, then tells the adapter whether more pages may follow. A failed request with no
 * result rolls the page counter back so the next load-more retries the same page.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.topic_module.adapter.DynamicAdapter;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicDynamic;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;

import java.util.ArrayList;
import java.util.List;

public class AboutMeFragment extends BaseFragment
{

    @BindView(R.id.rv)
    RecyclerView           rv;

    /**
     * Backing list shared with the adapter; responses change it in place and then notify the
     * adapter, so it must not be swapped for a new list object.
     */
    private ArrayList<TopicDynamic> dynamics = new ArrayList<>();
    private DynamicAdapter adapter;
    /**
     * Number of the last page requested, starting at 1; refresh resets it and load-more increments
     * it.
     */
    private int page;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        page = 1;
        setContentView(R.layout.fragment_topic_aboutme);
        super.onCreate(savedInstanceState);
        refresh();
    }

    public void refresh()
    {
        // Resetting to 1 makes the response handler clear the current list before adding results,
        // so a refresh replaces the entries rather than appending them.
        page = 1;
        loadPage(page);
    }

    @Override
    protected void initViews()
    {
        adapter = new DynamicAdapter(getActivity(), dynamics, true);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }

    @Override
    protected void initListeners()
    {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
        {
            @Override
            public void onLoadMoreRequested()
            {
                // The field advances before the request, so each load-more asks for the page after
                // the last one loaded.
                page++;
                loadPage(page);
            }
        }, rv);
    }

    private void loadPage(final int page)
    {
        // No request is made while the fragment has no activity, since the activity is what the
        // API object is built with.
        if (getActivity() != null)
        {
            MaternityApi matronApi = new MaternityApi(getActivity());
            matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(this, false)
            {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result)
                {
                    List<TopicDynamic> list = (List<TopicDynamic>) result.getInfo();
                    // A missing list is treated as an empty page, which ends paging below.
                    if (list == null) list = new ArrayList<>();
					/* 如果是第一页先清空所有数据 */
                    if (page == 1)
                    {
                        dynamics.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
					/* 更新content, 判断能否加载更多 */
                    if (list.size() == 0)
                        adapter.loadMoreEnd();
                    else
                        adapter.loadMoreComplete();
                    // The adapter's load-more state was settled just above: an empty page ends
                    // paging, for example page 3 returning nothing stops further requests, while a
                    // non-empty page lets the next scroll request page 4.
                    dynamics.addAll(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean result, int errorCode)
                {
                    // A failure that still carries a result is handled exactly like a success,
                    // including the page-1 clear.
                    if (result != null)
                    {
                        List<TopicDynamic> list = (List<TopicDynamic>) result.getInfo();
                        if (list == null) list = new ArrayList<>();
                        /* 如果是第一页先清空所有数据 */
                        if (page == 1)
                        {
                            dynamics.clear();
                            adapter.disableLoadMoreIfNotFullPage();
                        }
                        /* 更新content, 判断能否加载更多 */
                        if (list.size() == 0)
                            adapter.loadMoreEnd();
                        else
                            adapter.loadMoreComplete();
                        dynamics.addAll(list);
                        adapter.notifyDataSetChanged();
                    } else
                    {
                        // The parameter is the page this request asked for; the field is rolled
                        // back only when it is past page 1 and no later load has moved it on, so a
                        // failed page 3 leaves the field at 2 and the next load-more asks for page
                        // 3 again.
                        if (page > 1 && AboutMeFragment.this.page == page) {
                            AboutMeFragment.this.page = page - 1;
                        }
                        if (adapter != null)
                            adapter.loadMoreFail();
                        super.onFailed(apiService, request, result, errorCode);
                    }
                }
            });
            UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
            // With no stored profile the request is sent with a null user id.
            matronApi.topicDynamicRelatedtome(userProfile == null ? null : userProfile.getId(), page);
        }
    }

    public RecyclerView getRv()
    {
        return rv;
    }

}
