/*
 * Shows the growth-space upload grid, where each String in the list is either an image path or a
 * null/empty placeholder for the add button. The multi-type delegate set up in the constructor
 * maps each entry to one of two layouts. bindItem then sizes that cell to a square a third of the
 * screen wide. Image cells load their picture from the path and expose a delete control whose
 * clicks reach the adapter's child-click listener.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

/**
 * function:育儿成长空间上传图片列表
 */
public class GrowthUploadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * View-type keys: the delegate returns one of these per entry, and bindItem switches on the
     * same values, so the two places must stay in step.
     */
    public static final int ITEM_TYPE_BUTTON = 1;
    public static final int ITEM_TYPE_IMAGE = 2;

    private Context context;

    /**
     * Read once at construction, so a later rotation or width change is not reflected in cell
     * sizes.
     */
    private final int screenWidth;
    /**
     * Gap subtracted twice from each cell's width, once per side.
     */
    private final int spacing;

    public GrowthUploadAdapter(Context context, @Nullable List<String> data) {
        super(data);
        this.context = context;
        this.screenWidth = ScreenUtils.getWidth(context);
        this.spacing = DensityUtils.dip2px(context,4);
        // Must be set before registerItemType below, which is called on the delegate returned by
        // getMultiTypeDelegate().
        this.setMultiTypeDelegate(new MultiTypeDelegate<String>(){
            @Override
            protected int getItemType(String entity) {
                return itemTypeOf(entity);
            }

            // Treats null and "" alike: both become the add button, and any other string, even
            // blank spaces, is an image.
            protected int itemTypeOf(String entity){
                if(entity == null || "".equals(entity))
                    return ITEM_TYPE_BUTTON;
                else
                    return ITEM_TYPE_IMAGE;
            }
        });
        // Pairs each type key with its layout; a type without a registered layout would have
        // nothing to inflate.
        this.getMultiTypeDelegate().registerItemType(ITEM_TYPE_BUTTON,R.layout.item_growth_upload_button)
                .registerItemType(ITEM_TYPE_IMAGE,R.layout.item_growth_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper,String path){
        switch (helper.getItemViewType()){
            case ITEM_TYPE_BUTTON:
                RelativeLayout llContentRoot = helper.getView(R.id.rl_item_button);
                ViewGroup.LayoutParams params = llContentRoot.getLayoutParams();
                // Integer division, e.g. a 1080 px screen with spacing of 12 px gives 1080/3 - 24
                // = 336 px; the height copies it so the cell is square.
                params.width = screenWidth/3 - spacing * 2;
                params.height = params.width;
                llContentRoot.setLayoutParams(params);
                break;

            case ITEM_TYPE_IMAGE:
                // In this library setGone(id, true) makes the view VISIBLE, so the delete icon is
                // shown on every image cell.
                helper.setGone(R.id.iv_item_del,true);
                ImageView ivImage = helper.getView(R.id.iv_item_pic);
                ViewGroup.LayoutParams params2 = ivImage.getLayoutParams();
                params2.width = screenWidth/3 - spacing * 2;
                params2.height = params2.width;
                ivImage.setLayoutParams(params2);

                // The mipmap resource is the placeholder shown while the path loads or if it
                // fails.
                NetImageLoader.getInstance().loadImageFromNet(context,ivImage,path,R.mipmap.czkj_mrt);
                // Clicks on the delete icon go to the adapter's item-child click listener, which
                // receives the position to remove.
                helper.addOnClickListener(R.id.iv_item_del);

                break;
        }
    }
}
