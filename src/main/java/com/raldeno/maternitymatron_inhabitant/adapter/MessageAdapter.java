/*
 * Lists the user's messages, choosing a row icon from the message's type code and setting the
 * title, description and time. Unread messages (status "0") show a marker and dark text, and all
 * others use grey text. Clicks on the delete menu and on the content area go to the adapter's
 * child-click listener. An empty view with its own icon and text is installed at construction and
 * shown when the list has no data.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.Message2;

import java.util.List;

/**
 * function:我的消息
 */
public class MessageAdapter extends BaseQuickAdapter<Message2, BaseViewHolder> {
    private Context context;

    public MessageAdapter(Context context, @Nullable List<Message2> data) {
        super(R.layout.item_message, data);

        // Inflated with no parent, so the root's layout attributes are not applied until the
        // adapter attaches it.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view,null);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        tvEmpty.setText("暂无消息~");
        ivEmpty.setImageResource(R.mipmap.wu_xiaoxi);

        // The adapter shows this view in place of the list while the data is empty.
        setEmptyView(emptyView);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Message2 item) {
        bindMessage(helper,item);
    }

    /**
     * Every branch sets the icon, and the unread state always sets marker visibility and text
     * colours, so recycled rows never keep an earlier message's look.
     */
    protected void bindMessage(BaseViewHolder helper, Message2 message){
        // String switch: codes are matched exactly, so " 1" or "01" fall through to default.
        switch (message.getType()){
            case "1":           //系统消息
                helper.setImageResource(R.id.iv_item_pic,R.mipmap.xiaoxi_xitong);
                break;
            case "2":           /*开播提醒*/
                helper.setImageResource(R.id.iv_item_pic,R.mipmap.xiaoxi_kaibo);
                break;
            case "3":           //预约
                helper.setImageResource(R.id.iv_item_pic,R.mipmap.xiaoxi_yvyue);
                break;
            // Codes 4, 14 and 15 share the reminder icon.
            case "4":
            case "14":
            case "15":/*提醒*/
                helper.setImageResource(R.id.iv_item_pic,R.mipmap.xiaoxi_tixain);
                break;
            // Codes 5 and 6 both show wd_fs.
            case "5":
                helper.setImageResource(R.id.iv_item_pic,R.mipmap.wd_fs);
                break;
            case "6":
                helper.setImageResource(R.id.iv_item_pic,R.mipmap.wd_fs);
                break;
            case "7":
                helper.setImageResource(R.id.iv_item_pic,R.mipmap.xiaoxi_dh);
                break;
            case "8":/*订单消息*/
                helper.setImageResource(R.id.iv_item_pic,R.mipmap.xiaoxi_dd);
                break;
            case "9":
                helper.setImageResource(R.id.iv_item_pic,R.mipmap.xiaoxi_fr);
                break;
            case "10":/*开课提醒*/
                helper.setImageResource(R.id.iv_item_pic,R.mipmap.xiaoxi_kktx);
                break;
            // Any unlisted code gets the system-message icon, the same as code "1".
            default:/*系统消息*/
                helper.setImageResource(R.id.iv_item_pic,R.mipmap.xiaoxi_xitong);
                break;
        }
        helper.setText(R.id.tv_item_title,message.getTitle());
        helper.setText(R.id.tv_item_content,message.getDesc());
        // setGone(id, true) makes the view visible, so the type marker shows only for status "0".
        helper.setGone(R.id.iv_item_type,"0".equals(message.getStatus()));
        helper.setText(R.id.tv_item_time,message.getCreateTime());
        // Both child views must have their listeners registered on every bind for clicks on
        // recycled rows to reach the listener.
        helper.addOnClickListener(R.id.tv_menu_del);
        helper.addOnClickListener(R.id.ll_content);

        // Status "0" gets textDark for content and time; every other value, including null, gets
        // textGray.
        if("0".equals(message.getStatus())){
            helper.setTextColor(R.id.tv_item_content,context.getResources().getColor(R.color.textDark));
            helper.setTextColor(R.id.tv_item_time,context.getResources().getColor(R.color.textDark));
        } else {
            helper.setTextColor(R.id.tv_item_content,context.getResources().getColor(R.color.textGray));
            helper.setTextColor(R.id.tv_item_time,context.getResources().getColor(R.color.textGray));
        }
    }
}
