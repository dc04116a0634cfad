/*
 * Binds each ServiceItem to an item_nanny_authen cell whose icon, and in list mode its name,
 * depend on whether naaIsOpen is "Y". The spanCount given to the constructor picks the mode. A
 * positive value splits the screen width evenly among that many cells with 50dp icons. Zero or
 * less keeps the root's own width and uses 40dp icons.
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
import com.raldeno.maternitymatron_inhabitant.bean.ServiceItem;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

public class NannyDetailAuthentAdapter extends BaseQuickAdapter<ServiceItem, BaseViewHolder> {

    /**
     * Side length of the square icon in pixels, fixed once in the constructor.
     */
    private final int itemSize;
    private int spanCount;
    private Context context;
    /**
     * Cell width in pixels, set only when spanCount is positive. For example, a 1080px screen with
     * spanCount 4 gives 270px per cell.
     */
    private int itemWidth;

    public NannyDetailAuthentAdapter(Context context, @Nullable List<ServiceItem> data, int spanCount) {
        super(R.layout.item_nanny_authen, data);
        this.context = context;
        this.spanCount = spanCount;
        if (spanCount > 0) {
            itemWidth = ScreenUtils.getWidth(context) / spanCount;
            itemSize = DensityUtils.dip2px(context, 50f);
        } else
            itemSize = DensityUtils.dip2px(context, 40f);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItem item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_item_pic);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The root width is forced only in grid mode, so list-mode cells keep their layout width.
        if (spanCount > 0) {
            LinearLayout llRoot = (LinearLayout) helper.getView(R.id.ll_item_root);
            ViewGroup.LayoutParams paramsRoot = llRoot.getLayoutParams();
            paramsRoot.width = itemWidth;
            llRoot.setLayoutParams(paramsRoot);
        }
        params.width = itemSize;
        params.height = itemSize;
        imageView.setLayoutParams(params);
        // Loads the authenticated icon when naaIsOpen is "Y" and the unauthenticated icon
        // otherwise, with moren_logo as the placeholder.
        NetImageLoader.getInstance().loadImageFromNet(context, imageView, "Y".equals(item.getNaaIsOpen()) ? item.getAuthenticationIcon() : item.getUnAuthenticationIcon(), R.mipmap.moren_logo,true);
        // Grid mode shows the plain name. List mode shows the name after or before authentication,
        // chosen by the same "Y" flag as the icon.
        if (spanCount > 0)
            helper.setText(R.id.tv_item_name, item.getNaiName());
        else
            helper.setText(R.id.tv_item_name, "Y".equals(item.getNaaIsOpen()) ? item.getNaiAfterAuthName() : item.getNaiBeforeAuthName());
    }
}
