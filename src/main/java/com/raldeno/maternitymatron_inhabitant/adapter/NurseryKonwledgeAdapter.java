/*
 * Binds Article2 entries to headline rows showing a thumbnail, a title, a publish date and a read
 * count. convertArticle loads the image through NetImageLoader at a fixed size converted from dp
 * to pixels, with a fallback resource.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.Article2;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.image.ImageLoader2;

import java.util.List;

public class NurseryKonwledgeAdapter extends BaseQuickAdapter<Article2, BaseViewHolder> {
    private Context context;
    /**
     * Created in the constructor from the context, while the binding code loads images through
     * NetImageLoader.
     */
    private ImageLoader2 imageHelper;

    @Override
    protected void convert(BaseViewHolder helper, Article2 item) {
        convertArticle(helper, item);
    }

    public NurseryKonwledgeAdapter(Context context, @Nullable List<Article2> data) {
        super(R.layout.item_headlines_list, data);
        this.context = context;
        this.imageHelper = new ImageLoader2(this.context);
    }

    protected void convertArticle(BaseViewHolder helper, Article2 item) {
        String image = item.getImage();
        ImageView iv_item_pic = helper.getView(R.id.iv_item_pic);
        // The 100 by 80 dp size is converted to pixels for the device's density, e.g. 200 by 160
        // px at a density of 2.
        NetImageLoader.getInstance().loadImageFromNet(context, iv_item_pic, image, new ImageSize(DensityUtils.dip2px(context, 100.0F), DensityUtils.dip2px(context, 80.0F)), R.mipmap.czkj_mrt);
        helper.setText(R.id.tv_item_title, item.getTitle());
        helper.setText(R.id.tv_item_time, item.getPubdate());
        // The read count is appended to the fixed label 阅读量: by string concatenation.
        helper.setText(R.id.tv_item_number, "阅读量:" + item.getReadNum());
    }
}
