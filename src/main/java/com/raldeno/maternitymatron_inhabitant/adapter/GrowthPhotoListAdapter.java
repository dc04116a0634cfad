/*
 * Binds a three-column grid of photos, each a square image with a selection marker. The host
 * supplies the list of selected photo ids. A photo shows the checked marker when its id is in that
 * list. The setter only swaps the reference, so the host must refresh the adapter for rows that
 * are already bound to update.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.GspItem;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GrowthPhotoListAdapter extends BaseQuickAdapter<GspItem, BaseViewHolder> {

    private Context context;
    //图片选择id集合
    private ArrayList<String> choiceIdList;
    private final int screenWidth;
    private final int spacing;

    public void setChoiceIdList(ArrayList<String> choiceIdList) {
        this.choiceIdList = choiceIdList;
    }

    public GrowthPhotoListAdapter(Context context, @Nullable List<GspItem> data) {
        super(R.layout.item_growth_photo_list, data);
        this.context = context;
        screenWidth = ScreenUtils.getWidth(context);
        spacing = DensityUtils.dip2px(context, 4);
    }
    @Override
    protected void convert(BaseViewHolder helper, GspItem item) {
        bindPhoto(helper,item);
    }


    protected void bindPhoto(BaseViewHolder helper, GspItem photo) {
        ImageView iv_pic = helper.getView(R.id.iv_item_pic);
        ViewGroup.LayoutParams lp = iv_pic.getLayoutParams();
        // A cell is one third of the screen width less twice the 4dp spacing. At 1080 px wide and
        // density 3, that is 360 − 24 = 336 px.
        lp.width = screenWidth / 3 - spacing * 2;
        lp.height = lp.width;
        iv_pic.setLayoutParams(lp);
        NetImageLoader.getInstance().loadImageFromNet(context, iv_pic,photo.getImageUrl(),R.mipmap.czkj_mrt);

        ImageView iv_choice = helper.getView(R.id.iv_item_choice);
        // Membership is tested by the photo's gsp id, using the list's equals lookup.
        if (choiceIdList != null && choiceIdList.contains(photo.getGspId())) {
            iv_choice.setImageResource(R.mipmap.xuanzhekuang2);
        } else {
            iv_choice.setImageResource(R.mipmap.xuanzhekuang);
        }
    }
}
