/*
 * Fills the message board from MsgBoardBean comments, showing name, time, like count, content and
 * avatar. A delete button appears only on the signed-in user's own comments. A doctor badge and a
 * different avatar placeholder mark comments whose author id equals the docId given through
 * setDocId. Delete and like clicks are sent to the adapter's child-click listener.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.MsgBoardBean;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.ImageLoader2;

import java.util.List;

/**
 * function:留言板
 */
public class MessageBoardAdapter extends BaseQuickAdapter<MsgBoardBean, BaseViewHolder> {
    private Context context;
    /**
     * Built in the constructor; binding loads images through NetImageLoader instead.
     */
    private ImageLoader2 helper;
    /**
     * Null until setDocId is called; until then no comment matches it, so no doctor badges show.
     */
    private String docId;

    public MessageBoardAdapter(Context context, @Nullable List<MsgBoardBean> data) {
        super(R.layout.item_msg_board, data);
        this.context = context;
        this.helper = new ImageLoader2(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBoardBean item) {
        bindComment(helper,item);
    }

    protected void bindComment(BaseViewHolder helper, MsgBoardBean comment){
        // Registers delete and like taps so the listener can act on the row's position.
        helper.addOnClickListener(R.id.tv_item_del);
        helper.addOnClickListener(R.id.tv_item_zan);

        // The current user is looked up on each bind, so a sign-in or sign-out shows after the
        // rows are rebound.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if(user != null){
            // Calls equals on the comment's author id, so that id must be non-null.
            if(comment.getMbiUserId().equals(user.getId()))
                helper.setGone(R.id.tv_item_del,true);              //删除按钮
            else
                helper.setGone(R.id.tv_item_del,false);
        } else {
            helper.setGone(R.id.tv_item_del,false);
        }
        // Compared on each bind, so setDocId should be called before the list is shown or followed
        // by a refresh.
        if(comment.getMbiUserId().equals(docId))
            helper.setGone(R.id.tv_item_doc,true);              //医生标志
        else
            helper.setGone(R.id.tv_item_doc,false);

        helper.setText(R.id.tv_item_name,comment.getNickName());
        helper.setText(R.id.tv_item_time,comment.getMbiCreateTime());
        helper.setText(R.id.tv_item_zan,comment.getMbiLikedCount());
        helper.setText(R.id.tv_item_content,comment.getMbiContent());
        ImageView ivHead = (ImageView) helper.getView(R.id.iv_item_pic);

        // The placeholder is head_02 for the docId author and taolun_tx2 for everyone else.
        NetImageLoader.getInstance().loadImageFromNet(context,ivHead,comment.getHeadImg(),
                comment.getMbiUserId().equals(docId) ? R.mipmap.head_02 : R.mipmap.taolun_tx2,true);
    }

    /**
     * Only stores the id; rows already bound keep their badges until rebound.
     */
    public void setDocId(String docId) {
        this.docId = docId;
    }
}
