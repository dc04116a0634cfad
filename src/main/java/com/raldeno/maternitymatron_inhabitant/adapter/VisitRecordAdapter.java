/*
 * Binds VisitRecord entries to item_visitrecord rows with doctor avatar, name, hospital, date,
 * duration and visit kind. An empty-state view with its own image and text shows when the list is
 * empty. The adapter registers itself for row and child clicks. A tap on the avatar opens the
 * doctor's detail page, while a plain row tap does nothing.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.VisitRecord;
import com.raldeno.maternitymatron_inhabitant.question_module.DoctorInfoDetailActivity;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.TimeUtil;
import com.cyrevo.framework.widget.RoundedImageView;

import java.util.List;

public class VisitRecordAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillItem(helper, (VisitRecord) item);
    }

    public VisitRecordAdapter(Context context, @Nullable List<VisitRecord> data) {
        super(R.layout.item_visitrecord, data);
        this.context = context;
        // The empty view is inflated with no parent, so it takes its size from whatever container
        // setEmptyView places it in.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        ImageView iv_empty = (ImageView) root.findViewById(R.id.iv_empty);
        TextView tv_empty = (TextView) root.findViewById(R.id.tv_empty);
        iv_empty.setImageResource(R.mipmap.wu_fsjl);
        tv_empty.setText("暂无记录~");
        setEmptyView(root);
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    protected void fillItem(BaseViewHolder holder, VisitRecord item) {
        RoundedImageView avatar = (RoundedImageView) holder.getView(R.id.avatar);
        // Oval mode makes the rounded image view render the avatar as a circle.
        avatar.setOval(true);
        NetImageLoader.getInstance().loadImageFromNet(context, avatar, item.getDoctorHeadImg(), R.mipmap.czkj_mrt);
        // The avatar is the only clickable child, so it is the only id that onItemChildClick
        // handles.
        holder.addOnClickListener(R.id.avatar);
        holder.setText(R.id.name, item.getDoctorName());
        holder.setText(R.id.hospital, item.getHospitalName());
        // startTime is passed through TimeUtil.TransTime and shown in the pattern yyyy/MM/dd.
        holder.setText(R.id.time, TimeUtil.TransTime(item.getStartTime(),"yyyy/MM/dd"));
        holder.setText(R.id.times, "时长"+item.getTimes());
        // visitType "B" is labelled a return visit, and any other value, null included, is
        // labelled an application.
        holder.setText(R.id.visitType, "("+("B".equals(item.getVisitType())?"回访":"申请")+")");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        VisitRecord item = (VisitRecord) getItem(position);
        switch (view.getId()) {
            case R.id.avatar:
                // The doctor id from the tapped record decides which doctor's detail page opens.
                DoctorInfoDetailActivity.StartActivityByMethod(context, item.getDoctorId());
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
