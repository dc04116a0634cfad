/*
 * Binds LiveInfo courses into full-width rows. Each row has a cover scaled to the screen width at
 * 375:171, play count, publishing hospital, speaker, a collect toggle that follows isIsCollection,
 * and a title. Taps on the collect view reach the host through BaseQuickAdapter's child-click
 * listener; this adapter never flips the collection state itself, so the toggle changes only when
 * the data and adapter are refreshed. The three-argument constructor can install an empty view,
 * and setSearch stores the keyword used when titles bind.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveInfo;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

public class NannyClassroomAdapter extends BaseQuickAdapter<LiveInfo, BaseViewHolder> {
    private Context context;
    private final ImageSize coverSize;
    private final int itemWidth;
    /**
     * Both sizes come from the screen width at construction time.
     */
    private final int itemHeight;
    private boolean searchMode;
    private String searchKeyword;
    public NannyClassroomAdapter(Context context, @Nullable List<LiveInfo> data) {
        super(R.layout.item_nanny_classroom, data);
        this.context = context;
        itemWidth = ScreenUtils.getWidth(context);
        itemHeight = itemWidth * 171 / 375;
        // This constructor requests a cover at twice the view size. With a 1080 px wide screen,
        // itemHeight is 1080*171/375 = 492, so coverSize is 2160 by 984.
        coverSize = new ImageSize(itemWidth * 2, itemHeight * 2);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveInfo item) {
        bindItem(helper, item);
    }

    /**
     * This only records the mode and keyword. Rows already bound keep their title until the
     * adapter rebinds them.
     */
    public void setSearch(boolean searchMode, String searchKeyword) {
        this.searchMode = searchMode;
        this.searchKeyword = searchKeyword;
    }

    public NannyClassroomAdapter(Context context, @Nullable List<LiveInfo> data, boolean isEmpty) {
        super(R.layout.item_nanny_classroom, data);
        this.context = context;
        // With isEmpty false, no empty view is set.
        if (isEmpty) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
            ImageView iv_empty = view.findViewById(R.id.iv_empty);
            TextView tv_empty = view.findViewById(R.id.tv_empty);
            iv_empty.setImageResource(R.mipmap.kc_wu);
            tv_empty.setText("暂无课程~");
            setEmptyView(view);
        }
        itemWidth = ScreenUtils.getWidth(context);
        itemHeight = itemWidth * 171 / 375;
        // This constructor requests the cover at exactly the view size, for example 1080 by 492 on
        // a 1080 px screen.
        coverSize = new ImageSize(itemWidth, itemHeight);
    }

    protected void bindItem(BaseViewHolder helper, LiveInfo item) {
        ImageView iv_item_pic = helper.getView(R.id.iv_item_pic);
        ViewGroup.LayoutParams layoutParams = iv_item_pic.getLayoutParams();
        // If the view has no layout params, only the resizing is skipped; the image still loads.
        if (layoutParams != null) {
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            iv_item_pic.setLayoutParams(layoutParams);
        }
        NetImageLoader.getInstance().loadImageFromNet(context, iv_item_pic, item.getCovertImage(), coverSize, R.mipmap.yuezican_mrt);
        //    <!--1:播放次数-->
        //    <!--2:发布机构-->
        //    <!--3:主讲人-->
        helper.setText(R.id.tv_item_play_count, "播放:" + item.getPlayNum() + "次");
        // Each label text is concatenated before its value, so a null hospital or name shows as
        // "null".
        helper.setText(R.id.tv_item_company, "发布机构:" + item.getHospitalName());
        helper.setText(R.id.tv_item_doc_name, "主讲人:" + item.getDocName());

        TextView tv_collection = helper.getView(R.id.tv_item_collection);
        // Both branches always set the icon and text, so a recycled row never keeps the previous
        // item's collected state.
        if (item.isIsCollection()) {
            Drawable drawables_selected = context.getResources().getDrawable(R.mipmap.yskc_sc2);
            // setCompoundDrawables draws with the drawable's existing bounds, so the bounds are
            // set to its minimum size first. Without them, the icon would have empty bounds and
            // would not appear.
            drawables_selected.setBounds(0, 0, drawables_selected.getMinimumWidth(), drawables_selected.getMinimumHeight());
            tv_collection.setCompoundDrawables(drawables_selected, null, null, null);
            tv_collection.setText("已收藏");
        } else {
            Drawable drawables_selected = context.getResources().getDrawable(R.mipmap.yskc_sc);
            drawables_selected.setBounds(0, 0, drawables_selected.getMinimumWidth(), drawables_selected.getMinimumHeight());
            tv_collection.setCompoundDrawables(drawables_selected, null, null, null);
            tv_collection.setText("收藏");
        }

        // In search mode the title is whatever CommonUtils.putstr returns for the keyword, the
        // title and the context.
        if (searchMode) {
            helper.setText(R.id.tv_item_title, CommonUtils.putstr(searchKeyword, item.getTitle(), context));
        } else {
            helper.setText(R.id.tv_item_title, item.getTitle());
        }
        // This registers the collect view for child clicks, so the host's item-child-click
        // listener receives its taps.
        helper.addOnClickListener(R.id.tv_item_collection);

    }
}
