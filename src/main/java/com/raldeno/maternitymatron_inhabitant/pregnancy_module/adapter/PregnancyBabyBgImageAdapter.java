/*
 * Binds IbiInfo images into items that each span the full screen width, using a width read once in
 * the constructor. convert hands every item to bindBabyBg, which forces the root width and loads
 * the image URL with a fixed placeholder resource.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.IbiInfo;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

public class PregnancyBabyBgImageAdapter extends BaseQuickAdapter<IbiInfo, BaseViewHolder> {
    private final int screenWidth;
    private Context context;

    public PregnancyBabyBgImageAdapter(Context context, @Nullable List<IbiInfo> data) {
        super(R.layout.item_baby_iamge, data);
        this.context = context;
        screenWidth = ScreenUtils.getWidth(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, IbiInfo item) {
        bindBabyBg(holder, item);
    }

    protected void bindBabyBg(BaseViewHolder holder, IbiInfo item) {
        View root = holder.getView(R.id.root);
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        // Only the width is overridden; the height stays whatever the item layout declares.
        layoutParams.width = screenWidth;
        root.setLayoutParams(layoutParams);

        ImageView imageView = holder.getView(R.id.iv_pic);
        NetImageLoader.getInstance().loadImageFromNet(context, imageView, item.getImageUrl(), R.mipmap.baodian_mrt);
    }
}
