/*
 * Shows article rows with a cover picture and a title on item_confinement_list. It also supplies
 * its own empty view for when there are no articles.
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

/**
 * @Des 坐月子article列表adapter
 */
public class ConfinementListAdapter extends BaseQuickAdapter<ArticleItem, BaseViewHolder> {

    private Context context;

    public ConfinementListAdapter(Context context, @Nullable List<ArticleItem> data) {
        super(R.layout.item_confinement_list, data);
        this.context = context;
        // The shared empty layout is inflated and its text and image are replaced before it goes
        // to setEmptyView. This list therefore shows its own message and picture while its data is
        // empty, without changing other lists that use the same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_empty);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_empty);
        tv.setText("暂无食谱~");
        iv.setImageResource(R.mipmap.wu_sp);

        setEmptyView(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleItem item) {
        bindArticle(helper, item);
    }

    protected void bindArticle(BaseViewHolder helper, ArticleItem item) {

        //显示文章略缩图
        ImageView imageView = (ImageView) helper.getView(R.id.iv_item_pic);
        // fushi_mrt is passed as the default picture for the article cover.
        NetImageLoader.getInstance().loadImageFromNet(context, imageView, item.getAriCoverImage(), R.mipmap.fushi_mrt);
        helper.setText(R.id.tv_item_name, item.getAriTitle());
    }
}
