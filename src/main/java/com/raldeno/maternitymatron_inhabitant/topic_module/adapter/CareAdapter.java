/*
 * Binds a list of follow relationships to rows. When listType is "N" the empty text says the user
 * follows nobody yet; for any other value it says nobody follows the user. Each row shows an
 * avatar, name, signature, a role badge and one action button. The button's label and what it does
 * depend on listType and the row's mutual-follow flag. Button taps go through onItemChildClick to
 * changeFollow, which calls MaternityApi and on success either removes the row or marks it mutual.
 * Row taps go through openProfile, which picks a profile screen from the row's ids and role id.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.topic_module.CareActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.HomePageMineActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.HomePageNopActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.HomePagePtActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.UserFollowInfo;
import com.cyrevo.framework.image.ImageLoader2;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.image.ImageTask;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.widget.RoundedImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class CareAdapter extends BaseQuickAdapter<UserFollowInfo, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    private Context context;
    private ImageLoader2 imageLoader;
    /**
     * "Y" selects the followers layout and any other value the follows layout; it decides the
     * empty text, the button, its action and which id field names the other person.
     */
    private String listType;

    public CareAdapter(Context context, @Nullable List<UserFollowInfo> data, String listType) {
        super(R.layout.item_topic_usercare, data);
        this.context = context;
        this.listType = listType;

        // Inflated with no parent and handed to the library through setEmptyView, which shows it
        // in place of rows when the data list is empty.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        if ("N".equals(listType)) {
            ivEmpty.setImageResource(R.mipmap.gz2_wu);
            tvEmpty.setText("您还没有关注任何人~");
        } else {
            ivEmpty.setImageResource(R.mipmap.gz2_wu);
            tvEmpty.setText("还没有任何人关注您~");
        }
        setEmptyView(emptyView);

        imageLoader = new ImageLoader2(context);

        // The adapter registers itself, so row taps reach onItemClick and taps on registered child
        // views reach onItemChildClick below.
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFollowInfo item) {
        bindItem(helper, item);
    }

    /**
     * Runs on every bind, including recycled holders, so each styled view is fully reset here: the
     * badge's visibility is set in every branch, and the button listener is either registered or
     * cleared.
     */
    protected void bindItem(BaseViewHolder holder, UserFollowInfo info) {
        //头像
        RoundedImageView ivAvatar = holder.getView(R.id.iv_avatar);
        ivAvatar.setOval(true);
        try {
            // Converts a 45dp request to pixels, e.g. density 3.0 asks for a 135x135 bitmap.
            float density = context.getResources().getDisplayMetrics().density;
            imageLoader.loadImage(new ImageTask(ivAvatar, new URL(info.getUserHeadImage()), context,
                    new ImageSize((int) (45 * density), (int) (45 * density))));
        } catch (MalformedURLException e) {
            // An unparsable URL clears the image so a recycled row does not keep the previous
            // user's avatar.
            ivAvatar.setImageBitmap(null);
        }

        holder.setText(R.id.tv_name, info.getUserNickName());
        holder.setText(R.id.tv_mark, info.getCuiAutograph());

        holder.setText(R.id.tv_type, info.getUserBzName());
        // The badge text is always the role name; this switch only picks its background and color,
        // and hides it for any other name.
        switch (info.getUserBzName()) {
            case "月嫂":
                holder.setVisible(R.id.tv_type, true);
                holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_topic_nanny);
                holder.setTextColor(R.id.tv_type, 0xFF4AD69D);
                break;
            case "医生":
                holder.setVisible(R.id.tv_type, true);
                holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_topic_doctor);
                holder.setTextColor(R.id.tv_type, 0xFFFF7C1C);
                break;
            default:
                holder.setVisible(R.id.tv_type, false);
                break;
        }

        // In the followers list, a mutual follow shows a passive label, while a one-way follow
        // shows a follow-back button registered for child clicks.
        if ("Y".equals(listType)) {
            String flag = info.getCufMutualFollow();
            switch (flag) {
                case "Y":
                    holder.setBackgroundRes(R.id.tv_cancel, R.drawable.bg_nanny_focused);
                    holder.setTextColor(R.id.tv_cancel, 0xFF3FD497);
                    holder.setText(R.id.tv_cancel, "相互关注");
                    // Clearing the listener removes any click handler left on this reused button
                    // from an earlier one-way row.
                    holder.getView(R.id.tv_cancel).setOnClickListener(null);
                    break;
                default:
                    holder.setBackgroundRes(R.id.tv_cancel, R.drawable.bg_train_signup_y);
                    holder.setTextColor(R.id.tv_cancel, 0xffffffff);
                    holder.setText(R.id.tv_cancel, "关注TA");
                    holder.addOnClickListener(R.id.tv_cancel);
                    break;
            }
        } else {
            holder.setBackgroundRes(R.id.tv_cancel, R.drawable.bg_train_signup_y);
            holder.setTextColor(R.id.tv_cancel, 0xffffffff);
            holder.setText(R.id.tv_cancel, "取消关注");
            holder.addOnClickListener(R.id.tv_cancel);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        UserFollowInfo info = getItem(position);
        switch (view.getId()) {
            // Only the action button is handled; mutual rows fall through without a request.
            case R.id.tv_cancel:
                if ("Y".equals(listType)) {
                    String flag = info.getCufMutualFollow();
                    switch (flag) {
                        case "Y":
                            break;
                        default:
                            changeFollow(info, "Y");
                            break;
                    }
                } else {
                    // Unfollowing goes through a confirmation dialog first, while following back
                    // is sent at once.
                    showUnfollowDialog(info);
                }
                break;
        }
    }

    /**
     * The left button only dismisses; the right button dismisses and then sends the unfollow with
     * flag "N".
     */
    private void showUnfollowDialog(final UserFollowInfo info) {
        final ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setText("确定取消关注吗？");
        dialog.setLeftButtonText("取消");
        dialog.setRightButtonText("确定");
        dialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onLeftButtonClick(ConfirmDialog dialog) {
                dialog.cancel();
            }

            @Override
            public void onRightButtonClick(ConfirmDialog dialog) {
                dialog.cancel();
                changeFollow(info, "N");
            }
        });
        dialog.show();
    }

    /**
     * Does nothing when no user is logged in. Otherwise it sends the change and applies it to the
     * list only after the server reports success.
     */
    private void changeFollow(final UserFollowInfo info, final String flag) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(context);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context, true) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {
                    if ("N".equals(flag)) {
                        // The row is looked up again by object at response time rather than by the
                        // tapped position, since the list may have shifted while the request ran;
                        // -1 means it is already gone.
                        int position = getData().indexOf(info);
                        if (position != -1) {
                            getData().remove(position);
                            notifyItemRemoved(position);
                        }

                        // context of the callback
                        if (context instanceof CareActivity) {
                            ((CareActivity) context).refresh();
                        }
                    } else {
                        // Mutating the item in place makes the next bind show the mutual label,
                        // and notifyItemChanged triggers that rebind.
                        info.setCufMutualFollow("Y");
                        int position = getData().indexOf(info);
                        if (position != -1) {
                            notifyItemChanged(position);
                        }
                    }
                }
            });
            // Following back targets the follower (cufUserId); unfollowing targets the followed
            // person (cufFollowId).
            api.topicUserFollowChange(user.getId(), "Y".equals(flag) ? info.getCufUserId() : info.getCufFollowId(), flag);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserFollowInfo info = getItem(position);
        openProfile(info);
    }

    /**
     * When logged out, id is null and the equals check fails, so a stranger's page is opened. The
     * own-profile screen gets no extras. Role ids "1" and "2" open HomePageNopActivity and every
     * other id opens HomePagePtActivity, both with a "userId" extra.
     */
    private void openProfile(UserFollowInfo info) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        String id = (user == null) ? null : user.getId();

        String userId;
        // Uses the same id choice as changeFollow: the follower in the followers list, the
        // followed person otherwise.
        if ("Y".equals(listType)) {
            userId = info.getCufUserId();
        } else {
            userId = info.getCufFollowId();
        }
        if (userId.equals(id)) {
            Intent intent = new Intent(context, HomePageMineActivity.class);
            context.startActivity(intent);
        } else {
            switch (info.getUserBzId()) {
                case "1": //月嫂
                case "2": //医生
                    Intent intentUser = new Intent(context, HomePageNopActivity.class);
                    intentUser.putExtra("userId", userId);
                    context.startActivity(intentUser);
                    break;
                default:
                    Intent intentPatient = new Intent(context, HomePagePtActivity.class);
                    intentPatient.putExtra("userId", userId);
                    context.startActivity(intentPatient);
                    break;
            }
        }
    }
}
