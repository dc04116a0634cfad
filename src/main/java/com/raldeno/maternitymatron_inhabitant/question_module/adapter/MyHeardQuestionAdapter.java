/*
 * Lists AnswerDetail entries as rows showing the doctor's avatar, name and hospital, the question
 * text, the listener count and a voice player bar, with an empty-state view when there are none.
 * The bar gets the first reply voice's duration, URL and id, or empty values when there are no
 * voices. Its label reflects whether the answer is free or bought. Taps on the bar and on the more
 * icon go to the child-click listener the host sets.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerDetail;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerVoiceItem;
import com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view.ProgressBarView;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

import java.util.List;

public class MyHeardQuestionAdapter extends BaseQuickAdapter<AnswerDetail, BaseViewHolder> {
    private Context context;

    public MyHeardQuestionAdapter(Context context, @Nullable List<AnswerDetail> data) {
        super(R.layout.item_my_heard, data);
        this.context = context;

        View emtpyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        TextView tv_empty = (TextView) emtpyView.findViewById(R.id.tv_empty);
        ImageView iv_empty = (ImageView) emtpyView.findViewById(R.id.iv_empty);
        tv_empty.setText("暂无偷听~");
        iv_empty.setImageResource(R.mipmap.wu_wenda);
        setEmptyView(emtpyView);

    }


    @Override
    protected void convert(BaseViewHolder helper, AnswerDetail item) {
        bindHeard(helper, item);
    }


    protected void bindHeard(BaseViewHolder helper, AnswerDetail item) {
        ImageView iv_item_head = (ImageView) helper.getView(R.id.iv_item_head);
        NetImageLoader.getInstance().loadImageFromNet(context, iv_item_head, item.getDoctorHeadImage(), R.mipmap.head_02, true);
        helper.setText(R.id.tv_item_name, item.getDoctorName());
        helper.setText(R.id.tv_item_company, "来自:" + item.getHospitalName());
        helper.setText(R.id.tv_item_content, item.getUaContent());
        helper.setText(R.id.tv_item_person_number, item.getUaListenerCount() + "人听过");

        ProgressBarView pbar_voice = (ProgressBarView) helper.getView(R.id.pbv_item_voice);

        // The label starts as the free label and changes only when the item is not free but is
        // bought; an item that is neither still shows the free label.
        String btnDesc = "免费听";
        if (item.isQuestionIsFree()) {
            btnDesc = "免费听";
        } else if (item.isQuestionIsBuy()) {
            btnDesc = "已购";
        }

        List<AnswerVoiceItem> replyvoices = item.getReplyVoices();
        if (replyvoices != null && replyvoices.size() > 0) {
            // The same text is passed as both the first and the last status argument.
            pbar_voice.setStatusString(btnDesc, null, null, btnDesc);
            // The duration string is taken as whole seconds and scaled to milliseconds, so "30"
            // becomes 30000.
            int times = CommonUtils.parseStringToInt(replyvoices.get(0).getQavTimes());
            pbar_voice.setLengthString(CommonUtils.getTimeFromMillisecond(times * 1000));
            // The first voice's URL is handed to the bar as its file path along with its id as the
            // tag.
            pbar_voice.setFilePath(replyvoices.get(0).getVioceUrl());
            pbar_voice.setViewTag(replyvoices.get(0).getQavId());
        } else {
            // Every bar field is reset when there are no voices, because a reused bar may still
            // hold a previous row's values.
            pbar_voice.setStatusString(btnDesc, null, null, btnDesc);
            pbar_voice.setLengthString("");
            pbar_voice.setFilePath("");
            pbar_voice.setViewTag("");
        }

        helper.addOnClickListener(R.id.pbv_item_voice);
        // The more icon is also a clickable child, so the host tells the two apart by the view
        // passed to its child-click handler.
        helper.addOnClickListener(R.id.iv_item_more);
    }


}
