/*
 * Shows DoctorDetail records as doctor cards, with an empty-state view when there are none. The
 * adapter registers itself as both the row-click and child-click listener in its constructor. Row
 * taps therefore flow from the base adapter to onItemClick, which looks up the item by position
 * and starts DoctorInfoDetailActivity with its doctor id. Each bind fills in the department and
 * title, a round avatar requested at 55 dp, and the name, sign count, hospital and description. It
 * also sets the answer, listener and average reply figures.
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

public class DoctorAdapter extends BaseQuickAdapter<DoctorDetail, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private Context context;

    public DoctorAdapter(Context context, @Nullable List<DoctorDetail> data) {
        super(R.layout.item_question_doctor, data);
        this.context = context;

        View emtpyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        TextView tv_empty = (TextView) emtpyView.findViewById(R.id.tv_empty);
        ImageView iv_empty = (ImageView) emtpyView.findViewById(R.id.iv_empty);
        tv_empty.setText("暂无专家~");
        iv_empty.setImageResource(R.mipmap.wu_zj);
        setEmptyView(emtpyView);
        // Registering this adapter as its own listeners means the detail navigation works without
        // the host setting handlers; setting other listeners later replaces these.
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);

    }


    @Override
    protected void convert(BaseViewHolder helper, DoctorDetail item) {
        bindDoctor(helper, item);
    }

    protected void bindDoctor(BaseViewHolder helper, DoctorDetail item) {
        // Department and academic title share one text view, separated by three spaces.
        helper.setText(R.id.tv_dep_name, item.getDepartmentName() + "   " + item.getAcademicName());

        RoundedImageView iv_avatar = (RoundedImageView) helper.getView(R.id.iv_avatar);
        iv_avatar.setOval(true);
        String url = item.getHeadImage();
        float density = context.getResources().getDisplayMetrics().density;
        // The avatar is requested at 55 dp converted to pixels: density 3.0 gives 165 x 165, while
        // density 1.5 gives 82.5, which the cast truncates to 82.
        NetImageLoader.getInstance().loadImageFromNet(context, iv_avatar, url, new ImageSize((int) (55 * density), (int) (55 * density)), R.mipmap.head_02);
        // Registers the avatar as a clickable child, so its taps go to onItemChildClick rather
        // than the row click.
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
        openDoctorDetail(item);
    }

    private void openDoctorDetail(DoctorDetail item) {
        // Only the doctor id is passed to the detail screen.
        DoctorInfoDetailActivity.StartActivityByMethod(context, item.getQdiDoctorId());
    }

}
