/*
 * Binds article comments into list rows built from the item_news_comment layout. convert hands
 * each item to bindComment, which loads the commenter's avatar and fills in the name, content and
 * time. It styles the like count by the item's like flag and shows a delete control only on
 * comments whose user id matches the logged-in user from the application singleton. The delete and
 * like views are registered as child-click targets, so the hosting screen handles those taps
 * through the adapter's child-click listener with the row position.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleComment;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

import java.util.List;

public class NewsDetailCommentAdapter extends BaseQuickAdapter<ArticleComment, BaseViewHolder> {
    /**
     * Used for image loading and for resolving color resources while binding.
     */
    private Context context;

    public NewsDetailCommentAdapter(Context context, @Nullable List<ArticleComment> data) {
        super(R.layout.item_news_comment, data);
        this.context = context;
    }

    /**
     * When isEmpty is true, this inflates the shared empty layout with no parent, replaces its
     * picture and text with a no-comments message, and sets it as the empty view the base adapter
     * shows while the data list is empty.
     */
    public NewsDetailCommentAdapter(Context context, @Nullable List<ArticleComment> data, boolean isEmpty) {
        super(R.layout.item_news_comment, data);
        this.context = context;
        if(isEmpty){
            View view = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
            ImageView iv_empty = (ImageView)view.findViewById(R.id.iv_empty);
            TextView tv_empty = (TextView)view.findViewById(R.id.tv_empty);
            iv_empty.setImageResource(R.mipmap.wu_pinglun);
            tv_empty.setText("暂无评论~");
            setEmptyView(view);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleComment item) {
        bindComment(helper, item);
    }

    protected void bindComment(BaseViewHolder helper, ArticleComment o){
        ImageView iv_item_pic = helper.getView(R.id.iv_item_pic);
        // The default avatar resource is passed as the placeholder for when the head image is
        // missing or still loading.
        NetImageLoader.getInstance().loadImageFromNet(context, iv_item_pic, o.getUserHeadImage(), R.mipmap.tx_mr, true);

        helper.setText(R.id.tv_item_name, o.getUserName());
        helper.setText(R.id.tv_item_content, o.getHacContent());
        helper.setText(R.id.tv_item_time, o.getHacCreateTime());

        // The literal comes first so that a null like flag falls to the unliked branch. Both
        // branches set the color, text and icon because holders are recycled, and each row must
        // overwrite whatever the previous item left.
        if("Y".equals(o.getHasLike())){
            helper.setTextColor(R.id.tv_item_like_count, context.getResources().getColor(R.color.textGreen));
            helper.setText(R.id.tv_item_like_count, o.getHacLikeCount());
            TextView tv_item_like_count = helper.getView(R.id.tv_item_like_count);
            tv_item_like_count.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan2, 0, 0, 0);
        }else{
            helper.setTextColor(R.id.tv_item_like_count, context.getResources().getColor(R.color.news_gray_color));
            helper.setText(R.id.tv_item_like_count, o.getHacLikeCount());
            TextView tv_item_like_count = helper.getView(R.id.tv_item_like_count);
            tv_item_like_count.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan, 0, 0, 0);
        }

        // With no logged-in user the delete control is hidden; otherwise it is shown only when the
        // user id equals the comment's author id.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null && user.getId().equals(o.getHacUserId())){
            helper.setGone(R.id.tv_item_del, true);
        }else{
            helper.setGone(R.id.tv_item_del, false);
        }

        // Registering these ids sends taps on them to the adapter's item-child click listener
        // instead of the row click.
        helper.addOnClickListener(R.id.tv_item_del);
        helper.addOnClickListener(R.id.tv_item_like_count);
    }
}
