/*
 * Binds the question list, one row per question, showing the answering doctor, the hospital, the
 * question text, the listener count and a ProgressBarView for the first reply voice. Row labels
 * follow a fixed order of precedence: owner, then free, then bought, then the price. Besides the
 * server's bought flag, the adapter keeps its own list of question ids bought locally, so callers
 * can mark a question as bought and rebind it without reloading. Taps on the player and the avatar
 * are reported as child clicks.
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
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerVoiceItem;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionDetail2;
import com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view.ProgressBarView;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

import java.util.ArrayList;
import java.util.List;

public class QuestionListAdapter extends BaseQuickAdapter<QuestionDetail2, BaseViewHolder> {
    private Context context;
    /**
     * Question ids bought during this adapter's life; the list is created in the constructor and
     * read while binding.
     */
    private ArrayList<String> buyQuestionIds;

    @Override
    protected void convert(BaseViewHolder helper, QuestionDetail2 item) {
        convertQuestionItem(helper, item);
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller affect which rows show as
     * bought.
     */
    public ArrayList<String> getBuyQuestionId() {
        return buyQuestionIds == null ? new ArrayList<String>() : buyQuestionIds;
    }

    /**
     * Rows already on screen show the change only after they are rebound; duplicate ids are kept.
     */
    public void addBuyQuestion(String uaQuestionId) {
        if (buyQuestionIds != null) {
            buyQuestionIds.add(uaQuestionId);
        }
    }

    public void clearBuyQuesionId() {
        if (buyQuestionIds != null) {
            buyQuestionIds.clear();
        }
    }

    public QuestionListAdapter(Context context, @Nullable List<QuestionDetail2> data) {
        super(R.layout.item_question_list, data);
        this.context = context;
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        TextView textView = (TextView) emptyView.findViewById(R.id.tv_empty);
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.iv_empty);
        textView.setText("暂无问答~");
        imageView.setImageResource(R.mipmap.wu_wenda);
        setEmptyView(emptyView);
        buyQuestionIds = new ArrayList<>();
    }

    protected void convertQuestionItem(BaseViewHolder helper, QuestionDetail2 item) {
        ImageView ivDocHead = (ImageView) helper.getView(R.id.iv_item_doc_pic);
        NetImageLoader.getInstance().loadImageFromNet(context, ivDocHead, item.getDoctorHeadImage(), R.mipmap.head_02, true);

        helper.setText(R.id.tv_item_doc_name, item.getDoctorName());
        helper.setText(R.id.tv_item_company, "来自:" + item.getHospitalName());
        helper.setText(R.id.tv_item_content, item.getUaContent());
        helper.setText(R.id.tv_item_person_number, item.getUaListenerCount() + "人听过");
        ProgressBarView pgBarView = (ProgressBarView) helper.getView(R.id.pbv_item);

        List<AnswerVoiceItem> voices = item.getReplyVoices();
        String buy;
        String listen;
        if (item.isQuestionIsOwner()) {
            buy = "我的";
            listen = "我的";
        } else if (item.isQuestionIsFree()) {
            buy = "免费听";
            listen = "免费听";
        } else if (item.isQuestionIsBuy() || buyQuestionIds.contains(item.getUaQuestionId())) {
            buy = "已购";
            listen = "已购";
        } else {
            // With a voiceBuyPrice of "2" the left label reads "2元偷听" and the right label stays
            // the free text.
            buy = item.getVoiceBuyPrice() + "元偷听";
            listen = "免费听";
        }
        // Only the first reply voice is wired to the player; any other voices are not shown in
        // this row.
        if (voices != null && voices.size() > 0) {
            pgBarView.setStatusString(buy, null, null, listen);
            pgBarView.setLengthString(CommonUtils.getTimeFromMillisecond(CommonUtils.parseStringToInt(voices.get(0).getQavTimes()) * 1000));
            pgBarView.setFilePath(voices.get(0).getVioceUrl());
            pgBarView.setViewTag(voices.get(0).getQavId());
        } else {
            // With no voices, the path, length and tag are blanked so a reused row keeps nothing
            // from its previous question.
            pgBarView.setStatusString(buy, null, null, listen);
            pgBarView.setFilePath("");
            pgBarView.setLengthString("");
            pgBarView.setViewTag("");
        }
        helper.addOnClickListener(R.id.pbv_item);
        helper.addOnClickListener(R.id.iv_item_doc_pic);
    }
}
