/*
 * Shows a paged list of pregnancy knowledge short videos in a pull-to-refresh RecyclerView. Every
 * request goes through loadVideos with a page number. Page 1 comes from onCreate and from
 * pull-down refresh, and later pages come from the adapter's load-more callback. Page 1 replaces
 * the contents of videoList, a later page extends it, and the adapter is then told to redraw.
 * pageNum and videoList are shared by all these paths, and setPregnancyStatus must be called
 * before onCreate because the first request reads the visit id from it.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VaccinationVisit;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoListInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter.ShortVideoAllListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 孕育知识短视频Fragment
 */
public class ShortVideoAllFragment extends BaseFragment {
    @BindView(R.id.rv_short_video)
    RecyclerView rvShortVideo;
    @BindView(R.id.srl_short_video)
    SmartRefreshLayout srlShortVideo;

    /**
     * Supplies the visit id sent with every video request; it must be set through
     * setPregnancyStatus before onCreate starts the first load.
     */
    private VaccinationVisit pregnancyStatus;

    /**
     * Backing rows for the adapter: entries are added only from responses, and the list is cleared
     * only when page 1 arrives.
     */
    private ArrayList<VideoListInfo> videoList= new ArrayList<>();
    //视频阅读分页加载：
    private ShortVideoAllListAdapter adapter;
    /**
     * 1-based page of the most recent request: refresh resets it to 1, load-more increments it,
     * and a later page that fails with no body steps it back by one so the next scroll asks for
     * that page again.
     */
    private int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_short_video_all);
        super.onCreate(savedInstanceState);

        //初始化数据
        loadVideos(pageNum);
    }

    @Override
    protected void initViews() {
        // The adapter is given videoList itself; loadVideos changes that list and then calls
        // notifyDataSetChanged to update the rows.
        adapter = new ShortVideoAllListAdapter(getContext(), videoList);
        //默认初始化时关闭加载更多
        adapter.setEnableLoadMore(false);

        rvShortVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        rvShortVideo.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        //视频阅读分页加载：下拉刷新时
        srlShortVideo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //下拉刷新
                pageNum = 1;
                loadVideos(pageNum);
            }
        });
        //视频阅读分页加载：上拉加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //上拉加载更多
                pageNum++;
                loadVideos(pageNum);

            }
        }, rvShortVideo);
    }

    /**
     * @param page 页码pageNum
     */
    private void loadVideos(final int page) {
        // A new MaternityApi is built for each request, and its callback captures page, so each
        // response is handled for the page it asked for even if pageNum has moved on since.
        MaternityApi api = new MaternityApi(getContext());
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                if (srlShortVideo.getState().u) {
                    // Success closes the pull-down indicator with true; the failure path below
                    // closes it with false.
                    srlShortVideo.finishRefresh(true);
                }

                // A null info is treated as an empty page, so it ends load-more instead of failing
                // on size().
                List<VideoListInfo> videos =(List<VideoListInfo>)bean.getInfo();
                if (videos == null) {
                    videos = new ArrayList<>();
                }

                //视频阅读分页加载：1.下拉刷新时
                // 1.1清空原有的数据
                //1.2修改是否显示加载更多
                if (page == 1) {
                    // Page 1 replaces the list, so refresh results never pile onto older rows.
                    videoList.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }

                //视频阅读分页加载：：2.当上拉加载更多
                // 2.1当后台返回的数据为0时，则加载加载更多结束
                if (videos.size() == 0) {
                    // The size check counts raw entries before filtering. For example, a page of 3
                    // entries where 2 have empty video lists still calls loadMoreComplete but adds
                    // only 1 row. Only a page with 0 entries calls loadMoreEnd, which stops
                    // further load-more requests.
                    adapter.loadMoreEnd();
                } else {
                    // 2.2将下拉获取的数据添加到原有数据中
                    adapter.loadMoreComplete();
                }
                for(int i=0;i<videos.size();i++){
                    if(!videos.get(i).getVideoListDTOList().isEmpty()){
                        videoList.add(videos.get(i));
                    }
                }

                // Rebuilds the empty view after each handled response, so the adapter has it ready
                // whenever videoList ends up empty.
                initialize();
                adapter.notifyDataSetChanged();//刷新UI
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean bean, int errorCode) {
                if (srlShortVideo.getState().u) {
                    srlShortVideo.finishRefresh(false);
                }
                // A failure that still carries a body is handled exactly like a success; only a
                // null body takes the failure branch.
                if(bean!=null) {
                    List<VideoListInfo> videos = (List<VideoListInfo>) bean.getInfo();
                    if (videos == null) {
                        videos = new ArrayList<>();
                    }

                    //视频阅读分页加载：1.下拉刷新时
                    // 1.1清空原有的数据
                    //1.2修改是否显示加载更多
                    if (page == 1) {
                        videoList.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }

                    //视频阅读分页加载：：2.当上拉加载更多
                    // 2.1当后台返回的数据为0时，则加载加载更多结束
                    if (videos.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        // 2.2将下拉获取的数据添加到原有数据中
                        adapter.loadMoreComplete();
                    }
                    for (int i = 0; i < videos.size(); i++) {
                        if (!videos.get(i).getVideoListDTOList().isEmpty()) {
                            videoList.add(videos.get(i));
                        }
                    }

                    initialize();
                    adapter.notifyDataSetChanged();//刷新UI
                }else{
                    // pageNum is stepped back only if no newer request has moved it. For example,
                    // if page 3 fails while pageNum is still 3, it becomes 2 and the next
                    // load-more asks for 3 again. A failed page 1 leaves pageNum at 1.
                    if (page > 1 && pageNum == page) {
                        pageNum--;
                    }
                    // Marks the load-more footer as failed before handing the error to the parent
                    // callback.
                    adapter.loadMoreFail();
                    super.onFailed(apiService, request, bean, errorCode);
                }
            }
        });

        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // The user id is sent as null when nobody is logged in, and the request is still made.
        api.videoUserList(user == null ? null:user.getId(), pregnancyStatus.getVisId(),page);
    }

    /**
     * 设置无数据时的空视图
     */
    private void initialize() {
        // Inflated without a parent, then filled with the fixed empty-state image and text.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null);
        ImageView ivEmpty = (ImageView) view.findViewById(R.id.iv_empty);
        TextView tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        ivEmpty.setImageResource(R.mipmap.kc_wu);
        tvEmpty.setText("暂无小视频~");
        adapter.setEmptyView(view);
    }
    /**
     * Must be called before the fragment's onCreate, which starts the first request.
     */
    public void setPregnancyStatus(VaccinationVisit pregnancyStatus) {
        this.pregnancyStatus = pregnancyStatus;
    }
}
