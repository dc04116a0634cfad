/*
 * Binds topic posts into list rows and handles taps on them. Each row shows the author, time,
 * title, an optional role tag and the read, comment, like and share counts. Below those it shows
 * either a grid of up to six images or one video frame, plus a source label for synced posts. Taps
 * on the avatar, like or share views go through onItemChildClick, and a tap on the row opens the
 * detail screen. Like and share call the server and, on success, raise the count on the same
 * TopicDetail object and refresh its row. The Context is cast to Activity and FragmentActivity for
 * the gallery and share sheet, so it must be one.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.HomePageMineActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.HomePageNopActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.HomePagePtActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.TopicInfoActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.VoteTopicInfoActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicImage;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicDetail;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicVideo;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.util.ToastUtils;
import com.cyrevo.framework.util.ScreenUtils;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题适配器
 */

public class TopicAdapter extends BaseQuickAdapter<TopicDetail, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Used for inflating, resources, starting screens and API calls; the gallery and share paths
     * cast it to Activity and FragmentActivity.
     */
    private Context context;
    /**
     * Width in pixels for a horizontal video frame: screen width less 20dp, computed once in the
     * constructor.
     */
    private int contentWidth;
    private float density;
    /**
     * openAuthorPage ignores avatar taps on posts whose author id equals this value; if it is
     * null, no post matches it.
     */
    private String currentUserId;

    public TopicAdapter(Context context, @Nullable List<TopicDetail> data, boolean addEmpty, String currentUserId) {
        super(R.layout.item_topic, data);
        this.context = context;
        this.currentUserId = currentUserId;

        contentWidth = ScreenUtils.getWidth(context);
        density = context.getResources().getDisplayMetrics().density;
        // Example: on a 1080px screen at density 3.0, 1080 - 3.0 × 20 = 1020px.
        contentWidth = (int) (contentWidth - density * 20);

        // With addEmpty the adapter gets an empty-state view with its own text and image; without
        // it an empty list has no placeholder.
        if (addEmpty) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_train, null);
            TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
            ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
            tvEmpty.setText("暂无发布内容~");
            ivEmpty.setImageResource(R.mipmap.tz_wu);
            setEmptyView(emptyView);
        }

        // The adapter is its own listener, so row taps reach onItemClick and taps on views
        // registered with addOnClickListener reach onItemChildClick.
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicDetail item) {
        bindItem(helper, item);
    }

    /**
     * Every visibility, padding and size is set in both branches because recycled rows keep values
     * from the topic they showed before.
     */
    protected void bindItem(BaseViewHolder holder, final TopicDetail topic) {
        int position = holder.getAdapterPosition();
        // The adapter position counts the header view, so subtracting one gives the topic's index
        // in the data; index 0 gets no top padding, and later rows get a 10dp gap.
        if (getHeaderLayout() != null) {
            position = position - 1;
        }

        View vRoot = holder.getView(R.id.root_layout);
        if (position == 0) {
            vRoot.setPadding(0, 0, 0, 0);
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            vRoot.setPadding(0, (int) (density * 10), 0, 0);
        }

        ImageView ivAvatar = (ImageView) holder.getView(R.id.iv_avatar);
        String userHeadImage = topic.getUserHeadImage();

        float density = context.getResources().getDisplayMetrics().density;
        // The avatar is requested at 45dp square in pixels, for example 135 × 135 at density 3.0,
        // with a placeholder resource.
        NetImageLoader.getInstance().loadImageFromNet(context, ivAvatar, userHeadImage, new ImageSize((int)(45*density),(int)(45*density)), R.mipmap.taolun_tx2, true);
        // Registering the avatar, like and share views as child-click targets sends their taps to
        // onItemChildClick instead of onItemClick.
        holder.addOnClickListener(R.id.iv_avatar);
        holder.setText(R.id.tv_name, topic.getUserNickName());
        holder.setText(R.id.tv_org, topic.getUserOrgName());
        holder.setText(R.id.tv_time, topic.getCtiCreateTime());
        holder.setText(R.id.tv_title, topic.getCtiTitle());

        holder.setText(R.id.tv_type, topic.getUserBzName());
        // Role id "1" and "2" show the tag in a green or orange style; any other id hides it.
        switch (topic.getUserBzId()) {
            case "1":
                holder.setVisible(R.id.tv_type, true);
                holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_topic_nanny);
                holder.setTextColor(R.id.tv_type, 0xff4ad69d);
                break;
            case "2":
                holder.setVisible(R.id.tv_type, true);
                holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_topic_doctor);
                holder.setTextColor(R.id.tv_type, 0xffff7c1c);
                break;
            default:
                holder.setVisible(R.id.tv_type, false);
                break;
        }


        holder.setText(R.id.tv_ll, topic.getCtiReadCount());
        holder.setText(R.id.tv_pl, topic.getDynamicCount());

        TextView tvDz = (TextView) holder.getView(R.id.tv_dz);
        // A positive likeThisCount selects the filled icon; likeTopic uses the same test to refuse
        // a second like.
        if (topic.getLikeThisCount() > 0) {
            tvDz.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zy_dianzan_y, 0, 0, 0);
        } else {
            tvDz.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zy_dianzan, 0, 0, 0);
        }
        // Appending "" turns the int into a String, so the text overload of setText is used and
        // not the one that reads the int as a string resource id.
        holder.setText(R.id.tv_dz, topic.getCtiLikeCount() + "");
        holder.addOnClickListener(R.id.tv_dz);

        holder.setText(R.id.tv_fx, topic.getCtiShareCount() + "");
        holder.addOnClickListener(R.id.tv_fx);

        TopicVideo topicVideo = topic.getTopicVideo();
        // With no video the video views are hidden and the image grid shown; setGone(id, true)
        // makes a view visible and false makes it gone.
        if (topicVideo == null) {
            holder.setGone(R.id.iv_video, false);
            holder.setGone(R.id.iv_play, false);
            holder.setGone(R.id.rv_item_pic, true);
            RecyclerView rvItemPic = (RecyclerView) holder.getView(R.id.rv_item_pic);
            List<TopicImage> images = topic.getImages();
            List<TopicImage> data = new ArrayList<>();
            // Copies at most the first six images; for example nine images give six cells, while
            // the full count of nine is still passed to TopicImageAdapter.
            for (int i = 0; i < (images.size() > 6 ? 6 : images.size()); i++) {
                data.add(images.get(i));
            }
            TopicImageAdapter adapter = new TopicImageAdapter(context, data, images.size());
            // One image gets a single column spanning the width, two or more a three-column grid;
            // vertical scrolling is off so the nested grid does not scroll inside the outer list.
            rvItemPic.setLayoutManager(new GridLayoutManager(context, data.size() > 1 ? 3 : 1) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rvItemPic.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The gallery gets every image URL, not only the six shown; the shown cells
                    // are the first six, so the tapped position is the same index in the full
                    // list.
                    List<TopicImage> images = topic.getImages();
                    ArrayList<String> data = new ArrayList<>();
                    for (TopicImage image : images) {
                        data.add(image.getCtiImageUrl());
                    }
                    Album.gallery((Activity) context)
                            .checkedList(data)
                            .checkFunction(false)
                            .currentPosition(position)
                            .start();
                }
            });
        } else {
            holder.setGone(R.id.iv_video, true);
            holder.setGone(R.id.iv_play, true);
            holder.setGone(R.id.rv_item_pic, false);
            ImageView ivVideo = (ImageView) holder.getView(R.id.iv_video);
            ViewGroup.LayoutParams lp = ivVideo.getLayoutParams();
            // TRANSVERSE uses the full content width with a 4:7 height, and integer division runs
            // first, so 1020px gives 1020 / 7 = 145, times 4 = 580px; other modes get a fixed 180
            // × 270dp box.
            if ("TRANSVERSE".equals(topicVideo.getCtvShowMode())) {
                //横屏
                if (lp == null) {
                    // When the view has no layout params yet, ConstraintLayout params are created,
                    // which assumes the video view sits in a ConstraintLayout.
                    lp = new ConstraintLayout.LayoutParams(contentWidth, contentWidth / 7 * 4);
                } else {
                    lp.width = contentWidth;
                    lp.height = contentWidth / 7 * 4;
                }
                ivVideo.setLayoutParams(lp);
            } else {
                //竖屏
                if (lp == null) {
                    lp = new ConstraintLayout.LayoutParams((int) (180 * density), (int) (270 * density));
                } else {
                    lp.width = (int) (180 * density);
                    lp.height = (int) (270 * density);
                }
            }
            ivVideo.setLayoutParams(lp);
            String ctiVideoUrl = topicVideo.getCtiVideoUrl();
            // Glide decodes the frame at one microsecond into the video and shows it
            // center-cropped as the thumbnail.
            Glide.with(context).load(ctiVideoUrl).apply(new RequestOptions().centerCrop().frame(1L))
                    .into(ivVideo);
        }

        // Synced posts show a source label: ALBUM names the album by the topic title, RECORD uses
        // fixed text, and other sync types set no text here.
        if ("Y".equals(topic.getCtiIsSync())) {
            holder.setGone(R.id.tv_tb, true);
            String syncType = topic.getSyncType();
            switch (syncType) {
                case "ALBUM":
                    holder.setText(R.id.tv_tb, "来自“成长空间” 相册《" + topic.getCtiTitle() + "》");
                    break;
                case "RECORD":
                    holder.setText(R.id.tv_tb, "来自“成长记录”");
                    break;
            }
        } else {
            holder.setGone(R.id.tv_tb, false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position passed in is used directly as the data index for getItem, with no header
        // offset applied here.
        TopicDetail item = getItem(position);
        switch (view.getId()) {
            case R.id.iv_avatar:
                openAuthorPage(item);
                break;
            case R.id.tv_dz:
                likeTopic(item);
                break;
            case R.id.tv_fx:
                shareTopic(item);
                break;
        }
    }

    private void shareTopic(TopicDetail topic) {
        // Only topics whose share flag is "Y" open the sheet; others get a toast.
        if ("Y".equals(topic.getCtiIsOpenShare())) {
            ShareBottomSheet shareSheet = new ShareBottomSheet();
            Bundle bundle = new Bundle();
            // The link is the web root path plus the topic page with the id as query, for example
            // topic id 42 gives share/topic/index.html?topicId=42 after the root.
            bundle.putString("sharelink", ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/topic/index.html?topicId=" + topic.getCtiId());
            ArrayList<TopicImage> images = topic.getImages();
            // The first image, when any exist, becomes the share preview.
            if (images != null && images.size() > 0) {
                bundle.putString("image", images.get(0).getCtiImageUrl());
            }
            bundle.putString("title", topic.getCtiTitle());
            bundle.putString("description", topic.getCtiContent());
            bundle.putString("shareFlag", "SHARE_TOPIC_SCORE_ADD");
            bundle.putString("shareFlagId", topic.getCtiId());
            shareSheet.setArguments(bundle);
            shareSheet.show(((FragmentActivity)context).getSupportFragmentManager(), "Dialog");

            // The share is reported to the server right after the sheet is shown, before the user
            // picks a target.
            reportShare(topic);
        } else {
            ToastUtils.showShortToast(context, "该贴子不允许分享");
        }
    }

    //上报分享
    private void reportShare(final TopicDetail topic) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // A logged-out user sends a null id.
        String id = user == null ? null : user.getId();
        MaternityApi api = new MaternityApi(context);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(context, false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean response) {
                // On success the count is raised locally instead of reloaded; indexOf finds the
                // row through TopicDetail equality, and a header adds one because
                // notifyItemChanged takes adapter positions. A topic no longer in the list is
                // skipped.
                topic.setCtiShareCount(topic.getCtiShareCount() + 1);
                int index = getData().indexOf(topic);
                if (index != -1) {
                    int pos = index;
                    if (TopicAdapter.this.getHeaderLayout() != null) {
                        pos++;
                    }
                    TopicAdapter.this.notifyItemChanged(pos);
                }
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean response, int code) {

            }
        });
        api.topicInfoSharetopic(id, topic.getCtiId());
    }

    private void openAuthorPage(TopicDetail topic) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // Two ids decide the target: the field set at construction blocks navigation, and the
        // logged-in user's id, held in a local that shadows the field, selects the own-profile
        // screen.
        String currentUserId = user == null ? null : user.getId();
        String topicUserId = topic.getCtiUserId();

        // 发布者与构造时传入的用户相同时不跳转
        if (!topicUserId.equals(this.currentUserId)) {
            if (topicUserId.equals(currentUserId)) {
                //跳转到个人主页
                Intent intent = new Intent(context, HomePageMineActivity.class);
                context.startActivity(intent);
            } else {
                //跳转到其他人主页
                switch (topic.getUserBzId()) {
                    // Role "0" opens HomePagePtActivity and "1" or "2" opens HomePageNopActivity,
                    // each with the author id as "userId"; any other role opens nothing.
                    case "0":
                        Intent pregIntent = new Intent(context, HomePagePtActivity.class);
                        pregIntent.putExtra("userId", topic.getCtiUserId());
                        context.startActivity(pregIntent);
                        break;
                    case "1"://月嫂
                    case "2"://医
                        Intent intent = new Intent(context, HomePageNopActivity.class);
                        intent.putExtra("userId", topic.getCtiUserId());
                        context.startActivity(intent);
                        break;
                }
            }
        }
    }

    //点赞
    private void likeTopic(final TopicDetail topic) {
        // A topic already liked is refused with a toast, and a logged-out user is sent to login
        // instead of calling the server.
        if (topic.getLikeThisCount() > 0) {
            ToastUtils.showShortToast(context, "您已经赞过啦");
        } else {
            UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
            if (user == null) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            } else {
                MaternityApi api = new MaternityApi(context);
                api.setOnTaskExecuteListener(new ProgressRequestCallback(context, true) {
                    @Override
                    public void onSuccess(ApiService apiService, Request request, BaseBean response) {
                        // Both counts rise together: ctiLikeCount for the shown total, and
                        // likeThisCount so the rebind shows the filled icon and later taps are
                        // refused.
                        topic.setCtiLikeCount(topic.getCtiLikeCount() + 1);
                        topic.setLikeThisCount(topic.getLikeThisCount() + 1);
                        final int index = getData().indexOf(topic);
                        if (index != -1) {
                            int pos = index;
                            if (TopicAdapter.this.getHeaderLayout() != null) {
                                pos++;
                            }
                            TopicAdapter.this.notifyItemChanged(pos);
                        }
                    }
                });
                api.topicLike(user.getId(), topic.getCtiId());
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Row taps open the detail screen for the topic at that data index.
        TopicDetail item = getItem(position);
        openTopicDetail(item);
    }

    //打开贴子详情
    private void openTopicDetail(TopicDetail item) {
        // Vote topics ("Y") go to VoteTopicInfoActivity and all others to TopicInfoActivity, each
        // with the id as "topicId".
        if ("Y".equals(item.getCtiIsVote())) {
            Intent intent = new Intent(context, VoteTopicInfoActivity.class);
            intent.putExtra("topicId", item.getCtiId());
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, TopicInfoActivity.class);
            intent.putExtra("topicId", item.getCtiId());
            context.startActivity(intent);
        }
    }
}
