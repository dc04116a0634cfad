/*
 * Binds each signed-service row into a card for a doctor the user has signed with: department and
 * title, round avatar, name, sign count, hospital, description, answer, listener and reply-time
 * figures, and a sign status line. The constructor installs an empty view and registers the
 * adapter as its own item and child click listener. Tapping a row opens that doctor's detail
 * screen by doctor id. Items are held raw by the base adapter and cast back to ServiceSign in
 * convert and onItemClick, so the data list must hold only ServiceSign objects.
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
import com.raldeno.maternitymatron_inhabitant.question_module.model.ServiceSign;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.widget.RoundedImageView;

import java.util.List;

public class SignDoctorAdapter extends BaseQuickAdapter  implements BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener{
    private Context context;

    public SignDoctorAdapter(Context context, @Nullable List<ServiceSign> data) {
        super(R.layout.item_question_signdoctor, data);
        this.context = context;
        // Inflated with no parent; the base adapter shows it in place of rows when the list has no
        // items.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        TextView empty = (TextView) emptyView.findViewById(R.id.tv_empty);
        ImageView iv_empty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        empty.setText("暂无专家~");
        iv_empty.setImageResource(R.mipmap.wu_zj);
        setEmptyView(emptyView);
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }
    protected void bindItem(BaseViewHolder holder, ServiceSign item) {
        int position = holder.getAdapterPosition();
        // a header, if present, takes the first adapter position
        if (getHeaderLayout() != null) position--;
        View root_layout = holder.getView(R.id.root_layout);
        // Only the first data row gets no top gap. Each later row gets 10dp to space the cards,
        // e.g. 20px at density 2.0.
        if (position == 0) {
            root_layout.setPadding(0, 0, 0, 0);
        } else {
            root_layout.setPadding(0, (int) (10 * context.getResources().getDisplayMetrics().density), 0, 0);
        }
        DoctorDetail detail = item.getDoctorBasicDetail();
        holder.setText(R.id.tv_dep_name, detail.getDepartmentName() + "   " + detail.getAcademicName());
        RoundedImageView iv_avatar = (RoundedImageView) holder.getView(R.id.iv_avatar);
        iv_avatar.setOval(true);
        String headImage = detail.getHeadImage();
        // The 55dp target gives a square load size for the oval avatar, e.g. 165px at density 3.0.
        // head_02 is the fallback image passed to the loader.
        int width = (int) ( 55*context.getResources().getDisplayMetrics().density);
        ImageSize targetSize = new ImageSize(width,width);
        NetImageLoader.getInstance().loadImageFromNet(context, iv_avatar,
                headImage, targetSize,R.mipmap.head_02);
        holder.addOnClickListener(R.id.iv_avatar);
        holder.setText(R.id.tv_name, detail.getDoctorName());
        holder.setText(R.id.tv_qianyue, "签约:" + detail.getQdiSignHistoryCount() + "人");
        holder.setText(R.id.tv_org, detail.getHospitalName());
        holder.setText(R.id.tv_jianjie, detail.getDoctorDesc());
        holder.setText(R.id.tv_num_reply, detail.getQdiAnswerCount());
        holder.setText(R.id.tv_num_listen, detail.getQdiListenerCount());
        String qdiReplyAvgHour = detail.getQdiReplyAvgHour();
        // A null or empty average reply time is shown as 0.
        holder.setText(R.id.tv_num_long, qdiReplyAvgHour == null ||"".equals(qdiReplyAvgHour)?"0":qdiReplyAvgHour);

        // Three cases by remaining days: 0 or less shows the expired text. 1 to 5 shows the count,
        // so 3 gives 签约仅剩3天, in the same color as the expired case. Anything more shows the
        // service end time in a different color.
        int dayRemain = item.getSignRemainDay();
        if (dayRemain <= 0) {
            holder.setText(R.id.time, "签约已到期");
            holder.setTextColor(R.id.time, 0xfff46a6d);
        } else if (dayRemain <= 5) {
            holder.setText(R.id.time, "签约仅剩" + dayRemain + "天");
            holder.setTextColor(R.id.time, 0xfff46a6d);
        } else {
            holder.setText(R.id.time, "签约截止：" + item.getQsuServiceEndTime());
            holder.setTextColor(R.id.time, 0xff999999);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder,(ServiceSign) o);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row is cast to ServiceSign, and the doctor id from its basic detail is what
        // opens DoctorInfoDetailActivity.
        ServiceSign data =(ServiceSign) getItem(position);
        openDoctorInfo(data);
    }
    private void openDoctorInfo(ServiceSign data){
        DoctorInfoDetailActivity.StartActivityByMethod(context,data.getDoctorBasicDetail().getQdiDoctorId());
    }
}
