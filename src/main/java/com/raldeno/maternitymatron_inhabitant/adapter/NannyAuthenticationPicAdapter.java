/*
 * Lays out certification pictures in cells one third of the screen wide, with a 140:108
 * height-to-width ratio. A selection cell (sel true) and a picture cell (sel false) each have
 * their own registered layout. Picture cells load their URL from the network. They show a delete
 * button, with a click listener, only when the status set through setStatus is 1 or 5.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ApplyInfo;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

public class NannyAuthenticationPicAdapter extends BaseQuickAdapter<ApplyInfo , BaseViewHolder>{
    private Context context;

    /**
     * This is 4dp converted to pixels once in the constructor. It is subtracted twice from each
     * cell's width.
     */
    private int margin;
    private int screenWidth;
    //状态
    private int status;

    //图片类型
    public static final int TYPE_PIC = 1 ;
    //选择认证图片类型
    public static final int TYPE_SEL_PIC = 2 ;


    public NannyAuthenticationPicAdapter(Context context, @Nullable List<ApplyInfo> data) {
     // No layout id is passed here, because the multi-type delegate below supplies one for each
     // item type.
     super(data);
        this.context = context;
        margin = DensityUtils.dip2px(context, 4.0F);
        screenWidth = ScreenUtils.getWidth(context);


        //这里添加布局
        setMultiTypeDelegate(new MultiTypeDelegate<ApplyInfo>() {
            @Override
            protected int getItemType(ApplyInfo applyInfo) {
                return itemTypeOf(applyInfo);
            }

            protected int itemTypeOf(ApplyInfo applyInfo){
               // The sel flag alone picks the layout, so a picture row and a selection row can sit
               // in the same list.
               if(applyInfo.sel){
                   return TYPE_SEL_PIC;
               }else{
                   return TYPE_PIC;
               }
            }
        });

        getMultiTypeDelegate().registerItemType(TYPE_PIC, R.layout.item_nanny_authentication_pic)
                .registerItemType(TYPE_SEL_PIC, R.layout.item_nanny_authentication_sel_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyInfo item) {
        bindPic(helper, item);
    }

    protected void bindPic(BaseViewHolder helper, ApplyInfo item){
        ImageView iv = helper.getView(R.id.iv_item_pic);
       ViewGroup.LayoutParams lp  = iv.getLayoutParams();
        // This uses integer arithmetic. For example, with a 1080px screen and a 12px margin, the
        // width is 360 - 24 = 336 and the height is 336 * 140 / 108 = 435 after truncation. Both
        // are applied to every cell type before the switch.
        lp.width = screenWidth / 3 - margin * 2;
        lp.height = lp.width * 140 /  108;
        iv.setLayoutParams(lp);

        // Selection cells take the default branch, so they get only the size above and no image
        // load or delete button.
        switch (helper.getItemViewType()){
            case TYPE_PIC:
                //加载网络图片
                String url = item.getUrl();
                ImageSize imageSize = new ImageSize(lp.width , lp.height);
                NetImageLoader.getInstance().loadImageFromNet(context,iv,url,imageSize, R.mipmap.czkj_mrt);
                //根据状态值隐藏/显示删除按钮
                if(status== 1 || status==5)
                {
                    helper.setGone(R.id.iv_item_del, true);
                    //添加删除事件的监听器
                    helper.addOnClickListener(R.id.iv_item_del);
                }else{
                    //隐藏删除按钮
                    helper.setGone(R.id.iv_item_del,false);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Only rows bound after this call see the new value, unless the list is refreshed.
     */
    public void setStatus(int status) {
        this.status = status;
    }


}
