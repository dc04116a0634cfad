/*
 * Top part of the review screen: it shows the room title, asks the server for the recorded video's
 * address, sets up the player with a thumbnail, and opens a share sheet. The host activity calls
 * setUrl with the room, which starts the video request, and setSharedData, which builds the share
 * link and texts. The share button reads the fields those two calls set, so before them it sends
 * null texts and an empty id. Both when the address is empty and when the server answers status
 * "0", the player gets an empty address and a toast says the file is still being made.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.GoodsInfo;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveRoom;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.customview.CustomJCVideoPlayerStandard;
import com.raldeno.maternitymatron_inhabitant.network.DemoHttpInformation;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.image.ImageTask;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.util.ToastUtils;
import com.cyrevo.framework.util.ScreenUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 直播顶部fragment
 */

public class LiveReviewHeadFragment extends BaseFragment{
    Unbinder unbinder;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.video_play_live)
    CustomJCVideoPlayerStandard videoPlayLive;
    /**
     * The share fields are filled only by setSharedData; info is filled only by setUrl.
     */
    private String sharelink;
    private String image;
    private String title;
    private String description;
    private LiveRoom info;

    @Override
    protected void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, the same order the host activity uses.
        setContentView(R.layout.fragment_live_review_head);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListeners() {

    }

    public void setUrl(LiveRoom info){

        // The title is set only when the view is already bound; the video request goes ahead
        // either way.
        if(tvTitle!=null){
            tvTitle.setText(info.getTitle());
        }
        // Stored so the callbacks below and the share button can read the room's type and id.
        this.info=info;
        MatronApiService reviewNet=new MatronApiService(getContext());
        reviewNet.setOnTaskExecuteListener(new ProgressRequestCallback(this){
            @Override
            public void onSuccess(ApiService mNetWorker, Request mNetTask,
                                  BaseBean mBaseBean) {
                GoodsInfo reviewClass = (GoodsInfo) mBaseBean.getInfo();
                String addr=reviewClass.getAddr();
                // An empty address gets a toast, and the player is still set up with an empty
                // string.
                if(TextUtils.isEmpty(addr)){
                    ToastUtils.showShortToast(getContext(),"正在生成文件");
                    addr="";
                }
                videoPlayLive.setUp(addr,0,info.getTitle());
                videoPlayLive.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Point winSize = new Point(ScreenUtils.getWidth(getContext()),
                        ScreenUtils.getHeight(getContext()));
                String img = info.getImg();
                // Without an image the thumbnail comes from the room type; the match is
                // case-sensitive, so only "momClass" and "nannyClass" get one.
                if(isNullString(img)){
                    switch (info.getType()){
                        case "momClass":
                            videoPlayLive.thumbImageView.setImageResource(R.mipmap.baomaweike);
                            break;
                        case "nannyClass":
                            videoPlayLive.thumbImageView.setImageResource(R.mipmap.photo_yuesaoweike);
                            break;
                        default:
                            break;
                    }
                }else{
                    try {
                        // The image loads asynchronously; if it fails, failed() falls back to the
                        // same type-based pictures.
                        taskManager.loadImage(new ImageTask(videoPlayLive.thumbImageView,
                                new URL(img), activity){
                            @Override
                            public void failed() {
                                switch (info.getType()){
                                    case "momClass":
                                        videoPlayLive.thumbImageView.setImageResource(R.mipmap.baomaweike);
                                        break;
                                    case "nannyClass":
                                        videoPlayLive.thumbImageView.setImageResource(R.mipmap.photo_yuesaoweike);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailed(ApiService mNetWorker, Request mNetTask,
                                  BaseBean mBaseBean, int mFlag) {
                // Status "0" is handled like a missing address: empty player, toast and default
                // thumbnail; any other failure, or no body, goes to the base callback.
                if(mBaseBean!=null&&mBaseBean.getStatus().equals("0")){
                    ToastUtils.showShortToast(getContext(),"正在生成文件");
                    videoPlayLive.setUp("",0,"");
                    videoPlayLive.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    switch (info.getType()){
                        case "momClass":
                            videoPlayLive.thumbImageView.setImageResource(R.mipmap.baomaweike);
                            break;
                        case "nannyClass":
                            videoPlayLive.thumbImageView.setImageResource(R.mipmap.photo_yuesaoweike);
                            break;
                        default:
                            break;
                    }
                }else{
                    super.onFailed(mNetWorker, mNetTask, mBaseBean, mFlag);
                }
            }
        });
        reviewNet.reviewClass(info.getId());
    }



    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.iv_share:
                ShareBottomSheet shareBottomSheet=new ShareBottomSheet();
                Bundle bundle=new Bundle();
                bundle.putString("sharelink",sharelink);
                bundle.putString("image",image);
                bundle.putString("title",title);
                bundle.putString("description",description);
                bundle.putString("shareFlag", "SHARE_CLASS_SCORE_ADD");
                // Before setUrl has run there is no room, so the id sent is empty.
                bundle.putString("shareFlagId",info!=null?info.getId():"");

                shareBottomSheet.setArguments(bundle);
                shareBottomSheet.show(getChildFragmentManager(),"Dialog");
                break;
        }
    }

    public void setSharedData(String imageUrl, String title1, String descrip,String id,String prelectWey){
        // For example, id "12" and prelectWey "live" give the web root's path followed by
        // share/classes.html?classid=12&way=live.
        sharelink = DemoHttpInformation.WEB_ROOT.getUrlPath()+"share/classes.html?classid="+id+"&way="+prelectWey;
        image=imageUrl;
        title=title1;
        description=descrip;
    }
}
