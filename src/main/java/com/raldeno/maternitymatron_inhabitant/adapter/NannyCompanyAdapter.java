/*
 * Binds an OrganizationInfo to an item_nanny_company row: its name, its service areas joined into
 * one line, its phone, and its cover image loaded from the network with czkj_mrt as the
 * placeholder.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.OrganizationInfo;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

import java.util.List;

public class NannyCompanyAdapter extends BaseQuickAdapter<OrganizationInfo, BaseViewHolder> {

    private Context context;

    public NannyCompanyAdapter(Context context, @Nullable List<OrganizationInfo> data) {
        super(R.layout.item_nanny_company, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizationInfo item) {
        helper.setText(R.id.tv_item_name, item.getName());
        List<String> addrIDList = item.getServiceAddrs();
        StringBuilder addressTmp = new StringBuilder();
        // The separator "、" is added only between entries, so [A, B, C] gives "A、B、C". An empty
        // list gives an empty area text after the label.
        for (int i = 0; i < addrIDList.size(); i++) {
            addressTmp.append(addrIDList.get(i));
            if (i!= addrIDList.size()-1){
                addressTmp.append("、");
            }
        }
        helper.setText(R.id.tv_item_area, "服务区域:"+addressTmp.toString());
        helper.setText(R.id.tv_item_phone, "联系电话:"+item.getPhone());
        NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) helper.getView(R.id.iv_item_pic), item.getFmImg(), R.mipmap.czkj_mrt);
    }
}
