/*
 * Binds training notices (NoticeInfo) to item_train rows and handles their clicks. When type is
 * "1" each row shows the enrolment count and a sign-up button, otherwise the teaching head count
 * with the button hidden. Row clicks and the "look" child both open TrainInfoActivity with the
 * item. The "signup" child runs signUp, which sends a logged-out user to LoginActivity, refuses
 * unless the user's bz is "1", and otherwise calls nannyTrainApply. On success it bumps the item's
 * counters and redraws that row. The constructor registers the adapter as its own click listener.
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
import com.raldeno.maternitymatron_inhabitant.activity.TrainInfoActivity;
import com.raldeno.maternitymatron_inhabitant.bean.NoticeInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.image.ImageLoader2;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.List;

public class TrainAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private String type;
    private ImageLoader2 helper;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every list element must be a NoticeInfo, otherwise this cast throws ClassCastException.
        fillItem(helper, (NoticeInfo) item);
    }

    public TrainAdapter(Context context, @Nullable List<NoticeInfo> data, String type) {
        super(R.layout.item_train, data);
        this.context = context;
        this.type = type;
        helper = new ImageLoader2(context);
        // Self-registration means callers get row and child clicks handled without wiring
        // listeners themselves.
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    protected void fillItem(BaseViewHolder holder, NoticeInfo item) {
        holder.setText(R.id.ntiTitle, item.getNtiTitle());
        holder.setText(R.id.ntiAddress,"授课地点："+item.getNtiAddress());
        holder.setText(R.id.ntiCompany,"授课单位："+item.getNtiCompany());
        holder.setText(R.id.time, "授课时间：" + item.getNtiStartTime() + "~" + item.getNtiEndTime());
        // Writing "1".equals(type) lets a null type fall into the else branch instead of throwing.
        if ("1".equals(type)) {
            holder.setText(R.id.ntiPeopleCount,"当前报名："+ item.getNtiPeopleCount() + "人");
            holder.setVisible(R.id.signup, true);
            // Zero or below counts as not yet applied, and any positive value as applied.
            if (item.getIsApply() <= 0) {
                holder.setBackgroundRes(R.id.signup, R.drawable.bg_train_signup_y);
                holder.setText(R.id.signup, "立即报名");
                // Only rows not yet applied register the button, so only they reach signUp through
                // onItemChildClick.
                holder.addOnClickListener(R.id.signup);
            } else {
                holder.setBackgroundRes(R.id.signup, R.drawable.bg_train_signup_n);
                // Rows are recycled, so a view that earlier showed an unapplied item may still
                // hold a listener; clearing it keeps applied rows from signing up again.
                holder.getView(R.id.signup).setOnClickListener(null);
                holder.setText(R.id.signup, "已报名");
            }

        } else {
            holder.setText(R.id.ntiPeopleCount,"授课人数："+ item.getNtiPeopleCount() + "人");
            holder.setVisible(R.id.signup, false);
        }
        // Registered in both branches, so every row's "look" view opens the detail screen.
        holder.addOnClickListener(R.id.look);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NoticeInfo item = (NoticeInfo) getItem(position);
        switch (view.getId()) {
            case R.id.look:
                openDetail(item);
                break;
            case R.id.signup:
                signUp(item);
                break;
        }
    }

    private void signUp(NoticeInfo item) {
        // With no logged-in user, the login screen opens and no request is built.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        MaternityApi mApi = new MaternityApi(context);
        // The callback is attached before the request is issued, so the response reaches
        // onSuccess.
        mApi.setOnTaskExecuteListener(new ProgressRequestCallback(context,true) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                // Both counters change locally, for example isApply 0 and count 12 become 1 and
                // 13, so the redrawn row shows the applied style and the new count.
                item.setIsApply(item.getIsApply() + 1);
                item.setNtiPeopleCount(item.getNtiPeopleCount() + 1);
                // The row is looked up by indexOf, which uses equals; if the list no longer holds
                // the item (-1), nothing is redrawn.
                int index = getData().indexOf(item);
                if (index != -1) {
                    notifyItemChanged(index);
                }
            }
        });
        String id = user.getId();
        // Users whose bz is anything but "1" get a toast and no apply request is sent.
        if (!"1".equals(user.getBz())) {
            ToastUtils.showShortToast(context, "您还不是平台月嫂");
            return;
        }
        mApi.nannyTrainApply(id, item.getNtiId());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NoticeInfo item = (NoticeInfo) getItem(position);
        openDetail(item);
    }

    //打开详情
    private void openDetail(NoticeInfo info) {
        Intent intent = new Intent(context, TrainInfoActivity.class);
        // putExtra with an object needs NoticeInfo to be Serializable or Parcelable, and
        // TrainInfoActivity reads it under the key "train".
        intent.putExtra("train", info);
        context.startActivity(intent);
    }
}
