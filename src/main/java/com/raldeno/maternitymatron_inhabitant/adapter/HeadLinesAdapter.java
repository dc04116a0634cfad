/*
 * Fills the headline article list from ApaArticle items with one fixed layout. Each row gets a
 * thumbnail, title, creation time and a read count prefixed with "阅读:".
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ApaArticle;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.ImageLoader2;
import com.cyrevo.framework.image.model.ImageSize;

import java.util.List;

/**
 * function:头条列表
 */
public class HeadLinesAdapter extends BaseQuickAdapter<ApaArticle, BaseViewHolder> {
    private Context context;
    private ImageLoader2 imageHelper;

    public HeadLinesAdapter(Context context, @Nullable List<ApaArticle> data) {
        super(R.layout.item_headlines_list, data);
        this.context = context;
        this.imageHelper = new ImageLoader2(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApaArticle item) {
        bindArticle(helper, item);
    }

    /**
     * Binds one article row; the thumbnail is fetched on each bind and the text fields are
     * overwritten, so recycled rows keep nothing from earlier items.
     */
    protected void bindArticle(BaseViewHolder helper, ApaArticle article){
        String urlStr = article.getApaThumbnailUrl();

        ImageView ivImage = helper.getView(R.id.iv_item_pic);
        // Requests the image at 100 by 80 dp converted to pixels, which bounds the decoded size
        // for the small thumbnail.
        NetImageLoader.getInstance().loadImageFromNet(context,ivImage,urlStr,new ImageSize(DensityUtils.dip2px(context,100),DensityUtils.dip2px(context,80)),
                R.mipmap.czkj_mrt);
        helper.setText(R.id.tv_item_title,article.getApaTitle());
        helper.setText(R.id.tv_item_time,article.getApaCreateTime());
        // String concatenation, so a null count shows as "阅读:null" rather than throwing.
        helper.setText(R.id.tv_item_number,"阅读:" + article.getApaReadCount());
    }
}
