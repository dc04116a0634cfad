/*
 * Binds the signed-in user's own topic posts into a list of cards and handles the actions on each
 * card: opening, deleting, liking and sharing the topic. The constructor sets the row layout and
 * an empty view, and registers the adapter itself as both item and child click listener. Clicks
 * therefore arrive in onItemClick and onItemChildClick, which look up the TopicDetail by position
 * and dispatch to the private action methods. Delete and like need a user from the application
 * singleton, otherwise they open the login screen. On a successful server call they change the
 * backing list or the item, notify that row, and, when the host is HomePageMineActivity, ask it to
 * refresh its counts.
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
import com.raldeno.maternitymatron_inhabitant.topic_module.TopicInfoActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.VoteTopicInfoActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicDetail;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicImage;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicVideo;
import com.cyrevo.framework.image.ImageLoader2;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.image.ImageTask;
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

public class TopicMineAdapter extends BaseQuickAdapter<TopicDetail,BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener {

    private Context context;
    private ImageLoader2 imageLoader;
    /**
     * Usable card width in pixels: screen width minus the 20dp of side margins, used only to size
     * landscape video previews.
     */
    private int  itemWidth;
    private float density;

    public TopicMineAdapter(Context context,@Nullable List<TopicDetail> data) {
        super(R.layout.item_topic_mine, data);

        this.context=context;
        itemWidth= ScreenUtils.getWidth(context);
        density =context.getResources().getDisplayMetrics().density;
        // Example: a 1080px wide screen at density 3 gives 1080 - 3*20 = 1020px.
        itemWidth=(int)(itemWidth-density*20);//减去左右各有10dp边距
        // The base adapter shows this view in place of rows whenever the data list is empty.
        setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_empty,null));
        this.imageLoader=new ImageLoader2(context);
        // The adapter listens to its own clicks, so card taps and the child views registered in
        // bindItem all come back to the two handlers below.
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    /**
     * Fills one recycled row from the item. Each optional view gets its visibility set on every
     * branch, so a reused row never keeps another post's state.
     */
    protected void bindItem(BaseViewHolder helper, TopicDetail item) {
        int pos = helper.getAdapterPosition();
        View rootLayout = helper.getView(R.id.root_layout);

        // Only the first row has no top padding, which gives a 10dp gap between cards but none
        // above the first (density 2 gives 20px).
        if (pos == 0) {
            rootLayout.setPadding(0, 0, 0, 0);
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            rootLayout.setPadding(0, (int) (10 * density), 0, 0);
        }

        //用户头像
        RoundedImageView headImage = helper.getView(R.id.iv_avatar);
        headImage.setOval(true);
        // If the avatar address cannot be parsed as a URL, the image is cleared so a recycled row
        // does not keep the previous user's picture.
        try {
            URL imgUrl = new URL(item.getUserHeadImage());
            float density = context.getResources().getDisplayMetrics().density;
            // The avatar is requested at 45dp square, for example 135x135px at density 3.
            imageLoader.loadImage(new ImageTask(headImage, imgUrl, context, new ImageSize(((int) (45 * density)), (int) (45 * density))));
        } catch (MalformedURLException e) {
            headImage.setImageBitmap(null);
        }
        // Registering the child id is what makes taps on this view reach onItemChildClick; the
        // same holds for tv_dz, tv_fx and delete below.
        helper.addOnClickListener(R.id.iv_avatar);
        //用户名称
        helper.setText(R.id.tv_name,item.getUserNickName());

        //用户服务组织
        helper.setText(R.id.tv_org,item.getUserOrgName());

        //创建时间
        helper.setText(R.id.tv_time,item.getCtiCreateTime());

        //帖子标题
        helper.setText(R.id.tv_title,item.getCtiTitle());

        helper.setText(R.id.tv_type,item.getUserBzName());
        // A badge is shown only for user type ids "1" and "2", each with its own background and
        // text colour; any other id hides it.
        switch (item.getUserBzId()){
            case "1":{
                helper.setVisible(R.id.tv_type,true);
                helper.setBackgroundRes(R.id.tv_type,R.drawable.bg_topic_nanny);
                helper.setTextColor(R.id.tv_type,-11872611);
                break;
            }
            case "2":{
                helper.setVisible(R.id.tv_type,true);
                helper.setBackgroundRes(R.id.tv_type,R.drawable.bg_topic_doctor);
                helper.setTextColor(R.id.tv_type,-33764);
                break;
            }
            default:{
                helper.setVisible(R.id.tv_type,false);
                break;
            }
        }

        //浏览量
        helper.setText(R.id.tv_ll,item.getCtiReadCount());

        //评论量
        helper.setText(R.id.tv_pl,item.getDynamicCount());

        //点赞量
        TextView dzTxt=helper.getView(R.id.tv_dz);
        // A positive getLikeThisCount means this user already liked the post, so the filled icon
        // is shown; likeTopic uses the same check to refuse a second like.
        if(item.getLikeThisCount()>0){
            dzTxt.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zy_dianzan_y, 0, 0, 0);
        }else{
            dzTxt.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zy_dianzan, 0, 0, 0);
        }
        // Prefixing "" turns the int count into text so the CharSequence overload of setText is
        // used, not the one that treats an int as a string resource id.
        helper.setText(R.id.tv_dz,""+item.getCtiLikeCount());
        helper.addOnClickListener(R.id.tv_dz);

        //分享量
        helper.setText(R.id.tv_fx,""+item.getCtiShareCount());
        helper.addOnClickListener(R.id.tv_fx);

        helper.addOnClickListener(R.id.delete);
        //照片或视频
        TopicVideo topicVideo=item.getTopicVideo();
        // With no video, the image grid is shown and both video views are hidden; the else branch
        // does the reverse.
        if(topicVideo==null){
            helper.setGone(R.id.iv_video,false);
            helper.setGone(R.id.iv_play,false);
            helper.setGone(R.id.rv_item_pic,true);
            RecyclerView recyclerView=helper.getView(R.id.rv_item_pic);
            List<TopicImage> images=item.getImages();
            List<TopicImage> subList=new ArrayList<>();
            // At most six thumbnails are shown, while the full image count is also passed to
            // TopicImageAdapter; for example, 9 images give a subList of 6 and a total of 9.
            for(int i=0;i<(images.size()>6?6:images.size());i++){
                subList.add(images.get(i));
            }
            TopicImageAdapter adapter=new TopicImageAdapter(context,subList,images.size());
            // A single image gets one column and more get three. Vertical scrolling is disabled so
            // the nested grid does not take scroll gestures from the outer list.
            recyclerView.setLayoutManager(new GridLayoutManager(context,subList.size()>1?3:1) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The gallery gets every image of the post, not only the six shown, and opens
                    // at the tapped index. The cast requires the context to be an Activity.
                    List<TopicImage> images=item.getImages();
                    ArrayList<String> imgs=new ArrayList<String>();
                    for(TopicImage ti:images){
                        imgs.add(ti.getCtiImageUrl());
                    }
                    Album.gallery((Activity) context)
                            .checkedList(imgs)
                            .checkFunction(false)
                            .currentPosition(position)
                            .start();
                }
            });
        }else{
            helper.setGone(R.id.iv_video,true);
            helper.setGone(R.id.iv_play,true);
            helper.setGone(R.id.rv_item_pic,false);
            //绑定视频 展示
            ImageView videoImg=helper.getView(R.id.iv_video);
            ViewGroup.LayoutParams l=videoImg.getLayoutParams();
            String ctvShowMode=topicVideo.getCtvShowMode();
            // A TRANSVERSE video fills the card width at a 7:4 ratio, computed with integer
            // division first: 1020/7 = 145, times 4 gives 580px high. Any other mode uses a fixed
            // 180x270dp box.
            if("TRANSVERSE".equals(ctvShowMode)){
                if(l==null){
                    // New ConstraintLayout params are created only when the view has none yet.
                    l=new ConstraintLayout.LayoutParams(itemWidth,itemWidth/7*4);
                }else{
                    l.width=itemWidth;
                    l.height=itemWidth/7*4;
                }
                videoImg.setLayoutParams(l);
            }else{
                if(l==null){
                    l=new ConstraintLayout.LayoutParams((int) (180 * density), (int) (270 * density));
                }else{
                    l.width=(int) (180 * density);
                    l.height=(int) (270 * density);
                }
            }
            videoImg.setLayoutParams(l);

            String videoUrl=topicVideo.getCtiVideoUrl();
            // Glide loads the video URL into the preview ImageView, center-cropped to the size set
            // above.
            Glide.with(context)
                    .load(videoUrl)
                    .apply(new RequestOptions().centerCrop())
                    .into(videoImg);
        }
        //同步到帖子
        if("Y".equals(item.getCtiIsSync())){
            helper.setGone(R.id.tv_tb,true);
            String syncType=item.getSyncType();
            switch (syncType){
                case "ALBUM":{
                    helper.setText(R.id.tv_tb, "来自“成长空间” 相册《" + item.getCtiTitle() + "》");
                    break;
                }
                case "RECORD":{
                    helper.setText(R.id.tv_tb, "来自“成长记录”");
                    break;
                }
            }
        }else{
            helper.setGone(R.id.tv_tb,false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicDetail item) {
        bindItem(helper,item);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows map one to one to data positions here, and the view ids match the ones registered
        // with addOnClickListener in bindItem.
        TopicDetail item=this.getItem(position);
        switch (view.getId()){
            case R.id.iv_avatar:{
                onAvatarClick(item);
                break;
            }
            case R.id.delete:{//删除
                confirmDelete(item);
                break;
            }
            case R.id.tv_fx:{
                share(item);
                break;
            }
            case R.id.tv_dz:{
                likeTopic(item);
                break;
            }
        }
    }

    private void onAvatarClick(TopicDetail item) {
    }

    //确认删除此贴
    private void confirmDelete(final TopicDetail item){
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setText("确定删除吗？");
        dialog.setLeftButtonText("取消");
        dialog.setRightButtonText("确定");
        dialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onLeftButtonClick(ConfirmDialog dialog) {
                dialog.cancel();
            }

            @Override
            public void onRightButtonClick(ConfirmDialog dialog) {
                dialog.cancel();
                deleteTopic(item);
            }
        });
        dialog.show();
    }

    //删除自己的帖子
    private void deleteTopic(final TopicDetail item){
        // Without a signed-in user, the login screen opens and no request is sent.
        final UserProfile user= MaternityMatronApplicationLike.getInstance().getUser();
        if(user==null){
            Intent intent=new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }else{
            MaternityApi api=new MaternityApi(context);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context,true){
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                    // The item is found again by indexOf because positions may have shifted while
                    // the request ran; a -1 result means it is already gone, so nothing is removed
                    // or notified.
                    int pos=getData().indexOf(item);
                    if(pos!=-1) {
                        getData().remove(pos);
                        notifyItemRemoved(pos);
                    }
                    if(context instanceof HomePageMineActivity){
                        ((HomePageMineActivity)context).topicUserInfo(false);//刷新数量
                    }
                }
            });
            api.topicDelete(user.getId(), item.getCtiId());
        }
    }

    //点赞此贴
    private void likeTopic(final TopicDetail item){
        // The like is refused locally with a toast, so no request is sent for an already liked
        // post.
        if(item.getLikeThisCount()>0){
            ToastUtils.showShortToast(context,"您已经赞过啦");
            return;
        }
        final UserProfile user= MaternityMatronApplicationLike.getInstance().getUser();
        if(user==null){
            Intent intent=new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }else{
            MaternityApi api=new MaternityApi(context);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context,true){
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                    // Both counters are raised locally so the next bind shows the filled icon and
                    // the new count, and blocks a second like without reloading from the server.
                    item.setCtiLikeCount(item.getCtiLikeCount()+1);
                    item.setLikeThisCount(item.getLikeThisCount()+1);
                    int pos=getData().indexOf(item);
                    if(pos!=-1){
                        notifyItemChanged(pos);
                    }
                    if(context instanceof HomePageMineActivity){
                        ((HomePageMineActivity)context).topicUserInfo(false);//刷新数量
                    }
                }
            });
            api.topicLike(user.getId(), item.getCtiId());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TopicDetail item=this.getItem(position);
        openTopicDetail(item);
    }

    private void openTopicDetail(TopicDetail item) {
        // Vote topics open VoteTopicInfoActivity and all other topics open TopicInfoActivity; both
        // receive the topic id under the "topicId" extra.
        if("Y".equals(item.getCtiIsVote())){
            Intent intent=new Intent(context, VoteTopicInfoActivity.class);
            intent.putExtra("topicId",item.getCtiId());
            context.startActivity(intent);
        }else{
            Intent intent=new Intent(context, TopicInfoActivity.class);
            intent.putExtra("topicId",item.getCtiId());
            context.startActivity(intent);
        }
    }

    //分享到外部平台
    private void share(final TopicDetail informationAdeData) {
        // Sharing is allowed only when the post's open-share flag is "Y"; otherwise a toast is
        // shown.
        if("Y".equals(informationAdeData.getCtiIsOpenShare())){
            ShareBottomSheet shareDialog=new ShareBottomSheet();
            Bundle extra=new Bundle();
            // The share link is the share web root plus the topic page path, with the topic id as
            // the query parameter.
            extra.putString("sharelink", ApiEndpoint.SHARE_WEB_ROOT.getUrlPath()+"share/topic/index.html?topicId=" + informationAdeData.getCtiId());

            ArrayList<TopicImage> infoDetailImages=informationAdeData.getImages();
            // The first image, if there is one, becomes the share thumbnail; posts without images
            // send no "image" key.
            if(infoDetailImages!=null&&infoDetailImages.size()>0){
                extra.putString("image",infoDetailImages.get(0).getCtiImageUrl());
            }
            extra.putString("title",informationAdeData.getCtiTitle());
            extra.putString("description",informationAdeData.getCtiContent());
            extra.putString("shareFlag", "SHARE_TOPIC_SCORE_ADD");
            extra.putString("shareFlagId",informationAdeData.getCtiId());

            // Opening the bottom sheet casts the context to FragmentActivity, so the host must be
            // one. The share count is recorded as soon as the sheet is shown.
            shareDialog.setArguments(extra);
            shareDialog.show(((FragmentActivity)context).getSupportFragmentManager(), "Dialog");
            //添加分享计数
            recordShare(informationAdeData);

        }else{
            ToastUtils.showShortToast(context,"该贴子不允许分享");
        }
    }

    /**
     * Records a share on the server with no progress dialog and ignores failures. On success it
     * raises the item's share count and redraws its row, shifting the position by one when a
     * header view exists.
     */
    private void recordShare(final TopicDetail item){
        final UserProfile user= MaternityMatronApplicationLike.getInstance().getUser();
        MaternityApi api=new MaternityApi(context);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(context,false){
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                item.setCtiShareCount(item.getCtiShareCount()+1);
                int pos=getData().indexOf(item);
                if(pos!=-1){
                    notifyItemChanged(getHeaderLayout()!=null?pos+1:pos);//加上header
                }
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int code) {
            }
        });
        // The request is sent even without a signed-in user, with a null user id in that case.
        api.topicInfoSharetopic(user == null ? null : user.getId(), item.getCtiId());
    }
}
