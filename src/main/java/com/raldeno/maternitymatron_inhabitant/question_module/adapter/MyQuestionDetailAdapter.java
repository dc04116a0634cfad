/*
 * Renders each entry of a question thread as a card: the original question or a follow-up, its
 * time, a price label, a reply status, an image grid and, once answered, a nested list of answer
 * voices. convert hands every row to convertDetail. convertDetail branches first on uaIsAppend and
 * then on uaReplyStatus, builds a three-column image grid whose taps open the Album gallery, and
 * calls convertVoices for replied rows. The price label reads the shared questionPrice field, so
 * it should be set before rows are bound. Two private helpers call MatronApiService through a
 * ProgressRequestCallback. One fetches a voice URL and starts playback; the other creates a
 * listening order and opens OrderPayActivity.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.question_module.DoctorInfoDetailActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.MyQuestionDetailActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerVoice;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerVoiceItem;
import com.raldeno.maternitymatron_inhabitant.question_module.model.ImageInfo;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionDetail;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionOrder;
import com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view.ProgressBarView;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionDetailAdapter extends BaseQuickAdapter<QuestionDetail, BaseViewHolder> {


    /**
     * Used for child adapters, layout managers, toasts and starting activities. The gallery call
     * casts it to Activity, so it must be an Activity for image taps to work.
     */
    private Context context;

    /**
     * One price shared by every original-question row. It is parsed with
     * CommonUtils.parseStringToDouble, and a value of zero shows the free label.
     */
    private String questionPrice;
    private String price;

    public String getQuestionPrice() {
        return questionPrice;
    }

    /**
     * Only stores the value. Rows already on screen keep their old label until the adapter is
     * notified and rebinds them.
     */
    public void setQuestionPrice(String questionPrice) {
        this.questionPrice = questionPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public MyQuestionDetailAdapter(Context context, @Nullable List<QuestionDetail> data) {
        super(R.layout.item_my_question_detail, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionDetail item) {
        convertDetail(helper, item);
    }

    /**
     * Visibility is set inside each branch because recycled holders keep whatever an earlier row
     * left on them.
     */
    protected void convertDetail(final BaseViewHolder holder, final QuestionDetail item) {
        TextView descriptionView = ((TextView) holder.getView(R.id.tv_item_content));
        // Integer.MAX_VALUE removes any line limit from the layout, so the full question text is
        // shown.
        descriptionView.setMaxLines(Integer.MAX_VALUE);
        holder.setText(R.id.tv_item_content, item.getUaContent());
        // Expects "N" or "Y". Another value leaves the time and price views as a recycled holder
        // had them, and null throws, as any switch on a null String does.
        switch (item.getUaIsAppend()) {
            case "N":
                holder.setText(R.id.tv_item_question_time, "提问:" + item.getUaCreateTime());
                // BaseViewHolder.setGone(id, true) makes the view visible. A signed user outranks
                // the price: questionPrice "0" shows the free label and "9.9" shows "¥9.9".
                holder.setGone(R.id.tv_item_price, true);
                if ("Y".equals(item.getUserIsSigned())) {
                    holder.setText(R.id.tv_item_price, "签约提问");
                } else if (CommonUtils.parseStringToDouble(questionPrice) == 0) {
                    holder.setText(R.id.tv_item_price, "免费");
                } else {
                    holder.setText(R.id.tv_item_price, "¥" + questionPrice);
                }
                break;
            case "Y":
                // Follow-ups carry no price, so the label is removed from layout.
                holder.setGone(R.id.tv_item_price, false);
                holder.setText(R.id.tv_item_question_time, "追问:" + item.getUaCreateTime());

                break;
        }
        // Only WAIT, TIMEOUT and REPLIED change the views; any other status leaves them as bound
        // before.
        switch (item.getUaReplyStatus()) {
            case "WAIT":
                holder.setText(R.id.tv_item_status, "等待回复");
                holder.setGone(R.id.rv_item_voice, false);
                holder.setGone(R.id.rl_item_bottom_content, false);
                break;
            case "TIMEOUT":
                // A timed-out follow-up is labelled with the follow-up word and an original
                // question with the reply word, each followed by the timeout suffix.
                String sendNext = "Y".equals(item.getUaIsAppend()) ? "追问" : "回复";
                holder.setText(R.id.tv_item_status, sendNext + "超时");
                holder.setGone(R.id.rv_item_voice, false);
                holder.setGone(R.id.rl_item_bottom_content, true);
                holder.setGone(R.id.ll_item_time, false);
                holder.setGone(R.id.ll_item_btns, true);

                // Registered clicks go to the OnItemChildClickListener that the owning screen sets
                // on this adapter. The send button is then hidden, so only delete stays visible in
                // the button row.
                holder.addOnClickListener(R.id.tv_item_send);
                holder.addOnClickListener(R.id.tv_item_del);
                holder.setGone(R.id.tv_item_send,false);
                break;
            case "REPLIED":
                holder.setText(R.id.tv_item_status, "");
                // Replied rows swap the time row for the button row and show the voice list.
                holder.setGone(R.id.rv_item_voice, true);
                holder.setGone(R.id.rl_item_bottom_content, true);
                holder.setGone(R.id.ll_item_time, true);
                holder.setGone(R.id.ll_item_btns, false);

                List<AnswerVoiceItem> replyVoice = item.getReplyVoices();
                // The answer time comes from the first reply voice; a null or empty list leaves
                // only the prefix.
                holder.setText(R.id.tv_item_answer_time, "回答：" + (replyVoice != null && replyVoice.size() > 0 ? replyVoice.get(0).getQavCreateTime() : ""));
                holder.setVisible(R.id.tv_item_person_number, true);
                holder.setText(R.id.tv_item_person_number, item.getUaListenerCount() + "人听过");
                convertVoices(holder, item);
                break;
        }
        List<ImageInfo> images = item.getImages();
        // A null image list becomes empty so the grid still gets an adapter.
        if (images == null) images = new ArrayList<>();
        // A new ImageAdapter is built on every bind, so the grid always reflects this row's
        // images.
        ImageAdapter adapter = new ImageAdapter(context, images);
        RecyclerView recycler = (RecyclerView) holder.getView(R.id.rv_item_pic);
        // Three columns, and vertical scrolling is disabled so the grid does not scroll inside the
        // outer list.
        recycler.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycler.requestFocus();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // All URLs are collected in adapter order, so the tapped position selects the same
                // image in the gallery.
                List<ImageInfo> images = adapter.getData();
                ArrayList<String> imageIds = new ArrayList<>();
                for (ImageInfo imageInfo : images) {
                    imageIds.add(imageInfo.getQiImageUrl());
                }
                if (context instanceof MyQuestionDetailActivity) {//为了防止进入图片浏览器刷新页面
                    ((MyQuestionDetailActivity) context).setRefrsh(false);
                }
                // The gallery opens on the tapped image with every URL of the row; 555 is the
                // request code the activity's result will carry.
                Album.gallery((Activity) context).checkedList(imageIds).currentPosition(position).start(555);
            }
        });
        recycler.setAdapter(adapter);
    }

    /**
     * Builds a non-scrolling list of the reply voices, passing the doctor's head image through to
     * each item.
     */
    private void convertVoices(final BaseViewHolder holder, final QuestionDetail item) {
        List<AnswerVoiceItem> voices = item.getReplyVoices();
        if (voices == null) voices = new ArrayList<>();
        final QuestionAnswerVoiceAdapter adapter = new QuestionAnswerVoiceAdapter(context, voices, item.getDoctorHeadImage(), true);
        RecyclerView recycler = (RecyclerView) holder.getView(R.id.rv_item_voice);
        recycler.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycler.requestFocus();
        // Handles taps on a voice player and on the doctor's avatar inside the nested list.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.pbv_item_voice://语音播放点击
                        // A missing user means no login, so the login screen is started instead of
                        // playing anything.
                        if (MaternityMatronApplicationLike.getInstance().getUser() == null) {
                            ToastUtils.showShortToast(context, "未登录或者登录已失效");
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            if (view instanceof ProgressBarView) {
                                List<AnswerVoiceItem> answers = item.getReplyVoices();
                                // An empty voice list is reported as a broken address, and break
                                // leaves the switch without playing.
                                if (answers == null || answers.size() == 0) {
                                    ToastUtils.showShortToast(context, "播放地址已损坏,无法播放");
                                    break;
                                }
                                // Playback starts only when the view already holds a non-empty
                                // file path.
                                if (((ProgressBarView) view).getFilePath() == null || ((ProgressBarView) view).getFilePath().length() == 0) {
                                    ToastUtils.showShortToast(context, "播放地址已损坏,无法播放");
                                } else {
                                    ((ProgressBarView) view).click();
                                }
                            }
                        }
                        break;
                    case R.id.iv_item_doc_head:
                        // The row's uaTargetId is passed as the doctor identifier for the detail
                        // screen.
                        DoctorInfoDetailActivity.StartActivityByMethod(context, item.getUaTargetId());
                        break;
                }
            }
        });
        recycler.setAdapter(adapter);
    }

    //获取问答语音播放地址
    private void playVoice(final ProgressBarView voiceView, String questionId, String voiceId) {
        // A new service is created for each request. ProgressRequestCallback receives the
        // response, and onSuccess casts its info to AnswerVoice.
        MatronApiService service = new MatronApiService(context);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(context) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean o) {
                AnswerVoice voice = (AnswerVoice) o.getInfo();
                // An empty URL gives a toast; otherwise the URL is stored on the view before
                // click() so playback uses it.
                if (isNullString(voice.getVioceUrl())) {
                    ToastUtils.showShortToast(context, "播放地址获取失败");
                } else {
                    voiceView.setFilePath(voice.getVioceUrl());
                    voiceView.click();
                }
            }
        });
        service.getQuestionVoicePath(questionId, voiceId);
    }

    //获取问答-订单id
    private void payForVoice(String questionId, String targetId, final String voiceId) {
        // Submits an order of type "LISTENER" for the question and target. On success it starts
        // OrderPayActivity with the order number, type 1, the voice id and the order amount.
        MatronApiService service = new MatronApiService(context);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(context) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean o) {
                QuestionOrder order = (QuestionOrder) o.getInfo();
                Intent intent = new Intent(context, OrderPayActivity.class);
                intent.putExtra("orderId", order.getQoOrderNo());
                intent.putExtra("type", 1);
                intent.putExtra("voiceId", voiceId);
                intent.putExtra("useMoney", order.getQoMoney());
                context.startActivity(intent);
            }
        });
        service.submitQuestionOrder(questionId, "LISTENER", targetId, null);
    }


}
