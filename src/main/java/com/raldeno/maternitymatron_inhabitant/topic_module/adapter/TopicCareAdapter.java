/*
 * Binds a list of TopicDetail posts into cards and acts on taps on them. Each card shows the
 * author's avatar, name and badge, the post's counters, a sync-source label, and either an image
 * grid or a video thumbnail. The adapter registers itself as both the row and child click
 * listener: a row tap opens a detail screen, and onItemChildClick routes delete, like, avatar and
 * share taps to private handlers. Those handlers call MaternityApi with a ProgressRequestCallback.
 * On success they change the TopicDetail held in getData() and notify its row, adding one to the
 * index when a header layout exists. Image grids are handled by a TopicImageAdapter that is built
 * anew on every bind.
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
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.topic_module.HomePageMineActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.HomePageNopActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.HomePagePtActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.TopicInfoActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.VoteTopicInfoActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicDetail;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicImage;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicVideo;
import com.cyrevo.framework.image.ImageLoader2;
import com.cyrevo.framework.image.ImageTask;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.util.ToastUtils;
import com.cyrevo.framework.widget.RoundedImageView;
import com.yanzhenjie.album.Album;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class TopicCareAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private Context context;
    /**
     * Screen width in pixels minus 20dp, set once in the constructor and used as the width of
     * landscape video thumbnails.
     */
    private int itemWidth;
    private float density;
    /**
     * Loads author avatars. It is created once per adapter and shared by all rows.
     */
    private ImageLoader2 imageLoader;

    public TopicCareAdapter(Context context,  @Nullable List<TopicDetail> data) {
        super(R.layout.item_topic_care, data);
        this.context = context;
        itemWidth = ScreenUtils.getWidth(context);
        density = context.getResources().getDisplayMetrics().density;
        // 20 * density turns 20dp into pixels, e.g. a 1080px-wide screen at density 3 gives 1080 -
        // 60 = 1020.
        itemWidth = (int) (itemWidth - 20 * density);
        // Inflated without a parent; the base adapter shows it in place of rows when the data list
        // is empty.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null);
        setEmptyView(emptyView);
        imageLoader = new ImageLoader2(context);
        // The adapter is its own listener, so row taps reach onItemClick and taps on views
        // registered with addOnClickListener reach onItemChildClick.
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The data list must hold only TopicDetail objects; any other element makes this cast
        // throw ClassCastException.
        bindTopic(baseViewHolder, (TopicDetail) o);
    }

    protected void bindTopic(BaseViewHolder holder, TopicDetail topic) {
        int position = holder.getAdapterPosition();
        View root = holder.getView(R.id.root_layout);
        // The first row gets no top padding and every later row gets 10dp, which spaces the cards
        // apart.
        if (position == 0) {
            root.setPadding(0, 0, 0, 0);
        } else {
            root.setPadding(0, (int) (10 * context.getResources().getDisplayMetrics().density), 0, 0);
        }
        //设置头像
        RoundedImageView riv = holder.getView(R.id.iv_avatar);
        riv.setOval(true);
        try {
            String userHeadImage = topic.getUserHeadImage();
            float density = context.getResources().getDisplayMetrics().density;
            // The avatar is requested at 45dp square. A URL string that cannot be parsed throws
            // MalformedURLException, which is caught below.
            imageLoader.loadImage(new ImageTask(riv, new URL(userHeadImage), context, new ImageSize((int) (45 * density), (int) (45 * density))));
        } catch (MalformedURLException e) {
            // Clearing the bitmap keeps a recycled view from showing the avatar of the row it last
            // held.
            riv.setImageBitmap(null);
        }
        // Registering the avatar sends its taps to onItemChildClick instead of opening the topic.
        holder.addOnClickListener(R.id.iv_avatar);
        holder.setText(R.id.tv_name, topic.getUserNickName());
        holder.setText(R.id.tv_org, topic.getUserOrgName());
        holder.setText(R.id.tv_time, topic.getCtiCreateTime());
        holder.setText(R.id.tv_title, topic.getCtiContent());
        holder.setText(R.id.tv_type, topic.getUserBzName());
        // Badge id "1" gets a green-text style and "2" an orange-text style, with colours in ARGB;
        // any other id hides the badge.
        switch (topic.getUserBzId()) {
            case "1": {
                holder.setVisible(R.id.tv_type, true);
                holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_topic_nanny);
                holder.setTextColor(R.id.tv_type, 0xFF4AD69D);
                break;
            }
            case "2": {
                holder.setVisible(R.id.tv_type, true);
                holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_topic_doctor);
                holder.setTextColor(R.id.tv_type, 0xFFFF7C1C);
                break;
            }
            default: {
                holder.setVisible(R.id.tv_type, false);
                break;
            }
        }
        holder.setText(R.id.tv_ll, topic.getCtiReadCount());
        holder.setText(R.id.tv_pl, topic.getDynamicCount());
        TextView tv_dianzan = holder.getView(R.id.tv_dz);
        // The filled like icon shows when likeThisCount is above zero. likeTopic uses the same
        // test to refuse a second like.
        if(topic.getLikeThisCount()>0){
            tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zy_dianzan_y,0,0,0);
        }else{
            tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zy_dianzan,0,0,0);
        }
        // Appending "" makes a String, so setText takes the CharSequence overload rather than
        // treating the int as a resource id.
        holder.setText(R.id.tv_dz, topic.getCtiLikeCount() + "");
        holder.addOnClickListener(R.id.tv_dz);
        holder.setText(R.id.tv_fx, topic.getCtiShareCount() + "");
        holder.addOnClickListener(R.id.tv_fx);
        holder.addOnClickListener(R.id.delete);
        TopicVideo video = topic.getTopicVideo();
        // With no video, the video views are hidden and the image grid is shown; setGone(id, true)
        // means visible here.
        if (video == null) {
            holder.setGone(R.id.iv_video, false);
            holder.setGone(R.id.iv_play, false);
            holder.setGone(R.id.rv_item_pic, true);
            RecyclerView rvImages = holder.getView(R.id.rv_item_pic);
            List<TopicImage> allImages = topic.getImages();
            List<TopicImage> images = new ArrayList<>();
            // At most the first six images are bound, e.g. 9 images give count 6. The full size is
            // passed on so the grid can label the hidden ones.
            int count = allImages.size() > 6 ? 6 : allImages.size();
            for (int i = 0; i < count; i++) {
                images.add(allImages.get(i));
            }
            TopicImageAdapter adapter = new TopicImageAdapter(context, images, allImages.size());
            // Three columns for two or more images, one column for a single image. Vertical
            // scrolling is turned off so the nested grid does not scroll inside the list.
            rvImages.setLayoutManager(new GridLayoutManager(context, images.size() > 1 ? 3 : 1) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rvImages.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The gallery gets every image URL, not only the six shown. The tapped
                    // position still matches because the shown images are the first six. The
                    // context must be an Activity.
                    List<TopicImage> allImages = topic.getImages();
                    ArrayList<String> checkedList = new ArrayList<String>();
                    for(TopicImage image : allImages){
                        checkedList.add(image.getCtiImageUrl());
                    }
                    Album.gallery((Activity) context).checkedList(checkedList)
                            .checkFunction(false).currentPosition(position).start();
                }
            });
        } else {
            holder.setGone(R.id.iv_video, true);
            holder.setGone(R.id.iv_play, true);
            holder.setGone(R.id.rv_item_pic, false);
            ImageView ivPic = holder.getView(R.id.iv_video);
            ViewGroup.LayoutParams params = ivPic.getLayoutParams();
            // "TRANSVERSE" videos span itemWidth at a 7:4 ratio, e.g. 1020 / 7 = 145 by integer
            // division, times 4 = 580. Any other mode uses a fixed 180x270dp portrait box.
            if ("TRANSVERSE".equals(video.getCtvShowMode())) {
                if (params == null) {
                    // ConstraintLayout params are created only when the view has none yet.
                    params = new ConstraintLayout.LayoutParams(itemWidth, itemWidth / 7 * 4);
                } else {
                    params.width = itemWidth;
                    params.height = itemWidth / 7 * 4;
                }
                ivPic.setLayoutParams(params);
            } else {
                if (params == null) {
                    params = new ConstraintLayout.LayoutParams((int) (180 * density), (int) (270 * density));
                } else {
                    params.width = (int) (180 * density);
                    params.height = (int) (270 * density);
                }
            }
            ivPic.setLayoutParams(params);
            String url = video.getCtiVideoUrl();
            // Glide loads from the video URL into the thumbnail view, centre-cropped to the box
            // set above.
            Glide.with(context).load(url).apply(new RequestOptions()
                    .centerCrop()).into(ivPic);
        }
        // Synced posts show a source label: "RECORD" gets fixed text, and "ALBUM" gets text that
        // includes the topic title.
        if ("Y".equals(topic.getCtiIsSync())) {
            holder.setGone(R.id.tv_tb, true);
            switch (topic.getSyncType()) {
                case "RECORD": {
                    holder.setText(R.id.tv_tb, "来自“成长记录”");
                    break;
                }
                case "ALBUM": {
                    holder.setText(R.id.tv_tb, "来自“成长空间” 相册《"+topic.getCtiTitle()+"》");
                    break;
                }
                default: {
                    break;
                }
            }
        } else {
            holder.setGone(R.id.tv_tb, false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The switch matches on the view ids registered with addOnClickListener in bindTopic.
        TopicDetail data = (TopicDetail) getItem(position);
        switch (view.getId()){
            case R.id.delete:{
                confirmCancelCollect(data);
                break;
            }
            case R.id.tv_dz:{
                likeTopic(data);
                break;
            }
            case R.id.iv_avatar:{
                openUserHome(data);
                break;
            }
            case R.id.tv_fx:{
                shareTopic(data);
                break;
            }
        }
    }

    /**
     * 分享帖子
     */
    private void shareTopic(TopicDetail data){
        // Sharing happens only when ctiIsOpenShare is exactly "Y"; otherwise a toast says the post
        // cannot be shared.
        if("Y".equals(data.getCtiIsOpenShare())) {
            ShareBottomSheet shareBottomSheet = new ShareBottomSheet();
            Bundle bundle = new Bundle();
            // The share link is the SHARE_WEB_ROOT path plus a topic page, with the topic id as a
            // query parameter. The first image, if any, becomes the share thumbnail.
            bundle.putString("sharelink", ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/topic/index.html?topicId=" + data.getCtiId());
            ArrayList<TopicImage> images = data.getImages();
            if (images != null && images.size() > 0) {
                bundle.putString("image", images.get(0).getCtiImageUrl());
            }
            bundle.putString("title", data.getCtiTitle());
            bundle.putString("description", data.getCtiContent());
            bundle.putString("shareFlag", "SHARE_TOPIC_SCORE_ADD");
            bundle.putString("shareFlagId", data.getCtiId());
            shareBottomSheet.setArguments(bundle);
            // The context must be a FragmentActivity, or this cast throws.
            shareBottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(), "Dialog");
            // The share is recorded as soon as the sheet is shown, not after the user picks a
            // target.
            recordShare(data);
        }else{
            ToastUtils.showShortToast(context, "该贴子不允许分享");
        }
    }

    /**
     * 记录分享
     */
    private void recordShare(TopicDetail data){
        // No login check is made here; a logged-out user sends a null user id.
        final UserProfile userInfo = MaternityMatronApplicationLike.getInstance().getUser();
        MaternityApi api = new MaternityApi(context);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(context, false) {
            // Failures are ignored and the local share count stays unchanged.
            @Override
            public void onFailed(ApiService serviceTag, Request request, BaseBean response, int returnCode) {
            }
            @Override
            public void onSuccess(ApiService serviceTag, Request request, BaseBean response) {
                data.setCtiShareCount(data.getCtiShareCount() + 1);
                // The row is found by indexOf, which gives -1 if the topic has left the list
                // meanwhile. A header shifts adapter positions by one, e.g. data index 2 becomes
                // row 3.
                int index = getData().indexOf(data);
                if(index != -1){
                    if(getHeaderLayout() != null){
                        index++;
                    }
                    notifyItemChanged(index);
                }
            }
        });
        api.topicInfoSharetopic(userInfo==null? null:userInfo.getId(), data.getCtiId());
    }

    /**
     * 查看用户主页
     */
    private void openUserHome(TopicDetail data){
        // myId stays null when logged out, so the equals test fails and the author's type decides
        // the screen.
        final UserProfile userInfo = MaternityMatronApplicationLike.getInstance().getUser();
        String myId = null;
        if (userInfo != null) {
            myId = userInfo.getId();
        }
        if (data.getCtiUserId().equals(myId)) {
            Intent intent = new Intent(context, HomePageMineActivity.class);
            context.startActivity(intent);
        } else
            switch (data.getUserBzId()) {
                case "0": {
                    Intent intent = new Intent(context, HomePagePtActivity.class);
                    intent.putExtra("userId", data.getCtiUserId());
                    context.startActivity(intent);
                    break;
                }
                case "1":
                case "2": {
                    Intent intent = new Intent(context, HomePageNopActivity.class);
                    intent.putExtra("userId", data.getCtiUserId());
                    context.startActivity(intent);
                    break;
                }
                default: {
                    break;
                }
            }
    }

    /**
     * Asks for confirmation first; only the right button goes on to cancelCollect.
     */
    private void confirmCancelCollect(TopicDetail data){
        final ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setText("确定取消收藏吗？");
        confirmDialog.setLeftButtonText("取消");
        confirmDialog.setRightButtonText("确定");
        confirmDialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onLeftButtonClick(ConfirmDialog dialog) {
                dialog.cancel();
            }
            @Override
            public void onRightButtonClick(ConfirmDialog dialog) {
                // The dialog is closed before the request starts.
                dialog.cancel();
                cancelCollect(data);
            }
        });
        confirmDialog.show();
    }

    /**
     * 取消收藏
     */
    private void cancelCollect(TopicDetail data){
        final UserProfile userInfo = MaternityMatronApplicationLike.getInstance().getUser();
        // A logged-out user is sent to the login screen and no request is made.
        if(userInfo==null){
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }else {
            MaternityApi api = new MaternityApi(context);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context, true) {
                @Override
                public void onSuccess(ApiService serviceTag, Request request, BaseBean response) {
                    int index = getData().indexOf(data);
                    if(index != -1){
                        // On success the topic is removed from the backing list. The removal is
                        // reported at its adapter position, which is one higher when a header is
                        // present.
                        getData().remove(index);
                        notifyItemRemoved(getHeaderLayout() != null ? index + 1 : index);
                    }
                    // When the host is HomePageMineActivity, its user info is reloaded with the
                    // argument false.
                    if(context instanceof HomePageMineActivity){
                        ((HomePageMineActivity)context).topicUserInfo(false);
                    }
                }
            });
            // The flag "N" sets the topic's collected state to off for this user.
            api.topicCollectChange(userInfo.getId(), data.getCtiId(), "N");
        }
    }

    /**
     * 点赞
     */
    private void likeTopic(TopicDetail data){
        // The check is local only: it relies on likeThisCount from the loaded data.
        if(data.getLikeThisCount()>0){
            ToastUtils.showShortToast(context, "您已经赞过啦");
        }else {
            final UserProfile userInfo = MaternityMatronApplicationLike.getInstance().getUser();
            if(userInfo==null){
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }else {
                MaternityApi api = new MaternityApi(context);
                api.setOnTaskExecuteListener(new ProgressRequestCallback(context, true) {
                    @Override
                    public void onSuccess(ApiService serviceTag, Request request, BaseBean response) {
                        // Both counts rise locally on success, so the rebound row shows the new
                        // total and the filled icon without a reload.
                        data.setCtiLikeCount(data.getCtiLikeCount() + 1);
                        data.setLikeThisCount(data.getLikeThisCount() + 1);
                        int index = getData().indexOf(data);
                        if (index != -1) {
                            notifyItemChanged(getHeaderLayout() != null ? index + 1 : index);
                        }
                    }
                });
                api.topicLike(userInfo.getId(), data.getCtiId());
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap anywhere else on the card opens the topic's detail screen.
        openTopicDetail((TopicDetail) getItem(position));
    }

    /**
     * 打开帖子详情
     */
    private void openTopicDetail(TopicDetail data){
        // Vote posts ("Y") open VoteTopicInfoActivity and all others open TopicInfoActivity; both
        // receive the topic id as "topicId".
        if("Y".equals(data.getCtiIsVote())){
            Intent intent = new Intent(context, VoteTopicInfoActivity.class);
            intent.putExtra("topicId", data.getCtiId());
            context.startActivity(intent);
        }else {
            Intent intent = new Intent(context, TopicInfoActivity.class);
            intent.putExtra("topicId", data.getCtiId());
            context.startActivity(intent);
        }
    }
}
