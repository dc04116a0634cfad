/*
 * Shows a bottom-sheet list of comments for one video, with paging, pull-to-refresh and a box for
 * posting a new comment. setVideo must be called before the view is created, because setup reads
 * the video's id and comment count. Comments arrive a page at a time into the replies list, which
 * the adapter shares. Page 1 replaces the list; later pages append. Posting a comment puts the
 * returned item at the top and then re-fetches the video to update the count header. A keyboard
 * listener shrinks the list while the soft keyboard is visible. A static field exposes the most
 * recently created sheet to other code.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.CommentItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter.VideoCommentAdapter;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.BottomSheetPeekDialog;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoReplyFragment extends BottomSheetDialogFragment implements KeyboardUtils.KeyboardToggleListener {
    @BindView(R.id.tv_num_reply)
    TextView tvNumReply;
    @BindView(R.id.srl_video)
    SmartRefreshLayout srlVideo;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.et_video_reply)
    EditText etVideoReply;
    @BindView(R.id.tv_send)
    TextView tvSend;

    private VideoCommentAdapter commentAdapter;
    private LoadingHelper loadingHelper;
    /**
     * The adapter is given this list, so loads and posts change it in place and then notify the
     * adapter.
     */
    private ArrayList<CommentItem> replies = new ArrayList<>();

    /**
     * The 1-based page last requested. Load-more increments it before requesting, refresh resets
     * it to 1, and a failed later page rolls it back.
     */
    private int page = 1;

    /**
     * Pixels per dp, read once the view is created and used to turn the list height from dp into
     * pixels.
     */
    private float density;
    /**
     * Holds the most recently created sheet; getInstance returns null until a view has been
     * created, and again once that sheet is destroyed.
     */
    private static VideoReplyFragment instance;
    /**
     * Read by setupViews, updateReplyCount and every request, so it must be non-null before
     * onCreateView runs.
     */
    private VideoItem video;

    public static VideoReplyFragment getInstance() {
        return instance;
    }

    /**
     * Must run after ButterKnife binding, because every step uses the bound views. It shows a
     * loading state, wires up refresh, load-more and send, and ends by loading the current page.
     */
    private void setupViews() {
        loadingHelper = LoadingHelper.inject(rvVideo);
        loadingHelper.showLoading();
        rvVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter = new VideoCommentAdapter(getContext(), replies, video,this);
        rvVideo.setAdapter(commentAdapter);
        srlVideo.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadComments(page);
            }
        });
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request. If that request then fails with no
                // response body, loadComments steps it back.
                page++;
                loadComments(page);
            }
        }, rvVideo);
        updateReplyCount();
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etVideoReply.getText().toString();
                // Only an empty string is rejected here; whitespace-only text is still submitted.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShortToast(getContext(), "请输入评论内容");
                } else {
                    submitComment(content);
                }
            }
        });
        // On a new sheet page is 1, so the first load replaces the list.
        loadComments(page);
    }

    private void updateReplyCount() {
        // A count of zero or less shows the "no comments" text. Otherwise the server's formatted
        // count is followed by the "comments" suffix.
        if (video.getViMessageCount() <= 0) {
            tvNumReply.setText("暂无评论");
        } else {
            tvNumReply.setText(video.getViMessageCountFormatter() + "条评论");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new BottomSheetPeekDialog(getContext());
        // On API 19 and above the dialog window gets a translucent status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_reply, container, false);
        // Both the activity window and the dialog window are set to resize, so the keyboard pushes
        // the input up instead of covering it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this, view);
        setupViews();
        density = getResources().getDisplayMetrics().density;
        // The listener registered here is removed in dismiss and again in onDestroy, whichever
        // runs first.
        KeyboardUtils.addKeyboardToggleListener(getActivity(), this);
        // Set last, so getInstance only returns a sheet whose views are already bound.
        instance = this;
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
        // The field is cleared only if it still points here, so destroying an older sheet does not
        // clear a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * 视频评论列表
     */
    private void loadComments(final int pageNumber) {
        MaternityApi api = new MaternityApi(getContext());
        api.setOnTaskExecuteListener(new ProgressRequestCallback(getContext(), false) {

            @Override
            public void onFailed(ApiService service, Request request, BaseBean baseBean, int status) {
                loadingHelper.showContent();
                if (srlVideo.getState().u) {
                    srlVideo.finishRefresh();
                }
                // A failure that still carries a response body is handled like success and fills
                // the list from its payload.
                if (baseBean != null) {
                    List<CommentItem> data = (List<CommentItem>) baseBean.getInfo();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    if (pageNumber == 1) {
                        replies.clear();
                        commentAdapter.disableLoadMoreIfNotFullPage();
                    }
                    if (data.size() == 0) {
                        commentAdapter.loadMoreEnd();
                    } else {
                        commentAdapter.loadMoreComplete();
                    }
                    replies.addAll(data);
                    commentAdapter.notifyDataSetChanged();
                } else {
                    // The page is rolled back only when no newer request has moved it. For
                    // example, if page 3 fails while page is still 3, it becomes 2 and the next
                    // load-more asks for 3 again.
                    if (pageNumber > 1 && page == pageNumber) {
                        page = pageNumber - 1;
                    }
                    commentAdapter.loadMoreFail();
                    super.onFailed(service, request, baseBean, status);
                }
            }

            @Override
            public void onSuccess(ApiService service, Request request, BaseBean baseBean) {
                loadingHelper.showContent();
                if (srlVideo.getState().u) {
                    srlVideo.finishRefresh();
                }
                List<CommentItem> data = (List<CommentItem>) baseBean.getInfo();
                if (data == null) {
                    data = new ArrayList<>();
                }
                // The first page replaces what is shown. An empty page marks the end of loading
                // more; a non-empty page just completes the current load.
                if (pageNumber == 1) {
                    replies.clear();
                    commentAdapter.disableLoadMoreIfNotFullPage();
                }
                if (data.size() == 0) {
                    commentAdapter.loadMoreEnd();
                } else {
                    commentAdapter.loadMoreComplete();
                }
                replies.addAll(data);
                commentAdapter.notifyDataSetChanged();
            }

        });

        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // The user id is null when nobody is logged in, so comments can be read without an
        // account.
        api.videoComment(pageNumber, user == null ? null : user.getId(), video.getViId(), null);
    }

    /**
     * 提交视频评论
     */
    private void submitComment(final String content) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // Posting requires login. Without a user it opens the login screen and sends nothing.
        if (null == user) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            MaternityApi api = new MaternityApi(getContext());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(getContext()) {

                @Override
                public void onSuccess(ApiService service, Request request, BaseBean baseBean) {
                    CommentItem comment = (CommentItem) baseBean.getInfo();
                    // The server's returned comment is shown at the top. The input is cleared, and
                    // videoDetails re-fetches the count so the header matches.
                    replies.add(0, comment);
                    commentAdapter.notifyDataSetChanged();
                    etVideoReply.setText(null);
                    videoDetails();
                }

            });
            api.videoCommentSubmit(user == null ? null : user.getId(), video.getViId(), "N", null, null, content);
        }
    }


    @Override
    public void onToggleSoftKeyboard(boolean isVisible) {
        // The list is 160 dp tall while the keyboard is up and 360 dp otherwise. At density 3 that
        // gives 480 px and 1080 px.
        int peekHeight = isVisible ? 160 : 360;
        adjustListHeight(peekHeight);
    }

    private void adjustListHeight(int peekHeight) {
        // Keyboard events can come after the fragment has left its activity; in that case nothing
        // is resized.
        if (getActivity() == null) {
            return;
        }
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) srlVideo.getLayoutParams();
        if (lp != null) {
            lp.height = (int) (peekHeight * density);
            srlVideo.setLayoutParams(lp);
        }

    }

    /**
     * 视频详情
     */
    public void videoDetails() {
        MaternityApi api = new MaternityApi(getContext());
        api.setOnTaskExecuteListener(new ProgressRequestCallback(getContext(), false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean baseBean) {
                VideoItem videoItem = (VideoItem) baseBean.getInfo();
                video.setViMessageCountFormatter(videoItem.getViMessageCountFormatter());
                video.setViMessageCount(videoItem.getViMessageCount());
                updateReplyCount();
            }
        });
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        api.videoDetails(user == null ? null : user.getId(), video.getViId());
    }
    /**
     * 视频记录的数据
     */
    public void setVideo(VideoItem video) {
        this.video = video;
    }

    /**
     * Redraws the comment list from its current data. It is a no-op until setupViews has created
     * the adapter.
     */
    public void refreshUI(){
        if(null != commentAdapter)
            commentAdapter.notifyDataSetChanged();
    }
}
