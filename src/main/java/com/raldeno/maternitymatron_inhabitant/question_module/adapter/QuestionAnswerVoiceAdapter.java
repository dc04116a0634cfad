/*
 * Binds each answer voice of one question into a row with the doctor's avatar and a
 * ProgressBarView player. The status strings on the player come from adapter-wide flags, not from
 * the item, so every row in one adapter gets the same labels. The item supplies the audio URL, the
 * duration and the voice id used as the view tag. Taps on the player and the avatar are reported
 * as child clicks, so the owner must attach an OnItemChildClickListener to handle them.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerVoiceItem;
import com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view.ProgressBarView;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

import java.util.List;

public class QuestionAnswerVoiceAdapter extends BaseQuickAdapter<AnswerVoiceItem, BaseViewHolder> {
    private Context context;
    private String doctorHeadImage;
    private boolean free;
    private boolean bought;
    private boolean emptyStatus;
    private String price;

    /**
     * Builds rows for voices that can be played or bought; emptyStatus is false, so the labels are
     * worked out from free, bought and price.
     */
    public QuestionAnswerVoiceAdapter(Context context, @Nullable List<AnswerVoiceItem> data, String doctorHeadImage, boolean free, boolean bought, String price) {
        super(R.layout.item_question_answer_voice, data);
        this.context = context;
        this.doctorHeadImage = doctorHeadImage;
        this.free = free;
        this.price = price;
        this.bought = bought;
        this.emptyStatus = false;
    }

    /**
     * Builds rows with blank status strings; free, bought and price keep their defaults and are
     * not read while empty is true.
     */
    public QuestionAnswerVoiceAdapter(Context context, @Nullable List<AnswerVoiceItem> data, String doctorHeadImage, boolean empty) {
        super(R.layout.item_question_answer_voice, data);
        this.context = context;
        this.doctorHeadImage = doctorHeadImage;
        this.emptyStatus = empty;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerVoiceItem item) {
        convertVoiceItem(helper, item);
    }

    protected void convertVoiceItem(BaseViewHolder helper, AnswerVoiceItem item) {
        ImageView ivHead = (ImageView) helper.getView(R.id.iv_item_doc_head);
        NetImageLoader.getInstance().loadImageFromNet(context, ivHead, doctorHeadImage, R.mipmap.head_02, true);

        ProgressBarView pgBarView = (ProgressBarView) helper.getView(R.id.pbv_item_voice);
        if (emptyStatus) {
            pgBarView.setStatusString("", "", "", "");
        } else {
            String left;
            String right;
            if (free) {
                left = "免费听";
                right = "免费听";
            } else if (bought) {
                left = "已购";
                right = "已购";
            } else {
                // Unpaid case: a price of "9.9" gives "9.9元偷听" on the left, while the right label
                // is still the bought text.
                left = price + "元偷听";
                right = "已购";
            }
            pgBarView.setStatusString(left, null, null, right);
        }
        pgBarView.setFilePath(item.getVioceUrl());
        // qavTimes is multiplied by 1000 before formatting, so "45" is passed on as 45000
        // milliseconds.
        pgBarView.setLengthString(CommonUtils.getTimeFromMillisecond(CommonUtils.parseStringToInt(item.getQavTimes()) * 1000));
        // The detail adapter uses this voice id tag as the key into its cache of playback URLs.
        pgBarView.setViewTag(item.getQavId());
        helper.addOnClickListener(R.id.pbv_item_voice);
        helper.addOnClickListener(R.id.iv_item_doc_head);
    }
}
