/*
 * Shows the logged-in user's register QR code, code number and tip lines, fetched once in
 * onCreate, plus a list of records fetched one page at a time. The code card and the record panel
 * are stacked vertically. A vertical swipe of more than 200 px slides both by recordHeight to
 * switch between them, while a looping fade on ivMark hints at the swipe. Page size and row height
 * are derived from the screen height so that one page fills the panel. The share button sends the
 * register URL through a bottom-sheet share dialog once the register info has arrived.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.RegisterInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserNick;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity2;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public class ExtensionActivity extends BaseActivity2 {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_recode_list)
    LinearLayout llRecodeList;
    @BindView(R.id.rl_extension_cord)
    RelativeLayout rlExtensionCord;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.iv_mark)
    ImageView ivMark;
    @BindView(R.id.ll_extension_record)
    LinearLayout llExtensionRecord;
    @BindView(R.id.ll_extension_integral)
    LinearLayout llExtensionIntegral;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * True while the code card is in view. It flips on each completed swipe and decides which
     * direction a swipe may move.
     */
    private boolean expanded = true;
    /**
     * Minimum vertical travel in pixels between touch-down and touch-up for a swipe to count.
     */
    private float swipeThreshold = 200;
    private float touchDownX;
    private float touchDownY;
    /**
     * The 1-based page number sent with each records request. The previous and next buttons move
     * it, and it is stepped back when a later page comes back empty.
     */
    private int pageIndex;
    /**
     * Rows per page, computed in initViews from the screen height; it must be set before
     * loadRecords first runs.
     */
    private int pageSize;
    /**
     * Pixel height of each record row: 50dp, stretched so that a full page fills the space.
     */
    private int itemHeight;
    /**
     * Cleared while a slide animation runs, so touches are swallowed and a second swipe cannot
     * start mid-slide.
     */
    private boolean touchEnabled = true;
    /**
     * Null until the register request succeeds, and the share button does nothing until then.
     */
    private RegisterInfo registerInfo;
    /**
     * Distance both panels slide per swipe: the screen height minus the status bar and a 45dp bar.
     */
    private int recordHeight;
    /**
     * Looping hint animation on ivMark, created in initViews and cancelled in onDestroy.
     */
    private ObjectAnimator markAnimator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_extension);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Nothing is sent when no user is logged in, which leaves the QR code, code text and tips
        // empty.
        loadRegisterInfo();

    }

    @Override
    protected void onDestroy() {
        // Stops the infinitely repeating animator so it no longer drives ivMark after the screen
        // is gone.
        markAnimator.cancel();
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        showRightTextView().setText("爱心传递码");
        showRightImageButton().setImageResource(R.mipmap.btn_fenxiang);

        // Paging restarts at page 1 each time the views are initialised.
        pageIndex = 1;
        // Example: a 1920 px screen, a 50 px status bar and 45dp as 90 px give a recordHeight of
        // 1780.
        recordHeight = ScreenUtils.getHeight(activity) - CommonUtils.getStatusBarHeight(activity) - DensityUtils.dip2px(activity, 45);

        ViewGroup.LayoutParams recordParams = llExtensionRecord.getLayoutParams();
        // The record panel gets recordHeight minus 70dp, for example 1780 - 140 = 1640 px at 2 px
        // per dp.
        recordParams.height = recordHeight - DensityUtils.dip2px(activity, 70);
        llExtensionRecord.setLayoutParams(recordParams);
        itemHeight = DensityUtils.dip2px(activity, 50);
        int baseHeight = recordHeight - DensityUtils.dip2px(activity, 180);
        // With 180dp as 360 px, baseHeight is 1420, and 50dp rows of 100 px give a pageSize of 14
        // with 20 px left over.
        pageSize = baseHeight / itemHeight;
        // Integer division: 20 / 14 adds 1 px, so rows become 101 px and 6 px stay unused.
        int mod = baseHeight % itemHeight;
        // spread the leftover space evenly over the rows of one page
        itemHeight = itemHeight + mod / pageSize;

        // Each cycle moves the hint image 10 px up while fading it to 10% opacity, then restarts
        // from the start values, repeating forever at a steady one-second pace.
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", 0, -10);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0.1f);
        markAnimator = ObjectAnimator.ofPropertyValuesHolder(ivMark, translationY, alpha);
        markAnimator.setRepeatCount(ValueAnimator.INFINITE);
        markAnimator.setInterpolator(new LinearInterpolator());
        markAnimator.setDuration(1000);
        markAnimator.start();
        // Loaded here, after pageSize is known, so the first request asks for exactly one
        // screenful of rows.
        loadRecords();

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        // Shares the register URL with the app name, a fixed description and the launcher icon;
        // the shareFlag string is handed to the share sheet unchanged.
        showRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (registerInfo != null) {
                    String appName = getResources().getString(R.string.app_name);
                    ShareBottomSheet share = new ShareBottomSheet();
                    Bundle vars = new Bundle();
                    vars.putString("sharelink", registerInfo.getUeiRegisterUrl());
                    vars.putInt("imageId", R.mipmap.ic_launcher);
                    vars.putString("title",appName);
                    vars.putString("description","百万妈妈都在听的在线课堂");
                    vars.putString("shareFlag", "SHARE_EXTENSION_SCORE_ADD");
                    share.setArguments(vars);
                    share.show(getSupportFragmentManager(), "Dialog");
                }

            }
        });
    }

    /**
     * Requests page pageIndex of size pageSize for the logged-in user and renders the result. With
     * no user, nothing is requested and the list stays unchanged.
     */
    private void loadRecords() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MatronApiService service = new MatronApiService(activity);
            service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean resultInfo) {
                    Object info = resultInfo.getInfo();
                    List<UserNick> records;
                    // A null info, or one that is a String rather than a list, is treated as an
                    // empty page, which showRecords then handles.
                    if (info != null && !(info instanceof String)) {
                        records = (List<UserNick>) info;
                    } else {
                        records = new ArrayList<>();
                    }
                    showRecords(records);
                }
            });
            service.getUserExtensionRecord(user.getId(), pageIndex, pageSize);
        }
    }

    /**
     * An empty later page means the user went past the end, so pageIndex, already raised by the
     * next button, is stepped back and the rows on screen are kept. An empty first page clears the
     * list.
     */
    private void showRecords(List<UserNick> records) {
        if (records.size() == 0 && pageIndex != 1) {
            pageIndex--;
            ToastUtils.showShortToast(activity, "当前已经是最后一页了");
        } else {
            llRecodeList.removeAllViews();
            for (UserNick record : records) {
                // The row is inflated without a parent, so its layout params are replaced with a
                // fixed itemHeight to keep every page the same height.
                View item = LayoutInflater.from(activity).inflate(R.layout.item_extension_record, null);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.height = itemHeight;
                item.setLayoutParams(params);
                ((TextView) item.findViewById(R.id.tv_item_name)).setText(record.getNickName());
                ((TextView) item.findViewById(R.id.tv_item_time)).setText(record.getUerCreateTime());
                llRecodeList.addView(item);
            }
        }

    }

    /**
     * Fills the QR image, code text and tips from a single request, and stores registerInfo for
     * the share button.
     */
    private void loadRegisterInfo() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean resultInfo) {
                    registerInfo = (RegisterInfo) resultInfo.getInfo();
                    NetImageLoader.getInstance().loadImageFromNet(ContextUtil.getContext(), image,
                            registerInfo.getUeiRegisterQrcodeUrl(), 0);
                    code.setText("我的爱心传递码：" + registerInfo.getUeiRegisterNo());
                    showTips(registerInfo.getTips());
                }
            });
            api.userExtensionRegister(user.getId());
        }


    }

    /**
     * Rebuilds the tips list with one row per tip, each prefixed with an asterisk; a null list
     * leaves any existing rows as they are.
     */
    private void showTips(List<String> tips) {
        if (tips != null) {
            llExtensionIntegral.removeAllViews();
            for (int i = 0; i < tips.size(); i++) {
                View item = LayoutInflater.from(activity).inflate(R.layout.item_text_extension_tips, null);
                ((TextView) item.findViewById(R.id.tv_extension_integral)).setText("*" + tips.get(i));
                llExtensionIntegral.addView(item);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands results on to the Umeng share SDK so that share flows started from the share sheet
        // can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_next, R.id.tv_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // The page number is advanced before the request; if that page comes back empty,
                // showRecords steps it back.
                pageIndex++;
                loadRecords();
                break;
            case R.id.tv_previous:
                // Page 1 is the floor: going below it only shows a toast and requests nothing.
                if (pageIndex == 1) {
                    ToastUtils.showShortToast(activity, "当前已经是第一页了");
                } else {
                    pageIndex--;
                    loadRecords();
                }
                break;
        }
    }

    /**
     * Activity.onTouchEvent receives only touches that no child view consumed, so swipes are
     * detected on the free area. Only the down and up points are compared, and any travel in
     * between is ignored.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every event while a slide is running.
        if (!touchEnabled) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Negative for an upward swipe: for example, down at y=900 and up at y=600 gives
                // -300, which is past the 200 px threshold.
                float upDy = event.getY() - touchDownY;
                if (expanded && upDy < 0 && Math.abs(upDy) > swipeThreshold) {
                    expanded = false;
                    tvMark.setText("下滑查看爱心传递码");
                    // Both panels slide up by recordHeight in 500 ms, moving the code card off the
                    // top and bringing the record panel into view; each listener disables touch at
                    // the start and re-enables it at the end.
                    rlExtensionCord.animate().translationYBy(-recordHeight).setDuration(500).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            touchEnabled = false;
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            touchEnabled = true;
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    llExtensionRecord.animate().translationYBy(-recordHeight).setDuration(500).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            touchEnabled = false;
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            touchEnabled = true;
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    // Restarts the hint animation from its start values with the image for the
                    // other direction.
                    markAnimator.end();
                    ivMark.setImageResource(R.mipmap.xh_1);
                    markAnimator.start();
                    return true;
                }
                // The reverse swipe works only while the records are showing: a downward drag of
                // more than 200 px slides both panels back by recordHeight.
                if (!expanded && upDy > 0 && Math.abs(upDy) > swipeThreshold) {
                    expanded = true;
                    tvMark.setText("上滑查看传递记录");
                    rlExtensionCord.animate().translationYBy(recordHeight).setDuration(500).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            touchEnabled = false;
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            touchEnabled = true;
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    llExtensionRecord.animate().translationYBy(recordHeight).setDuration(500).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            touchEnabled = false;
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            touchEnabled = true;
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    markAnimator.end();
                    ivMark.setImageResource(R.mipmap.sh_1);
                    markAnimator.start();
                    return true;
                }
                break;
        }
        // Taps and short drags fall through to the default handling.
        return super.onTouchEvent(event);
    }
}
