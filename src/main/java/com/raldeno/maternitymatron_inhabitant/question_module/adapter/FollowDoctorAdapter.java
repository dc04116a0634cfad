/*
 * Shows DoctorDetail records as doctor cards using a separate row layout, with spacing adjusted
 * per row: the first data row gets no top padding and each later row gets 10 dp. Row taps open
 * DoctorInfoDetailActivity with the item's doctor id, and avatar taps are routed to the
 * child-click handler; the adapter sets both listeners on itself. An empty-state view is shown
 * when there are no doctors.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.question_module.DoctorInfoDetailActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.model.DoctorDetail;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.widget.RoundedImageView;

import java.util.List;

public class FollowDoctorAdapter extends BaseQuickAdapter<DoctorDetail, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private Context context;


    public FollowDoctorAdapter(Context context, @Nullable List<DoctorDetail> data) {
        super(R.layout.item_question_followdoctor, data);
        this.context = context;
        View emtpyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        TextView tv_empty = (TextView) emtpyView.findViewById(R.id.tv_empty);
        ImageView iv_empty = (ImageView) emtpyView.findViewById(R.id.iv_empty);
        tv_empty.setText("暂无专家~");
        iv_empty.setImageResource(R.mipmap.wu_zj);
        setEmptyView(emtpyView);
        // The adapter handles its own row and child clicks; setting other listeners later replaces
        // these.
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);

    }


    @Override
    protected void convert(BaseViewHolder helper, DoctorDetail item) {
        bindDoctor(helper, item);
    }

    protected void bindDoctor(BaseViewHolder helper, DoctorDetail item) {

        int positionStart = helper.getAdapterPosition();
        // the header, if any, takes the first adapter position
        final int position = getHeaderLayout() != null ? positionStart - 1 : positionStart;
        View rootView = helper.getView(R.id.root_layout);
        // With a header, the first doctor sits at adapter position 1, which maps to 0 here and so
        // gets no top gap.
        if (position == 0) {
            rootView.setPadding(0, 0, 0, 0);
        } else {
            // Gives a 10 dp top gap in pixels, for example 30 at density 3.0; padding is set in
            // both branches because reused views keep the old padding.
            rootView.setPadding(0, (int) (10 * context.getResources().getDisplayMetrics().density), 0, 0);
        }
        helper.setText(R.id.tv_dep_name, item.getDepartmentName() + "   " + item.getAcademicName());
        RoundedImageView iv_avatar = (RoundedImageView) helper.getView(R.id.iv_avatar);
        iv_avatar.setOval(true);
        String url = item.getHeadImage();
        float density = context.getResources().getDisplayMetrics().density;
        // The avatar is requested at 55 dp square, converted to pixels and truncated to int.
        NetImageLoader.getInstance().loadImageFromNet(context, iv_avatar, url, new ImageSize((int) (55 * density), (int) (55 * density)), R.mipmap.head_02);
        helper.addOnClickListener(R.id.iv_avatar);
        helper.setText(R.id.tv_name, item.getDoctorName());
        helper.setText(R.id.tv_qianyue, "签约:" + item.getQdiSignHistoryCount() + "人");
        helper.setText(R.id.tv_org, item.getHospitalName());
        helper.setText(R.id.tv_jianjie, item.getDoctorDesc());
        helper.setText(R.id.tv_num_reply, item.getQdiAnswerCount());
        helper.setText(R.id.tv_num_listen, item.getQdiListenerCount());
        String replyAvgHour = item.getQdiReplyAvgHour();
        // An absent or empty average reply time is shown as "0".
        helper.setText(R.id.tv_num_long, (replyAvgHour == null || "".equals(replyAvgHour)) ? "0" : replyAvgHour);

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DoctorDetail item = getItem(position);
        // Only the doctor id is passed on to the detail screen.
        openDoctorDetail(item);
    }

    private void openDoctorDetail(DoctorDetail item) {
        DoctorInfoDetailActivity.StartActivityByMethod(context, item.getQdiDoctorId());
    }

}
