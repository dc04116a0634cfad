/*
 * Runs a bottom-sheet dialog that lists the replies under one comment of one video, with that
 * comment shown as a header. It has a pull-to-refresh and load-more reply list, a text box for
 * posting a reply, and a like button on the header. setVideo and setComment must be called before
 * the view is created, because onCreateView runs initViews, which builds the header and starts
 * loading with both. replyTo decides whether submitted text answers the header comment (null) or a
 * chosen reply, and setHuifuBean switches it. Showing or hiding the keyboard resizes the list, and
 * a right swipe on the layout closes the dialog.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.CommentItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter.VideoCommentAdapter;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.BottomSheetPeekDialog;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.KeyboardUtils;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.VideoHuifuLayout;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频回复
 */
public class VideoHuifuFragment extends BottomSheetDialogFragment
        implements KeyboardUtils.KeyboardToggleListener {

    private VideoCommentAdapter commentAdapter;
    /**
     * Backing rows of commentAdapter: page 1 replaces them, later pages append to them, and a
     * newly posted reply is inserted at position 0.
     */
    private ArrayList<CommentItem> commentList = new ArrayList<>();
    /**
     * 1-based page of the latest reply request: refresh resets it, load-more increments it, and a
     * later page that fails with no body sets it back to page - 1.
     */
    private int pageNum = 1;

    /**
     * Display density cached in onCreateView; adjustListHeight uses it to turn dp heights into
     * pixels.
     */
    private float density;


    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.srl_video)
    SmartRefreshLayout srlVideo;
    @BindView(R.id.et_video_reply)
    EditText etVideoReply;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_num_reply)
    TextView tvNumReply;
    @BindView(R.id.vhl_huifu)
    VideoHuifuLayout vhlHuifu;
    /**
     * Covers rvVideo with a loading state from initViews until the first reply request returns,
     * whether it succeeds or fails.
     */
    private LoadingHelper loadingHelper;

    /**
     * Set through setVideo and setComment; every request sends their ids, so both must be set
     * before the view is created.
     */
    private VideoItem video;
    private CommentItem comment;
    /**
     * Null means a post answers comment directly; otherwise this reply's id is sent as the parent
     * comment id.
     */
    private CommentItem replyTo;//点击回复之后对回复对象的准备

    /**
     * Runs only after ButterKnife.bind in onCreateView, because it uses the bound views. The
     * adapter receives video and this fragment. The first page is requested last, after both
     * listeners and the header are in place.
     */
    private void initViews() {
        loadingHelper = LoadingHelper.inject(rvVideo);
        loadingHelper.showLoading();

        rvVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter = new VideoCommentAdapter(getContext(),
                commentList, video, this);
        rvVideo.setAdapter(commentAdapter);

        srlVideo.setOnRefreshListener(refreshlayout -> {
            //下拉刷新
            pageNum = 1;
            loadComments(pageNum);
        });
        commentAdapter.setOnLoadMoreListener(() -> {
            //上拉加载更多
            pageNum++;
            loadComments(pageNum);
        }, rvVideo);

        //评论数
        refreshReplyCount();
        //发送
        tvSend.setOnClickListener(view -> {
            String comment = etVideoReply.getText().toString();
            // TextUtils.isEmpty rejects only null and "", so text made only of spaces is still
            // submitted.
            if (TextUtils.isEmpty(comment)) {
                ToastUtils.showShortToast(getContext(), "请输入评论内容");
            } else {
                submitComment(comment);
            }
        });

        showHeaderView();
        loadComments(pageNum);
    }

    /**
     * 刷新回复数量
     */
    private void refreshReplyCount() {
        // A count of 0 or less shows 暂无回复. Otherwise 条回复 is appended to the formatted count, so if
        // getReplyCountFormatter gives "12" the label reads "12条回复".
        if (comment.getVcReplyCount() <= 0) {
            tvNumReply.setText("暂无回复");
        } else {
            tvNumReply.setText(comment.getReplyCountFormatter() + "条回复");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the custom BottomSheetPeekDialog; on KitKat and later its window gets a
        // translucent status bar.
        Dialog dialog = new BottomSheetPeekDialog(getContext());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_huifu, container, false);

        // Both the activity window and the dialog window resize for the soft keyboard, so the
        // input row at the bottom is pushed up rather than covered.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ButterKnife.bind(this, view);
        initViews();
        // Registers for keyboard show and hide events. The listener is removed in both dismiss and
        // onDestroy, so it is detached whichever path ends the sheet.
        KeyboardUtils.addKeyboardToggleListener(getActivity(), this);

        density = getResources().getDisplayMetrics().density;

        // A right swipe on the layout closes the sheet; a left swipe only prints a log line.
        vhlHuifu.setOnSlippingListener(new VideoHuifuLayout.OnSlippingListener() {
            @Override
            public void onSlippingLeft(View v) {
                System.out.println("onSlippingLeft");
            }

            @Override
            public void onSlippingRight(View v) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void dismiss() {
        KeyboardUtils.removeKeyboardToggleListener(this);
        super.dismiss();
    }

    @Override
    public void onDestroy() {
        KeyboardUtils.removeKeyboardToggleListener(this);
        super.onDestroy();
    }

    /**
     * Only the close icon is bound here; it dismisses the sheet, which also detaches the keyboard
     * listener.
     */
    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss(); break;
        }
    }

    /**
     * 加载评论
     * @param page 页码
     */
    private void loadComments(final int page) {
        // Uses the same paging scheme as the video list: the callback holds page, page 1 clears
        // commentList, a page with 0 items ends load-more, and a failure that still has a body is
        // treated as data. Every reply returned is kept and none are filtered.
        MaternityApi api = new MaternityApi(getContext());
        api.setOnTaskExecuteListener(new ProgressRequestCallback(getContext(), false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                // Both outcomes swap the loading state for the list, so the loading state never
                // stays after a response.
                loadingHelper.showContent();
                if (srlVideo.getState().u) {
                    srlVideo.finishRefresh();
                }

                List<CommentItem> comments = (List<CommentItem>) bean.getInfo();
                if (comments == null) {
                    comments = new ArrayList<>();
                }

                if (page == 1) {
                    commentList.clear();
                    commentAdapter.disableLoadMoreIfNotFullPage();
                }

                if (comments.size() == 0) {
                    commentAdapter.loadMoreEnd();
                } else {
                    commentAdapter.loadMoreComplete();
                }

                commentList.addAll(comments);

                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean bean, int errorCode) {
                loadingHelper.showContent();
                if (srlVideo.getState().u) {
                    srlVideo.finishRefresh();
                }
                if(bean!=null) {
                    List<CommentItem> comments = (List<CommentItem>) bean.getInfo();
                    if (comments == null) {
                        comments = new ArrayList<>();
                    }

                    if (page == 1) {
                        commentList.clear();
                        commentAdapter.disableLoadMoreIfNotFullPage();
                    }

                    if (comments.size() == 0) {
                        commentAdapter.loadMoreEnd();
                    } else {
                        commentAdapter.loadMoreComplete();
                    }

                    commentList.addAll(comments);

                    commentAdapter.notifyDataSetChanged();
                }else {
                    // pageNum is rolled back only while it still equals the failed page. For
                    // example, if page 2 fails while pageNum is 2, it becomes 1 and the next
                    // scroll requests 2 again. A failed page 1 keeps pageNum at 1.
                    if (page > 1 && pageNum == page) {
                        pageNum = page - 1;
                    }
                    commentAdapter.loadMoreFail();
                    super.onFailed(apiService, request, bean, errorCode);
                }
            }
        });

        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // Sends the page, the user id (null when logged out), the video id and the header
        // comment's id.
        api.videoComment(page, user == null ? null : user.getId(),
                video.getViId(), comment.getVcId());
    }

    /**
     * 展示HeaderView
     */
    private void showHeaderView() {
        // Does nothing when comment is null. Each call inflates a new header from the current
        // state of comment and hands it to the adapter; this is how likes and new replies reach
        // the header.
        if (comment != null) {
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_video_comment, null);
            ImageView ivAvatar = (ImageView) headerView.findViewById(R.id.iv_avatar);
            String image = "";
            if (TextUtils.isEmpty(comment.getDoctorHeadImage())) {
                // 医生图片为空 -> 用户图片
                image = comment.getUserHeadImage();
            } else {
                // 医生头像不为空，用医生头像
                image = comment.getDoctorHeadImage();
            }
            NetImageLoader.getInstance().loadImageFromNet(getContext(), ivAvatar, image, R.mipmap.fangshi_tx2, true);

            TextView tvName = (TextView) headerView.findViewById(R.id.tv_name);
            tvName.setText(comment.getUserNickName());
            TextView tvZuozhe = (TextView) headerView.findViewById(R.id.tv_zuozhe);
            // The author tag is shown only when getVcIsAuthor is exactly "Y"; any other value,
            // including null, hides it.
            tvZuozhe.setVisibility("Y".equals(comment.getVcIsAuthor()) ? View.VISIBLE : View.GONE);
            TextView tvCountLike = (TextView) headerView.findViewById(R.id.tv_count_like);
            // Any positive getIsLikeThis counts as liked. likeComment sets it to 1, so after a
            // like the rebuilt header shows the liked icon and ignores taps.
            if (comment.getIsLikeThis() > 0) {
                // 已经点过赞
                tvCountLike.setTextColor(0xFFFE4040);
                tvCountLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.video_reply_like_c, 0, 0, 0);
                // 点击时无效
                tvCountLike.setOnClickListener(null);
            } else {
                // 没有点过赞
                tvCountLike.setTextColor(0xFF333333);
                tvCountLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.video_reply_like_n, 0, 0, 0);
                // 点击时点赞
                tvCountLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        likeComment(comment);
                    }
                });
            }

            tvCountLike.setText(comment.getLikeCountFormatter());
            TextView tvContent = (TextView) headerView.findViewById(R.id.tv_content);
            tvContent.setText(comment.getVcComment());
            TextView tvTime = (TextView) headerView.findViewById(R.id.tv_time);
            tvTime.setText(comment.getVcCreateTime());
            TextView tvCountReply = (TextView) headerView.findViewById(R.id.tv_count_reply);
            // The reply label is hidden at 0 and otherwise shows the formatted count followed by
            // 回复.
            if (comment.getVcReplyCount() > 0) {
                tvCountReply.setVisibility(View.VISIBLE);
                tvCountReply.setText(comment.getReplyCountFormatter() + "回复");
            } else {
                tvCountReply.setVisibility(View.GONE);
            }

            // Tapping the header clears replyTo and the input, so the next post answers the header
            // comment rather than a reply.
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setHuifuBean(null);
                }
            });

            commentAdapter.setHeaderView(headerView);
        }
    }

    /**
     * 点赞评论
     */
    private void likeComment(CommentItem comment) {
        // Without a logged-in user it opens LoginActivity and sends nothing.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            MaternityApi api = new MaternityApi(getContext());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(getContext(), false) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                    // The response supplies only the new like count; the liked flag is set locally
                    // to 1 and the header is rebuilt. From the header the argument is the field
                    // itself, so these changes reach what showHeaderView reads.
                    CommentItem commentItem = (CommentItem) bean.getInfo();

                    comment.setIsLikeThis(1);
                    comment.setLikeCountFormatter(commentItem.getLikeCountFormatter());
                    showHeaderView();
                }
            });

            api.videoCommentLike(user == null ? null : user.getId(), comment.getVcId(), "LIKE");
        }
    }

    /**
     * 提交评论
     * @param comment 评论内容
     */
    private void submitComment(String comment) {
        // A logged-out user is sent to LoginActivity, and the typed text stays in the box.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            MaternityApi api = new MaternityApi(getContext());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(getContext()) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                    // The posted reply goes to the top of the list at once, without reloading any
                    // page.
                    CommentItem commentItem = (CommentItem) bean.getInfo();

                    commentList.add(0, commentItem);
                    commentAdapter.notifyDataSetChanged();

                    // 成功之后清空评论、回复对象
                    setHuifuBean(null);

                    // When the response names a parent comment, its reply count replaces the count
                    // on the header comment, and both the count label and the header are redrawn
                    // from it.
                    CommentItem parent = commentItem.getParentCommentDTO();
                    if (parent != null) {
                        // 回复 回复
                        VideoHuifuFragment.this.comment.setVcReplyCount(parent.getVcReplyCount());
                        VideoHuifuFragment.this.comment.setReplyCountFormatter(parent.getReplyCountFormatter());

                        refreshReplyCount();

                        showHeaderView();
                    }

                    // If getInstance returns an instance, videoDetails and refreshUI are called on
                    // it; when it returns null this step is skipped.
                    if(VideoReplyFragment.getInstance()!=null) {
                        VideoReplyFragment.getInstance().videoDetails();
                        VideoReplyFragment.getInstance().refreshUI();
                    }

                }
            });

            String userId = user == null ? null : user.getId();
            String parentCommentId = replyTo == null ? null : replyTo.getVcId();
            // Here comment is the typed text parameter, so the header comment is reached as
            // this.comment. Its id is always sent, with replyTo's id as the parent id, or null for
            // a direct reply.
            api.videoCommentSubmit(userId, video.getViId(), "N", this.comment.getVcId(),
                    parentCommentId, comment);
        }
    }

    /**
     * 设置回复对象
     * @param huifuBean 回复对象，为空时表示直接评论
     */
    public void setHuifuBean(CommentItem huifuBean) {
        // Called with null after a successful post and on a header tap. The hint names the target
        // reply's nickname, and the input is cleared in both cases.
        this.replyTo = huifuBean;

        if (huifuBean != null) {
            etVideoReply.setHint("回复“" + huifuBean.getUserNickName() + "”评论");
        } else {
            etVideoReply.setHint("写评论");
        }
        etVideoReply.setText(null);
    }

    @Override
    public void onToggleSoftKeyboard(boolean isVisible) {
        // Shrinks the list to 160dp while the keyboard is up and sets it to 360dp when the
        // keyboard hides; at a density of 3.0 that is 480px versus 1080px.
        adjustListHeight(isVisible ? 160 : 360);
    }

    private void adjustListHeight(int height) {
        // Skips resizing once the fragment is no longer attached to an activity.
        if (getActivity() == null) {
            return;
        }

        // The cast requires srlVideo's parent to be a ConstraintLayout; if the layout params are
        // null, the height is left unchanged.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) srlVideo.getLayoutParams();

        if (layoutParams != null) {
            layoutParams.height = (int) (height * density);
            srlVideo.setLayoutParams(layoutParams);
        }

    }

    /**
     * Must be called before the sheet's view is created; the adapter, the reply requests and
     * submitComment all use it.
     */
    public void setVideo(VideoItem video) {
        this.video = video;
    }

    /**
     * Must be set before the view is created. It supplies the header, the reply count label, the
     * comment id for every request and the count that is updated after a reply.
     */
    public void setComment(CommentItem comment) {
        this.comment = comment;
    }
}
