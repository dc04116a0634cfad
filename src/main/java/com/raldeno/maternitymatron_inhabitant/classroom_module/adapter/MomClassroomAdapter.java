/*
 * Binds LiveInfo course rows into item_classroom_list: a doctor avatar, a cover image, doctor and
 * hospital names, play and collection counts, duration and title. The two-argument constructor
 * sets no empty view. The three-argument constructor, when isEmpty is true, installs an inflated
 * empty view with a fixed image and "no courses" text. setSearch only stores a flag and a keyword
 * that bindItem reads, so rows already on screen change only after the adapter is refreshed.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.LiveInfo;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;

import java.util.List;

public class MomClassroomAdapter extends BaseQuickAdapter<LiveInfo, BaseViewHolder> {
    private Context context;
    /**
     * This is the cover request size, built from 114 by 75 dp converted to pixels. Both
     * constructors compute the same value.
     */
    private final ImageSize coverSize;
    /**
     * searchMode and searchKeyword stay false and null until setSearch is called.
     */
    private boolean searchMode;
    private String searchKeyword;
    public MomClassroomAdapter(Context context, @Nullable List<LiveInfo> data) {
        super(R.layout.item_classroom_list, data);
        this.context = context;
        coverSize = new ImageSize(DensityUtils.dip2px(context, 114.0F), DensityUtils.dip2px(context, 75.0F));
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveInfo item) {
        bindItem(helper, item);
    }

    /**
     * This method does not call notifyDataSetChanged itself.
     */
    public void setSearch(boolean searchMode, String searchKeyword) {
        this.searchMode = searchMode;
        this.searchKeyword = searchKeyword;
    }

    public MomClassroomAdapter(Context context, @Nullable List<LiveInfo> data, boolean isEmpty) {
        super(R.layout.item_classroom_list, data);
        this.context = context;
        // With isEmpty false, this constructor behaves like the two-argument one.
        if (isEmpty) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
            ImageView iv_empty = view.findViewById(R.id.iv_empty);
            TextView tv_empty = view.findViewById(R.id.tv_empty);
            iv_empty.setImageResource(R.mipmap.kc_wu);
            tv_empty.setText("暂无课程~");
            setEmptyView(view);
        }
        coverSize = new ImageSize(DensityUtils.dip2px(context, 114.0F), DensityUtils.dip2px(context, 75.0F));
    }

    protected void bindItem(BaseViewHolder helper, LiveInfo item) {
        ImageView iv_doc_pic = helper.getView(R.id.iv_item_doc_pic);
        ImageView iv_classroom_pic = helper.getView(R.id.iv_item_classroom_pic);
        NetImageLoader.getInstance().loadImageFromNet(context, iv_doc_pic, item.getDoctorHeadImage(), R.mipmap.head_02, true);
        NetImageLoader.getInstance().loadImageFromNet(context, iv_classroom_pic, item.getCovertImage(), coverSize, R.mipmap.baodian_mrt);

        // The doctor and hospital names are joined with one space. A null field turns into the
        // text "null" through string concatenation.
        helper.setText(R.id.tv_item_doc_name, item.getDocName() + " " + item.getHospitalName());
        helper.setText(R.id.tv_item_play_count, item.getPlayNum());
        helper.setText(R.id.tv_item_collection_count, item.getCiCollecCount());
        helper.setText(R.id.tv_item_time, item.getVideoTimes());
        helper.setText(R.id.tv_item_title, item.getTitle());

        // This replaces the title set just above. In search mode the title becomes whatever
        // CommonUtils.putstr returns for the keyword, the title and the context; otherwise it is
        // the plain title again.
        if (searchMode) {
            helper.setText(R.id.tv_item_title, CommonUtils.putstr(searchKeyword, item.getTitle(), context));
        } else {
            helper.setText(R.id.tv_item_title, item.getTitle());
        }
    }
}
