/*
 * Lists date ranges as rows with a delete button, and deletes a range on the server after the user
 * confirms. A tap on delete goes through onItemChildClick and showDeleteConfirm to deleteTime,
 * which sends the request through MaternityApi. Only on success is the slot removed from the
 * adapter's data and the optional RemoveTimeListener told about it. The constructor registers the
 * adapter as its own child-click listener, and convertTime must register the delete view on each
 * bind for that listener to fire.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.NannyTimeSlot;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.TimeUtil;

import java.util.List;

public class NotimeAdapter extends BaseQuickAdapter<NannyTimeSlot, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
    private Context context;
    /**
     * Optional and may stay null, in which case a removal only shows in this list.
     */
    private RemoveTimeListener removeTimeListener;

    public void setRemoveTimeListener(RemoveTimeListener removeTimeListener) {
        this.removeTimeListener = removeTimeListener;
    }

    /**
     * Called after the server delete succeeds and the row is removed, with the removed slot.
     */
    public interface RemoveTimeListener {
        void removeTime(NannyTimeSlot notime);
    }

    @Override
    protected void convert(BaseViewHolder helper, NannyTimeSlot item) {
        convertTime(helper, item);
    }

    public NotimeAdapter(Context context, @Nullable List<NannyTimeSlot> data) {
        super(R.layout.item_setnotimes, data);
        this.context = context;
        this.setOnItemChildClickListener(this);
    }

    protected void convertTime(BaseViewHolder helper, NannyTimeSlot item) {
        // Both ends use the same year-month-day pattern and are joined by 至.
        helper.setText(R.id.time, TimeUtil.TransTime(item.getStartTime(), "yyyy年M月d日") + " 至 " + TimeUtil.TransTime(item.getEndTime(), "yyyy年M月d日"));
        // Without this call, taps on the delete view would not reach onItemChildClick.
        helper.addOnClickListener(R.id.delete);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final NannyTimeSlot nannyTimeSlot = getItem(position);
        // Only the delete view is handled; other child ids do nothing.
        switch (view.getId()) {
            case R.id.delete: {
                showDeleteConfirm(nannyTimeSlot);
                break;
            }
        }
    }

    /**
     * 删除确认对话框
     */
    private void showDeleteConfirm(final NannyTimeSlot nannyTimeSlot) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setText("您确定要删除？");
        confirmDialog.setLeftButtonText("取消");
        confirmDialog.setRightButtonText("确定");
        confirmDialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onLeftButtonClick(ConfirmDialog dialog) {
                dialog.cancel();
            }

            @Override
            public void onRightButtonClick(ConfirmDialog dialog) {
                // The dialog is closed before the request starts, so it is gone while the
                // request's progress shows.
                dialog.cancel();
                deleteTime(nannyTimeSlot);
            }
        });
        confirmDialog.show();
    }

    /**
     * 删除该时间段，成功后从列表移除
     */
    private void deleteTime(final NannyTimeSlot timeSlot) {
        // With no logged-in user the delete is skipped and the row stays.
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile == null) {
            return;
        }
        MaternityApi matronApi = new MaternityApi(context);
        // Only onSuccess is overridden here, so a failed request leaves the list unchanged.
        matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(context, true) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                // The slot is looked up again because the list may have changed while the request
                // ran; -1 means it is already gone, so nothing is removed and the listener is not
                // called.
                int position = getData().indexOf(timeSlot);
                if (position != -1) {
                    getData().remove(position);
                    // Adapter positions count header views, so with one header the item at data
                    // index 2 is row 3.
                    notifyItemRemoved(position + getHeaderLayoutCount());
                    if (removeTimeListener != null) {
                        removeTimeListener.removeTime(timeSlot);
                    }
                }
            }
        });
        // Sends the user's id and the slot's id; the callback above is attached before this call
        // so the response is handled.
        matronApi.deleteNotime(userProfile.getId(), timeSlot.getId());
    }
}
