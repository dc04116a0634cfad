/*
 * Binds each floor (one reply post) of a topic into a list row and routes taps from that row to
 * other screens or to a like request. convert hands each item to bindFloor, which fills the author
 * fields, builds a nested FloorImageAdapter grid for up to six pictures and shows up to three
 * message previews. Views that should react to taps are registered as child-click targets, so
 * onItemChildClick can dispatch them by view id. An attached header view shifts every adapter
 * position by one, and both bindFloor and the like callback correct for it. Taps on the row body,
 * on a message preview or on the "more" line all open FloorInfoActivity with the floor's id.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.topic_module.FloorInfoActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.HomePageMineActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.HomePageNopActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.HomePagePtActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.emoji.Util;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicImage;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicMessage;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicPost;
import com.cyrevo.framework.image.ImageLoader2;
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

public class FloorAdapter extends BaseQuickAdapter<TopicPost, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Used to start activities and read display density; the gallery handler casts it to Activity,
     * so image taps need an Activity here.
     */
    private Context context;
    /**
     * One loader shared by all rows, used only for avatars.
     */
    private ImageLoader2 imageLoader;

    public FloorAdapter(Context context, @Nullable List<TopicPost> data) {
        super(R.layout.item_topic_floor, data);
        this.context = context;
        imageLoader=new ImageLoader2(context);
        // Registering this adapter as both listeners sends every row tap and every view passed to
        // addOnClickListener into the handlers below.
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicPost item) {
        bindFloor(helper,item);
    }

    protected void bindFloor(BaseViewHolder helper, final TopicPost item) {

        // position within the data, not counting the header view
        int pos = helper.getAdapterPosition();
        if (getHeaderLayout()!=null)
            pos = pos - 1;

        View root_layout = helper.getView(R.id.root_layout);

        // Only the first floor sits flush at the top; each later floor gets 10dp of top padding,
        // e.g. 30 px at density 3.
        if (pos == 0) {
            root_layout.setPadding(0, 0, 0, 0);
        } else {
            float scale = context.getResources().getDisplayMetrics().density;
            root_layout.setPadding(0, (int) (10 * scale), 0, 0);
        }

        RoundedImageView iv_avatar = helper.getView(R.id.iv_avatar);
        iv_avatar.setOval(true);
        // The avatar is requested at 45dp square, e.g. 90x90 px at density 2; if the head image
        // string cannot be parsed as a URL, the bitmap is cleared so a recycled row does not keep
        // another user's picture.
        try {
            String headImg = item.getUserHeadImage();
            float scale = context.getResources().getDisplayMetrics().density;
            imageLoader.loadImage(new ImageTask(iv_avatar,
                    new URL(headImg),
                    context, new ImageSize((int)(45f*scale),(int)(45f*scale))));
        } catch (MalformedURLException e) {
            iv_avatar.setImageBitmap(null);
        }
        // Makes avatar taps arrive in onItemChildClick under R.id.iv_avatar.
        helper.addOnClickListener(R.id.iv_avatar);
        helper.setText(R.id.tv_name,item.getUserName());

        // setGone(id, true) shows the view, so the host label is visible only when the flag is
        // exactly "Y".
        if ("Y".equals(item.getIsHost())) {
            helper.setGone(R.id.tv_louzhu,true);
        }else{
            helper.setGone(R.id.tv_louzhu,false);
        }

        helper.setText(R.id.tv_org,item.getUserOrgName());

        // The floor number is shown with the "楼" suffix.
        helper.setText(R.id.tv_num,item.getCtfFloor()+"楼");
        helper.setText(R.id.tv_time,item.getCtfCreateTime());
        helper.setText(R.id.tv_content,item.getCtfContent());
        helper.setText(R.id.tv_type,item.getUserBzName());

        // The badge style comes from the user type id: "1" and "2" each get their own background
        // and fixed ARGB text colour, and any other value hides the badge.
        switch (item.getUserBzId()){
            case "1":
                helper.setVisible(R.id.tv_type,true);
                helper.setBackgroundRes(R.id.tv_type,R.drawable.bg_topic_nanny);
                helper.setTextColor(R.id.tv_type, 0xff4ad69d);
                break;
            case "2":
                helper.setVisible(R.id.tv_type,true);
                helper.setBackgroundRes(R.id.tv_type,R.drawable.bg_topic_doctor);
                helper.setTextColor(R.id.tv_type, 0xffff7c1c);
                break;
            default:
                helper.setVisible(R.id.tv_type,false);
                break;
        }

        helper.setText(R.id.tv_pl, item.getMessageCount());
        TextView tv_dz=helper.getView(R.id.tv_dz);
        // The filled like icon is used only when the floor is already liked by this user; the
        // click handler relies on the same flag to refuse a second like.
        if ("Y".equals(item.getHasLike())){
            tv_dz.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zy_dianzan_y,0,0,0);
        }else{
            tv_dz.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zy_dianzan,0,0,0);
        }
        helper.setText(R.id.tv_dz, item.getCtfLikeCount() + "");
        helper.addOnClickListener(R.id.tv_dz);

        RecyclerView rv_item_pic = helper.getView(R.id.rv_item_pic);
        List<TopicImage> images = item.getFloorImageList();
        // show at most six images; the adapter gets the full count for the "+n" badge
        List<TopicImage> newImageList = new ArrayList<>();
        // With 8 images, newImageList holds the first 6 and the adapter is told 8, so the sixth
        // cell shows "+2".
        for (int i = 0; i < 6 && i < images.size(); i++) {
            newImageList.add(images.get(i));
        }
        FloorImageAdapter floorImageAdapter = new FloorImageAdapter(context, newImageList,images.size());
        // One column when a single picture is shown, three otherwise; vertical scrolling is turned
        // off so the grid does not scroll by itself inside the row.
        rv_item_pic.setLayoutManager(
                new GridLayoutManager(context, newImageList.size() > 1 ? 3 : 1) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
        rv_item_pic.setAdapter(floorImageAdapter);
        // The gallery gets URLs from the full image list, not the six shown, so it can page past
        // the sixth; the tapped position is an index in the shown list, which matches the full
        // list for those first six.
        floorImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TopicImage> images = item.getFloorImageList();
                ArrayList<String> imageList=new ArrayList<>();
                for (TopicImage topicImage : images) {
                    imageList.add(topicImage.getCtiImageUrl());
                }
                Album.gallery((Activity) context)
                        .checkedList(imageList)
                        .checkFunction(false)
                        .currentPosition(position)
                        .start();
            }
        });

        // Up to three previews are bound; the "more" line appears only when there are three or
        // more messages, e.g. 5 messages bind the first three and show "more".
        ArrayList<TopicMessage> liuyanList = item.getMessageEntityList();

        switch (liuyanList.size()) {
            case 0:
                helper.setGone(R.id.liuyan0, false);
                helper.setGone(R.id.liuyan1, false);
                helper.setGone(R.id.liuyan2, false);
                helper.setGone(R.id.liuyan_more,false);
                break;
            case 1:
                helper.setGone(R.id.liuyan0, true);
                bindMessage(R.id.liuyan0, liuyanList.get(0), helper);
                helper.setGone(R.id.liuyan1, false);
                helper.setGone(R.id.liuyan2, false);
                helper.setGone(R.id.liuyan_more,false);
                break;
            case 2:
                helper.setGone(R.id.liuyan0, true);
                bindMessage(R.id.liuyan0, liuyanList.get(0), helper);
                helper.setGone(R.id.liuyan1, true);
                bindMessage(R.id.liuyan1, liuyanList.get(1), helper);
                helper.setGone(R.id.liuyan2, false);
                helper.setGone(R.id.liuyan_more,false);
                break;
            default:
                helper.setGone(R.id.liuyan0, true);
                bindMessage(R.id.liuyan0, liuyanList.get(0), helper);
                helper.setGone(R.id.liuyan1, true);
                bindMessage(R.id.liuyan1, liuyanList.get(1), helper);
                helper.setGone(R.id.liuyan2, true);
                bindMessage(R.id.liuyan2, liuyanList.get(2), helper);
                helper.setGone(R.id.liuyan_more,true);
                break;
        }
    }

    /**
     * Builds "name：content", or "name[楼主]：content" for the host, and passes the prefix separately
     * to emoji.Util. The message is stored as the view's tag for the click handler.
     */
    private void bindMessage(int layout, TopicMessage message, BaseViewHolder helper){
        String user_name = message.getUserName();
        String liewyan_name = null;
        if ("Y".equals(message.getIsHost())) {
            liewyan_name = user_name + "[楼主]：";
        }else{
            liewyan_name = user_name + "：";
        }
        String lianyan = liewyan_name + message.getCtmContent();
        TextView textview=helper.getView(layout);
        Util.SetMessageTextViewForNameColor(context, textview, lianyan,liewyan_name);
        textview.setTag(message);
        // Registering the line makes its taps reach onItemChildClick, which reads the tag back as
        // a TopicMessage.
        helper.addOnClickListener(layout);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TopicPost floor=getItem(position);
        // Dispatch is by the tapped view's id; ids not listed here are ignored.
        switch (view.getId()){
            case R.id.iv_avatar:
                onAvatarClick(floor);
                break;
            case R.id.tv_dz:
                onLikeClick(floor);
                break;
            case R.id.liuyan0:
            case R.id.liuyan1:
            case R.id.liuyan2:
                onMessageClick(floor,(TopicMessage)view.getTag());
                break;
            case R.id.liuyan_more:
                onMoreClick(floor);
                break;
        }
    }

    /**
     * The tapped message is passed in but the result is the same as for "more": the floor's detail
     * screen opens.
     */
    private void onMessageClick(TopicPost floor,TopicMessage message){

        openFloorInfo(floor);
    }

    private void onMoreClick(TopicPost floor){

        openFloorInfo(floor);
    }

    /**
     * If nobody is logged in, userId is null and the equals check fails, so the tap falls through
     * to the profile branch. An author matching the logged-in user opens the user's own page;
     * otherwise type "0" opens HomePagePtActivity, "1" or "2" open HomePageNopActivity with the
     * author id, and any other type does nothing.
     */
    private void onAvatarClick(TopicPost floor){

        UserProfile userInfo=MaternityMatronApplicationLike.getInstance().getUser();
        String userId=userInfo==null?null:userInfo.getId();
        if (floor.getCtfUserId().equals(userId)){
            Intent intent=new Intent(context, HomePageMineActivity.class);
            context.startActivity(intent);
        }else{
            switch (floor.getUserBzId()){
                case "0":
                    Intent pt=new Intent(context, HomePagePtActivity.class);
                    pt.putExtra("userId",floor.getCtfUserId());
                    context.startActivity(pt);
                    break;
                case "1":
                case "2":
                    Intent idx=new Intent(context, HomePageNopActivity.class);
                    idx.putExtra("userId",floor.getCtfUserId());
                    context.startActivity(idx);
                    break;
            }
        }
    }

    /**
     * Already-liked floors only get a toast, and a missing user is sent to the login screen;
     * neither case sends a request.
     */
    private void onLikeClick(TopicPost floor){
        if ("Y".equals(floor.getHasLike())){
            ToastUtils.showShortToast(context,"您已经赞过啦");
            return;
        }
        UserProfile userInfo=MaternityMatronApplicationLike.getInstance().getUser();
        if (userInfo==null){
            Intent intent=new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return;
        }
        MaternityApi api=new MaternityApi(context);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(context,true){
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                // On success the count and flag are updated locally instead of reloading, so a
                // rebind shows the filled icon and the new count.
                floor.setCtfLikeCount(floor.getCtfLikeCount()+1);
                floor.setHasLike("Y");
                // indexOf locates the floor in the current data; if the list was replaced
                // meanwhile and the floor is gone, no row is refreshed. Example: data index 2 with
                // a header refreshes adapter position 3.
                int position=FloorAdapter.this.getData().indexOf(floor);
                if (position != -1) {
                    // adapter position is shifted by one when a header is present
                    int pos = position;
                    if (FloorAdapter.this.getHeaderLayout()!=null)
                        pos = pos + 1;
                    FloorAdapter.this.notifyItemChanged(pos);
                }
            }
        });
        // The callback is attached before the request is sent, so the response is handled.
        api.topicFloorLike(userInfo.getId(),floor.getCtfId());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap anywhere else on the row opens the floor's detail screen.
        TopicPost floor=getItem(position);
        openFloorInfo(floor);
    }

    /**
     * FloorInfoActivity receives only the floor id under "floorId".
     */
    private void openFloorInfo(TopicPost floor){
        Intent intent=new Intent(context, FloorInfoActivity.class);
        intent.putExtra("floorId",floor.getCtfId());
        context.startActivity(intent);
    }
}
