/*
 * Shows one vote option: a header with its order, title, content and up to six images, then a
 * paged list of comments, with a comment box and a face panel. Loading runs as a chain:
 * releaseResources fetches the option, builds the header through showVoteItemHeader, then always
 * resets pageIndex to 1 and calls loadComments. Load-more moves on through later pages.
 * Pull-to-refresh and a successful sendComment both rerun the whole chain. commentList is the one
 * list the adapter shows. addFaceToolView's visibility is the face-panel state that back, touch,
 * toggle and send all read or change.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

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
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicImage;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicMessage;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicVote;
import com.raldeno.maternitymatron_inhabitant.topic_module.adapter.TopicImageAdapter;
import com.raldeno.maternitymatron_inhabitant.topic_module.adapter.VoteItemMessageEntityAdapter;
import com.raldeno.maternitymatron_inhabitant.topic_module.emoji.ContentConverter;
import com.raldeno.maternitymatron_inhabitant.topic_module.emoji.FacePanel;
import com.raldeno.maternitymatron_inhabitant.topic_module.emoji.FacePanel.FaceOperateListener;
import com.raldeno.maternitymatron_inhabitant.topic_module.emoji.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.util.ToastUtils;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

public class VoteItemInfoActivity extends BaseActivity {
    /**
     * Read from the "voteItemId" intent extra in initListeners and sent with every request here;
     * if the extra is missing it stays null and is passed on as null.
     */
    private String voteItemId;
    private TopicVote voteItem;
    private VoteItemMessageEntityAdapter adapter;
    /**
     * The same instance is handed to the adapter in initialize; loadComments clears and fills it
     * in place, then notifies the adapter, so it is never reassigned.
     */
    private ArrayList<TopicMessage> commentList = new ArrayList<>();
    /**
     * 1-based number of the last comment page requested: set to 1 on every reload, raised by
     * load-more, and lowered again when a load-more fails with no response.
     */
    private int pageIndex = 1;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ib_bq)
    View ibBq;
    @BindView(R.id.btn_send)
    View btnSend;
    @BindView(R.id.face)
    View addFaceToolView;
    private FacePanel faceTool;
    protected InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Used by FaceToggleListener to swap between the soft keyboard and the face panel.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        setContentView(R.layout.activity_topic_voteiteminfo);
        super.onCreate(savedInstanceState);
        // releaseResources reads voteItemId, and its callbacks use adapter and rv; these are
        // assigned only in initListeners, initialize and the bindings, so all of them must be set
        // before this call.
        releaseResources();
    }

    @Override
    protected void initViews() {

    }

    // Back first closes the face panel if it is open
    @Override
    protected boolean interceptBack() {
        if (addFaceToolView.getVisibility() == View.VISIBLE) {
            addFaceToolView.setVisibility(View.GONE);
        } else {
            finish();
        }
        // Both branches report the back press as handled; a second back press is needed to leave
        // when the face panel was open.
        return true;
    }

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        voteItemId = intent.getStringExtra("voteItemId");
    }

    @Override
    protected void initialize() {
        // The adapter shows commentList directly, so the callbacks in loadComments only change
        // that list and call notifyDataSetChanged.
        adapter = new VoteItemMessageEntityAdapter(this, commentList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Pull-to-refresh reloads the option header as well as the comments, not only page 1 of
        // the comments.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                releaseResources();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex is raised before the request; loadComments' no-response failure path
                // lowers it again so the next scroll asks for the same page.
                pageIndex++;
                loadComments(pageIndex);
            }
        }, rv);

        etContent.setOnTouchListener(new TouchListener());
        ibBq.setOnClickListener(new FaceToggleListener());
        btnSend.setOnClickListener(new SendClickListener());
    }

    /**
     * Fetches one page of comments; page 1 replaces the list and later pages append to it. The
     * outcome also drives the refresh and load-more indicators.
     */
    private void loadComments(final int page) {
        MaternityApi maternityApi = new MaternityApi(this);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean response) {
                // Refresh is closed as successful here and as failed in onFailed, each time only
                // when the layout state's u flag is set.
                if (srl.getState().u) {
                    srl.finishRefresh(true);
                }
                List<TopicMessage> list = (List<TopicMessage>) response.getInfo();
                if (list == null) {
                    list = new ArrayList<>();
                }
                // A first page replaces what the list showed before rather than adding to it.
                if (page == 1) {
                    commentList.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }

                // An empty page ends load-more so no more pages are requested; a non-empty page
                // lets the next scroll ask for page+1. Example: page 3 returns 0 rows →
                // loadMoreEnd, and pageIndex stays 3.
                if (list.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                commentList.addAll(list);
                adapter.notifyDataSetChanged();
                // After a list is replaced, the view jumps back to the top, where the header is.
                if (page == 1) {
                    rv.scrollToPosition(0);
                }
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean response, int objectCode) {
                if (srl.getState().u) {
                    srl.finishRefresh(false);
                }
                // With no response there are no rows to apply, so only the indicators and the page
                // counter are restored.
                if (response == null) {
                    // Rolls back only a later page that is still the current one. Example: page 3
                    // fails while pageIndex is 3 → pageIndex becomes 2, and the next load-more
                    // asks for 3 again. If a reload has already reset pageIndex to 1, it is left
                    // alone.
                    if (page > 1 && pageIndex == page) {
                        pageIndex = page - 1;
                    }
                    adapter.loadMoreFail();
                    // Hands the failure on to ProgressRequestCallback's own handling after the
                    // list state is fixed.
                    super.onFailed(apiService, request, response, objectCode);
                } else {
                    // A failure that still carries a response is applied like a success page,
                    // except that the list is not scrolled to the top.
                    List<TopicMessage> list = (List<TopicMessage>) response.getInfo();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    if (page == 1) {
                        commentList.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }

                    if (list.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    commentList.addAll(list);
                    adapter.notifyDataSetChanged();
                }

            }
        });
        // The request is sent only after the listener is attached, so the callbacks above receive
        // its result.
        maternityApi.topicMessageListvoteitemcomment(voteItemId, page);
    }

    /**
     * Fetches the vote option, then loads comment page 1 whether or not that fetch succeeds. The
     * comments appear even without a header, and on failure any earlier header stays in place.
     */
    private void releaseResources() {
        MaternityApi maternityApi = new MaternityApi(activity);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean response) {
                voteItem = (TopicVote) response.getInfo();
                showVoteItemHeader();
                pageIndex = 1;
                loadComments(pageIndex);
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean response, int objectCode) {
                pageIndex = 1;
                loadComments(pageIndex);
            }
        });
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        // An anonymous user is sent as a null user id rather than being blocked.
        maternityApi.topicVoteItemGetinfo(userProfile == null ? null : userProfile.getId(), voteItemId);
    }

    /**
     * Inflates a new header on each call and sets it on the adapter in place of the last one, so
     * repeated reloads do not stack headers.
     */
    private void showVoteItemHeader() {
        if (voteItem == null) {
            return;
        }
        showTitleView().setText("选项" + voteItem.getCtvOrder());
        View header = LayoutInflater.from(activity).inflate(R.layout.header_topic_voteitem_info, null);
        TextView tv_title = (TextView) header.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) header.findViewById(R.id.tv_content);
        RecyclerView rv_item_pic = (RecyclerView) header.findViewById(R.id.rv_item_pic);
        Util.SetMessageTextView(activity, tv_title, "选项" + voteItem.getCtvOrder() + "：" + voteItem.getCtvTitle());
        Util.SetMessageTextView(activity, tv_content, voteItem.getCtvContent());
        List<TopicImage> imgList = voteItem.getImageList();
        List<TopicImage> effectList = new ArrayList<>();
        // Shows at most the first six images. Example: 8 images → effectList holds 6, and the
        // adapter is also given the full count 8.
        for (int i = 0; i < (imgList.size() > 6 ? 6 : imgList.size()); i++) {
            effectList.add(imgList.get(i));
        }
        TopicImageAdapter topicImageAdapter = new TopicImageAdapter(activity, effectList, imgList.size());
        // Three columns when two or more images are shown, and one column for a single image.
        rv_item_pic.setLayoutManager(new GridLayoutManager(activity, effectList.size() > 1 ? 3 : 1) {
            @Override
            public boolean canScrollVertically() {
                // The grid does not scroll on its own inside the scrolling comment list.
                return false;
            }
        });
        rv_item_pic.setAdapter(topicImageAdapter);
        topicImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The gallery is given every image URL, not only the six shown; position indexes
                // the shown prefix, which is the same index in the full list.
                List<TopicImage> images = voteItem.getImageList();
                ArrayList<String> imageUrls = new ArrayList<>();
                for (TopicImage image : images) {
                    imageUrls.add(image.getCtiImageUrl());
                }
                Album.gallery(activity).checkedList(imageUrls).checkFunction(false).currentPosition(position).start();
            }
        });
        adapter.setHeaderView(header);
    }

    private class TouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Touching the input closes the face panel; returning false lets the EditText still
            // handle the touch itself.
            addFaceToolView.setVisibility(View.GONE);
            return false;
        }
    }

    private class FaceToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The panel is built once, on the first toggle, and then reused.
            if (faceTool == null) {
                faceTool = new FacePanel(VoteItemInfoActivity.this, addFaceToolView);
                faceTool.setFaceOpreateListener(faceListener);
            }
            // The face panel and the keyboard take turns: opening one closes the other.
            if (addFaceToolView.getVisibility() == View.VISIBLE) {
                addFaceToolView.setVisibility(View.GONE);
                inputMethodManager.showSoftInput(etContent, 0);
            } else {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                addFaceToolView.setVisibility(View.VISIBLE);
                // Focus matters because faceListener writes to whichever view holds focus.
                etContent.requestFocus();
            }
        }
    }

    /**
     * Both callbacks act on the currently focused EditText, not on etContent directly, and do
     * nothing if focus is elsewhere.
     */
    FaceOperateListener faceListener = new FaceOperateListener() {

        @Override
        public void onFaceSelected(SpannableString ss) {
            if (ss != null) {
                View focusView = getCurrentFocus();
                // The face is appended at the end of the text, not inserted at the cursor.
                if (focusView instanceof EditText)
                    ((EditText) focusView).append(ss);
            }
        }

        @Override
        public void onFaceDeleted() {
            View focusView = getCurrentFocus();
            if (focusView instanceof EditText) {
                EditText edittext = (EditText) focusView;
                int selectionStart = edittext.getSelectionStart();
                String text = edittext.getText().toString();
                // A cursor at 0 (or -1) deletes nothing. Example: "ab[x]" with the cursor at 5 →
                // the char before it is "]", lastIndexOf("[", 4) is 2, so positions 2–5 are
                // removed and "ab" is left.
                if (selectionStart > 0) {
                    // A face is written as "[...]"; remove it whole when it ends right before the cursor
                    String delStr = text.substring(selectionStart - 1, selectionStart);
                    if ("]".equals(delStr) && text.lastIndexOf("[", selectionStart - 1) >= 0) {
                        int posEnd = text.lastIndexOf("[", selectionStart - 1);
                        edittext.getText().delete(posEnd, selectionStart);
                    } else {
                        edittext.getText().delete(selectionStart - 1, selectionStart);
                    }
                }
            }
        }
    };

    private class SendClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Turns the editor's content into the string that is sent; an empty result is refused
            // with a toast.
            String msg = ContentConverter.convertToMsg(etContent.getText(),
                    activity);
            if (isNullString(msg)) {
                ToastUtils.showShortToast(activity, "请输入内容");
            } else {
                sendComment(msg);
            }
        }
    }

    private void sendComment(String msg) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // Without a logged-in user, no request is sent; the login screen is opened instead.
        if (user == null) {
            ToastUtils.showShortToast(activity, "未登录或者登录失效");
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        MaternityApi maternityApi = new MaternityApi(activity);
        // Only success is handled here; on failure the typed text and panel state are kept.
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean response) {
                addFaceToolView.setVisibility(View.GONE);
                etContent.setText(null);
                // Reloads the header and comment page 1 so the new comment appears.
                releaseResources();
            }
        });
        maternityApi.topicMessageAddvoteitemcomment(user.getId(), msg, voteItemId);
    }
}
