/*
 * Shows the signed-in user's delivery addresses in a list and turns each row's three buttons into
 * actions. `convert` casts each item to `ReceiptAddress`, and `bindItem` fills in the name, the
 * phone, the joined address and a default marker, then registers the `moren`, `edit` and `delete`
 * views for child clicks. `onItemChildClick` sends those clicks to `setDefaultAddress`,
 * `editAddress` or `confirmDelete`. Deleting and setting the default each send a `MaternityApi`
 * request with the current user's id, and only the success callback changes the adapter's own data
 * list and refreshes it. Editing needs the context to be an `Activity`.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.app.Activity;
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
import com.raldeno.maternitymatron_inhabitant.bean.ReceiptAddress;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.ReceivingAddressAddActivity;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;

import java.util.List;

/**
 * 收货地址
 */
public class ReceivingAddressAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemChildClickListener{

    /**
     * This context builds the dialog, the API objects and the callbacks, and starts the edit
     * screen; `editAddress` casts it to `Activity`.
     */
    private Context mContext;

    public ReceivingAddressAdapter(Context context, @Nullable List<ReceiptAddress> data) {
        super(R.layout.item_receivingaddress, data);
        this.mContext = context;

        // The three child views registered in `bindItem` only deliver their clicks because this
        // adapter is set as its own child-click listener.
        setOnItemChildClickListener(this);

        // The empty view replaces the list whenever the data is empty, which `deleteAddress`
        // relies on when the last address is removed; it is inflated with a null parent, so the
        // root layout params from the XML are not applied.
        View emView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        TextView mTvEmpty = (TextView) emView.findViewById(R.id.tv_empty);
        ImageView mIvEmpty = (ImageView) emView.findViewById(R.id.iv_empty);
        mTvEmpty.setText("暂无地址~");
        mIvEmpty.setImageResource(R.mipmap.dz_wu);
        setEmptyView(emView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The cast assumes every item in the data is a `ReceiptAddress`, which the typed
        // constructor list provides.
        ReceiptAddress address = (ReceiptAddress) o;
        bindItem(baseViewHolder, address);
    }

    protected void bindItem(BaseViewHolder baseViewHolder, ReceiptAddress address){
        baseViewHolder.setText(R.id.name, address.getRaiReceiptPeople());
        baseViewHolder.setText(R.id.phone, address.getRaiPhone());
        // The parts are joined with single spaces, e.g. province, city, area and detail give "P C
        // A detail"; a null part is appended as the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append(address.getProvinceName()).append(" ");
        sb.append(address.getCityName()).append(" ");
        sb.append(address.getAreaName()).append(" ");
        sb.append(address.getRaiDetailAddr());
        baseViewHolder.setText(R.id.address, sb.toString());
        TextView moren_tv = baseViewHolder.getView(R.id.moren);
        // Only the exact string "Y" marks the default; any other value, including null, shows the
        // unselected icon.
        if ("Y".equals(address.getRaiIsDefault())) {
            moren_tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dz_xz, 0,0,0);
        } else {
            moren_tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dz_xz2, 0,0,0);
        }
        baseViewHolder.addOnClickListener(R.id.moren);
        baseViewHolder.addOnClickListener(R.id.edit);
        baseViewHolder.addOnClickListener(R.id.delete);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // `i` is the index into the adapter's data list.
        ReceiptAddress address = (ReceiptAddress) this.getItem(i);
        switch (view.getId()) {
            case R.id.moren:
                setDefaultAddress(address);
                break;
            case R.id.edit:
                editAddress(address);
                break;
            case R.id.delete:
                confirmDelete(address);
                break;
        }
    }

    //确认删除
    private void confirmDelete(final ReceiptAddress address) {
        // Deletion waits for confirmation: the left button only closes the dialog, and the right
        // button closes it and then sends the delete request.
        final ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setText("确定删除吗？");
        dialog.setLeftButtonText("取消");
        dialog.setRightButtonText("确定");
        dialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onLeftButtonClick(ConfirmDialog mDialog) {
                mDialog.cancel();
            }

            @Override
            public void onRightButtonClick(ConfirmDialog mDialog) {
                mDialog.cancel();
                deleteAddress(address);
            }
        });
        dialog.show();
    }


    //删除
    private void deleteAddress(final ReceiptAddress address) {
        // With no signed-in user, nothing is sent and nothing is shown.
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile != null){
            MaternityApi maternityApi = new MaternityApi(mContext);
            maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(mContext, true) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean bean) {
                    // The row is found again with `indexOf` rather than by the clicked position,
                    // because the list may change while the request is running; if the item is
                    // already gone (-1), nothing is removed.
                    int position = ReceivingAddressAdapter.this.getData().indexOf(address);
                    if (position != -1){
                        ReceivingAddressAdapter.this.getData().remove(position);
                        // Only that row is removed and animated, unless the list is now empty and
                        // the empty view must replace it with a full refresh.
                        if (ReceivingAddressAdapter.this.getData().isEmpty()) {
                            ReceivingAddressAdapter.this.notifyDataSetChanged();
                        } else {
                            ReceivingAddressAdapter.this.notifyItemRemoved(position);
                        }
                    }
                }
            });
            String userId = userProfile.getId();
            String raiId = address.getRaiId();
            // The listener is attached before this call, so the callback is in place before any
            // response arrives.
            maternityApi.userRecipientAddressDelete(raiId, userId);
        }
    }

    private void setDefaultAddress(final ReceiptAddress address) {
        // Tapping an address that is already the default sends no request.
        if (!"Y".equals(address.getRaiIsDefault())) {
            UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
            if (userProfile != null){
                MaternityApi maternityApi = new MaternityApi(mContext);
                maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(mContext, true) {
                    @Override
                    public void onSuccess(ApiService service, Request request, BaseBean bean) {
                        // After success every address is set to "N" and then the chosen one to
                        // "Y", so exactly one row shows as default. A full refresh is used because
                        // the old default can be any row.
                        for (Object address1 : ReceivingAddressAdapter.this.getData()) {
                            ((ReceiptAddress) address1).setRaiIsDefault("N");
                        }
                        address.setRaiIsDefault("Y");
                        ReceivingAddressAdapter.this.notifyDataSetChanged();
                    }
                });
                String userId = userProfile.getId();
                String raiId = address.getRaiId();
                maternityApi.userRecipientAddressDefaultSet(raiId, userId);
            }
        }
    }

    private void editAddress(ReceiptAddress address) {

        // The address is passed under the key "receivingAddress" with request code 0. The result
        // goes to the host `Activity`'s `onActivityResult`, not to this adapter, and a context
        // that is not an `Activity` fails the cast with a `ClassCastException`.
        Intent intent = new Intent(mContext, ReceivingAddressAddActivity.class);
        intent.putExtra("receivingAddress", address);
        ((Activity)mContext).startActivityForResult(intent, 0);
    }
}
