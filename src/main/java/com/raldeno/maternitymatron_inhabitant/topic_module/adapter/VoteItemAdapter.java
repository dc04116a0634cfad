/*
 * Shows the options of a vote topic as cards with title, content, up to six images, a comment
 * count, a vote count and a ranking. Each card also has a vote button whose label depends on the
 * topic state passed to setTopicInfo and on the option's own voted flag. A card tap opens the
 * option's detail screen. A button tap reaches vote through onItemChildClick; it needs a signed-in
 * user and, on success inside VoteTopicInfoActivity, asks that screen to reload the topic rather
 * than changing the item locally.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.topic_module.VoteItemInfoActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.VoteTopicInfoActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.emoji.Util;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicImage;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicSummary;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicVote;
import com.cyrevo.framework.image.ImageLoader2;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

public class VoteItemAdapter extends BaseQuickAdapter<TopicVote,BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener {

    private Context context;
    private ImageLoader2 imageLoader;
    /**
     * Topic-level state set from outside; while it is null, the "vote ended" label is never shown.
     */
    private TopicSummary topicInfo;

    public VoteItemAdapter(Context context,@Nullable List<TopicVote> data) {
        super(R.layout.item_topic_voteitem, data);

        this.context=context;
        this.imageLoader=new ImageLoader2(context);
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    protected void bindItem(BaseViewHolder helper, TopicVote item) {
        // The title line is the "选项" prefix, then the option's order, a full-width colon and the
        // option title, e.g. order 2 gives "选项2：…".
        Util.SetMessageTextView(context,(TextView) helper.getView(R.id.tv_title),"选项"+item.getCtvOrder()+"："+item.getCtvTitle());

        Util.SetMessageTextView(context,(TextView) helper.getView(R.id.tv_content),item.getCtvContent());

        // An ended vote wins over the per-option state and removes the button's listener, so it
        // does nothing. An already voted option stays clickable so vote can show its toast.
        if(topicInfo!=null&&"Y".equals(topicInfo.getHasVoteEnd())){
            helper.setText(R.id.btn_tp,"投票结束");
            helper.getView(R.id.btn_tp).setOnClickListener(null);
        }else if("Y".equals(item.getHasVote())){
            helper.setText(R.id.btn_tp,"已投票");
            helper.addOnClickListener(R.id.btn_tp);
        }else{
            helper.setText(R.id.btn_tp,"投票");
            helper.addOnClickListener(R.id.btn_tp);
        }

        //评论量
        helper.setText(R.id.tv_pl,item.getMessageCount());

        //票数
        helper.setText(R.id.tv_dp,item.getCtvVoteCount());
        helper.setText(R.id.tv_pm,item.getCtvRanking());

        //图片
        RecyclerView recyclerView=helper.getView(R.id.rv_item_pic);
        List<TopicImage> images=item.getImageList();
        List<TopicImage> subList=new ArrayList<>();
        // As in the topic list, at most six thumbnails are shown while the total count is passed
        // along.
        for(int i=0;i<(images.size()>6?6:images.size());i++){
            subList.add(images.get(i));
        }
        final TopicImageAdapter adapter=new TopicImageAdapter(context,subList,images.size());
        recyclerView.setLayoutManager(new GridLayoutManager(context,subList.size()>1?3:1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The gallery opens on the full image list of the option at the tapped index; the
                // context must be an Activity for the cast.
                List<TopicImage> images=item.getImageList();
                ArrayList<String> imgs=new ArrayList<String>();
                for(TopicImage ti:images){
                    imgs.add(ti.getCtiImageUrl());
                }
                Album.gallery((Activity) context)
                        .checkedList(imgs)
                        .checkFunction(false)
                        .currentPosition(position)
                        .start();
            }
        });


    }

    @Override
    protected void convert(BaseViewHolder helper, TopicVote item) {
        bindItem(helper,item);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TopicVote item=this.getItem(position);
        switch (view.getId()){
            case R.id.btn_tp:{//投票
                vote(item);
                break;
            }
        }
    }

    //投票
    private void vote(final TopicVote item){
        // A second vote on the same option is stopped locally with a toast, before any user check
        // or request.
        if("Y".equals(item.getHasVote())){
            ToastUtils.showShortToast(context,"您已经投过票啦");
            return;
        }
        final UserProfile user= MaternityMatronApplicationLike.getInstance().getUser();
        if(user==null){
            Intent intent=new Intent(context,LoginActivity.class);
            context.startActivity(intent);
        }else{
            MaternityApi api=new MaternityApi(context);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context,true){
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                    // The item itself is not changed; the new vote state appears only after the
                    // host screen reloads and resets the data.
                    if(context instanceof VoteTopicInfoActivity){
                        ((VoteTopicInfoActivity)context).topicInfoGetinfo();//刷新数量
                    }
                }
            });
            api.topicVoteRecordAdd(user.getId(), item.getCtvId());
        }
    }

    //打开选项详情
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TopicVote item=this.getItem(position);
        openVoteItemInfo(item);
    }

    private void openVoteItemInfo(TopicVote item) {
        Intent intent=new Intent(context, VoteItemInfoActivity.class);
        // The option id is passed under the "voteItemId" extra.
        intent.putExtra("voteItemId",item.getCtvId());
        context.startActivity(intent);
    }

    /**
     * Only stores the value and does not redraw, so rows already bound keep their button label
     * until they are bound again.
     */
    public void setTopicInfo(TopicSummary topicInfo) {
        this.topicInfo = topicInfo;
    }
}
