/*
 * Lists WeChatAccount entries as single-text rows in the item_news_type layout. convert delegates
 * to bindOrg, which writes each account's name into tv_type.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.WeChatAccount;

import java.util.List;

public class NewsOrgPopuAdapter extends BaseQuickAdapter<WeChatAccount, BaseViewHolder> {
    private Context context;

    public NewsOrgPopuAdapter(Context context, @Nullable List<WeChatAccount> data) {
        super(R.layout.item_news_type, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeChatAccount item) {
        bindOrg(helper, item);
    }

    /**
     * Sets only the name text; the row has no other bound views.
     */
    protected void bindOrg(BaseViewHolder helper, WeChatAccount o){
        helper.setText(R.id.tv_type, o.getName());
    }
}
