/*
 * Lays out refund pictures as square tiles. Each URL becomes an image tile, and each null or empty
 * entry becomes the add-picture button tile. A MultiTypeDelegate maps each entry to TYPE_BUTTON or
 * TYPE_IMAGE and each type to its own layout, and convertPic sizes both tile types to the same
 * square. Image tiles show the delete icon only when the adapter was built deletable, and that
 * icon is registered for child clicks so the owner can handle removal.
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

public class NannyOrderRefundPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    /**
     * Screen width minus 80dp, in pixels. It is divided by three to size each tile.
     */
    private int contentWidth;
    /**
     * 5dp in pixels, subtracted twice from each tile's width.
     */
    private int spacing;
    private boolean deletable;

    public static final int TYPE_BUTTON = 1;//按钮

    public static final int TYPE_IMAGE = 2;//图片


    public NannyOrderRefundPicAdapter(Context context, @Nullable List<String> data, boolean deletable) {
        // Uses the data-only constructor because the layouts come from the multi-type delegate
        // registered below, not from a single layout id.
        super(data);
        this.context = context;
        this.deletable = deletable;
        contentWidth = ScreenUtils.getWidth(context) - DensityUtils.dip2px(context, 80f);
        spacing = DensityUtils.dip2px(context, 5f);

        setMultiTypeDelegate(new MultiTypeDelegate<String>() {
            @Override
            protected int getItemType(String entity) {
                //空地址为添加按钮，否则为图片
                return resolveItemType(entity);
            }
            protected int resolveItemType(String entity) {
                // Null and empty strings both map to the button. For example, ["", a URL] gives a
                // button tile followed by an image tile.
                return (null==entity||"".equals(entity))?TYPE_BUTTON:TYPE_IMAGE;
            }
        });
        // Each type id needs a registered layout, or rows of that type have nothing to inflate.
        getMultiTypeDelegate().registerItemType(TYPE_BUTTON, R.layout.item_order_refund_button)
                .registerItemType(TYPE_IMAGE, R.layout.item_growth_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        convertPic(helper,item);

    }

    protected void convertPic(BaseViewHolder helper, String item){
        switch (helper.getItemViewType()) {
            case TYPE_BUTTON:
                RelativeLayout rootPanel = (RelativeLayout) helper.getView(R.id.rl_item_button);
                ViewGroup.LayoutParams params = rootPanel.getLayoutParams();
                // On a 1080px screen at 3px per dp, the content width is 1080 - 240 = 840 and
                // spacing is 15, so each tile is 840 / 3 - 30 = 250px square.
                params.width = contentWidth / 3 - spacing * 2;
                params.height = params.width;
                rootPanel.setLayoutParams(params);
                break;
            case TYPE_IMAGE:
                // When the adapter is not deletable the delete icon is hidden, though its click is
                // still registered below.
                helper.setGone(R.id.iv_item_del, deletable);
                ImageView imageView = (ImageView) helper.getView(R.id.iv_item_pic);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = contentWidth / 3 - spacing * 2;
                layoutParams.height = layoutParams.width;
                imageView.setLayoutParams(layoutParams);
                // The item string is passed straight to the loader as the image address, with
                // czkj_mrt as the placeholder.
                NetImageLoader.getInstance().loadImageFromNet(context, imageView, item, R.mipmap.czkj_mrt);
                helper.addOnClickListener(R.id.iv_item_del);
                break;
        }
    }
}
