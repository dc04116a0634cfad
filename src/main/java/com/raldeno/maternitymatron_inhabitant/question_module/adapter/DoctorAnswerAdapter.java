/*
 * Binds QuestionDetail2 entries as question-and-answer rows. Each row shows the asker's avatar and
 * name, a label marking a follow-up or first question, the doctor's avatar, the question text, the
 * reply time, the listener count and a voice player bar. The player's labels are chosen from
 * ownership, free status and purchase state. A question counts as bought if the item says so or if
 * its id has been added to buyQuestionIds through addBuyQuestion. Ids added or cleared take effect
 * only the next time a row is bound, so the rows must be refreshed to show the change.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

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

public class DoctorAnswerAdapter extends BaseQuickAdapter<QuestionDetail2, BaseViewHolder> {
    private Context context;
    /**
     * Question ids treated as bought in addition to the item's own flag; duplicates are allowed,
     * since contains needs only one match.
     */
    private ArrayList<String> buyQuestionIds;

    public DoctorAnswerAdapter(Context context, @Nullable List<QuestionDetail2> data) {
        super(R.layout.item_question_doctoranswer, data);
        this.context = context;
        buyQuestionIds = new ArrayList<>();

    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionDetail2 item) {
        bindAnswer(helper, item);
    }

    protected void bindAnswer(BaseViewHolder helper, QuestionDetail2 item) {
        ImageView iv_item_avatar = (ImageView) helper.getView(R.id.iv_item_avatar);
        NetImageLoader.getInstance().loadImageFromNet(context, iv_item_avatar, item.getUserHeadImage(), R.mipmap.taolun_tx2, true);
        helper.setText(R.id.tv_item_name, item.getUserName());
        // "Y" in the append flag selects the follow-up label; any other value, including null,
        // gets the plain question label.
        helper.setText(R.id.tv_item_time_ask, ("Y".equals(item.getUaIsAppend()) ? "追问:" : "提问:") + item.getUaCreateTime());
        ImageView iv_item_doc_pic = (ImageView) helper.getView(R.id.iv_item_doc_pic);
        NetImageLoader.getInstance().loadImageFromNet(context, iv_item_doc_pic, item.getDoctorHeadImage(), R.mipmap.head_02, true);
        helper.setText(R.id.tv_item_content, item.getUaContent());
        helper.setText(R.id.tv_item_time_reply, "回答：" + item.getUaReplyTime());
        helper.setText(R.id.tv_item_person_number, item.getUaListenerCount() + "人听过");

        ProgressBarView pbar = (ProgressBarView) helper.getView(R.id.pbv_item);
        String playDesc = "免费听";
        String btnDesc = "免费听";
        // Owner wins over free, and free wins over bought, so an owned question that is also free
        // still shows the owner labels.
        if (item.isQuestionIsOwner()) {
            playDesc = "我的";
            btnDesc = "我的";
        } else if (item.isQuestionIsFree()) {
            playDesc = "免费听";
            btnDesc = "免费听";
        } else {
            // An unbought, non-free question gets the price label on the player but the free label
            // on the button; either the server flag or a locally added id switches both to the
            // bought label.
            if (!item.isQuestionIsBuy() && !buyQuestionIds.contains(item.getUaQuestionId())) {
                playDesc = item.getVoiceBuyPrice()+"元偷听";
                btnDesc = "免费听";
            } else {
                playDesc = "已购";
                btnDesc = "已购";
            }
        }

        List<AnswerVoiceItem> replyVoices = item.getReplyVoices();
        if (replyVoices != null && replyVoices.size() > 0) {
            pbar.setStatusString(playDesc, null, null, btnDesc);
            // Only the first reply voice is used; its duration string is taken as whole seconds
            // and scaled to milliseconds for the formatter, so "65" becomes 65000.
            int times = CommonUtils.parseStringToInt(replyVoices.get(0).getQavTimes());
            pbar.setLengthString(CommonUtils.getTimeFromMillisecond(times * 1000));
            pbar.setViewTag(replyVoices.get(0).getQavId());
        }else{
            pbar.setStatusString(playDesc, null, null, btnDesc);
            // Length and tag are reset when there are no voices, because the reused bar may still
            // hold a previous row's values.
            pbar.setLengthString("");
            pbar.setViewTag("");
        }
        // Taps on the bar go to whatever child-click listener the host has set.
        helper.addOnClickListener(R.id.pbv_item);
    }

    /**
     * Returns the live list rather than a copy, so changes made through it affect later binds.
     */
    public ArrayList<String> getBuyQuestionId() {
        return buyQuestionIds != null ? buyQuestionIds : new ArrayList<>();
    }

    public void addBuyQuestion(String id) {
        if (buyQuestionIds != null) {
            buyQuestionIds.add(id);
        }
    }

    public void clearBuyQuesionId() {
        if (buyQuestionIds != null) {
            buyQuestionIds.clear();
        }
    }
}
