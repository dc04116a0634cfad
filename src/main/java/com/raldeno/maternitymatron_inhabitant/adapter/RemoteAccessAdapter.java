/*
 * Lists remote-visit applications, showing the application date, a status description and the
 * visit description. Only rows whose status is "P" show the `btn_go_ra` button and register it for
 * child clicks. Tapping a row opens `RemoteAccessInfoActivity` with the application id. The button
 * either returns the record to the host `Activity` and finishes it, when `returnResult` is true,
 * or opens `RemoteAccessZhuanjiaActivity` with the record.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.RemoteAccessInfoActivity;
import com.raldeno.maternitymatron_inhabitant.activity.RemoteAccessZhuanjiaActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ApplyRecord;
import com.cyrevo.framework.util.TimeUtil;

import java.util.List;

/**
 * 远程服务
 */
public class RemoteAccessAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    private Context mContext;
    /**
     * When true, the row button returns the record as the host `Activity`'s result instead of
     * opening a new screen; it is fixed at construction.
     */
    private boolean returnResult;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        ApplyRecord apply = (ApplyRecord) o;
        bindApply(baseViewHolder, apply);
    }

    public RemoteAccessAdapter(Context context, @Nullable List<ApplyRecord> data, boolean returnResult) {
        super(R.layout.item_remoteaccess, data);
        this.mContext = context;
        this.returnResult = returnResult;

        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    protected void bindApply(BaseViewHolder baseViewHolder, ApplyRecord apply) {
        // The application time is reformatted to date only with "yyyy-MM-dd".
        baseViewHolder.setText(R.id.time, "申请时间："
                + TimeUtil.TransTime(apply.getRvaApplyTime(), "yyyy-MM-dd"));
        baseViewHolder.setText(R.id.state, apply.getApplyStatusDesc());
        String mark = "访视描述：" + apply.getRvaMark();
        baseViewHolder.setText(R.id.content, mark);
        // With `setGone`, `true` shows the button and `false` removes it from layout. Every branch
        // sets it, because rows are reused and a row last bound as "P" would otherwise keep its
        // button. States other than "P", including null, fall through to a hidden button.
        String state = apply.getRvaApplyStatus();
        //状态A：无操作按钮
        if ("A".equals(state)) {
            baseViewHolder.setGone(R.id.btn_go_ra, false);
        }
        //状态P：有操作按钮
        else if ("P".equals(state)) {
            baseViewHolder.setGone(R.id.btn_go_ra, true);
            // The click is registered only for "P" rows, so the button click reaches
            // `onItemChildClick` only from those.
            baseViewHolder.addOnClickListener(R.id.btn_go_ra);
        }
        //状态R：无操作按钮
        else if ("R".equals(state)) {
            baseViewHolder.setGone(R.id.btn_go_ra, false);
        }
        //状态S：无操作按钮
        else if ("S".equals(state)) {
            baseViewHolder.setGone(R.id.btn_go_ra, false);
        }
        //状态C：无操作按钮
        else if ("C".equals(state)) {
            baseViewHolder.setGone(R.id.btn_go_ra, false);
        }
        //状态W：无操作按钮
        else if ("W".equals(state)) {
            baseViewHolder.setGone(R.id.btn_go_ra, false);
        }
        else {
            baseViewHolder.setGone(R.id.btn_go_ra, false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // A row click ignores `returnResult` and always opens the detail screen, passing only the
        // id.
        ApplyRecord apply = (ApplyRecord) this.getItem(i);
        Intent intent = new Intent(mContext, RemoteAccessInfoActivity.class);
        intent.putExtra("applyId", apply.getRvaId());
        mContext.startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ApplyRecord apply = (ApplyRecord) this.getItem(i);
        switch (view.getId()) {
            case R.id.btn_go_ra:
                // The record is returned under "visitApply" with `RESULT_OK`, and the screen
                // finishes; the context must be an `Activity`.
                if (returnResult) {
                    Intent intent = new Intent();
                    intent.putExtra("visitApply", apply);
                    ((Activity)mContext).setResult(Activity.RESULT_OK, intent);
                    ((Activity)mContext).finish();
                } else {
                    // Otherwise the same record is passed under the same key to a new screen, and
                    // the current one stays open.
                    Intent intent = new Intent(mContext, RemoteAccessZhuanjiaActivity.class);
                    intent.putExtra("visitApply", apply);
                    mContext.startActivity(intent);
                }
                break;
        }

    }
}
