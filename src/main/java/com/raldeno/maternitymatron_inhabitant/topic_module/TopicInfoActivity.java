/*
 * Shows one forum topic. It loads the topic detail, builds a header from it (author, content,
 * images or video, collect and share buttons) and installs that header on the floor list adapter,
 * then pages through the reply floors. A bottom input bar lets the user write a reply with emoji
 * and up to three picked images. Sending posts the text first, then uploads each local image one
 * at a time against the returned floor id, and finally reloads the whole topic. State passes
 * between these callbacks through shared fields such as topicDetail, pageIndex, picPaths and
 * pendingPaths, and while the list scrolls a second, fixed video player takes over playback once
 * the header video has scrolled up to it.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.GrowthRecordPicAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.topic_module.adapter.FloorAdapter;
import com.raldeno.maternitymatron_inhabitant.topic_module.adapter.TopicImageAdapter;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicImage;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicPost;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicSummary;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicVideo;
import com.raldeno.maternitymatron_inhabitant.topic_module.emoji.ContentConverter;
import com.raldeno.maternitymatron_inhabitant.topic_module.emoji.FacePanel;
import com.raldeno.maternitymatron_inhabitant.topic_module.emoji.Util;
import com.raldeno.maternitymatron_inhabitant.topic_module.view.VideoPlayerStandard;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.PictureCompressor;
import com.cyrevo.framework.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情
 */

public class TopicInfoActivity extends BaseActivity {

