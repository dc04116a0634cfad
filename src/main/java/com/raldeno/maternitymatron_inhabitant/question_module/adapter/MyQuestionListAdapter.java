/*
 * Binds each of the user's questions as a row with the ask or follow-up time, a price label, the
 * text, and the doctor's avatar and name, then shows the parts that fit the reply status. Replied
 * rows set up a ProgressBarView from the first answer voice with its URL, its length and its id as
 * tag. The constructor installs an empty view with its own text and image. Every row registers
 * clicks on the voice player, the avatar, delete and send, and the hosting screen's
 * item-child-click listener handles them.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerListItem;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerVoiceItem;
import com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view.ProgressBarView;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

import java.util.List;

public class MyQuestionListAdapter extends BaseQuickAdapter<AnswerListItem, BaseViewHolder> {


    private Context context;

    public MyQuestionListAdapter(Context context, @Nullable List<AnswerListItem> data) {
        super(R.layout.item_my_question_list, data);
        this.context = context;
        // Inflated once here and shown by the adapter whenever the data list is empty.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_empty);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_empty);
        textView.setText("暂无提问~");
        imageView.setImageResource(R.mipmap.wu_wenda);
        setEmptyView(view);

    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerListItem item) {
        convertItem(helper, item);
    }

    protected void convertItem(final BaseViewHolder holder, final AnswerListItem item) {
        String status = item.getUaReplyStatus();

        // "Y" marks a follow-up; any other value, null included, is labelled as an original
        // question.
        holder.setText(R.id.tv_item_question_time, ("Y".equals(item.getUaIsAppend()) ? "追问:" : "提问:") + item.getUaCreateTime());
        // The first match wins: signed, then free when the price parses to zero or the row is not
        // an original question, then paid. With status "TIMEOUT" and price "20" the label is the
        // returned-prefix followed by "¥20".
        if ("Y".equals(item.getUserIsSigned())) {
            holder.setText(R.id.tv_item_price, "签约提问");
        } else if (CommonUtils.parseStringToDouble(item.getQuestionPrice()) == 0 || !"N".equals(item.getUaIsAppend())) {
            holder.setText(R.id.tv_item_price, "免费");
        } else {
            // status must not be null: both equals here and the switch below throw on null.
            holder.setText(R.id.tv_item_price, (status.equals("TIMEOUT") ? "已返还" : "") + "¥" + item.getQuestionPrice());
        }

        holder.setText(R.id.tv_item_content, item.getUaContent());
        ImageView docHeadView = holder.getView(R.id.iv_item_doc_head);
        // head_02 is the placeholder image; the final flag is passed through unchanged.
        NetImageLoader.getInstance().loadImageFromNet(context, docHeadView, item.getDoctorHeadImage(), R.mipmap.head_02, true);
        holder.setText(R.id.tv_item_name, item.getDoctorName() + " " + item.getHospitalName());
        switch (status) {
            case "WAIT":
                holder.setGone(R.id.pbv_item_voice, false);
                holder.setGone(R.id.rl_item_bottom_content, false);
                holder.setGone(R.id.tv_item_status, true);
                holder.setText(R.id.tv_item_status, "等待回复");
                break;
            // The send button is hidden, so the button row shows only delete.
            case "TIMEOUT":
                holder.setGone(R.id.pbv_item_voice, false);
                holder.setGone(R.id.rl_item_bottom_content, true);
                holder.setGone(R.id.ll_item_btns, true);
                holder.setGone(R.id.ll_item_time, false);
                holder.setGone(R.id.tv_item_status, true);
                holder.setText(R.id.tv_item_status, "回复超时");
                holder.setGone(R.id.tv_item_send, false);
                break;
            case "REPLIED":
                holder.setGone(R.id.pbv_item_voice, true);
                holder.setGone(R.id.tv_item_status, false);
                holder.setGone(R.id.rl_item_bottom_content, true);
                holder.setGone(R.id.ll_item_btns, false);
                holder.setGone(R.id.ll_item_time, true);
                List<AnswerVoiceItem> replyVoice = item.getReplyVoices();
                // A blank AnswerVoiceItem stands in when there are no voices, so the getters below
                // still have an object to call.
                AnswerVoiceItem answerVoice = replyVoice != null && replyVoice.size() > 0 ? replyVoice.get(0) : new AnswerVoiceItem();
                holder.setText(R.id.tv_item_answer_time, "回答:" + answerVoice.getQavCreateTime());
                TextView persionCount = (TextView) holder.getView(R.id.tv_item_person_number);

                // Open questions show the listener count with no icon. Other questions show the
                // wd_simi drawable with the private label, and setBounds is needed because
                // setCompoundDrawables draws only with bounds set.
                if ("Y".equals(item.getUaIsOpen())) {
                    persionCount.setCompoundDrawables(null, null, null, null);
                    persionCount.setText(answerVoice.getQavListenerCount() + "人听过");
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.wd_simi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    persionCount.setCompoundDrawables(drawable, null, null, null);
                    persionCount.setText("私密");
                }


                ProgressBarView voiceView = (ProgressBarView) holder.getView(R.id.pbv_item_voice);
                voiceView.setFilePath(answerVoice.getVioceUrl());
                // qavTimes is read as seconds and converted to milliseconds: "65" becomes 65000
                // before formatting, and an unparseable value goes through parseStringToInt.
                voiceView.setLengthString(CommonUtils.getTimeFromMillisecond(CommonUtils.parseStringToInt(answerVoice.getQavTimes()) * 1000));
                voiceView.setStatusString("", "", "", "");
                // The voice id is stored on the view so a click handler can tell which answer was
                // tapped.
                voiceView.setViewTag(answerVoice.getQavId());
                break;
        }
        // These are registered after the switch, so every status gets them, even where the view is
        // hidden.
        holder.addOnClickListener(R.id.pbv_item_voice);
        holder.addOnClickListener(R.id.iv_item_doc_head);
        holder.addOnClickListener(R.id.tv_item_del);
        holder.addOnClickListener(R.id.tv_item_send);
    }
}
