/*
 * Builds the "my" page button grid from ImageItem entries, each shown as a label with an icon
 * above it. The icon comes from BUTTON_ICONS, indexed by the item's imageId. A bottom view under
 * each cell is shown only for positions 4 through 7.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ImageItem;

import java.util.List;

/**
 * function:我的
 */
public class MyInfoButtonAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {
    private Context context;
    // The icons of the grid's buttons; a button's imageId (assets/myinfobutton.json) is its index here.
    private static final int[] BUTTON_ICONS = {R.mipmap.wd_yuesao, R.mipmap.wd_dingdan, R.mipmap.wd_wendaquan,
            R.mipmap.wd_wendazhongxin, R.mipmap.wd_aixin, R.mipmap.wd_kechengshoucang, R.mipmap.wd_fangshi,
            R.mipmap.wd_chengzhang, R.mipmap.wd_fuwushoucang, R.mipmap.wd_youxuan, R.mipmap.wd_duihuan,
            R.mipmap.wd_jiankang, R.mipmap.wd_toutiao, R.mipmap.wd_fuwudingdan, R.mipmap.wd_yuyue};
    public MyInfoButtonAdapter(Context context, @Nullable List<ImageItem> data) {
        super(R.layout.item_myinfo_button, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        bindButton(helper, item);
    }

    /**
     * Sets the bottom view, text and top icon on every bind, so recycled cells take on the new
     * item fully.
     */
    protected void bindButton(BaseViewHolder helper, ImageItem item){
        int position = helper.getLayoutPosition();
        // Visible only at positions 4, 5, 6 and 7, and gone at every other position.
        helper.setGone(R.id.view_item_bottom,position > 3 && position < 8);

        TextView text = (TextView) helper.getView(R.id.tv_item_button);
        text.setText(item.getName());
        // imageId must be 0 to 14, since the table has 15 entries; any other value throws
        // ArrayIndexOutOfBoundsException. The icon is placed in the top drawable slot at its
        // intrinsic size.
        text.setCompoundDrawablesWithIntrinsicBounds(0, BUTTON_ICONS[item.getImageId()],0,0);
    }
}
