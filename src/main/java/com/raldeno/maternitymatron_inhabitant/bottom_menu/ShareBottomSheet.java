/*
 * Bottom-sheet dialog that shares a web link to one of four social platforms through the socialize
 * SDK. The share data comes in the fragment arguments and is copied into fields when the dialog is
 * created. A click on a platform builds the web card from those fields with fallbacks, starts the
 * share and dismisses the sheet. On success, the listener reports the share to the server, tagged
 * with shareFlag and shareFlagId, when a user is logged in. It shows a toast for success, error
 * and cancel.
 */
package com.raldeno.maternitymatron_inhabitant.bottom_menu;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareBottomSheet extends BottomSheetDialogFragment {
    /**
     * These values are read from the arguments in onCreateDialog; a key that was not supplied
     * gives null, or 0 for imageId.
     */
    private String shareLink;
    private String image;
    private String title;
    private String description;
    private int imageId;
    @BindView(R.id.tv_share_wx)
    TextView tvShareWx;
    @BindView(R.id.tv_share_wxf)
    TextView tvShareWxf;
    @BindView(R.id.tv_share_qq)
    TextView tvShareQq;
    @BindView(R.id.tv_share_qqzone)
    TextView tvShareQqzone;
    @BindView(R.id.tv_share_cancle)
    TextView tvShareCancle;

    /**
     * Passed unchanged to shareCallBack after a successful share; they are not used to build the
     * shared content.
     */
    private String shareFlag;
    private String shareFlagId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 使状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // getArguments() must be non-null here: the sheet has to be created with an arguments
        // Bundle.
        shareLink = getArguments().getString("sharelink");
        image = getArguments().getString("image");
        title = getArguments().getString("title");
        description = getArguments().getString("description");
        imageId = getArguments().getInt("imageId");
        shareFlag = getArguments().getString("shareFlag");
        shareFlagId = getArguments().getString("shareFlagId");
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_share, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.tv_share_cancle, R.id.tv_share_wx, R.id.tv_share_wxf, R.id.tv_share_qq, R.id.tv_share_qqzone})
    public void onClick(View v) {
        UMImage image1;
        // Thumbnail order: first a non-empty image URL, unless it ends in "null" (for example a
        // string ending in "/null"), then a nonzero drawable id, and last the launcher icon. For
        // such a URL with imageId 0, the launcher icon is used.
        if (image != null && image.length() > 0 && !image.endsWith("null")) {
            image1 = new UMImage(getContext(), image);
        } else if (imageId != 0) {
            image1 = new UMImage(getContext(), imageId);
        } else {
            image1 = new UMImage(getContext(), R.mipmap.ic_launcher);
        }
        // A null or empty link falls back to a fixed default URL, and an empty title falls back to
        // the app_name string resource.
        UMWeb web = new UMWeb(
                (shareLink != null && shareLink.length() > 0) ? shareLink : "http://www.baidu.com");
        web.setTitle((title != null && title.length() > 0) ? title : getContext().getResources().getString(R.string.app_name));
        web.setThumb(image1);  //缩略图
        // A single space, not an empty string, is used when no description is given.
        web.setDescription((description != null && description.length() > 0) ? description : " ");
        // Each platform case builds the same content and differs only in SHARE_MEDIA. The sheet is
        // dismissed right after share() is called, and the outcome arrives through shareListener.
        switch (v.getId()) {
            case R.id.tv_share_wx:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withText("hello")
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                dismiss();
                break;
            case R.id.tv_share_wxf:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withText("hello")
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                dismiss();
                break;
            case R.id.tv_share_qq:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withText("hello")
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                dismiss();
                break;
            case R.id.tv_share_qqzone:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .withText("hello")
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                dismiss();
                break;
            case R.id.tv_share_cancle:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Initialized as an instance field, so it exists before any click. Its callbacks use the
     * application context from MaternityMatronApplicationLike, not the fragment's.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The server report is skipped when no user is logged in, but the success toast below
            // is shown either way.
            UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
            if(userProfile != null) {
                MatronApiService apiService = new MatronApiService(MaternityMatronApplicationLike.mContext);
                // The success callback is empty, so the reply body is ignored.
                apiService.setOnTaskExecuteListener(new ProgressRequestCallback(MaternityMatronApplicationLike.mContext) {
                    @Override
                    public void onSuccess(ApiService service, Request request, BaseBean result) {
                    }
                });
                apiService.shareCallBack(userProfile.getId(), shareFlag, shareFlagId);
            }
            ToastUtils.showShortToast(MaternityMatronApplicationLike.mContext,"分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Shows the throwable's message when one is given; otherwise shows a generic failure
            // text.
            if(t != null){
                Log.d("throw","throw:" + t.getMessage());
                ToastUtils.showShortToast(MaternityMatronApplicationLike.mContext, t.getMessage());
            }else{
                ToastUtils.showShortToast(MaternityMatronApplicationLike.mContext,"分享失败");
            }
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShortToast(MaternityMatronApplicationLike.mContext,"分享取消了");
        }
    };
}
