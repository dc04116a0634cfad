/*
 * Shows TrainingCourseSign records in R.layout.item_train_signin rows. Each row has sign-in and
 * sign-back times and addresses, a status icon, and a mark that tells a regular sign from a makeup
 * one. setShowContent together with getItemCount lets the list collapse to its first record. Row
 * and child clicks are routed to openSignInDetail.
 */
package com.raldeno.maternitymatron_inhabitant.train_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingCourseSign;

import java.util.List;

/**
 * 功能：签到列表 自定义适配器
 */
public class SignInAdapter extends BaseQuickAdapter implements
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {
    private Context context;
    /**
     * Starts false, so a new adapter is collapsed until setShowContent(true) is called.
     */
    private boolean contentShown;

    public SignInAdapter(Context context, @Nullable List<TrainingCourseSign> data) {
        super(R.layout.item_train_signin, data);
        this.context = context;
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    /**
     * While collapsed, the list reports at most a single row, so only the first sign record shows.
     * setShowContent does not refresh the list, so call notifyDataSetChanged after it.
     */
    @Override
    public int getItemCount() {
        // For example, with 5 records the collapsed list reports 1 and the expanded list 5; an
        // empty list reports 0 either way.
        return contentShown ? super.getItemCount() : Math.min(1, super.getItemCount());
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        fillSignInItem(holder, (TrainingCourseSign) item);
    }

    protected void fillSignInItem(BaseViewHolder holder, TrainingCourseSign item) {
        // Time fields get their prefix only when a time is present; an empty time leaves the view
        // blank rather than showing a bare prefix.
        holder.setText(R.id.tv_qiandao_time, TextUtils.isEmpty(item.getTcsiSignInTime()) ? "" : "到：" + item.getTcsiSignInTime());
        holder.setText(R.id.tv_qiandao_adress, item.getTcsiSignInAssress());
        holder.setText(R.id.tv_qiantui_time, TextUtils.isEmpty(item.getTcsiSignBackTime()) ? "" : "退：" + item.getTcsiSignBackTime());
        holder.setText(R.id.tv_qiantui_adress, item.getTcsiSignBackAssress());

        String signStatus = item.getTcsiSignStatus();
        // Visibility is reset to shown on every bind, because a recycled row may have hidden the
        // icon for an unknown status.
        holder.setVisible(R.id.iv_type, true);

        if ("NORMAL".equals(signStatus)) {
            holder.setImageResource(R.id.iv_type, R.mipmap.train_signin_zhengchang);
        } else if ("COME_LATE".equals(signStatus)) {
            holder.setImageResource(R.id.iv_type, R.mipmap.train_signin_chidao);
        } else if ("LEAVE_EARLY".equals(signStatus)) {
            holder.setImageResource(R.id.iv_type, R.mipmap.train_signin_zaotui);
        } else if ("PLAY_TRUANT".equals(signStatus)) {
            holder.setImageResource(R.id.iv_type, R.mipmap.train_signin_kuangke);
            // For truancy with neither time recorded, the row shows the record's date in the
            // sign-in time slot and clears the other three fields.
            if (TextUtils.isEmpty(item.getTcsiSignInTime()) && TextUtils.isEmpty(item.getTcsiSignBackTime())) {
                holder.setText(R.id.tv_qiandao_time, item.getTcsiDate());
                holder.setText(R.id.tv_qiandao_adress, "");
                holder.setText(R.id.tv_qiantui_time, "");
                holder.setText(R.id.tv_qiantui_adress, "");
            }
        } else {
            // Any other status, including null, hides the icon.
            holder.setVisible(R.id.iv_type, false);
        }

        // Only the exact value Y counts as a makeup sign; null or any other value shows the
        // regular mark.
        if ("Y".equals(item.getTcsiIsRepair())) {//补签
            holder.setText(R.id.tv_type, "补");
            holder.setTextColor(R.id.tv_type, 0xffff5858);
        } else {
            holder.setText(R.id.tv_type, "签");
            holder.setTextColor(R.id.tv_type, 0xff3fd497);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TrainingCourseSign info = (TrainingCourseSign) getItem(position);
        // tv_info and tv_go fall through to the same handler.
        switch (view.getId()) {
            case R.id.tv_info:
            case R.id.tv_go:
                openSignInDetail(info);
                break;
        }
    }

    private void openSignInDetail(TrainingCourseSign info) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openSignInDetail((TrainingCourseSign) getItem(position));
    }

    public void setShowContent(boolean shown) {
        this.contentShown = shown;
    }
}
