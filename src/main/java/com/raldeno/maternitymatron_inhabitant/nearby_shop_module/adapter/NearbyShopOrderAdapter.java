/*
 * Lists the user's shop appointments and handles their actions itself, having registered as both
 * its own item click and child click listener in the constructor. Tapping a row opens the
 * appointment detail screen, and edit opens the submit screen in modify mode. Delete asks for
 * confirmation, calls the delete API and, on success, removes the row locally. Each row shows the
 * order time, shop name, joined package descriptions, a cover image, and edit or delete buttons
 * chosen by comparing the visit date with today. A custom empty view appears when there are no
 * rows.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module.adapter;

import android.content.Context;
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
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.NearbyShopAppointmentDetailActivity;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.SubmitAppointmentActivity;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.model.AppointmentDetail;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.image.ImageLoader2;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.TimeUtil;

import java.util.List;

public class NearbyShopOrderAdapter extends BaseQuickAdapter<AppointmentDetail, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private ImageLoader2 helper;

    public NearbyShopOrderAdapter(Context context, @Nullable List<AppointmentDetail> data) {
        super(R.layout.item_shoporder, data);
        this.context = context;
        // The empty view is inflated without a parent and given its own text and image. The base
        // adapter shows it whenever the data list is empty.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        TextView title = (TextView) view.findViewById(R.id.tv_empty);
        ImageView pic = (ImageView) view.findViewById(R.id.iv_empty);
        title.setText("暂无预约~");
        pic.setImageResource(R.mipmap.wu_yyjl);
        setEmptyView(view);

        this.helper = new ImageLoader2(context);
        // Because the adapter is its own listener, a screen that sets another listener on it
        // replaces these handlers.
        this.setOnItemClickListener(this);
        this.setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentDetail item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, AppointmentDetail item) {
        helper.setText(R.id.time, "订单时间：" + TimeUtil.TransTime(item.getSaCreateTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.name, item.getShopName());
        String text = "套餐:";
        // Descriptions follow the prefix, separated by single spaces, so packages A and B give
        // "套餐:A B", and no packages leave just the prefix. The first-item test compares the text
        // with the bare prefix, so after an empty first description the next one is also added
        // without a space. getPackages must not return null.
        for (AppointmentDetail.AppointmentPackageItem sub : item.getPackages()) {
            if ("套餐:".equals(text)) {
                text += sub.getSpDesc();
            } else {
                text += " " + sub.getSpDesc();
            }
        }
        helper.setText(R.id.content, text);

        ImageView img = helper.getView(R.id.avatar);
        // Any exception while reading the density or starting the load clears the image instead of
        // failing the bind.
        try {
            String link = item.getShopCoverImage();
            float d = context.getResources().getDisplayMetrics().density;
            // 70 dp is converted by the density and truncated; at density 2.75 that is 192.5, so
            // the image is 192 pixels square.
            ImageSize size = new ImageSize((int)(70 * d), (int)(70 * d));
            NetImageLoader.getInstance().loadImageFromNet(context,img, link, size, R.mipmap.baodian_mrt);
        } catch (Exception e) {
            img.setImageBitmap(null);
        }

        // Past appointments can only be deleted, upcoming ones can also be edited
        String now = TimeUtil.getCurrentTime("yyyy-MM-dd");
        String tar = item.getSaComeTime();
        if (now.compareTo(tar) >= 0) {
            // Both branches set both buttons explicitly, so a recycled row never keeps the other
            // branch's visibility.
            helper.setGone(R.id.edit, false);
            helper.setGone(R.id.delete, true);
            helper.addOnClickListener(R.id.delete);
        } else {
            helper.setGone(R.id.edit, true);
            helper.addOnClickListener(R.id.edit);
            helper.setGone(R.id.delete, true);
            helper.addOnClickListener(R.id.delete);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is looked up before the switch, so position must still point to the tapped row
        // in the current data.
        final AppointmentDetail item = getItem(position);
        switch (view.getId()) {
            case R.id.edit:
                SubmitAppointmentActivity.startActivityByMethodForModify(context, item.getSaId(), item.getSaSiId());
                break;
            case R.id.delete:
                confirmDelete(item);
                break;
            default:
                break;
        }
    }

    /**
     * Cancel only closes the dialog; confirm closes it first and then starts the delete request.
     */
    private void confirmDelete(final AppointmentDetail item) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setText("确定删除该订单吗？");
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
                deleteOrder(item);
            }
        });
        dialog.show();
    }

    private void deleteOrder(final AppointmentDetail item) {
        // Without a logged-in user, nothing is sent and no message is shown.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(context);
            // Only success is handled here; failures are left to ProgressRequestCallback's own
            // handling.
            api.setOnTaskExecuteListener(new ProgressRequestCallback(context, true) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                    // The row is found again with indexOf instead of the tapped position, because
                    // the list may have changed while the request ran. If the item is already
                    // gone, nothing is removed. indexOf relies on AppointmentDetail equality.
                    int index = NearbyShopOrderAdapter.this.getData().indexOf(item);
                    if (index != -1) {
                        NearbyShopOrderAdapter.this.getData().remove(index);
                        // The list index is used as the adapter position, which matches only while
                        // the adapter has no header views.
                        NearbyShopOrderAdapter.this.notifyItemRemoved(index);
                    }
                }
            });
            // The request is sent after the listener is attached, so its result reaches the
            // callback above.
            api.shopOrderDelete(user.getId(), item.getSaId());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AppointmentDetail item = getItem(position);
        openDetail(item);
    }

    private void openDetail(AppointmentDetail item) {
        NearbyShopAppointmentDetailActivity.startActivityByMethod(context, item.getSaId(), item.getSaSiId());
    }
}
