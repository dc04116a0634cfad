/*
 * Binds certification rows: a network icon, a name, and a status label whose text and colour come
 * from the item's open flag and review fields. An open flag of "Y" always shows as certified.
 * Otherwise the review status counts only when review is required and a status is present, and
 * every other case shows as not certified.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceItem;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

import java.util.List;

public class NannyAuthenticationAdapter extends BaseQuickAdapter<ServiceItem , BaseViewHolder>{
    private Context context;


    public NannyAuthenticationAdapter(Context context, @Nullable List<ServiceItem> data) {
        super(R.layout.item_nanny_authentication, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItem item) {
        // convert delegates to bindAuth, which is protected and can be replaced in subclasses.
        bindAuth(helper, item);
    }


    protected void bindAuth(BaseViewHolder helper, ServiceItem item){
        ImageView iv  = helper.getView(R.id.iv_item_pic);
        String icon = item.getAuthenticationIcon();
        // R.mipmap.moren_logo is passed as the fallback image for this load.
        NetImageLoader.getInstance().loadImageFromNet(context, iv, icon, R.mipmap.moren_logo, true);

        helper.setText(R.id.tv_item_name, item.getNaiName());

        // Only the exact string "Y" counts as open; null or any other value goes to the review
        // branch.
        String naiFlag = item.getNaaIsOpen();
        TextView tv = helper.getView(R.id.tv_item_status);
        if("Y".equals(naiFlag)){
            tv.setTextColor(context.getResources().getColor(R.color.isOpen));
            tv.setText("已认证");

        }else{
            //未开通，看是否需要审核
            String useCheck = item.getNaiUseCheck();
            // Both conditions are needed: the review status is read only when review is on. A null
            // status also falls to the not-certified branch, which also keeps the switch below
            // from getting null.
            if("Y".equals(useCheck) && item.getNacCheckStatus()!=null){
                String checkStatus = item.getNacCheckStatus();
                // The review status is first turned into a small code and then into a label.
                // IN_CHECK gives 1, REJECT gives 2, PASS_CHECK gives 3, and an empty string gives
                // 0. Anything else stays at -1.
                int flag = -1;
                switch (checkStatus){
                    //审核中
                    case "IN_CHECK":
                        flag =1;
                        break;
                    //审核拒绝
                    case "REJECT":
                        flag = 2;
                        break;
                    //审核通过
                    case "PASS_CHECK":
                        flag = 3;
                        break;
                    case "":
                        flag = 0;
                        break;
                    default:
                        flag = -1;
                        break;
                }
                // Code -1 matches no case, so the TextView's text and colour are left as they
                // were.
                switch (flag){
                    case 0:
                        tv.setTextColor(context.getResources().getColor(R.color.noOpen));
                        tv.setText("未认证");
                        break;
                    case 1:
                        tv.setTextColor(context.getResources().getColor(R.color.in_check));
                        tv.setText("审核中");
                        break;
                    case 2:
                        tv.setTextColor(context.getResources().getColor(R.color.reject));
                        tv.setText("审核拒绝");
                        break;
                    case 3:
                        tv.setTextColor(context.getResources().getColor(R.color.isOpen));
                        tv.setText("已认证");
                        break;
                }
            }else{
                tv.setTextColor(context.getResources().getColor(R.color.noOpen));
                tv.setText("未认证");
            }
        }

    }



}
