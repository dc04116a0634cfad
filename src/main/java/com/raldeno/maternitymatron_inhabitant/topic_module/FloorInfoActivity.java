/*
 * Shows one floor post of a topic, with its author, text and images in a list header and a paged
 * list of comments below, and lets the user like it and post comments with emoji. Loading starts
 * in loadFloorInfo; its success stores the post, rebuilds the header, resets pageIndex and
 * requests page 1 of messages. Pull-to-refresh and a successfully sent comment take the same path,
 * while the adapter's load-more callback requests the later pages. messageList is the list given
 * to the adapter, so each load changes it in place and then notifies the adapter. The emoji panel
 * and the soft keyboard share the input area, so showing one hides the other.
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
import com.raldeno.maternitymatron_inhabitant.topic_module.adapter.MessageEntityAdapter;
import com.raldeno.maternitymatron_inhabitant.topic_module.adapter.TopicImageAdapter;
import com.raldeno.maternitymatron_inhabitant.topic_module.emoji.ContentConverter;
import com.raldeno.maternitymatron_inhabitant.topic_module.emoji.FacePanel;
import com.raldeno.maternitymatron_inhabitant.topic_module.emoji.Util;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicImage;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicMessage;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicPost;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.image.ImageTask;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;
import com.cyrevo.framework.widget.RoundedImageView;
import com.yanzhenjie.album.Album;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class FloorInfoActivity extends BaseActivity {

    /**
     * Post shown in the header; set by loadFloorInfo, changed locally after a like, and read by
     * the header, profile and like handlers.
     */
    private TopicPost floorInfo;
    private MessageEntityAdapter messageAdapter;
    /**
     * Same instance the adapter was built with, so it is cleared and filled in place, never
     * replaced.
     */
    private ArrayList<TopicMessage> messageList = new ArrayList<>();

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.et_content)
    EditText etContent;// 用户输入内容

    @BindView(R.id.ib_bq)
    View ibBq;// 添加表情

    @BindView(R.id.face)
    View addFaceToolView;// 点击添加表情后显示的表情选择框

    @BindView(R.id.btn_send)
    View btnSend;// 发送按钮

    private FacePanel facePanel;// 表情布局
    protected InputMethodManager inputMethodManager;// 软键盘管理类

    /**
     * Last page requested; 1 is the first page, raised by load-more and stepped back when a later
     * page fails with no body.
     */
    private int pageIndex = 1;
    /**
     * Read from the launching Intent's "floorId" extra and sent with every floor, message and
     * comment request.
     */
    private String floorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        setContentView(R.layout.activity_topic_floorinfo);
        super.onCreate(savedInstanceState);

        // First load; pull-to-refresh and a sent comment call the same method again.
        loadFloorInfo();
    }

    @Override
    protected void initViews() {

    }

    /**
     * Always returns true, so back either closes an open emoji panel and keeps the screen, or
     * finishes the activity.
     */
    @Override
    protected boolean interceptBack() {
        if (addFaceToolView.getVisibility() == View.VISIBLE) {
            addFaceToolView.setVisibility(View.GONE);
        } else {
            finish();
        }

        return true;
    }

    @Override
    protected void initListeners() {
        floorId = getIntent().getStringExtra("floorId");
    }

    @Override
    protected void initialize() {
        // The adapter shares messageList, so the load callbacks only need notifyDataSetChanged
        // after changing it.
        messageAdapter = new MessageEntityAdapter(this, messageList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(messageAdapter);

        // Pull-to-refresh reloads the post itself, which also restarts the messages at page 1.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFloorInfo();
            }
        });

        messageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex is raised before the request, and the failure path lowers it again
                // when no body comes back.
                pageIndex++;
                loadMessages(pageIndex);
            }
        }, rv);

        etContent.setOnTouchListener(new TouchHideListener());

        ibBq.setOnClickListener(new FaceToggleListener());

        btnSend.setOnClickListener(new SendClickListener());
    }

    /**
     * Requests one page of messages for floorId; page 1 replaces the list, and higher pages are
     * appended.
     */
    private void loadMessages(final int page) {
        MaternityApi api = new MaternityApi(this);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(FloorInfoActivity.this, false) {
            @Override
            public void onSuccess(ApiService apiService, com.cyrevo.framework.net.Request request, BaseBean baseBean) {
                if (srl.getState().u) {
                    srl.finishRefresh(true);
                }

                // A null info is treated as an empty page, so the list is left as it was and
                // load-more is ended.
                List<TopicMessage> newList = (List<TopicMessage>) baseBean.getInfo();
                if (newList == null) {
                    newList = new ArrayList<>();
                }

                // Page 1 starts over: old messages are dropped, and load-more is turned off when
                // the first page does not fill the screen.
                if (page == 1) {
                    messageList.clear();
                    messageAdapter.disableLoadMoreIfNotFullPage();
                }

                // An empty page marks the end of load-more; any items let it fire again for the
                // next page.
                if (newList.size() == 0) {
                    messageAdapter.loadMoreEnd();
                } else {
                    messageAdapter.loadMoreComplete();
                }

                messageList.addAll(newList);

                messageAdapter.notifyDataSetChanged();

                // After a fresh first page the list jumps back to the top, so the header is in
                // view again.
                if (page == 1) {
                    rv.scrollToPosition(0);
                }
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int errorCode) {
                if (srl.getState().u) {
                    srl.finishRefresh(false);
                }

                // When the server sent a body, its info is applied to the list in the same way as
                // on success, except that the list is not scrolled.
                if (baseBean!=null){
                    List<TopicMessage> newList = (List<TopicMessage>) baseBean.getInfo();
                    if (newList == null) {
                        newList = new ArrayList<>();
                    }

                    if (page == 1) {
                        messageList.clear();
                        messageAdapter.disableLoadMoreIfNotFullPage();
                    }

                    if (newList.size() == 0) {
                        messageAdapter.loadMoreEnd();
                    } else {
                        messageAdapter.loadMoreComplete();
                    }

                    messageList.addAll(newList);

                    messageAdapter.notifyDataSetChanged();
                }else {
                    // Rolls pageIndex back only if it still equals the failed page, so a later
                    // reset to 1 by a refresh is kept; e.g. page 3 fails with pageIndex 3, it
                    // becomes 2 and the next load-more asks for 3 again.
                    if (page > 1 && pageIndex == page) {
                        pageIndex = page - 1;
                    }
                    messageAdapter.loadMoreFail();
                    super.onFailed(apiService, request, baseBean, errorCode);
                }
            }
        });
        api.topicMessageList(floorId, page);
    }

    /**
     * Fetches the post for floorId as the logged-in user, or with a null user id when no one is
     * logged in.
     */
    private void loadFloorInfo() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService apiService, com.cyrevo.framework.net.Request request, BaseBean baseBean) {
                // On success, messages are loaded only after the header is built, always starting
                // from page 1.
                floorInfo = (TopicPost) baseBean.getInfo();
                showFloorInfo();

                pageIndex = 1;
                loadMessages(pageIndex);
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int errorCode) {
                if (srl.getState().u) {
                    srl.finishRefresh(false);
                }
                // On failure the empty view shows the server message when there is a body;
                // otherwise codes -4, -3 and -2 each set a fixed text, and any other code leaves
                // the old text.
                tvEmpty.setVisibility(View.VISIBLE);

                if (baseBean != null) {
                    tvEmpty.setText(baseBean.getMsg());
                } else {
                    switch (errorCode) {
                        case -4:
                            tvEmpty.setText("没有网络");
                            break;
                        case -3:
                            tvEmpty.setText("数据异常");
                            break;
                        case -2:
                            tvEmpty.setText("请求超时");
                            break;
                    }
                }
            }
        });
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        api.topicFoorGetinfo(user == null ? null : user.getId(), floorId);
    }

    /**
     * Builds a new header from floorInfo and sets it on the adapter; it runs again after each
     * successful load or like, and does nothing while floorInfo is null.
     */
    private void showFloorInfo() {

        if(floorInfo!=null){

            showTitleView().setText(floorInfo.getCtfFloor() + "楼");

            View header = LayoutInflater.from(activity).inflate(R.layout.header_topic_floor_info, null);

            RoundedImageView iv_avatar = (RoundedImageView) header.findViewById(R.id.iv_avatar);
            TextView tv_name = (TextView) header.findViewById(R.id.tv_name);
            TextView tv_type = (TextView) header.findViewById(R.id.tv_type);
            TextView tv_org = (TextView) header.findViewById(R.id.tv_org);
            TextView tv_num = (TextView) header.findViewById(R.id.tv_num);
            TextView tv_time = (TextView) header.findViewById(R.id.tv_time);
            final TextView tv_dz = (TextView) header.findViewById(R.id.tv_dz);
            TextView tv_pl = (TextView) header.findViewById(R.id.tv_pl);
            TextView tv_content = (TextView) header.findViewById(R.id.tv_content);


            RecyclerView rv_item_pic = (RecyclerView) header.findViewById(R.id.rv_item_pic);

            iv_avatar.setOval(true);
            try {
                String url = floorInfo.getUserHeadImage();
                // The avatar is requested at 45 dp square; with density 3.0 that is 135 by 135
                // pixels.
                float density = activity.getResources().getDisplayMetrics().density;
                imageLoader.loadImage(new ImageTask(iv_avatar, new URL(url), activity, new ImageSize((int) (45 * density), (int) (45.f * density))));
            } catch (MalformedURLException e) {
                // A URL that cannot be parsed clears the avatar instead of loading it.
                iv_avatar.setImageBitmap(null);
            }
            iv_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUserHomePage();
                }
            });

            tv_name.setText(floorInfo.getUserName());
            tv_org.setText(floorInfo.getUserOrgName());
            tv_num.setText(floorInfo.getCtfFloor() + "楼");
            tv_time.setText(floorInfo.getCtfCreateTime());
            tv_pl.setText(floorInfo.getMessageCount());

            // Only the value "Y" counts as liked and selects the filled icon.
            if ("Y".equals(floorInfo.getHasLike())) {
                tv_dz.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zy_dianzan_y, 0, 0, 0);
            } else {
                tv_dz.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zy_dianzan, 0, 0, 0);
            }
            tv_dz.setText("" + floorInfo.getCtfLikeCount());
            tv_dz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeFloor();
                }
            });

            Util.SetMessageTextView(activity, tv_content, floorInfo.getCtfContent());
            tv_type.setText(floorInfo.getUserBzName());
            // Identity "1" and "2" show the badge with their own background and text color; every
            // other value hides the badge.
            switch (floorInfo.getUserBzId()) {//身份
                case "1":// 月嫂
                    tv_type.setVisibility(View.VISIBLE);
                    tv_type.setBackgroundResource(R.drawable.bg_topic_nanny);
                    tv_type.setTextColor(0xFF4AD69D);
                    break;
                case "2":// 医生
                    tv_type.setVisibility(View.VISIBLE);
                    tv_type.setBackgroundResource(R.drawable.bg_topic_doctor);
                    tv_type.setTextColor(0xFFFF7C1C);
                    break;
                default:
                    tv_type.setVisibility(View.GONE);
                    break;
            }

            final List<TopicImage> floorImageList = floorInfo.getFloorImageList();

            // 头部最多显示 6 张图片
            List<TopicImage> imageList = new ArrayList<>();
            // Copies at most the first 6 images, e.g. 8 images give 6; the adapter also gets the
            // full count, 8.
            for (int i = 0; i < (floorImageList.size() > 6 ? 6 : floorImageList.size()); i++) {
                imageList.add(floorImageList.get(i));
            }

            TopicImageAdapter imagePicAdapter = new TopicImageAdapter(activity, imageList, floorImageList.size());
            // Three columns when more than one image is shown, one column for a single image;
            // vertical scrolling is turned off so the grid sits inside the outer list.
            rv_item_pic.setLayoutManager(new GridLayoutManager(activity, imageList.size() > 1 ? 3 : 1) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rv_item_pic.setAdapter(imagePicAdapter);
            imagePicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The gallery gets the URLs of all images, not only the 6 shown, and opens at
                    // the tapped position, which matches because the shown images are the first
                    // ones in order.
                    final List<TopicImage> floorImageList = floorInfo.getFloorImageList();

                    final ArrayList<String> urlList = new ArrayList<>();
                    for (TopicImage image : floorImageList) {
                        urlList.add(image.getCtiImageUrl());
                    }

                    Album.gallery(activity)
                            .checkedList(urlList)
                            .checkFunction(false)
                            .currentPosition(position)
                            .start();
                }
            });

            messageAdapter.setHeaderView(header);
        }
    }

    /**
     * Opens the author's page: the user's own page when the author id equals the logged-in id,
     * otherwise a page chosen by identity.
     */
    private void openUserHomePage() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        String userId = user == null ? null : user.getId();
        String authorId = floorInfo.getCtfUserId();
        // With no one logged in, userId is null, so the comparison is false and the identity
        // switch decides.
        if (authorId.equals(userId)) {
            Intent mineIntent = new Intent(activity, HomePageMineActivity.class);
            activity.startActivity(mineIntent);
        } else {
            // Identity "0" opens one kind of page, "1" and "2" share another, and any other value
            // opens nothing.
            switch (floorInfo.getUserBzId()) {//身份

                case "0":// 普通用户
                    Intent userIntent = new Intent(activity, HomePagePtActivity.class);
                    userIntent.putExtra("userId", authorId);
                    activity.startActivity(userIntent);
                    break;
                case "1":// 月嫂
                case "2":// 医生
                    Intent nopIntent = new Intent(activity, HomePageNopActivity.class);
                    nopIntent.putExtra("userId", authorId);
                    activity.startActivity(nopIntent);
                    break;
            }
        }
    }

    /**
     * A second like is refused locally; without a login the login screen opens instead of a
     * request.
     */
    private void likeFloor() {

        if ("Y".equals(floorInfo.getHasLike())) {
            ToastUtils.showShortToast(activity, "您已经赞过啦");
        } else {

            UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
            if (user == null) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            } else {
                final MaternityApi api = new MaternityApi(activity);
                api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                    @Override
                    public void onSuccess(ApiService apiService, com.cyrevo.framework.net.Request request, BaseBean baseBean) {
                        // On success the count is raised locally without refetching, e.g. 4
                        // becomes 5, and the header is rebuilt with the filled icon.
                        floorInfo.setCtfLikeCount(floorInfo.getCtfLikeCount() + 1);
                        floorInfo.setHasLike("Y");
                        showFloorInfo();
                    }
                });

                api.topicFloorLike(user.getId(), floorInfo.getCtfId());
            }
        }
    }

    private class SendClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The editor text, including inserted emoji spans, is converted to the message form
            // before the empty check and before sending.
            String content = ContentConverter.convertToMsg(etContent.getText(),activity);
            if (isNullString(content)) {
                ToastUtils.showShortToast(activity, "请输入内容");
            } else {
                sendComment(content);
            }
        }
    }

    /**
     * Posts the comment as the logged-in user, or opens the login screen and sends nothing when no
     * one is logged in.
     */
    private void sendComment(String content) {

        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onSuccess(ApiService apiService, com.cyrevo.framework.net.Request request, BaseBean baseBean) {
                    // After a successful send the panel closes and the input is cleared;
                    // loadFloorInfo then refreshes the header and reloads messages from page 1.
                    addFaceToolView.setVisibility(View.GONE);
                    etContent.setText(null);
                    loadFloorInfo();
                }
            });
            api.topicMessageAddcomment(user.getId(), content, floorId);
        }
    }

    private class FaceToggleListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The panel is built on the first tap and reused after that.
            if (facePanel == null) {
                facePanel = new FacePanel(FloorInfoActivity.this, addFaceToolView);
                facePanel.setFaceOpreateListener(faceListener);
            }

            // Toggles between the emoji panel and the soft keyboard so the two are never open
            // together.
            if (addFaceToolView.getVisibility() == View.VISIBLE) {
                addFaceToolView.setVisibility(View.GONE);
                inputMethodManager.showSoftInput(etContent, 0);
            } else {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                addFaceToolView.setVisibility(View.VISIBLE);

                // Focus is moved to the input because faceListener only edits the focused
                // EditText.
                etContent.requestFocus();
            }
        }
    }

    /**
     * Inserts and deletes emoji in whichever EditText has focus; if focus is elsewhere, nothing
     * changes.
     */
    FacePanel.FaceOperateListener faceListener = new FacePanel.FaceOperateListener() {

        @Override
        public void onFaceSelected(SpannableString spannableString) {
            if (spannableString != null) {
                View focusView = getCurrentFocus();
                if (focusView instanceof EditText) {
                    EditText editText = (EditText) focusView;
                    editText.append(spannableString);
                }
            }
        }

        @Override
        public void onFaceDeleted() {
            View focusView = getCurrentFocus();
            if (focusView instanceof EditText) {
                EditText editText = (EditText) focusView;
                int selectionStart = editText.getSelectionStart();
                String content = editText.getText().toString();

                // A delete with the cursor at position 0 does nothing.
                if (selectionStart > 0) {
                    // endStr is everything from one character before the cursor to the end, so it
                    // equals "]" only when the cursor is at the end and the text ends with "]".
                    String endStr = content.substring(selectionStart - 1);
                    if ("]".equals(endStr)) {
                        int index = content.lastIndexOf("[");
                        // Deletes from the last "[" to the cursor; e.g. "hi[smile]" with the
                        // cursor at 9 removes 2 to 9 and leaves "hi". With no "[" only the "]" is
                        // removed.
                        editText.getText().delete(index < 0 ? selectionStart - 1 : index, selectionStart);
                    } else {
                        // In every other case one character before the cursor is deleted.
                        editText.getText().delete(selectionStart - 1, selectionStart);
                    }
                }
            }
        }
    };

    private class TouchHideListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            addFaceToolView.setVisibility(View.GONE);
            // Returns false so the EditText still handles the touch itself, keeping its focus and
            // keyboard behavior.
            return false;
        }
    }

}
