/*
 * Shows a doctor's short videos in a horizontal, paged list and their classroom entries in a fixed
 * vertical list. Both are loaded over the network by the doctor id passed in the fragment
 * arguments. initViews builds both adapters around the videos and classrooms lists and fires the
 * first two requests. initListeners wires load-more, item clicks and the two "more" rows, and
 * getData reloads both lists from the first page. Short videos page through the shared pageIndex
 * field, which the response callbacks read to decide whether to replace the list or append to it.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.classroom_module.ClassroomDetailActivity;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveInfo;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveListItem;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.VideoInfoActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.DoctorInfoDetailActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.QuestionDocAllClassroomVideoActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.QuestionDocAllShortVideoActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.adapter.DocShortVideoAdapter;
import com.raldeno.maternitymatron_inhabitant.question_module.adapter.QuestionDocClassroomAdapter;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class DocInfoVideoFragment extends DataFragment {


    @BindView(R.id.ll_short_more)
    LinearLayout llShortMore;
    @BindView(R.id.rv_short_video)
    RecyclerView rvShortVideo;
    @BindView(R.id.ll_classroom_more)
    LinearLayout llClassroomMore;
    @BindView(R.id.rv_class_video)
    RecyclerView rvClassVideo;
    @BindView(R.id.tv_short_video_more)
    TextView tvShortMore;
    @BindView(R.id.tv_class_video_more)
    TextView tvClassMore;

    private DocShortVideoAdapter shortVideoAdapter;
    private QuestionDocClassroomAdapter classroomAdapter;
    /**
     * Doctor id read from the "docId" argument; it is sent with both requests and passed on to the
     * video screen and the two full-list screens.
     */
    private String docId;

    /**
     * Backing list of the short video adapter: cleared on a first-page response, appended on later
     * pages, and sent whole to the video screen when an item is tapped.
     */
    private ArrayList<VideoItem> videos;
    /**
     * Backing list of the classroom adapter; each classroom response replaces its whole contents.
     */
    private List<LiveListItem> classrooms;

    /**
     * Page of short videos to request next; the value 1 makes the response replace the list rather
     * than extend it.
     */
    private int pageIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_doc_info_video);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // getArguments() must carry the "docId" string; a fragment created without arguments
        // throws here.
        docId = getArguments().getString("docId");

        pageIndex = 1;
        videos = new ArrayList<>();
        shortVideoAdapter = new DocShortVideoAdapter(getContext(), videos);
        rvShortVideo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvShortVideo.setAdapter(shortVideoAdapter);
        // The loading, failed and ended states all point at the same view in the same layout, so
        // the footer looks the same in every state.
        shortVideoAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.layout_pre_empty_view;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.iv;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.iv;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.iv;
            }
        });
        // Asks for the next page once scrolling comes within two items of the end of the list.
        shortVideoAdapter.setPreLoadNumber(2);

        classrooms = new ArrayList<>();
        classroomAdapter = new QuestionDocClassroomAdapter(getContext(), classrooms, true, 1);
        // Vertical scrolling is turned off, so this list never scrolls by itself and shows its
        // rows in place.
        rvClassVideo.setLayoutManager(new LinearLayoutManager(getContext()){

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvClassVideo.setAdapter(classroomAdapter);

        // Both loads start only after the adapters exist, because the response callbacks write
        // into them.
        loadShortVideos();
        loadClassrooms();
    }

    @Override
    protected void initListeners() {
        shortVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before loadShortVideos(), because it sends the page number from this
                // field. Its onSuccess also reads the field when the response arrives, not the value
                // at send time.
                pageIndex++;
                loadShortVideos();
            }
        }, rvShortVideo);
        shortVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the whole loaded list plus the tapped position, so the video screen
                // receives every loaded video along with where to start.
                Intent intent = new Intent(getContext(), VideoInfoActivity.class);
                intent.putExtra("videos", videos);
                intent.putExtra("index", position);
                intent.putExtra("ownerId", docId);
                startActivity(intent);

            }
        });
        classroomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveInfo item = (LiveInfo)adapter.getItem(position);
                ClassroomDetailActivity.startActivityByMethod(getContext(), item.getId(), item.getHospitalName());
            }
        });

        // Opens the full short-video list only when at least one video is loaded and the host is a
        // DoctorInfoDetailActivity whose doctor info and basic detail are both present. Otherwise
        // the tap does nothing.
        llShortMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(videos.size() > 0){
                    FragmentActivity activity = getActivity();
                    if(activity instanceof DoctorInfoDetailActivity){
                        if(((DoctorInfoDetailActivity) activity).doctorInfo == null || ((DoctorInfoDetailActivity) activity).doctorInfo.getDoctorBasicDetail() == null) return;
                        QuestionDocAllShortVideoActivity.StartActivityByMethod(getContext(), docId, ((DoctorInfoDetailActivity) activity).doctorInfo.getDoctorBasicDetail().getDoctorName());
                    }

                }
            }
        });

        // Same guard as the short-video row, but it checks the classroom list instead.
        llClassroomMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(classrooms.size() > 0){
                    FragmentActivity activity = getActivity();
                    if(activity instanceof DoctorInfoDetailActivity){
                        if(((DoctorInfoDetailActivity) activity).doctorInfo == null || ((DoctorInfoDetailActivity) activity).doctorInfo.getDoctorBasicDetail() == null) return;
                        QuestionDocAllClassroomVideoActivity.StartActivityByMethod(getContext(), docId, ((DoctorInfoDetailActivity) activity).doctorInfo.getDoctorBasicDetail().getDoctorName());
                    }

                }
            }
        });
    }

    @Override
    public void getData() {
        // Resetting to 1 makes the coming response clear the old videos instead of appending to
        // them.
        pageIndex = 1;
        rvShortVideo.scrollToPosition(0);
        loadShortVideos();
        loadClassrooms();
    }

    private void loadShortVideos(){
        MatronApiService apiService = new MatronApiService(getContext());
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(getContext(), false){

            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                List<VideoItem> items = null;

                // A null info and a String info both count as an empty page; any other info is
                // cast to a list of VideoItem.
                Object info = result.getInfo();

                if(info == null || info instanceof String){
                    items = new ArrayList<>();
                }else {
                    items = (List<VideoItem>)info;
                }

                // First page only: drop old items and set the empty view the first time the list
                // comes back empty. The empty-view count check keeps it from being set twice. The
                // "more" label shows only when videos exist.
                if(pageIndex == 1){
                    videos.clear();
                    shortVideoAdapter.disableLoadMoreIfNotFullPage();
                    if(items.size() == 0 && shortVideoAdapter.getEmptyViewCount() == 0){
                        shortVideoAdapter.setEmptyView(R.layout.layout_question_doc_short_video_empty);
                    }
                    if(items.size() == 0){
                        tvShortMore.setVisibility(View.GONE);
                    }else{
                        tvShortMore.setVisibility(View.VISIBLE);
                    }
                }
                // An empty page ends paging: if page 3 returns no items, loadMoreEnd is called and
                // no further page is requested. A non-empty page lets the adapter ask again.
                if(items.size() == 0){
                    shortVideoAdapter.loadMoreEnd();
                }else {
                    shortVideoAdapter.loadMoreComplete();
                }
                videos.addAll(items);
                shortVideoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean result, int statusCode) {
                // Rolls the page back so the next load-more asks for the same page again: a failed
                // page 3 leaves pageIndex at 2, and the retry increments it back to 3. Page 1 is
                // never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                shortVideoAdapter.loadMoreFail();
            }
        });
        // Sends pageIndex as it is now; the callbacks above read the field again when the response
        // arrives.
        apiService.videoOwnerList(docId, pageIndex);
    }

    private void loadClassrooms(){
        MatronApiService apiService = new MatronApiService(getContext());
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this){

            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                List<LiveListItem> items = null;
                // A String info and a null info both become an empty list, which hides the "more"
                // label and empties the list.
                if (result.getInfo() instanceof String)
                    items = new ArrayList<>();
                else
                    items = (List<LiveListItem>)result.getInfo();

                if(items == null) {
                    items = new ArrayList<>();
                }

                if(items.size() == 0){
                    tvClassMore.setVisibility(View.GONE);
                }else{
                    tvClassMore.setVisibility(View.VISIBLE);
                }

                // No paging here: each response replaces every classroom entry.
                classrooms.clear();
                classrooms.addAll(items);
                classroomAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean result, int statusCode) {
                // A failure only runs the base callback; the list keeps whatever it last held.
                super.onFailed(apiService, request, result, statusCode);
            }
        });
        // Sends the fixed values 1 and 6 on every call; pageIndex plays no part in this request.
        apiService.getDocClassList(docId, 1, 6);
    }
}
