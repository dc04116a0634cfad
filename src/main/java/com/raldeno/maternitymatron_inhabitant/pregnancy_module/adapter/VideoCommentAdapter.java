/*
 * Shows comments on a video with avatar, name, author badge, like count, content, time, reply
 * count and a delete action. Tapping a row opens replies for it. Inside VideoReplyFragment this
 * opens a VideoHuifuFragment dialog for the comment, and inside a VideoHuifuFragment it sets that
 * fragment's reply target. Child taps are only registered in bindItem. The like view is registered
 * only for comments not yet liked, and delete only for the current user's own comments. Deleting
 * asks for confirmation, calls the server and removes the row. Liking sends a request and then
 * marks the comment as liked with the server's count.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.CommentItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.VideoHuifuFragment;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.VideoReplyFragment;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.result.BaseBean;

import java.util.List;

public class VideoCommentAdapter extends BaseQuickAdapter<CommentItem, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener ,BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private VideoItem video;
    /**
     * The host fragment's type decides what a row tap does in showReply.
     */
    private Fragment fragment;
    public VideoCommentAdapter(Context context, @Nullable List<CommentItem> data,VideoItem video,Fragment fragment) {
        super(R.layout.item_video_comment, data);
        this.context = context;
        this.video = video;
        this.fragment = fragment;
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentItem item) {
        bindItem(helper, item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommentItem item = (CommentItem) adapter.getItem(position);
        showReply(item);
    }

    private void showReply(CommentItem item) {
        // If the host is neither fragment type, a row tap does nothing.
        if (fragment instanceof VideoReplyFragment){
            VideoHuifuFragment huifuFragment = new VideoHuifuFragment();
            huifuFragment.setVideo(video);
            huifuFragment.setComment(item);
            huifuFragment.show(fragment.getChildFragmentManager(),"Dialog");
        }else if(fragment instanceof VideoHuifuFragment){
            ((VideoHuifuFragment) fragment).setHuifuBean(item);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommentItem commentItem = (CommentItem) adapter.getItem(position);
        // These ids only arrive here if bindItem registered them for this row.
        switch (view.getId()) {
            case R.id.tv_delete:
                confirmDelete(commentItem);
                break;
            case R.id.tv_count_like:
                likeComment(commentItem, view);
                break;
        }
    }

    /**
     * Nothing is sent until the right-hand button is pressed. Both buttons close the dialog first.
     */
    private void confirmDelete(final CommentItem comment) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setText("您确定要删除？");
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
                deleteComment(comment);
            }
        });
        dialog.show();
    }

    private void deleteComment(final CommentItem comment) {
        MaternityApi api = new MaternityApi(context);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(context) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                // The row is found again when the reply arrives instead of using the tapped
                // position, because the list may have changed in between. If the comment is
                // already gone, indexOf gives -1 and nothing happens.
                int index = getData().indexOf(comment);
                if (index != -1) {
                    getData().remove(index);
                    notifyItemRemoved(index);
                }
            }
        });
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        api.videoCommentDelete(user == null ? null : user.getId(), comment.getVcId());
    }

    private void likeComment(final CommentItem item, final View viewv) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // Without a logged-in user, the login screen opens and no request is sent.
        if (user == null) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            MaternityApi api = new MaternityApi(context);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context,false) {
                @Override
                public void onPreExecute(ApiService apiService, Request request) {
                    // The like view is disabled while the request runs so repeat taps cannot send
                    // duplicates. onPostExecute turns it back on.
                    viewv.setEnabled(false);
                    super.onPreExecute(apiService, request);
                }

                @Override
                public void onPostExecute(ApiService apiService, Request request) {
                    viewv.setEnabled(true);
                    super.onPostExecute(apiService, request);
                }

                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                    // The liked flag is set locally, and the count text comes from the server's
                    // reply. The full refresh rebinds the row, which removes its like click
                    // listener.
                    CommentItem message = (CommentItem) bean.getInfo();
                    item.setIsLikeThis(1);
                    item.setLikeCountFormatter(message.getLikeCountFormatter());
                    notifyDataSetChanged();
                }
            });
            api.videoCommentLike(user == null ? null : user.getId(), item.getVcId(), "LIKE");
        }
    }

    protected void bindItem(BaseViewHolder convertView, CommentItem item) {
        // A non-empty doctor image is preferred over the user's own avatar.
        String head = TextUtils.isEmpty(item.getDoctorHeadImage()) ? item.getUserHeadImage() : item.getDoctorHeadImage();
        NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) convertView.getView(R.id.iv_avatar), head, R.mipmap.fangshi_tx2, true);
        convertView.setText(R.id.tv_name, item.getUserNickName());
        convertView.setVisible(R.id.tv_zuozhe, "Y".equals(item.getVcIsAuthor()));
        // Recycled views keep earlier state, so both branches set the color, icon and click
        // handling. A liked comment shows red with the filled icon and gets no click; otherwise it
        // shows grey with the outline icon and is registered as a child click.
        if (item.getIsLikeThis() > 0){
            convertView.setTextColor(R.id.tv_count_like,0xFFFE4040);
            ((TextView) convertView.getView(R.id.tv_count_like)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.video_reply_like_c,0,0,0);
            convertView.getView(R.id.tv_count_like).setOnClickListener(null);
        }else {
            convertView.setTextColor(R.id.tv_count_like,0xFF333333);
            ((TextView) convertView.getView(R.id.tv_count_like)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.video_reply_like_n,0,0,0);
            convertView.addOnClickListener(R.id.tv_count_like);
        }
        convertView.setText(R.id.tv_count_like,item.getLikeCountFormatter());
        String replyUserNickName = item.getReplyUserNickName();
        if (TextUtils.isEmpty(replyUserNickName)){
            convertView.setText(R.id.tv_content, item.getVcComment());
        }else {
            String vcComment = item.getVcComment();
            String replyCommentContent = item.getReplyCommentContent();
            // Example: comment "abc", reply name "x" and reply text "hi" give "abc#回复#x：hi". The
            // span then covers "#回复#x：", starting at the first place that prefix appears.
            String str = "#回复#" + replyUserNickName + "：";
            String comment = vcComment + str + replyCommentContent;
            // highlight the reply prefix
            int start = comment.indexOf(str);
            SpannableString text = new SpannableString(comment);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#1E4885"));
            text.setSpan(span, start, start + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            convertView.setText(R.id.tv_content,text);
        }
        convertView.setText(R.id.tv_time, item.getVcCreateTime());
        // The reply label is always visible. With replies it shows the count plus "回复" on the
        // bg_video_edit background; with none it shows just "回复" on white.
        if (item.getVcReplyCount() > 0){
            convertView.setVisible(R.id.tv_count_reply, true);
            convertView.setBackgroundRes(R.id.tv_count_reply,R.drawable.bg_video_edit);
            convertView.setText(R.id.tv_count_reply, item.getReplyCountFormatter() + "回复");
        }else {
            convertView.setVisible(R.id.tv_count_reply, true);
            convertView.setBackgroundColor(R.id.tv_count_reply,0xFFFFFFFF);
            convertView.setText(R.id.tv_count_reply, "回复");
        }
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        String userId = user == null ? null : user.getId();
        // Delete is shown only for the current user's comments. With no user, userId is null and
        // the comparison is false. getVcUserId must not be null.
        if (item.getVcUserId().equals(userId)) {
            convertView.setVisible(R.id.tv_delete, true);
            convertView.addOnClickListener( R.id.tv_delete);
        } else {
            convertView.setVisible(R.id.tv_delete, false);
        }
    }
}
