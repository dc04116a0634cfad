/*
 * Lists shop orders and handles their actions itself, since the constructor registers this adapter
 * as both the item and the item-child click listener. A row tap opens the order detail page in
 * WebViewActivity, and the edit button opens the modify page. The delete button asks for
 * confirmation, sends a delete request and removes the row only after the request succeeds.
 * convert decides which buttons appear by comparing today with the order's appointment date.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ShopOrder;
import com.raldeno.maternitymatron_inhabitant.bean.UserBean;
import com.raldeno.maternitymatron_inhabitant.dialog.ButtonDialog;
import com.raldeno.maternitymatron_inhabitant.network.DemoHttpInformation;
import com.raldeno.maternitymatron_inhabitant.network.DemoNetTaskExecuteListener;
import com.raldeno.maternitymatron_inhabitant.network.YztNetwork;
import com.cyrevo.framework.bean.BaseBean;
import com.cyrevo.framework.image.ImageTask;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.image.ImageLoader2;
import com.cyrevo.framework.net.RaldenoNetTask;
import com.cyrevo.framework.net.RaldenoNetWorker;
import com.cyrevo.framework.util.TimeUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ShopOrderAdapter extends BaseQuickAdapter<ShopOrder,BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{

    private Context mContext;
    private ImageLoader2 imageWorker;

    public ShopOrderAdapter(Context context, @Nullable List<ShopOrder> data) {
        super(R.layout.item_shoporder, data);
        mContext = context;
        //设置空布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_empty, null);
        setEmptyView(view);
        // One image loader is shared by all rows.
        imageWorker = new ImageLoader2(mContext);
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrder item) {
        helper.setText(R.id.time,"订单时间："+ TimeUtil.TransTime(item.getSaCreateTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.name,item.getShopName());
        ArrayList<ShopOrder.Package> shopPackages = item.getPackages();
        // Package descriptions follow the prefix, separated by single spaces: packages X and Y
        // give "套餐:X Y", and no packages leave just "套餐:".
        String shopPackageContent = "套餐:";
        for (ShopOrder.Package shopPackage:shopPackages){
            if("套餐:".equals(shopPackageContent)){
                shopPackageContent += shopPackage.getSpDesc();
            }else{
                shopPackageContent = shopPackageContent + " " + shopPackage.getSpDesc();
            }
        }
        helper.setText(R.id.content,shopPackageContent);
        ImageView ivItemImage = helper.getView(R.id.avatar);
        try{
            String siLogo = item.getShopCoverImage();
            // Converts 70dp to pixels using the screen density; for example, density 3 gives 210
            // by 210.
            float scale = mContext.getResources().getDisplayMetrics().density;
            int imageWidth = (int) (70 * scale);
            int imageHeight = (int) (70 * scale);
            imageWorker.loadImage(new ImageTask(ivItemImage,  new URL(siLogo), mContext,  new ImageSize(imageWidth,imageHeight)));
        }catch (MalformedURLException e){
            ivItemImage.setImageBitmap(null);
        }
        String currentTime = TimeUtil.getCurrentTime("yyyy-MM-dd");
        String saComeTime = item.getSaComeTime();
        // This is a plain string comparison. With both values in yyyy-MM-dd form, lexicographic
        // order matches date order, so a date equal to or earlier than today counts as reached.
        if(currentTime.compareTo(saComeTime)>=0){//已到预约日期
            // setGone(id, true) shows a view. Edit is hidden once the date has come, while delete
            // is shown in both branches.
            helper.setGone(R.id.edit,false);
            helper.setGone(R.id.delete,true);
            helper.addOnClickListener(R.id.delete);
        }else{//未到预约日期
            helper.setGone(R.id.edit,true);
            helper.addOnClickListener(R.id.edit);
            helper.setGone(R.id.delete,true);
            helper.addOnClickListener(R.id.delete);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ShopOrder shopOrder = getItem(position);
        switch (view.getId()) {
            case R.id.delete:
                // Deletion happens only after the dialog's right button is pressed.
                showDeleteDialog(shopOrder);
                break;
            case R.id.edit:
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The modify page receives the order id as a query parameter under the web root
                // path.
                intent.putExtra("url", DemoHttpInformation.WEB_ROOT.getUrlPath() + "shop/yuyue-order-modify.html?id="+shopOrder.getSaId());
                intent.putExtra("title", "编辑订单");
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void showDeleteDialog(final ShopOrder shopOrder) {
        ButtonDialog buttonDialog = new ButtonDialog(mContext);
        buttonDialog.setText("确定删除该订单吗？");
        buttonDialog.setLeftButtonText("取消");
        buttonDialog.setRightButtonText("确定");
        buttonDialog.setButtonListener(new ButtonDialog.OnButtonListener() {
            @Override
            public void onLeftButtonClick(ButtonDialog dialog) {
                dialog.cancel();
            }

            @Override
            public void onRightButtonClick(ButtonDialog dialog) {
                // The dialog is closed before the request starts.
                dialog.cancel();
                doDeleteOrder(shopOrder);
            }
        });
        buttonDialog.show();
    }

    private void doDeleteOrder(final ShopOrder shopOrder) {
        // Without a logged-in user, nothing is sent and the row stays.
        UserBean user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            YztNetwork yztNetwork = new YztNetwork(mContext);
            yztNetwork.setOnTaskExecuteListener(new DemoNetTaskExecuteListener(mContext, true) {
                @Override
                public void onSuccess(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean response) {
                    //删除当前item
                    int indexOf = getData().indexOf(shopOrder);
                    if(indexOf!=-1){
                        getData().remove(indexOf);
                        // notifyItemRemoved updates only this row instead of rebinding the whole
                        // list.
                        notifyItemRemoved(indexOf);
                    }
                }
            });
            String userid = user.getId();
            // Sends the user id and order id; the result arrives in the listener registered above.
            yztNetwork.shopOrderDelete(userid,shopOrder.getSaId());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopOrder shopOrder = getItem(position);
        toInfo(shopOrder);
    }

    private void toInfo(ShopOrder shopOrder) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("url", DemoHttpInformation.WEB_ROOT.getUrlPath() + "shop/yuyue-order.html?id="+shopOrder.getSaId());
        intent.putExtra("title", "订单详情");
        mContext.startActivity(intent);
    }
}
