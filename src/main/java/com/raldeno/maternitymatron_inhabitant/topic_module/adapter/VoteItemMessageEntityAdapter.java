/*
 * Renders each comment on a vote option as a single line: the author's name, a full-width colon,
 * then the message text. The whole line and the name prefix both go to
 * Util.SetMessageTextViewForNameColor, which receives the prefix separately from the full text.
 * The adapter registers itself for item and child clicks.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.topic_module.emoji.Util;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicMessage;
import com.cyrevo.framework.image.ImageLoader2;

import java.util.List;

public class VoteItemMessageEntityAdapter extends BaseQuickAdapter<TopicMessage,BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener {

    private Context context;
    private ImageLoader2 imageLoader;

    public VoteItemMessageEntityAdapter(Context context,@Nullable List<TopicMessage> data) {
        super(R.layout.item_topic_floor_message, data);

        this.context=context;
        this.imageLoader=new ImageLoader2(context);
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    protected void bindItem(BaseViewHolder helper, TopicMessage item) {
        // The name prefix includes the colon and is passed on as its own string, e.g. name "A" and
        // content "hi" give the line "A：hi" and the prefix "A：".
        String username=item.getUserName()+"：";
        String username_content=username+item.getCtmContent();
        TextView usernameView=helper.getView(R.id.message);
        Util.SetMessageTextViewForNameColor(context,usernameView,username_content,username);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicMessage item) {
        bindItem(helper,item);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
