/*
 * Shows MealBean entries as rows with a title and up to three cover images taken from the meal's
 * covers list, in order.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.MealBean;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

import java.util.List;

public class BabyMealAdapter extends BaseQuickAdapter {
    private Context context;

    public BabyMealAdapter(Context context, @Nullable List<MealBean> data) {
        super(R.layout.item_baby_meal, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MealBean) item);
    }

    protected void bindItem(BaseViewHolder holder, final MealBean region) {
        holder.setText(R.id.tv_item_title, region.getArgTitle());
        // When covers is null or empty, the loop is skipped and no image loads are made for this
        // row.
        List<MealBean.CoversBean> arg_list = region.getCovers();
        if (arg_list != null && arg_list.size() > 0) {
            int list_size = arg_list.size();
            // The row always has three image slots, and a slot past the end of the list gets an
            // empty URL. Example: with 2 covers, slots 0 and 1 get their images and slot 2 gets
            // "", so only the fallback R.mipmap.czkj_mrt can show there. Covers past the third are
            // ignored.
            for (int i = 0; i < 3; i++) {
                String url = list_size > i ? arg_list.get(i).getRgiImage() : "";
                switch (i) {
                    case 0:
                        NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) holder.getView(R.id.iv_item_pic1), url, R.mipmap.czkj_mrt);
                        break;
                    case 1:
                        NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) holder.getView(R.id.iv_item_pic2), url, R.mipmap.czkj_mrt);
                        break;
                    case 2:
                        NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) holder.getView(R.id.iv_item_pic3), url, R.mipmap.czkj_mrt);
                        break;
                }
            }
        }
    }

}
