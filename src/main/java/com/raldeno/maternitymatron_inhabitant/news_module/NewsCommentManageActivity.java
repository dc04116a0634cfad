/*
 * Shows a paged list of comments for one news item and lets the signed-in user post, like and
 * delete comments, keeping the count in the title in step. newsId and commentCount come from the
 * extras that startActivityByMethod puts in the intent. initListeners reads them, initViews builds
 * the list and loads page 1, and initialize wires refresh, load-more, item clicks and the comment
 * input. pageIndex is shared by refresh, load-more and the failure path of getCommentList.
 * comments is the list handed to the adapter and is changed in place by each request callback.
 * Every action that needs a user reads it from the application at that moment and opens the login
 * screen when there is none.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleComment;
import com.raldeno.maternitymatron_inhabitant.news_module.fragment.ConfirmDialogFragment;
import com.raldeno.maternitymatron_inhabitant.news_module.adapter.NewsDetailCommentAdapter;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.statusbar.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsCommentManageActivity extends BaseActivity {
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.srl_comment)
    SmartRefreshLayout srlComment;
    @BindView(R.id.et_writer_comment)
    EditText etWriterComment;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.ll_send_comment)
    LinearLayout llSendComment;

    /**
     * commentCount travels as a String and is shown as-is in the title.
     */
    public static void startActivityByMethod(Context context, String newsId, String commentCount) {
        Intent intent = new Intent(context, NewsCommentManageActivity.class);

        intent.putExtra("newsId", newsId);
        intent.putExtra("commentCount",commentCount);

        context.startActivity(intent);
    }

    private String newsId;
    private String commentCount;
    /**
     * 1-based page number: refresh sets it to 1, load-more raises it before the request, and
     * onFailed lowers it again.
     */
    private int pageIndex;
    private List<ArticleComment> comments;
    private NewsDetailCommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_news_comment_manage);
        // The status bar colour and the layout are both set before super.onCreate runs.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(android.R.color.black));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        //设置评论个数的标题
        String title = "评论管理(" + commentCount + ")";
        // addComment rebuilds this title the same way after each new comment.
        showTitleView().setText(title);
        // getCommentList treats page 1 as a reload that clears the list first.
        pageIndex = 1;
        comments = new ArrayList<>();
        adapter = new NewsDetailCommentAdapter(activity, comments, true);
        rvComment.setLayoutManager(new LinearLayoutManager(activity));
        rvComment.setAdapter(adapter);

        getCommentList();
    }

    @Override
    protected void initListeners() {
        newsId = getIntent().getStringExtra("newsId");
        commentCount = getIntent().getStringExtra("commentCount");
        //不显示收藏状态
        ivCollection.setVisibility(View.GONE);
        //发送评论控件 左右边距
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llSendComment.getLayoutParams();
        int margin15 = DensityUtils.dip2px(activity, 15);
        // Only the left and right margins are set; top and bottom become 0.
        params.setMargins(margin15, 0, margin15, 0);
        llSendComment.setLayoutParams(params);
    }

    @Override
    protected void initialize() {
        //刷新重置为第一页
        srlComment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getCommentList();
            }
        });
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; if it fails, onFailed lowers it back. For
                // example, at page 2 a load-more asks for page 3, and a failure returns pageIndex
                // to 2, so the next attempt asks for page 3 again.
                pageIndex = pageIndex + 1;
                getCommentList();
            }
        }, rvComment);

        //点赞 删除事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast is needed because the callback receives the raw BaseQuickAdapter type.
                ArticleComment comment = (ArticleComment) adapter.getItem(position);
                final UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                switch (view.getId()) {
                    case R.id.tv_item_like_count://点赞
                        if (user == null) {
                            ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                            startActivity(new Intent(activity, LoginActivity.class));
                        } else {
                            //当前登录用户没有点过赞
                            if (!"Y".equals(comment.getHasLike())) {
                                // A comment whose hasLike is already "Y" sends no request, so
                                // tapping a liked comment again does nothing.
                                likeComment(user.getId(), comment.getHacId(), position);
                            }
                        }
                        break;
                    case R.id.tv_item_del://删除评论
                        // Declared final so the anonymous listener below can dismiss it.
                        final ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance("", "确定删除此评论?", "确定", "取消", 0);
                        dialog.setListener(new ConfirmDialogFragment.DialogClickListener() {
                            @Override
                            public void leftClick(View v) {
                                // user was read at click time; without it the login screen is
                                // opened instead.
                                if (user == null) {
                                    ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                                    startActivity(new Intent(activity, LoginActivity.class));
                                } else {
                                    // position is the row tapped when the dialog was opened;
                                    // deleteComment removes that row on success.
                                    deleteComment(user.getId(),comment.getHacId(),position);
                                }
                                // Runs in both branches, so the dialog closes whether or not a
                                // user is signed in.
                                dialog.dismiss();
                            }

                            @Override
                            public void rightClick(View v) {
                                dialog.dismiss();
                            }

                        });
                        dialog.show(getSupportFragmentManager(), "dialogFragment");
                        break;
                }
            }
        });

        //监听发送评论动作
        etWriterComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is handled; returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    final UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                    if (user == null) {
                        ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                        startActivity(new Intent(activity, LoginActivity.class));
                    } else {
                        // v is the comment input itself, so this is the text typed in it.
                        String content = v.getText().toString();
                        //评论内容为空
                        if (isNullString(content)) {
                            ToastUtils.showShortToast(activity, "请输入评论内容");
                        } else {
                            //添加评论
                            addComment(user.getId(), content);
                        }
                    }
                }
                return false;
            }
        });
        //未登录时获得焦点则跳转登录
        etWriterComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                    if (user == null) {//没有登录
                        ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                        startActivity(new Intent(activity, LoginActivity.class));
                        // Dropping focus lets the listener fire again the next time the field is
                        // focused, for example after returning from login without signing in.
                        etWriterComment.clearFocus();
                    }
                }
            }
        });
    }

    /**
     * 获取评论列表
     */
    private void getCommentList() {
        // The user is read once, when the request is built, not when the response arrives.
        final UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean response) {
                //如果时刷新状态 需要刷新成功
                if (srlComment.getState().u) {
                    // onFailed makes the same check but finishes the refresh with false.
                    srlComment.finishRefresh(true);
                }
                List<ArticleComment> values = null;
                Object o = response.getInfo();
                // Info that is null or a String gives an empty page, which ends load-more below.
                if (o == null || o instanceof String) {
                    values = new ArrayList<>();
                } else {
                    values = (List<ArticleComment>) o;
                }
                //第一页 清空原来的数据
                if (pageIndex == 1) {
                    // On page 1 the list scrolls to the top and is emptied before the new rows are
                    // added.
                    rvComment.scrollToPosition(0);
                    comments.clear();
                    //不满一页时关闭加载更多
                    adapter.disableLoadMoreIfNotFullPage();
                }
                //追加数据
                comments.addAll(values);
                // An empty page tells the adapter there is nothing more to load; a page with rows
                // marks this load finished so a later one can start.
                if (values.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean response, int errorType) {
                if (srlComment.getState().u) {
                    srlComment.finishRefresh(false);
                }
                //产生了错误还原一页
                adapter.loadMoreFail();
                // Undoes the increment made before the load-more request.
                pageIndex = pageIndex - 1;
                super.onFailed(api, request, response, errorType);
            }
        });
        //登录了就传会员id 否则不传
        apiService.getNewsCommentList(user == null ? null : user.getId(), newsId, pageIndex);
    }


    /**
     * 删除评论
     */
    private void deleteComment(String maId,String hcId,int position){
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean response) {
                ToastUtils.showShortToast(context,"删除成功");
                // adapter.remove drops the row at the tapped position from the list and the
                // screen; the title count is left as it was.
                adapter.remove(position);
            }
        });
        apiService.delNewsComment(maId,hcId);
    }

    /**
     * 评论点赞
     *
     * @param userId   会员id
     * @param commentId 评论id
     * @param position 点击的position
     */
    private void likeComment(String userId, String commentId, final int position) {
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean response) {
                // The liked comment is updated locally instead of reloading the list.
                ArticleComment comment = comments.get(position);
                //标记为已点赞并增加点赞数
                comment.setHasLike("Y");
                // The count string is parsed, raised by one and stored back as a string; for
                // example "7" becomes "8".
                comment.setHacLikeCount(CommonUtils.parseStringToInt(comment.getHacLikeCount()) + 1 + "");
                adapter.notifyItemChanged(position);
            }
        });
        apiService.likeNewsComment(userId, commentId);
    }

    /**
     * 添加评论
     *
     * @param userId 会员id
     * @param content    评论内容
     */
    private void addComment(String userId, String content) {
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean response) {
                Object o = response.getInfo();
                // If info is null or a String, nothing changes: the typed text stays and the list
                // is left as it is.
                if (o instanceof String || o == null) {
                    return;
                }
                etWriterComment.setText("");
                ArticleComment comment = (ArticleComment) o;
                // The new comment goes in at index 0, and the list scrolls there so it is visible.
                comments.add(0, comment);
                adapter.notifyDataSetChanged();
                rvComment.scrollToPosition(0);
                // The title count rises by one; for example "12" becomes "13" and the title reads
                // 评论管理(13).
                int theCommentCount = CommonUtils.parseStringToInt(commentCount) + 1;
                commentCount = theCommentCount + "";
                String title = "评论管理(" + commentCount + ")";
                showTitleView().setText(title);
            }
        });
        apiService.addNewsComment(userId, newsId, content);
    }
}
