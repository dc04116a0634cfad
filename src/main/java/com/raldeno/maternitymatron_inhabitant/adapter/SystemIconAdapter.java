/*
 * Lays out app icons as cells that split the screen width evenly by `numLine`, each showing a name
 * and a network image. `bindIcon` sets each cell's root width to the screen width divided by
 * `numLine` and loads the icon at a 50dp square, with a default logo as placeholder.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.AppItemInfo;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

public class SystemIconAdapter extends BaseQuickAdapter {

    private Context mContext;
    /**
     * This is the number of cells per line and must not be zero, because `bindIcon` divides by it.
     * A change through `setNumLine` affects only rows bound after it.
     */
    private int numLine;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        AppItemInfo item = (AppItemInfo) o;
        bindIcon(baseViewHolder, item);
    }

    public void setNumLine(int numInLine) {
        this.numLine = numInLine;
    }

    public SystemIconAdapter(Context context, @Nullable List<AppItemInfo> data, int numInLine) {
        super(R.layout.item_system_icon, data);

        this.mContext = context;
        this.numLine = numInLine;
    }

    protected void bindIcon(BaseViewHolder baseViewHolder, AppItemInfo item){
        LinearLayout llRoot = baseViewHolder.getView(R.id.ll_item_root);
        ViewGroup.LayoutParams layoutParams = llRoot.getLayoutParams();
        int width = ScreenUtils.getWidth(mContext);
        // Integer division drops the remainder, e.g. 1080 / 4 = 270 px exactly, but 1080 / 7 = 154
        // px leaves 2 px unused.
        int lineWid = width / numLine;
        layoutParams.width = lineWid;
        llRoot.setLayoutParams(layoutParams);
        baseViewHolder.setText(R.id.tv_item_name, item.getAiiName());
        // 50dp is converted to pixels and used as both dimensions of the requested image size.
        int picWid = DensityUtils.dip2px(mContext, 50);
        ImageSize imageSize = new ImageSize(picWid, picWid);
        NetImageLoader.getInstance().loadImageFromNet(mContext, (ImageView) baseViewHolder.getView(R.id.iv_item_pic), item.getAiiImageUrl(), imageSize, R.mipmap.moren_logo);

    }
}