    /**
     * Upper limit on reply images. The album picker's selectCount is this value minus the images
     * already picked, so with 1 picked the user may choose 2 more.
     */
    private static final int MAX_PIC_COUNT = 3;// 最多选择张数

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Not bound by ButterKnife: refreshHeader assigns it from each newly inflated header, so it
     * stays null until the first detail load succeeds. The scroll listener only reaches it when
     * the topic has a video, and by then refreshHeader has set it.
     */
    VideoPlayerStandard headerVideoPlayer;
    /**
     * Fixed player that gets the same video url as the header player. The scroll listener shows it
     * once the header player's top has reached or passed its own top.
     */
    @BindView(R.id.video_play_live)
    VideoPlayerStandard videoPlayLive;
    @BindView(R.id.ib_tp)
    View ibTp;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ib_bq)
    View ibBq;
    @BindView(R.id.btn_send)
    View btnSend;
    @BindView(R.id.face)
    View addFaceToolView;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.tv_num_tp)
    TextView tvNumTp;
    @BindView(R.id.ib_share)
    ImageButton ibShare;
    /**
     * Used by the emoji and image toggles to show or hide the soft keyboard around the input box.
     */
    protected InputMethodManager inputManager;

    /**
     * Created on the first emoji toggle and reused after that.
     */
    private FacePanel facePanel;

    /**
     * Read from the launching Intent's "topicId" extra in initialize and sent with every topic
     * request, upload and share link.
     */
    private String topicId;// 帖子id
    /**
     * Replaced on each successful detail load. collectTopic also writes hasCollect into it before
     * rebuilding the header, without fetching it again.
     */
    private TopicSummary topicDetail;// 帖子详情

    private FloorAdapter floorAdapter;// 楼的adapter
    /**
     * Backing list of floorAdapter. loadFloors clears it for page 1 and appends every later page.
     */
    private ArrayList<TopicPost> floors = new ArrayList<>();

    private GrowthRecordPicAdapter picAdapter;
    /**
     * Picked image paths shown in rvPic and counted in the badge. Only entries that are non-empty
     * and do not start with "http" get uploaded.
     */
    private ArrayList<String> picPaths = new ArrayList<>();

    /**
     * Reply label inside the current header. loadFloors shows it only when at least one floor is
     * loaded.
     */
    private TextView replyCountView;

    // 图片上传
    private int imageCount;
    /**
     * Collects the info value returned by each successful image upload.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();
    /**
     * Local paths whose upload failed during the current send. prepareUpload clears it, and the
     * final toast reports its size.
     */
    private ArrayList<String> failedPaths = new ArrayList<>();
    /**
     * Queue of local paths still waiting to upload. uploadNextImage takes from its head until it
     * is empty.
     */
    private ArrayList<String> pendingPaths = new ArrayList<>();


    /**
     * 1-based floor page. Load-more increments it before requesting, a detail load resets it to 1,
     * and a failed page load without a result rolls it back.
     */
    private int pageIndex = 1;// 页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate. The first detail load starts only after
        // super.onCreate returns, and its success then requests page 1 of the floors.
        inputManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        setContentView(R.layout.activity_topicinfo);
        super.onCreate(savedInstanceState);

        loadTopicInfo();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("贴子详情");
    }

    @Override
    protected void initialize() {
        // If the extra is absent this is null, and it is passed on unchanged to every request.
        topicId = getIntent().getStringExtra("topicId");
    }

    @Override
    protected void initListeners() {
        // 请求焦点
        etContent.requestFocus();

        // 楼层列表
        floorAdapter = new FloorAdapter(this, floors);

        // Vertical list of floors. The topic itself is not an item; it appears as the adapter's
        // header view, set in refreshHeader.
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(floorAdapter);
        // Pull-to-refresh reloads the whole topic, not only the floors, so the header is rebuilt
        // and paging restarts at page 1. The floor request ends the refresh animation.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadTopicInfo();

            }
        });

        // Load-more advances pageIndex first and then requests that page. loadFloors rolls the
        // counter back if that request fails without a result.
        floorAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadFloors(pageIndex);
            }
        }, rv);

        // 图片选择RecyclerView
        picAdapter = new GrowthRecordPicAdapter(activity, picPaths);
        rvPic.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvPic.setAdapter(picAdapter);
        // In the picked-image strip, view type 1 is treated as the add tile and type 2 as a picked
        // image. Type 1 opens the album picker for the remaining slots with request code 101,
        // which onActivityResult handles. Type 2 previews picPaths starting at the tapped
        // position.
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (adapter.getItemViewType(position)) {
                    case 1:// 添加图片
                        Album.album(TopicInfoActivity.this)
                                .title("图库")
                                .camera(true)
                                .selectCount(MAX_PIC_COUNT - picPaths.size())
                                .start(101);
                        break;
                    case 2:// 已选图片
                        Album.gallery(TopicInfoActivity.this)
                                .checkFunction(false)
                                .checkedList(picPaths)
                                .currentPosition(position)
                                .start();
                        break;
                }
            }
        });

        // Deleting a thumbnail removes the path at that adapter position, refreshes the strip and
        // recomputes the count badge.
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_del:
                        picPaths.remove(position);
                        adapter.notifyDataSetChanged();
                        releaseResources();
                        break;
                }
            }
        });
        // 发表图片
        ibTp.setOnClickListener(new ImageToggleClickListener());
        // 输入框触摸
        etContent.setOnTouchListener(new TouchHideListener());
        // 表情
        ibBq.setOnClickListener(new FaceToggleClickListener());
        // 发送
        btnSend.setOnClickListener(new SendClickListener());

        // 滚动监听
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Acts only when the topic has a video. It compares the header player's screen top
            // with the fixed player's top; each time the header reaches or passes above the fixed
            // player, or drops back below it, the visible player switches. On each switch the
            // current playing state is read, all videos are released, and if something was playing
            // a click is performed on the newly visible player's J view.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(topicDetail != null && topicDetail.getTopicVideo() != null) {
                    int[] location = new int[2];
                    headerVideoPlayer.getLocationOnScreen(location);

                    int headVideoTop = location[1];

                    videoPlayLive.getLocationOnScreen(location);

                    // For example, with the header player at y=300 and the fixed player at y=400,
                    // 300 <= 400, so the fixed player is shown; at y=500 the else branch hides it
                    // again.
                    if (headVideoTop <= location[1]) {
                        if (videoPlayLive.getVisibility() == View.GONE) {
                            videoPlayLive.setVisibility(View.VISIBLE);
                            boolean isPlaying = false;
                            // Any exception while reading the playing state leaves isPlaying
                            // false, so no player is restarted after the release.
                            try {
                                isPlaying = cn.jzvd.c.instance().i.isPlaying();
                            }catch (Exception e){
                            }
                            cn.jzvd.i.releaseAllVideos();
                            if(isPlaying) {
                                videoPlayLive.J.performClick();
                            }
                        }
                    } else {
                        // The visibility checks make each handover happen once per crossing rather
                        // than on every scroll event.
                        if (videoPlayLive.getVisibility() == View.VISIBLE) {
                            videoPlayLive.setVisibility(View.GONE);
                            boolean isPlaying = false;
                            try {
                                isPlaying = cn.jzvd.c.instance().i.isPlaying();
                            }catch (Exception e){
                            }
                            cn.jzvd.i.releaseAllVideos();
                            if(isPlaying) {
                                headerVideoPlayer.J.performClick();
                            }
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is first forwarded to UMShareAPI, whatever its request code, so share
        // callbacks still arrive while the album result is handled here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // Only a successful album pick with code 101 reaches this point. The picker
                    // was limited to MAX_PIC_COUNT minus the current count, which keeps the total
                    // at three or fewer.
                    ArrayList<String> paths = Album.parseResult(data);
                    picPaths.addAll(paths);
                    picAdapter.notifyDataSetChanged();
                    releaseResources();
                    break;
            }
        }
    }

    /**
     * 重新计算图片数目
     */
    private void releaseResources() {
        // 图片数量
        if (picPaths.size() > 0) {
            // Shows the count as text, for example "2" for two picked images. With none picked the
            // badge is hidden.
            tvNumTp.setVisibility(View.VISIBLE);
            tvNumTp.setText("" + (picPaths.size()));
        } else {
            tvNumTp.setVisibility(View.GONE);
        }
    }

    /**
     * 加载楼层
     */
    private void loadFloors(final int page) {
        // Each page request uses its own MaternityApi. page is final, so the callbacks can still
        // compare it with pageIndex after later requests have changed the counter.
        MaternityApi api = new MaternityApi(this);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                // Ends the pull-to-refresh animation only when the state's u flag is set, so
                // load-more responses leave it alone.
                if (srl.getState().u) {
                    srl.finishRefresh(true);
                }
                List<TopicPost> data = (List<TopicPost>) result.getInfo();
                if (data == null) {
                    data = new ArrayList<>();
                }
                // Page 1 replaces the list and later pages append. An empty page ends load-more,
                // and a non-empty page re-arms it for the next request.
                if (page == 1) {
                    floors.clear();
                    floorAdapter.disableLoadMoreIfNotFullPage();
                }
                if (data.size() == 0) {
                    floorAdapter.loadMoreEnd();
                } else {
                    floorAdapter.loadMoreComplete();
                }
                floors.addAll(data);
                floorAdapter.notifyDataSetChanged();
                // Only the first page jumps back to the top, so pages appended later keep the
                // current scroll position.
                if (page == 1) {
                    rv.scrollToPosition(0);
                }
                if (floors.size() > 0 && replyCountView != null) {
                    replyCountView.setVisibility(View.VISIBLE);
                } else if (replyCountView != null) {
                    replyCountView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean result, int errCode) {
                if (srl.getState().u) {
                    srl.finishRefresh(false);
                }
                // A failure that still carries a result is handled like a success with its info,
                // except that the list is not scrolled to the top.
                if (result != null) {
                    List<TopicPost> data = (List<TopicPost>) result.getInfo();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    if (page == 1) {
                        floors.clear();
                        floorAdapter.disableLoadMoreIfNotFullPage();
                    }
                    if (data.size() == 0) {
                        floorAdapter.loadMoreEnd();
                    } else {
                        floorAdapter.loadMoreComplete();
                    }
                    floors.addAll(data);
                    floorAdapter.notifyDataSetChanged();
                    if (floors.size() > 0 && replyCountView != null) {
                        replyCountView.setVisibility(View.VISIBLE);
                    } else if (replyCountView != null) {
                        replyCountView.setVisibility(View.GONE);
                    }
                } else {
                    // With no result the counter is rolled back, so a failed page 3 sets pageIndex
                    // to 2 and the next load-more asks for page 3 again. The equality check skips
                    // the rollback if another request has already moved pageIndex.
                    if (page > 1 && pageIndex == page) {
                        pageIndex = page - 1;
                    }
                    floorAdapter.loadMoreFail();
                    super.onFailed(service, request, result, errCode);
                }
            }
        });
        // The user id is optional: a logged-out user sends null.
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        String userId = (userProfile == null ? null : userProfile.getId());
        api.topicFloorList(topicId, userId, page);
    }

    /**
     * 加载帖子详情
     */
    private void loadTopicInfo() {
        MaternityApi api = new MaternityApi(activity);
        // The detail request is the entry point of each full load. On success it stores the
        // detail, rebuilds the header and restarts paging at page 1.
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                topicDetail = (TopicSummary) result.getInfo();
                refreshHeader();
                pageIndex = 1;
                loadFloors(pageIndex);
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean result, int errCode) {
                if (srl.getState().u) {
                    srl.finishRefresh(false);
                }
                // On failure the empty view shows the server message. Without a result, errCode
                // -2, -3 and -4 map to timeout, data-error and no-network texts; any other code
                // leaves the previous text in place.
                tvEmpty.setVisibility(View.VISIBLE);
                if (result != null)
                    tvEmpty.setText(result.getMsg());
                else {
                    switch (errCode) {
                        case -2:
                            tvEmpty.setText("请求超时");
                            break;
                        case -3:
                            tvEmpty.setText("数据异常");
                            break;
                        case -4:
                            tvEmpty.setText("没有网络");
                            break;
                    }
                }
            }
        });
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        String userId = (userProfile == null ? null : userProfile.getId());
        api.topicInfoGetinfo(topicId, userId);
    }

    private void refreshHeader() {
        // Does nothing until a detail has loaded.
        if (topicDetail == null) {
            return;
        }
        // "Y" means already collected, so the button shows the collected icon and a click sends
        // "N". Any other value shows the uncollected icon and a click sends "Y".
        if ("Y".equals(topicDetail.getHasCollect())) {
            showRightButton().setImageResource(R.mipmap.tz_ysc);
            showRightButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    collectTopic("N");
                }
            });
        } else {
            showRightButton().setImageResource(R.mipmap.tz_sc);
            showRightButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    collectTopic("Y");
                }
            });
        }
        // When sharing is not "Y", the share button's visibility is left as it was.
        if ("Y".equals(topicDetail.getCtiIsOpenShare())) {
            ibShare.setVisibility(View.VISIBLE);
            ibShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareBottomSheet sheet = new ShareBottomSheet();
                    Bundle args = new Bundle();
                    // The share sheet receives the share web root plus the topic page and topicId,
                    // the first image when there is one, the title, the content as description,
                    // and a flag with the topic id. The score request is sent as soon as the sheet
                    // opens, not after a share completes.
                    args.putString("sharelink", ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/topic/index.html?topicId=" + topicId);

                    ArrayList<TopicImage> imageList = topicDetail.getImageList();
                    if(imageList != null && imageList.size() > 0) {
                        args.putString("image", imageList.get(0).getCtiImageUrl());
                    }
                    args.putString("title", topicDetail.getCtiTitle());
                    args.putString("description", topicDetail.getCtiContent());
                    args.putString("shareFlag", "SHARE_TOPIC_SCORE_ADD");
                    args.putString("shareFlagId", topicId);
                    sheet.setArguments(args);
                    sheet.show(getSupportFragmentManager(), "Dialog");

                    // 积分
                    shareTopicScore();
                }
            });
        }
        // A new header layout is inflated on every call. headerVideoPlayer and replyCountView are
        // repointed to views in this new header.
        View header = LayoutInflater.from(activity).inflate(R.layout.header_topic_info, null);
        // 标题
        TextView tvTitle = (TextView) header.findViewById(R.id.tv_title);
        // 头像
        ImageView ivAvatar = (ImageView) header.findViewById(R.id.iv_avatar);
        // 名
        TextView tvName = (TextView) header.findViewById(R.id.tv_name);
        // 类型
        TextView tvType = (TextView) header.findViewById(R.id.tv_type);
        // 所属机构
        TextView tvOrg = (TextView) header.findViewById(R.id.tv_org);
        // 发表时间
        TextView tvTime = (TextView) header.findViewById(R.id.tv_time);
        // 内容
        TextView tvContent = (TextView) header.findViewById(R.id.tv_content);
        // 图片
        RecyclerView rvPic = (RecyclerView) header.findViewById(R.id.rv_item_pic);
        // 视频
        headerVideoPlayer = (VideoPlayerStandard) header.findViewById(R.id.video_play);
        // 回复
        replyCountView = (TextView) header.findViewById(R.id.tv_hf);

        // The avatar is requested at 45dp converted to pixels, so density 3.0 gives 135 by 135,
        // with a placeholder drawable while it loads.
        float density = activity.getResources().getDisplayMetrics().density;
        NetImageLoader.getInstance().loadImageFromNet(activity, ivAvatar, topicDetail.getUserHeadImage(),
                new ImageSize((int) (45 * density), (int) (45 * density)),
                R.mipmap.taolun_tx2, true);
        // 头像点击
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAuthorPage();
            }
        });
        tvName.setText(topicDetail.getUserName());
        tvOrg.setText(topicDetail.getUserOrgName());
        tvTime.setText(topicDetail.getCtiCreateTime());
        // 内容
        Util.SetMessageTextView(activity, tvContent, topicDetail.getCtiContent());
        // 类型
        tvType.setText(topicDetail.getUserBzName());
        // The user type decides the badge: "1" and "2" each get their own background and text
        // color, and any other value hides it.
        switch (topicDetail.getUserBzId()) {
            case "1":// 月嫂
                tvType.setVisibility(View.VISIBLE);
                tvType.setBackgroundResource(R.drawable.bg_topic_nanny);
                tvType.setTextColor(0xFF4AD69D);
                break;
            case "2":// 医生
                tvType.setVisibility(View.VISIBLE);
                tvType.setBackgroundResource(R.drawable.bg_topic_doctor);
                tvType.setTextColor(0xFFFF7C1C);
                break;
            default:
                tvType.setVisibility(View.GONE);
                break;
        }
        // 视频
        TopicVideo topicVideo = topicDetail.getTopicVideo();
        // Without a video, the image grid shows at most six images while the adapter also gets the
        // full count, so 9 images give 6 cells with 9 passed. One image uses a single column and
        // more use three. Vertical scrolling is disabled so the grid lays out inside the outer
        // list.
        if (topicVideo == null) {
            headerVideoPlayer.setVisibility(View.GONE);
            rvPic.setVisibility(View.VISIBLE);
            List<TopicImage> fullList = topicDetail.getImageList();
            List<TopicImage> list = new ArrayList<>();
            for (int i = 0; i < (fullList.size() > 6 ? 6 : fullList.size()); i++)
                list.add(fullList.get(i));
            TopicImageAdapter adapter = new TopicImageAdapter(activity, list, fullList.size());
            rvPic.setLayoutManager(new GridLayoutManager(activity, list.size() > 1 ? 3 : 1) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rvPic.setAdapter(adapter);

            // The preview uses topicDetail's full image list, so a tapped grid position opens the
            // matching image among all of them, not only the six shown.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<TopicImage> imageList = topicDetail.getImageList();
                    ArrayList<String> urls = new ArrayList<>();
                    for (TopicImage image : imageList) {
                        urls.add(image.getCtiImageUrl());
                    }
                    Album.gallery(activity)
                            .checkedList(urls)
                            .checkFunction(false)
                            .currentPosition(position)
                            .start();
                }
            });
        } else {
            // With a video, both players get the same url and a cover that Glide takes from the
            // video itself at frame(1L). The header player is then clicked through its J view,
            // while the fixed player is only prepared for the scroll handover.
            headerVideoPlayer.setVisibility(View.VISIBLE);
            rvPic.setVisibility(View.GONE);
            String url = topicVideo.getCtiVideoUrl();
            String imgUrl = url;
            Glide.with(activity)
                    .load(imgUrl)
                    .apply(new RequestOptions().centerCrop().frame(1L))
                    .into(headerVideoPlayer.au);
            headerVideoPlayer.setUp(url, 0, "");
            headerVideoPlayer.J.performClick();

            Glide.with(activity)
                    .load(imgUrl)
                    .apply(new RequestOptions().centerCrop().frame(1L))
                    .into(videoPlayLive.au);
            videoPlayLive.setUp(url, 0, "");
        }
        // Installs the freshly built header on the floor adapter, above the floors.
        floorAdapter.setHeaderView(header);
    }

    /**
     * 积分
     */
    private void shareTopicScore(){
        // Requests score for sharing. Both callbacks are empty, so the outcome is ignored. The
        // user id may be null.
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        String userId = (userProfile == null ? null : userProfile.getId());

        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {

            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean result, int errCode) {

            }
        });
        api.topicInfoSharetopic(userId, topicId);

    }

    /**
     * 个人主页
     */

    private void openAuthorPage() {
        // Tapping the avatar of your own topic opens your own home page. Otherwise user type "0"
        // opens one profile page and "1" or "2" another, both given the author id; any other type
        // does nothing.
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        String userId = (userProfile == null ? null : userProfile.getId());
        if (topicDetail.getCtiUserId().equals(userId)) {
            Intent intent = new Intent(activity, HomePageMineActivity.class);
            activity.startActivity(intent);
        } else {
            switch (topicDetail.getUserBzId()) {
                case "0":
                    Intent intentPt = new Intent(activity, HomePagePtActivity.class);
                    intentPt.putExtra("userId", topicDetail.getCtiUserId());
                    activity.startActivity(intentPt);
                    break;

                case "1":
                case "2":
                    Intent intent = new Intent(activity, HomePageNopActivity.class);
                    intent.putExtra("userId", topicDetail.getCtiUserId());
                    activity.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * 收藏 取消收藏
     */
    private void collectTopic(final String flag) {
        // Logged-out users are sent to login instead. On success only the local flag changes and
        // the header is rebuilt, with no reload from the server.
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {
                    topicDetail.setHasCollect(flag);
                    refreshHeader();
                }
            });
            String userId = userProfile.getId();
            api.topicCollectChange(userId, topicId, flag);
        }
    }

    /**
     * 发布一楼
     */
    private void submitFloor(final String content) {
        // The text is posted first. Its result's info is the new floor id, which every image
        // upload then uses, so images are sent only after the floor exists. Logged-out users are
        // sent to login.
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile == null) {
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {
                    String floorId = (String) result.getInfo();
                    prepareUpload();// 准备上传
                    uploadNextImage(floorId);// 开始上传图片
                }
            });
            String userId = userProfile.getId();
            api.topicFloorAdd(userId, topicId, content);
        }
    }

    /**
     * 准备上传
     */
    private void prepareUpload() {
        // Takes a snapshot of the uploadable paths into the queue and records its size for the
        // progress text, so two images show "1/2" and then "2/2".
        pendingPaths = collectPendingPaths();
        imageCount = pendingPaths.size();
        failedPaths.clear();
    }

    private ArrayList<String> collectPendingPaths() {
        // Builds the upload list from picPaths in order, skipping empty entries and any path
        // starting with "http", so only local files are uploaded.
        ArrayList<String> pendingPaths = new ArrayList<>();
        for (String path : picPaths) {
            if (isNullString(path)) {
                continue;
            }
            if (!path.startsWith("http")) {
                pendingPaths.add(path);
            }
        }
        return pendingPaths;
    }

    /**
     * 上传下一张图片
     */
    private void uploadNextImage(final String floorId) {
        // The queue is empty, so the post is finished. The toast counts any images in
        // failedPaths; the input reset and the full reload below run either way. The reload also
        // restarts the floors at page 1.
        if (pendingPaths.size() == 0) {
            cancelProgressDialog();
            // 上传完成
            if (failedPaths.size() == 0) {
                ToastUtils.showShortToast(activity, "发表成功");
            } else {
                ToastUtils.showShortToast(activity, "发表成功，" + failedPaths.size() + "张图片上传失败");
            }
            picPaths.clear();
            picAdapter.notifyDataSetChanged();
            releaseResources();
            etContent.setText(null);
            addFaceToolView.setVisibility(View.GONE);
            rvPic.setVisibility(View.GONE);
            loadTopicInfo();

        } else {
            // Takes the head of the queue. The counter counts the image now being sent: with
            // imageCount 3 and 2 left after the removal, the text reads (1/3).
            final String path = pendingPaths.remove(0);
            final String progressMsg = "正在上传图片(" + (imageCount - pendingPaths.size()) + "/" + imageCount + ")....";
            showProgressDialog(progressMsg);
            // Compression runs on a new thread, targeting 1280 by 960 at quality 80 in the
            // external cache dir. If it throws, the original path is uploaded instead. uploadImage
            // is then called from that thread.
            new Thread(new Runnable() {// 压缩图片
                @Override
                public void run() {
                    String pic_buffer = path;
                    try {
                        pic_buffer = PictureCompressor.compressPictureDepthWithSaveDir(path, 1280, 960, 80, activity.getExternalCacheDir().getAbsolutePath(), activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    uploadImage(floorId, pic_buffer, progressMsg);
                }
            }).start();
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(final String floorId, final String path, String progressMsg) {
        // Each upload passes its progress text to the callback so the dialog keeps the count.
        // Success and failure both move on to the next image, so one failed upload does not stop
        // the queue. onPostExecute is overridden with an empty body.
        MaternityApi api = new MaternityApi(activity);
        final ProgressRequestCallback callback = new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                // The returned info is recorded as the uploaded image's url before the next image
                // starts.
                uploadedUrls.add((String) result.getInfo());
                uploadNextImage(floorId);
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean result, int errCode) {
                // The local path is recorded before moving on, so the final toast counts it. The
                // default failure handling runs only after the next upload has been started.
                failedPaths.add(path);
                uploadNextImage(floorId);
                super.onFailed(service, request, result, errCode);
            }

            @Override
            public void onPostExecute(ApiService service, Request request) {
                // 不做处理
            }
        };
        callback.setProgressMsg(progressMsg);
        api.setOnTaskExecuteListener(callback);
        api.topicImageUpload(floorId, path);
    }

    /**
     * Back closes one thing at a time: the emoji panel first, then the image strip. Only when both
     * are hidden does it check cn.jzvd.i.backPress, which can consume the press, before leaving
     * the page.
     */
    @Override
    public void onBackPressed() {
        // 表情
        if (addFaceToolView.getVisibility() == View.VISIBLE) {
            addFaceToolView.setVisibility(View.GONE);
        } else if (rvPic.getVisibility() == View.VISIBLE) {
            rvPic.setVisibility(View.GONE);
        } else {
            // 全屏
            if (cn.jzvd.i.backPress()) {
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all videos on pause stops playback when the activity leaves the foreground.
        cn.jzvd.i.releaseAllVideos();
    }

    /**
     * 发送点击
     */
    private class SendClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The input text, emoji spans included, is converted by ContentConverter into the
            // message string before the empty check, so a blank message only shows a toast.
            String msg = ContentConverter.convertToMsg(etContent.getText(), activity);
            if (isNullString(msg)) {
                ToastUtils.showShortToast(activity, "请输入内容");
            } else {
                submitFloor(msg);
            }
        }
    }

    /**
     * 触摸隐藏
     */
    private class TouchHideListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Touching the input hides both panels. Returning false lets the EditText handle the
            // touch normally, so the keyboard can still open.
            addFaceToolView.setVisibility(View.GONE);
            rvPic.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * 表情点击
     */
    private class FaceToggleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The panel is created on first use, bound to addFaceToolView and reporting to
            // faceListener.
            if (facePanel == null) {
                facePanel = new FacePanel(TopicInfoActivity.this, addFaceToolView);
                facePanel.setFaceOpreateListener(faceListener);
            }
            // 表情切换
            if (addFaceToolView.getVisibility() == View.VISIBLE) {
                addFaceToolView.setVisibility(View.GONE);
                inputManager.showSoftInput(etContent, 0);
            } else {
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                rvPic.setVisibility(View.GONE);
                addFaceToolView.setVisibility(View.VISIBLE);
                etContent.requestFocus();
            }
        }
    }

    /**
     * 图片点击
     */
    private class ImageToggleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opening the image strip also opens the album picker at once for the remaining slots.
            // Closing it only hides the strip.
            if (rvPic.getVisibility() == View.VISIBLE) {
                rvPic.setVisibility(View.GONE);
            } else {
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                addFaceToolView.setVisibility(View.GONE);
                rvPic.setVisibility(View.VISIBLE);
                Album.album(TopicInfoActivity.this)
                        .title("图库")
                        .camera(true)
                        .selectCount(MAX_PIC_COUNT - picPaths.size())
                        .start(101);
            }

        }
    }

    // 表情包在EditText中显示
    FacePanel.FaceOperateListener faceListener = new FacePanel.FaceOperateListener() {
        // A chosen face is appended to whichever view has focus, and only if that view is an
        // EditText. A null face is ignored.
        @Override
        public void onFaceSelected(SpannableString c) {
            if (c != null) {
                View v = getCurrentFocus();
                if (v instanceof EditText) {
                    ((EditText) v).append(c);
                }
            }
        }

        // If the single character before the caret is "]", the span from the last "[" up to the
        // caret is removed as one face. For "hi[smile]" with the caret at 9, it deletes from index
        // 2 to 9 and leaves "hi". Otherwise one character before the caret is removed, and nothing
        // happens at position 0.
        @Override
        public void onFaceDeleted() {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                EditText et = (EditText) v;
                int selection = et.getSelectionStart();
                String text = et.getText().toString();
                if (selection > 0) {
                    String text2 = text.substring(selection - 1);
                    if ("]".equals(text2)) {
                        int start = text.lastIndexOf("[");
                        int end = selection;
                        if (start >= 0) {
                            et.getText().delete(start, end);
                            return;
                        }
                    }
                    et.getText().delete(selection - 1, selection);
                }
            }
        }
    };
}
