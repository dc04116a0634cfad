/*
 * Binds a list of image paths into a three-column picker. Null or empty strings become an add
 * button cell, and all other strings become a picture cell with a delete icon. A multi-type
 * delegate maps each string to a type, and the constructor registers a layout for each type before
 * any binding. Delete taps reach the host as child clicks on the delete icon.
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

public class GrowthRecordPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * 按钮
     */
    public static final int TYPE_BUTTON = 1;
    /**
     * 照片
     */
    public static final int TYPE_PIC = 2;

    private Context context;
    private int screenWidth;
    private int padding;

    public GrowthRecordPicAdapter(Context context, @Nullable List<String> data) {
        super(data);
        this.context = context;
        screenWidth = ScreenUtils.getWidth(context);
        padding = DensityUtils.dip2px(context, 4);
        // The delegate must be set before registering layouts, because getMultiTypeDelegate
        // returns this instance.
        setMultiTypeDelegate(new MultiTypeDelegate<String>() {
            @Override
            protected int getItemType(String entity) {
                return resolveItemType(entity);
            }
            protected int resolveItemType(String path) {
                // A null or empty path marks the button cell. So adding "" to the list is how a
                // button slot appears in the data.
                return path == null || "".equals(path) ? TYPE_BUTTON : TYPE_PIC;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(TYPE_BUTTON,R.layout.item_growth_record_button)
                .registerItemType(TYPE_PIC,R.layout.item_growth_image);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindPic(helper,item);
    }

    protected void bindPic(BaseViewHolder helper, String path) {
        switch (helper.getItemViewType()) {
            case TYPE_BUTTON:
                //按钮
                RelativeLayout rl_button = helper.getView(R.id.rl_item_button);
                ViewGroup.LayoutParams lp_rl = rl_button.getLayoutParams();
                // Both cell kinds are one third of the screen width less twice the 4dp padding. At
                // 1080 px and density 3, that is 360 − 24 = 336 px square.
                lp_rl.width = screenWidth / 3 - padding * 2;
                lp_rl.height = lp_rl.width;
                rl_button.setLayoutParams(lp_rl);
                break;

            case TYPE_PIC:
                // The picture layout is shared with the draggable picture adapter, which hides
                // this icon, so it is shown explicitly here.
                helper.setGone(R.id.iv_item_del, true);
                ImageView iv = helper.getView(R.id.iv_item_pic);
                ViewGroup.LayoutParams lp_iv = iv.getLayoutParams();
                lp_iv.width = screenWidth / 3 - padding * 2;
                lp_iv.height = lp_iv.width;
                iv.setLayoutParams(lp_iv);
                NetImageLoader.getInstance().loadImageFromNet(context, iv,path,R.mipmap.czkj_mrt);
                helper.addOnClickListener(R.id.iv_item_del);
                break;
        }
    }
}
