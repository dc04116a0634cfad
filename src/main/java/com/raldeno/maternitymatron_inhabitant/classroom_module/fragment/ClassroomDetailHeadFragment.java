/*
 * Drives the top of a classroom detail screen: a title, a video player, and back, share and
 * collection buttons. The host calls setUrl with a LiveRoom once the views are bound. setUrl fills
 * the title and collection icon, stores the course, and then asks the server through reviewClass
 * for the playback address; when the reply comes it sets up the player and its cover image.
 * setSharedData fills the share fields that the share button later hands to ShareBottomSheet. The
 * collection button sends saveCollections through collect, and on success asks a
 * ClassroomDetailActivity host to reload through getReviewDetail.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.GoodsInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.classroom_module.ClassroomDetailActivity;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveRoom;
import com.raldeno.maternitymatron_inhabitant.customview.CustomJCVideoPlayerStandard;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.image.ImageTask;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.util.ToastUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 课堂详情头部的fragment（有播放界面）
 */

public class ClassroomDetailHeadFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.video_play_live)
    CustomJCVideoPlayerStandard videoPlayLive;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    /**
     * Last course passed to setUrl. While it is null, share sends an empty id and collection
     * clicks do nothing.
     */
    private LiveRoom course;
    /**
     * These share fields stay null until setSharedData runs, and the share sheet receives whatever
     * they hold at click time.
     */
    private String shareLink;
    private String shareImage;
    private String shareTitle;
    private String shareDescription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_live_review_head);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Fills the header from a course and starts the review request. If the views are not bound yet
     * (the title view is null), the whole call is dropped, including storing the course, so the
     * caller must call again after binding.
     */
    public void setUrl(final LiveRoom course) {
        if (tvTitle == null) {
            return;
        }
        // The isCollection flag parsed as an int above zero picks the collected icon. For example,
        // "1" gives the collected icon and "0" gives the plain one.
        if (CommonUtils.parseStringToInt(course.getIsCollection()) > 0) {
            ivCollection.setImageResource(R.mipmap.ktxq_sc2);
        } else {
            ivCollection.setImageResource(R.mipmap.ktxq_sc);
        }
        tvTitle.setText(course.getTitle());
        this.course = course;

        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean response) {
                GoodsInfo content = (GoodsInfo) response.getInfo();
                String url = content.getAddr();
                // An empty address still sets up the player, with an empty string rather than
                // null, after a short toast is shown.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showShortToast(getContext(), "正在生成文件");
                    url = "";
                }
                videoPlayLive.setUp(url
                        , 0, course.getTitle());
                videoPlayLive.au.setScaleType(ImageView.ScaleType.FIT_XY);
                Point size = new Point(ScreenUtils.getWidth(getContext()), ScreenUtils.getHeight(getContext()));
                String imgUrl = course.getImg();
                // With no cover URL the default drawable is shown. Otherwise the image loads
                // through taskManager, and failed() falls back to the same drawable.
                if (isNullString(imgUrl)) {
                    videoPlayLive.au.setImageResource(R.mipmap.yuezican_mrt);
                } else {
                    try {
                        taskManager.loadImage(new ImageTask(videoPlayLive.au, new URL(imgUrl), context) {
                            @Override
                            public void failed() {
                                videoPlayLive.au.setImageResource(R.mipmap.yuezican_mrt);
                            }
                        });
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onFailed(ApiService api, Request request, BaseBean response, int statusCode) {
                // A failure reply whose status is "0" is handled like the empty-address case: a
                // toast, an empty player and the default cover. A null response or any other
                // status goes to the base callback's failure handling.
                if (response != null && response.getStatus().equals("0")) {
                    //生成转码文件中
                    ToastUtils.showShortToast(getContext(), "正在生成文件");
                    videoPlayLive.setUp("", 0, "");
                    videoPlayLive.au.setScaleType(ImageView.ScaleType.FIT_XY);
                    videoPlayLive.au.setImageResource(R.mipmap.yuezican_mrt);
                } else {
                    super.onFailed(api, request, response, statusCode);
                }
            }
        });
        // The request is keyed by the course id. The callbacks above read the final parameter
        // course, not the field.
        service.reviewClass(course.getId());
    }

    /**
     * One handler for the three header buttons, chosen by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.iv_share:
                ShareBottomSheet sheet = new ShareBottomSheet();
                Bundle data = new Bundle();
                // The share sheet gets the stored share fields plus a fixed share flag. The flag
                // id is the course id, or an empty string when no course is stored yet.
                data.putString("sharelink", shareLink);
                data.putString("image", shareImage);
                data.putString("title", shareTitle);
                data.putString("description", shareDescription);
                data.putString("shareFlag", "SHARE_CLASS_SCORE_ADD");
                data.putString("shareFlagId", course != null ? course.getId() : "");
                sheet.setArguments(data);
                sheet.show(getChildFragmentManager(), "Dialog");
                break;
            case R.id.iv_collection:
                // Collection needs a stored course and a logged-in user, and without a user it
                // opens LoginActivity instead. The way argument toggles: a course whose flag is
                // above zero sends "cancel", otherwise "setting".
                if (course != null) {
                    UserProfile myInfo = MaternityMatronApplicationLike.getInstance().getUser();
                    if (myInfo == null) {
                        ToastUtils.showShortToast(getContext(), "未登录或者登录已失效");
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        collect(course, CommonUtils.parseStringToInt(course.getIsCollection()) > 0 ? "cancel" : "setting");
                    }
                }
                break;
        }
    }

    /**
     * Builds the share link from the web root plus classid and way query parameters. For example,
     * course "12" and way "1" give the root followed by share/classes.html?classid=12&way=1. Here
     * course is an id string, not a LiveRoom.
     */
    public void setSharedData(String img, String mainTitle, String content, String course, String way) {
        shareLink = ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/classes.html?classid=" + course +
                "&way=" + way;
        shareImage = img;
        shareTitle = mainTitle;
        shareDescription = content;

    }

    /**
     * Sends the request with type "C", the course id, the user id and way. It returns silently
     * without a user; onViewClicked handles that case first with a login prompt.
     */
    private void collect(final LiveRoom course, String way) {
        UserProfile myInfo = MaternityMatronApplicationLike.getInstance().getUser();
        if (myInfo == null) {
            return;
        }
        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean response) {
                FragmentActivity activity = getActivity();
                // The toast prefix comes from the course's collection flag as it stood before the
                // request, so cancelling a collected course adds the cancel prefix. The host
                // reload runs only when the host is a ClassroomDetailActivity.
                ToastUtils.showShortToast(context, (CommonUtils.parseStringToInt(course.getIsCollection()) > 0 ? "取消" : "") + "收藏成功");
                if (activity instanceof ClassroomDetailActivity) {
                    ((ClassroomDetailActivity) activity).getReviewDetail();
                }
            }
        });
        service.saveCollections("C", course.getId(), myInfo.getId(), way);
    }

}
