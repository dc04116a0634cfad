/*
 * Shows a list of floor messages, one line each, built as a name prefix followed by the content
 * and drawn through emoji.Util, which gets the prefix separately. The adapter registers itself for
 * row and child taps, but both handlers have empty bodies, so taps have no effect here.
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

public class MessageEntityAdapter extends BaseQuickAdapter<TopicMessage, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    private Context context;
    private ImageLoader2 imageLoader;

    public MessageEntityAdapter(Context context, @Nullable List<TopicMessage> data) {
        super(R.layout.item_topic_floor_message, data);
        this.context = context;
        imageLoader = new ImageLoader2(context);
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicMessage item) {
        bindMessage(helper, item);
    }

    /**
     * The prefix is "name：", or "name[楼主]：" when the host flag is "Y". It is passed to
     * emoji.Util along with the full line.
     */
    protected void bindMessage(BaseViewHolder helper, final TopicMessage item) {
        // The prefix rule matches FloorAdapter's message previews, so a message reads the same in
        // both lists.
        String user_name = item.getUserName();
        String liewyan_name;
        if ("Y".equals(item.getIsHost())) {
            liewyan_name = user_name + "[楼主]：";
        } else {
            liewyan_name = user_name + "：";
        }
        String lianyan = liewyan_name + item.getCtmContent();
        // R.id.message is the only view this adapter binds in each row.
        TextView textview = helper.getView(R.id.message);
        Util.SetMessageTextViewForNameColor(context, textview, lianyan, liewyan_name);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
