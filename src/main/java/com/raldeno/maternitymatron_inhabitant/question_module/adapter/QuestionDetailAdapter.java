/*
 * Renders each question or follow-up in a thread: the asker, the reply status, a grid of attached
 * images and a nested list of answer voices. Each bind creates new child adapters. An ImageAdapter
 * opens a gallery on tap, and a QuestionAnswerVoiceAdapter receives the current free, bought and
 * price values. Tapping a voice starts a chain of checks: the logged-in user comes first, then the
 * player either toggles, plays a cached or newly fetched URL, or starts a purchase order that
 * leads to the payment screen. Playback URLs are shared through StringCache, keyed by the voice id
 * that the child adapter stores as each player's tag.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.question_module.DoctorInfoDetailActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.StringCache;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerVoice;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerVoiceItem;
import com.raldeno.maternitymatron_inhabitant.question_module.model.ImageInfo;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionDetail;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionOrder;
import com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view.ProgressBarView;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailAdapter extends BaseQuickAdapter<QuestionDetail, BaseViewHolder> {
    /**
     * 是否免费听
     */
    private boolean free;
    /**
     * 是否已购
     */
    private boolean bought;
    /**
     * 语音价格
     */
    private String price;
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, QuestionDetail item) {
        convertDetailItem(helper, item);
    }

    /**
     * Like setFree and setPrice, this only affects rows bound after the call, because each bind
     * copies the flags into a new voice adapter; rows already bound change only once they are
     * rebound.
     */
    public void setBuy(boolean buy) {
        bought = buy;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public QuestionDetailAdapter(Context context, @Nullable List<QuestionDetail> data) {
        super(R.layout.item_question_detail, data);
        this.context = context;
    }

    protected void convertDetailItem(BaseViewHolder helper, QuestionDetail item) {
        TextView tvContent = helper.getView(R.id.tv_item_content);
        // Lifts any line limit set on this view so the whole question text is shown.
        tvContent.setMaxLines(Integer.MAX_VALUE);
        ImageView ivHead = (ImageView) helper.getView(R.id.iv_item_head);
        NetImageLoader.getInstance().loadImageFromNet(context, ivHead, item.getUserHeadImage(), R.mipmap.taolun_tx2, true);

        helper.setText(R.id.tv_item_name, item.getUserName());
        helper.setText(R.id.tv_item_time, item.getUaCreateTime());
        helper.setText(R.id.tv_item_content, item.getUaContent());

        // Values other than Y and N leave the label text unchanged.
        switch (item.getUaIsAppend()) {
            case "Y":
                helper.setText(R.id.tv_item_type, "追问：");
                break;
            case "N":
                helper.setText(R.id.tv_item_type, "提问：");
                break;
        }
        // Statuses other than these three change neither the colour, the time label nor whether
        // the listener count is visible.
        switch (item.getUaReplyStatus()) {
            case "WAIT":
                helper.setTextColor(R.id.tv_item_answer_time, context.getResources().getColor(R.color.textGreen));
                helper.setText(R.id.tv_item_answer_time, "待回复");
                helper.setVisible(R.id.tv_item_person_number, false);
                break;
            case "REPLIED":
                helper.setTextColor(R.id.tv_item_answer_time, context.getResources().getColor(R.color.textGray));
                List<AnswerVoiceItem> voices = item.getReplyVoices();
                // The answer time comes from the first reply voice; with no voices the label shows
                // only the prefix.
                helper.setText(R.id.tv_item_answer_time, "回答：" + (voices != null && voices.size() > 0 ? voices.get(0).getQavCreateTime() : ""));
                helper.setVisible(R.id.tv_item_person_number, true);
                helper.setText(R.id.tv_item_person_number, item.getUaListenerCount() + "人听过");
                break;
            case "TIMEOUT":
                helper.setTextColor(R.id.tv_item_answer_time, context.getResources().getColor(R.color.textGreen));
                helper.setText(R.id.tv_item_answer_time, "问题已超时");
                helper.setVisible(R.id.tv_item_person_number, false);
                break;
        }

        List<ImageInfo> images = item.getImages();
        // A null image list is replaced by an empty one, so the child adapter always gets a list.
        if (images == null) {
            images = new ArrayList<>();
        }
        ImageAdapter imageAdapter = new ImageAdapter(context, images);
        RecyclerView mRecyclerPic = (RecyclerView) helper.getView(R.id.rv_item_pic);
        // Vertical scrolling is turned off so the grid does not scroll on its own inside the row.
        mRecyclerPic.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerPic.requestFocus();
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Collects every image URL so the gallery opens on the full set at the tapped
                // position. The cast requires the context to be an Activity, and 555 is the
                // request code for its result.
                List<ImageInfo> data = imageAdapter.getData();
                ArrayList<String> list = new ArrayList<>();
                for (ImageInfo qi : data) {
                    list.add(qi.getQiImageUrl());
                }
                Album.gallery((Activity) context)
                        .checkedList(list)
                        .currentPosition(position)
                        .start(555);
            }
        });
        mRecyclerPic.setAdapter(imageAdapter);

        List<AnswerVoiceItem> voices = item.getReplyVoices();
        if (voices == null) {
            voices = new ArrayList<>();
        }
        // The doctor's avatar comes from the question item and is shared by every voice row.
        QuestionAnswerVoiceAdapter voiceAdapter = new QuestionAnswerVoiceAdapter(context, voices, item.getDoctorHeadImage(), free, bought, price);
        RecyclerView mRecyclerVoice = (RecyclerView) helper.getView(R.id.rv_item_voice);
        mRecyclerVoice.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerVoice.requestFocus();
        voiceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.pbv_item_voice:
                        // Playback needs a logged-in user; without one the login screen opens and
                        // nothing else happens.
                        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                        if (user == null) {
                            ToastUtils.showShortToast(context, "未登录或者登录已失效");
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            if (view instanceof ProgressBarView) {
                                List<AnswerVoiceItem> voices = item.getReplyVoices();
                                if (voices != null && voices.size() != 0) {
                                    // A player in state 1 or 2 only gets click(), with no URL
                                    // lookup and no purchase check.
                                    if (((ProgressBarView) view).playState == 1 || ((ProgressBarView) view).playState == 2) {
                                        ((ProgressBarView) view).click();
                                    } else {
                                        if (free || bought) {
                                            // The cache is keyed by the player's tag, which the
                                            // child adapter set to the voice id. A missing or
                                            // empty entry triggers a server fetch that fills the
                                            // cache before playing.
                                            String vioceUrl = StringCache.getInstence().get(((ProgressBarView) view).getViewTag());
                                            if (vioceUrl == null || vioceUrl.length() == 0) {
                                                loadVoicePath(((ProgressBarView) view), user.getId(), voices.get(position).getQavId());
                                            } else {
                                                ((ProgressBarView) view).setFilePath(vioceUrl);
                                                ((ProgressBarView) view).click();
                                            }
                                        } else {
                                            // Unpaid voices start an order instead of playing.
                                            // position indexes the same list the child adapter was
                                            // built from, so it picks the tapped voice.
                                            payForVoice(user.getId(), item.getUaQuestionId(), voices.get(position).getQavId());
                                        }
                                    }
                                } else {
                                    // Reached when the item has no reply voices at all.
                                    ToastUtils.showShortToast(context, "播放地址已损坏,无法播放");
                                }
                            }
                        }
                        break;
                    case R.id.iv_item_doc_head:
                        // The avatar opens the detail page for the question's target, taken from
                        // uaTargetId.
                        DoctorInfoDetailActivity.StartActivityByMethod(context, item.getUaTargetId());
                        break;
                }
            }
        });
        mRecyclerVoice.setAdapter(voiceAdapter);
    }

    /**
     * 通过语音获取音频播放路径
     */
    private void loadVoicePath(final ProgressBarView view, String userId, String qavId) {
        // Each call builds its own service and callback, and the result is delivered
        // asynchronously to the same ProgressBarView that was tapped.
        MatronApiService apiService = new MatronApiService(context);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(context) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean baseBean) {
                AnswerVoice answerVoice = (AnswerVoice) baseBean.getInfo();
                // An empty URL only shows a toast and leaves both the player and the cache
                // untouched.
                if (isNullString(answerVoice.getVioceUrl())) {
                    ToastUtils.showShortToast(context, "播放地址获取失败");
                } else {
                    // Caching before playing means the next tap on this voice takes the cached
                    // branch in the click handler and skips this request.
                    StringCache.getInstence().put(view.getViewTag(), answerVoice.getVioceUrl());
                    view.setFilePath(answerVoice.getVioceUrl());
                    view.click();
                }
            }
        });
        apiService.getQuestionVoicePath(userId, qavId);
    }

    /**
     * 购买语音
     */
    private void payForVoice(String userId, String questionId, String qavId) {
        // Submits a listener order for the whole question. The result is not played here; it is
        // handed to the payment screen.
        MatronApiService apiService = new MatronApiService(context);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(context) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean baseBean) {
                // The pay screen receives the order number, type 1, the tapped voice id and the
                // order amount. The bought flag stays unchanged here until setBuy is called.
                QuestionOrder questionOrder = (QuestionOrder) baseBean.getInfo();
                Intent intent = new Intent(context, OrderPayActivity.class);
                intent.putExtra("orderId", questionOrder.getQoOrderNo());
                intent.putExtra("type", 1);
                intent.putExtra("voiceId", qavId);
                intent.putExtra("useMoney", questionOrder.getQoMoney());
                context.startActivity(intent);
            }
        });
        apiService.submitQuestionOrder(userId, "LISTENER", questionId, null);
    }
}
