/*
 * Binds favourited courses onto the same item_classroom layout as the main course list, always in
 * the collection style. The play count is always visible and the remind view shows the collected
 * state. convert passes each row to bindCollectionClassroom, and the base adapter shows an empty
 * layout while the list has no rows. Taps on tv_item_remind reach the owning screen through the
 * child-click listener.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.LiveCourse;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.ImageLoader2;

import java.util.List;

/**
 * @Des 讲堂列表adapter
 */
public class CollectionClassroomAdapter extends BaseQuickAdapter<LiveCourse, BaseViewHolder> {

    private Context context;
    private ImageLoader2 imageLoader;


    /**
     * The empty view is set once here and is displayed only while the data list is empty.
     */
    public CollectionClassroomAdapter(Context context, @Nullable List<LiveCourse> data) {
        super(R.layout.item_classroom, data);
        this.context = context;
        setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_empty, null));
        imageLoader = new ImageLoader2(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCourse item) {
        bindCollectionClassroom(helper, item);
    }

    protected void bindCollectionClassroom(BaseViewHolder helper, LiveCourse item) {

        //条目布局内容
        String prelectWey = item.getPrelectWey();
        // Only types "0" and "1" set an icon here. Any other value leaves the icon the recycled
        // row showed before.
        if ("0".equals(prelectWey)) {
            helper.setImageResource(R.id.iv_item_mold, R.mipmap.ketang_jz);
        } else if ("1".equals(prelectWey)) {
            helper.setImageResource(R.id.iv_item_mold, R.mipmap.ketang_zhibojian);
        }
        // The start time is shown as it comes, without the prefix and suffix the main course list
        // adds.
        helper.setText(R.id.tv_item_time, item.getStartTime());

        //显示讲堂略缩图
        int defPic = CommonUtils.getDefPic(item.getType());
        NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) helper.getView(R.id.iv_item_pic), item.getCoverImg(), defPic);

        helper.setText(R.id.tv_item_title, item.getTitle());
        helper.setText(R.id.tv_item_person, "本期专家:" + item.getDocName());
        helper.setText(R.id.tv_item_company, "发布机构:" + item.getOrgName());
        TextView remind = helper.getView(R.id.tv_item_remind);

        helper.setGone(R.id.tv_item_play_count, true);

        // A null or empty playNum is printed as "0", giving "播放 0次".
        helper.setText(R.id.tv_item_play_count, "播放 " + (item.getPlayNum() != null && item.getPlayNum().length() != 0 ? item.getPlayNum() : "0") + "次");
        //显示是否收藏
        if ("0".equals(item.getCollectioned())) {
            // Collectioned "0" shows the uncollected icon with no text. Any other value, null
            // included, shows the collected text and icon.
            remind.setText("");
            Drawable drawableSc2 = context.getResources().getDrawable(R.mipmap.ketang_sc2);
            drawableSc2.setBounds(0, 0, drawableSc2.getMinimumWidth(), drawableSc2.getMinimumHeight());
            remind.setCompoundDrawables(drawableSc2, null, null, null);
        } else {
            remind.setText("已收藏");
            Drawable drawableSc1 = context.getResources().getDrawable(R.mipmap.shouye_ysc);
            drawableSc1.setBounds(0, 0, drawableSc1.getMinimumWidth(), drawableSc1.getMinimumHeight());
            remind.setCompoundDrawables(drawableSc1, null, null, null);
        }


        // Taps on the collect view go to the owning screen's child-click listener.
        helper.addOnClickListener(R.id.tv_item_remind);

    }
}
