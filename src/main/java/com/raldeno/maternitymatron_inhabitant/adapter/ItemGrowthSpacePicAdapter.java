/*
 * Shows growth-space photos as square cells a third of the screen wide. When the post's total
 * count exceeds 6 and the overflow flag is on, the sixth cell (position 5) carries a "+N" label
 * with the number of hidden photos. The total arrives as the docId string and is parsed on each
 * bind.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.GsrRecord;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

/**
 * function:成长空间图片列表，总数超过6张时在第6张上显示剩余数目
 */
public class ItemGrowthSpacePicAdapter extends BaseQuickAdapter<GsrRecord.PhotoItem, BaseViewHolder> {
    private Context context;
    /**
     * Holds the total photo count as a string; it is parsed as an int in bindPic, not used as an
     * id.
     */
    private String docId;                   //成长圈中总图片数
    /**
     * Defaults to true; only the four-argument constructor can turn the "+N" label off.
     */
    private boolean showOverflow = true;        //是否显示数目超过6的标志

    public ItemGrowthSpacePicAdapter(Context context,@Nullable List<GsrRecord.PhotoItem> beanList,String docId) {
        super(R.layout.item_growth_marquee,beanList);
        this.context = context;
        this.docId = docId;
    }

    public ItemGrowthSpacePicAdapter(Context context,@Nullable List<GsrRecord.PhotoItem> beanList,String docId,boolean showOverflow) {
        super(R.layout.item_growth_marquee,beanList);
        this.context = context;
        this.docId = docId;
        this.showOverflow = showOverflow;
    }

    @Override
    protected void convert(BaseViewHolder helper, GsrRecord.PhotoItem item) {
        bindPic(helper,item);
    }

    /**
     * Sizes the root to width by width, loads the photo at that size and then decides whether to
     * show the count label.
     */
    protected void bindPic(BaseViewHolder helper, GsrRecord.PhotoItem item){
        View viewContain = helper.getView(R.id.ll_item_root);
        ViewGroup.LayoutParams params = viewContain.getLayoutParams();
        // Falls back to new params when the inflated root has none, so the width and height below
        // always have an object to go into.
        if(params == null)
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // e.g. a 1080 px screen gives 360 px cells.
        int width = ScreenUtils.getWidth(context) / 3;
        params.width = width;
        params.height = width;
        viewContain.setLayoutParams(params);
        // Decodes the photo at the cell size rather than full resolution.
        ImageSize imageSize = new ImageSize(width,width);
        NetImageLoader.getInstance().loadImageFromNet(context,(ImageView) helper.getView(R.id.iv_item_pic),item.getImageUrl(),imageSize,
                R.mipmap.baodian_mrt);

        // Hides the label first so a recycled view from position 5 does not carry "+N" into
        // another row.
        helper.setGone(R.id.tv_item_number,false);
        // e.g. docId "9" makes the cell at position 5 show "+3"; with "6" or less, or at any other
        // position, the label stays hidden.
        if(showOverflow && CommonUtils.parseStringToInt(docId) > 6 && helper.getLayoutPosition() == 5){
            helper.setGone(R.id.tv_item_number,true);
            helper.setText(R.id.tv_item_number,"+" + (CommonUtils.parseStringToInt(docId) - 6));
        }
    }
}
