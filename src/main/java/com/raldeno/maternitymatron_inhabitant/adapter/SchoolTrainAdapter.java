/*
 * Lists training sessions and, depending on `type`, shows either actions the user can take (`type`
 * "1") or read-only status. `bindTrain` fills in the title, place, organiser and time, then styles
 * the `signup` and `look` views from the `getIsApply` and `getIsSign` counters, attaching clicks
 * only where an action is open. A row click and a `signup` click both open
 * `SchoolTrainInfoActivity` with the record. A `look` click calls `signIn`: with no signed-in user
 * it opens `LoginActivity`; otherwise it sends a sign-in request and, on success, bumps the local
 * counter and rebinds only that row.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.SchoolTrainInfoActivity;
import com.raldeno.maternitymatron_inhabitant.bean.NoticeInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.image.ImageLoader2;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;

import java.util.List;

public class SchoolTrainAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    private Context mContext;

    private ImageLoader2 requestHelper;

    /**
     * `type` is set only in the constructor, so every row of one adapter takes the same branch in
     * `bindTrain`; "1" selects the actionable layout, and any other value, including null, the
     * read-only one.
     */
    private String type;

    public SchoolTrainAdapter(Context context, @Nullable List<NoticeInfo> data, String type) {
        super(R.layout.item_schooltrain, data);
        this.mContext = context;
        this.type = type;
        requestHelper = new ImageLoader2(mContext);

        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        NoticeInfo train = (NoticeInfo) o;
        bindTrain(baseViewHolder, train);
    }

    protected void bindTrain(final BaseViewHolder baseViewHolder, NoticeInfo train) {
        baseViewHolder.setText(R.id.ntiTitle, train.getNtiTitle());
        baseViewHolder.setText(R.id.ntiAddress, "授课地点："
                + train.getNtiAddress());
        baseViewHolder.setText(R.id.ntiCompany, "授课单位："
                + train.getNtiCompany());
        baseViewHolder.setText(R.id.time, "授课时间："
                + train.getNtiStartTime() + "~" + train.getNtiEndTime());
        if ("1".equals(type)) {
            baseViewHolder.setText(R.id.ntiPeopleCount, "当前报名："
                    + train.getNtiPeopleCount() + "人");
            baseViewHolder.setVisible(R.id.signup, true);
            // 判断是否报名，
            if (train.getIsApply() <= 0) {    //未报名
                baseViewHolder.setBackgroundRes(R.id.signup, R.drawable.bg_train_signup_y);
                baseViewHolder.setTextColor(R.id.signup, 0xFFFFFFFF);
                baseViewHolder.setText(R.id.signup, "立即报名");
                baseViewHolder.addOnClickListener(R.id.signup);
                baseViewHolder.setGone(R.id.look, false);
            } else {
                //已报名
                baseViewHolder.setBackgroundRes(R.id.signup, R.drawable.bg_train_signup_n);
                baseViewHolder.setTextColor(R.id.signup, 0xFFFFFFFF);
                // Views are reused, so a listener added while this row showed an unapplied session
                // would still fire; clearing it stops an applied row from opening the details
                // again.
                baseViewHolder.getView(R.id.signup).setOnClickListener(null);
                baseViewHolder.setText(R.id.signup, "已报名");

                baseViewHolder.setVisible(R.id.look, true);
                //判断时候签到
                if (train.getIsSign() <= 0) {    //未签到
                    baseViewHolder.setBackgroundRes(R.id.look, R.drawable.bg_train_qiandao_y);
                    baseViewHolder.setTextColor(R.id.look, 0xFFFFFFFF);
                    baseViewHolder.setText(R.id.look, "签到");
                    baseViewHolder.addOnClickListener(R.id.look);
                } else {  //已签到
                    baseViewHolder.setBackgroundRes(R.id.look, R.drawable.bg_train_signup_n);
                    baseViewHolder.setTextColor(R.id.look, 0xFFFFFFFF);
                    // The listener is cleared for the same reuse reason, so a row already signed
                    // in cannot send a second sign-in.
                    baseViewHolder.getView(R.id.look).setOnClickListener(null);
                    baseViewHolder.setText(R.id.look, "已签到");
                }

            }
        } else {
            // The read-only branch adds no listeners; because `type` never changes, these rows
            // never carry listeners from the actionable branch.
            baseViewHolder.setText(R.id.ntiPeopleCount, "听课人数："
                    + train.getNtiPeopleCount() + "人");
            baseViewHolder.setVisible(R.id.signup, true);
            // 判断是否报名，
            if (train.getIsApply() <= 0) {      //没有报名
                baseViewHolder.setBackgroundRes(R.id.signup, R.drawable.bg_train_look);
                baseViewHolder.setTextColor(R.id.signup, 0xFF999999);
                baseViewHolder.setText(R.id.signup, "未报名");

                // `look` is removed entirely when the user has not applied, so it shows only for
                // applied sessions.
                baseViewHolder.setGone(R.id.look, false);
            } else {   //报名过
                baseViewHolder.setBackgroundRes(R.id.signup, R.drawable.bg_train_signup_n);
                baseViewHolder.setTextColor(R.id.signup, 0xFFFFFFFF);
                baseViewHolder.setText(R.id.signup, "已报名");

                baseViewHolder.setVisible(R.id.look, true);
                //判断时候签到
                if (train.getIsSign() <= 0) {   // 未签到
                    baseViewHolder.setBackgroundRes(R.id.look, R.drawable.bg_train_look);
                    baseViewHolder.setTextColor(R.id.look, 0xFF999999);
                    baseViewHolder.setText(R.id.look, "未签到");
                } else {  //已签到
                    baseViewHolder.setBackgroundRes(R.id.look, R.drawable.bg_train_signup_n);
                    baseViewHolder.setTextColor(R.id.look, 0xFFFFFFFF);
                    baseViewHolder.setText(R.id.look, "已签到");
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        NoticeInfo train = (NoticeInfo) this.getItem(i);
        switch (view.getId()) {
            // The `signup` button opens the same details screen as a row click; sign-up itself is
            // not sent from here.
            case R.id.signup:
                openTrainInfo(train);
                break;
            case R.id.look:
                signIn(train);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        NoticeInfo train = (NoticeInfo) this.getItem(i);
        openTrainInfo(train);
    }

    //进入课堂详细
    private void openTrainInfo(NoticeInfo train) {
        Intent intent = new Intent(mContext, SchoolTrainInfoActivity.class);
        intent.putExtra("train", train);
        mContext.startActivity(intent);
    }

    //签到
    private void signIn(final NoticeInfo train) {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        // With no signed-in user, the login screen opens and no request is sent.
        if (userProfile == null) {
            Intent it = new Intent(this.mContext, LoginActivity.class);
            this.mContext.startActivity(it);
        } else {
            MaternityApi maternityApi = new MaternityApi(this.mContext);
            maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(mContext, true) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean bean) {
                    // The local counter goes, e.g., from 0 to 1, so the rebind shows "已签到" and
                    // clears the listener. `indexOf` finds the row again, since positions may
                    // shift during the request, and only that row is refreshed.
                    train.setIsSign(train.getIsSign() + 1);
                    int position = SchoolTrainAdapter.this.getData().indexOf(train);
                    if (position != -1) {
                        SchoolTrainAdapter.this.notifyItemChanged(position);
                    }
                }
            });
            String userId = userProfile.getId();
            String ntiId = train.getNtiId();
            // The user id comes first and the session id second.
            maternityApi.nannyTrainSign(userId, ntiId);
        }
    }
}
