/*
 * Shows ArticleItem entries as rows with a cover image, title and description. A ready-made empty
 * view tells the user there are no recipes when the list has no items.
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
import com.raldeno.maternitymatron_inhabitant.bean.ArticleItem;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

import java.util.List;

public class BabyListAdapter extends BaseQuickAdapter {
    private Context context;

    public BabyListAdapter(Context context, @Nullable List<ArticleItem> data) {
        super(R.layout.item_baby_list, data);
        // The empty view is inflated with no parent and given to the adapter, which shows it in
        // place of rows when the data list is empty.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        TextView text_empty = (TextView) view.findViewById(R.id.tv_empty);
        ImageView img_empty = (ImageView) view.findViewById(R.id.iv_empty);
        text_empty.setText("暂无食谱~");
        img_empty.setImageResource(R.mipmap.wu_sp);
        setEmptyView(view);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw, so each item is cast here, and an item of any other type throws
        // ClassCastException.
        bindItem(helper, (ArticleItem) item);
    }

    protected void bindItem(BaseViewHolder holder, final ArticleItem region) {
        // R.mipmap.czkj_mrt is passed to the loader as the fallback image for the cover.
        NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) holder.getView(R.id.iv_item_pic), region.getAriCoverImage(), R.mipmap.czkj_mrt);
        holder.setText(R.id.tv_item_title, region.getAriTitle());
        holder.setText(R.id.tv_item_content, region.getAriDesc());
    }

}
