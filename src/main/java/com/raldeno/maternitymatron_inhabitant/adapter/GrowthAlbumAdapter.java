/*
 * Binds a two-column album grid with two row kinds, an add-style button cell and an album cell,
 * chosen by each item's own type through the multi-item base adapter. Both kinds are sized as
 * squares from the screen width, which is cached at construction. Album cells load a cover image
 * and show the title and photo count.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.GalleryItem;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

public class GrowthAlbumAdapter extends BaseMultiItemQuickAdapter<GalleryItem, BaseViewHolder> {

    private Context context;
    /**
     * Screen width and padding are read once, so cell size does not follow later changes in width.
     */
    private final int screenWidth;
    private final int padding;

    public GrowthAlbumAdapter(Context context, @Nullable List<GalleryItem> data) {
        super(data);
        this.context = context;
        //按钮类型
        addItemType(GalleryItem.TYPE_BUTTON, R.layout.item_growth_album_button);
        //照片类型
        addItemType(GalleryItem.TYPE_PHOTO, R.layout.item_growth_album);

        screenWidth = ScreenUtils.getWidth(context);
        padding = DensityUtils.dip2px(context, 8);
    }
    @Override
    protected void convert(BaseViewHolder helper, GalleryItem item) {
        bindAlbum(helper,item);
    }


    protected void bindAlbum(BaseViewHolder helper, GalleryItem album) {
        // The holder's view type matches the item type registered in the constructor.
        switch (helper.getItemViewType()) {
            case GalleryItem.TYPE_BUTTON:
                //按钮
                RelativeLayout rl_item_button = helper.getView(R.id.rl_item_button);
                ViewGroup.LayoutParams lp_rl = rl_item_button.getLayoutParams();
                // Each cell is half the screen width less twice the padding. At 1080 px wide and
                // density 3, that is 540 − 2×24 = 492 px square.
                lp_rl.width = screenWidth / 2 - padding * 2;
                lp_rl.height = lp_rl.width;
                rl_item_button.setLayoutParams(lp_rl);
                break;

            case GalleryItem.TYPE_PHOTO:
                //相册
                ImageView imageView = helper.getView(R.id.iv_item_pic);
                ViewGroup.LayoutParams lp_iv = imageView.getLayoutParams();
                lp_iv.width = screenWidth / 2 - padding * 2;
                lp_iv.height = lp_iv.width;
                imageView.setLayoutParams(lp_iv);

                // An album without a cover passes a null URL, so the placeholder is shown.
                NetImageLoader.getInstance().loadImageFromNet(context, imageView,
                        album.getCoverImage() != null ? album.getCoverImage().getImageUrl() : null,
                        R.mipmap.czkj_mrt);
                helper.setText(R.id.tv_item_name, album.getGsaTitle());
                helper.setText(R.id.tv_item_number, album.getPhotoCount() + "张");
                break;
        }
    }
}
