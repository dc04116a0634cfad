/*
 * Renders a feed of activity records. Each record's type (COMMENT, FORWARD, LIKE, REPLY) and
 * target type (TOPIC, FLOOR, MESSAGE) are turned into a headline, shown with an avatar, a role
 * badge, an optional image or video frame and a content line. Row taps go to openTopicInfo and
 * avatar taps to openUserProfile. The reply button appears only for comments on a topic or floor,
 * and its taps go to openFloorInfo. Each of these starts an activity with an id from the record.
 * Only the context and an image loader are held, and every view's state is reset on each bind.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.topic_module.FloorInfoActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.HomePageNopActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.HomePagePtActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.TopicInfoActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicDynamic;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.ImageLoader2;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.image.ImageTask;
import com.cyrevo.framework.widget.RoundedImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<TopicDynamic, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    private Context context;
    private ImageLoader2 imageLoader;

    /**
     * The empty view is attached only when isEmpty is true; otherwise an empty list simply shows
     * no rows.
     */
    public DynamicAdapter(Context context, @Nullable List<TopicDynamic> data, boolean isEmpty) {
        super(R.layout.item_topic_dynamic, data);
        this.context = context;

        if (isEmpty) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null);
            setEmptyView(emptyView);
        }

        imageLoader = new ImageLoader2(context);

        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicDynamic item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, TopicDynamic info) {
        // getAdapterPosition counts the header row, so one is subtracted when a header exists. For
        // example, the first data row at adapter position 1 becomes 0 and gets no top padding.
        // Later rows get 10dp, which is 30px at density 3.0.
        int position = holder.getAdapterPosition();
        if (getHeaderLayout() != null) {
            position--;
        }
        View itemView = holder.getView(R.id.root_layout);
        if (position == 0) {
            itemView.setPadding(0, 0, 0, 0);
        } else {
            itemView.setPadding(0, (int) (10 * context.getResources().getDisplayMetrics().density), 0, 0);
        }

        //头像
        RoundedImageView ivAvatar = holder.getView(R.id.iv_avatar);
        ivAvatar.setOval(true);
        try {
            float density = context.getResources().getDisplayMetrics().density;
            imageLoader.loadImage(new ImageTask(ivAvatar, new URL(info.getUserHeadImage()), context,
                    new ImageSize((int) (45 * density), (int) (45 * density))));
        } catch (MalformedURLException e) {
            ivAvatar.setImageBitmap(null);
        }
        // Registering the avatar routes its taps to onItemChildClick instead of the row click.
        holder.addOnClickListener(R.id.iv_avatar);
        holder.setText(R.id.tv_name, info.getUserNickName());
        holder.setText(R.id.tv_org, info.getUserOrgName());
        holder.setText(R.id.tv_time, info.getTlrCreateTime());

        // The reply button is hidden first; only the two comment cases show it again, so a
        // recycled row never keeps a stale button.
        holder.setGone(R.id.tv_huifu, false);
        // The title stays null for MESSAGE targets, REPLY records and unmatched values, and
        // setText(null) then shows an empty headline.
        String title = null;
        switch (info.getTlrRecordType()) {
            case "COMMENT": //评论
                switch (info.getTlrTargetType()) {
                    case "TOPIC": //回复帖子
                        title = "评论了您的帖子：" + info.getDynamicContent();
                        // The image marker is appended only for comments on a topic whose hasImg
                        // is "Y".
                        if ("Y".equals(info.getHasImg())) {
                            title = title + "[图片]";
                        }
                        holder.setGone(R.id.tv_huifu, true);
                        holder.addOnClickListener(R.id.tv_huifu);
                        break;
                    case "FLOOR": //回复评论
                        title = "回复了您的评论：" + info.getDynamicContent();
                        holder.setGone(R.id.tv_huifu, true);
                        holder.addOnClickListener(R.id.tv_huifu);
                        break;
                    case "MESSAGE": //回复消息
                        break;
                }
                break;
            case "FORWARD": //转发
                switch (info.getTlrTargetType()) {
                    case "TOPIC": //转发帖子
                        title = "转发了您的贴子";
                        break;
                    case "FLOOR": //转发评论
                        title = "转发了您的评论";
                        break;
                    case "MESSAGE": //转发消息
                        break;
                }
                break;
            case "LIKE": //点赞
                switch (info.getTlrTargetType()) {
                    case "TOPIC": //点赞贴子
                        title = "赞了您的贴子";
                        break;
                    case "FLOOR": //点赞评论
                        title = "赞了您的评论";
                        break;
                    case "MESSAGE": //点赞消息
                        break;
                }
                break;
            case "REPLY": //回复
                break;
        }

        holder.setText(R.id.tv_title, title);

        holder.setText(R.id.tv_type, info.getUserBzName());
        // The badge text comes from the role name, but its style is chosen by the bz code "1" or
        // "2"; any other code hides it.
        switch (info.getBz()) {
            case "1":
                holder.setVisible(R.id.tv_type, true);
                holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_topic_nanny);
                holder.setTextColor(R.id.tv_type, 0xFF4AD69D);
                break;
            case "2":
                holder.setVisible(R.id.tv_type, true);
                holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_topic_doctor);
                holder.setTextColor(R.id.tv_type, 0xFFFF7C1C);
                break;
            default:
                holder.setVisible(R.id.tv_type, false);
                break;
        }

        // With no picture, both the image and the play icon stay as the previous bind left them,
        // apart from hiding the image.
        if (!TextUtils.isEmpty(info.getPic())) {
            holder.setGone(R.id.iv_image, true);
            ImageView ivImage = holder.getView(R.id.iv_image);

            String url = info.getPic();
            String topicType = info.getTopicType();
            if ("VIDEO".equals(topicType)) {
                holder.setGone(R.id.iv_play, true);
                // frame(1) asks Glide for the video frame at one microsecond, so the thumbnail is
                // the clip's opening frame, center-cropped.
                RequestOptions options = new RequestOptions().centerCrop().frame(1);
                Glide.with(context).load(url).apply(options).into(ivImage);
            } else {

                // Non-video pictures are requested at 110dp square, e.g. 330x330 pixels at density
                // 3.0, and the play icon is hidden.
                float density = context.getResources().getDisplayMetrics().density;

                NetImageLoader.getInstance().loadImageFromNet(context, ivImage, url, new ImageSize((int) (110 * density), (int) (110 * density)), R.mipmap.baodian_mrt);
                holder.setGone(R.id.iv_play, false);
            }
        } else {
            holder.setGone(R.id.iv_image, false);
        }

        // The record's title fills the content line, which is removed from the layout when the
        // title is empty.
        if (!TextUtils.isEmpty(info.getTitle())) {
            holder.setGone(R.id.tv_content, true);
            holder.setText(R.id.tv_content, info.getTitle());
        } else {
            holder.setGone(R.id.tv_content, false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TopicDynamic info = getItem(position);
        switch (view.getId()) {
            case R.id.iv_avatar: //头像
                openUserProfile(info);
                break;
            case R.id.tv_huifu: //回复
                openFloorInfo(info);
                break;
        }
    }

    /**
     * Nothing opens when the other party is the current user. The role name "用户" opens
     * HomePagePtActivity and the two staff role names open HomePageNopActivity; any other name
     * opens nothing. Note that this uses the role name, while the badge uses the bz code.
     */
    private void openUserProfile(TopicDynamic info) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        String id = (user == null) ? null : user.getId();

        String userId = info.getTlrWithUserId();

        if (!userId.equals(id)) {
            switch (info.getUserBzName()) {
                case "用户":
                    Intent intentPatient = new Intent(context, HomePagePtActivity.class);
                    intentPatient.putExtra("userId", userId);
                    context.startActivity(intentPatient);
                    break;
                case "月嫂": //月嫂
                case "医生": //医生
                    Intent intentDoctor = new Intent(context, HomePageNopActivity.class);
                    intentDoctor.putExtra("userId", userId);
                    context.startActivity(intentDoctor);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TopicDynamic info = getItem(position);
        openTopicInfo(info);
    }

    /**
     * For a comment on a topic, the floor to show is the record itself (tlrRecordId). For a reply
     * to a floor, it is the target floor. A MESSAGE target still starts the activity, but with no
     * floorId extra.
     */
    private void openFloorInfo(TopicDynamic info) {
        Intent intent = new Intent(context, FloorInfoActivity.class);
        switch (info.getTlrTargetType()) {
            case "TOPIC": //回复帖子
                intent.putExtra("floorId", info.getTlrRecordId());
                break;
            case "FLOOR": //回复评论
                intent.putExtra("floorId", info.getTlrTargetId());
                break;
            case "MESSAGE": //回复消息
                break;
        }
        context.startActivity(intent);
    }

    /**
     * Topic targets open TopicInfoActivity with topicId, floor targets open FloorInfoActivity with
     * floorId, and message targets do nothing.
     */
    private void openTopicInfo(TopicDynamic info) {
        switch (info.getTlrTargetType()) {
            case "TOPIC": //帖子
                Intent intent = new Intent(context, TopicInfoActivity.class);
                intent.putExtra("topicId", info.getTlrTargetId());
                context.startActivity(intent);
                break;
            case "FLOOR": //评论
                Intent intentFloor = new Intent(context, FloorInfoActivity.class);
                intentFloor.putExtra("floorId", info.getTlrTargetId());
                context.startActivity(intentFloor);
                break;
            case "MESSAGE": //消息
                break;
        }
    }
}
