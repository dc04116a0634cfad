/*
 * Lists confinement meals with a title and, when the item has covers, a banner of its first cover
 * image. The banner height follows a 640:340 ratio of the screen width less 16 dp.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.MealBean;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

/**
 * function:月子餐
 */
public class MealAdapter extends BaseQuickAdapter<MealBean, BaseViewHolder> {
    private Context context;

    public MealAdapter(Context context, @Nullable List<MealBean> data) {
        super(R.layout.item_confinement_meal, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MealBean item) {
        bindMeal(helper,item);
    }

    /**
     * The title is set on every bind; the image is set up only when a cover exists.
     */
    protected void bindMeal(BaseViewHolder helper, MealBean argInfo){
        // Takes only the first entry from the covers list.
        if(argInfo.getCovers() != null && argInfo.getCovers().size() > 0) {               //取第一张图片
            float density = context.getResources().getDisplayMetrics().density;
            ImageView ivItem = (ImageView) helper.getView(R.id.iv_item_pic);
            // Subtracts 16 dp as pixels, e.g. density 3 on a 1080 px screen leaves 1032 px.
            int screeWidth = (int) (ScreenUtils.getWidth(context) - density * 16);
            // Keeps a 640:340 ratio: 1032 * 340 / 640 = 548 px after integer division.
            int height = screeWidth * 340 / 640;
            // The cast requires the image's parent to be a RelativeLayout; params of any other
            // type would throw ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivItem.getLayoutParams();
            if(params != null){
                params.height = height;
                ivItem.setLayoutParams(params);
            }
            // The decode size is full screen width by 150 dp, independent of the height set on the
            // view above.
            ImageSize size = new ImageSize(ScreenUtils.getWidth(context),DensityUtils.dip2px(context,150));
            NetImageLoader.getInstance().loadImageFromNet(context,(ImageView) helper.getView(R.id.iv_item_pic),argInfo.getCovers().get(0).getRgiImage(),size,
                    R.mipmap.xiangce_mrt);
        }
        helper.setText(R.id.tv_item_name,argInfo.getArgTitle());
    }
}
