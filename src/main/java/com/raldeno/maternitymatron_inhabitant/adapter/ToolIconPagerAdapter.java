/*
 * Presents tool entries as an endlessly repeating pager of icon cells. Each cell shows the entry's
 * name in gray and loads its image from the network, with a default logo as placeholder. Positions
 * wrap around the list by modulo, and the pager is empty only when the list is empty.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.AppItemInfo;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

import java.util.List;

/**
 * 工具图标适配器
 */
public class ToolIconPagerAdapter extends PagerAdapter {

    private List<AppItemInfo> items;

    private Context context;

    public ToolIconPagerAdapter(Context context, List<AppItemInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tools_system_icon, null);
        ImageView iv_item_pic = (ImageView) view.findViewById(R.id.iv_item_pic);
        TextView tv_item_name = (TextView) view.findViewById(R.id.tv_item_name);
        tv_item_name.setTextColor(context.getResources().getColor(R.color.textGray));
        // This guard keeps the modulo below from dividing by zero; with an empty list, getCount is
        // 0 anyway.
        if(items.size()!=0){
            // For example, with 5 entries, position 12 shows entry 2.
            AppItemInfo result = items.get(position%items.size());
            tv_item_name.setText(result.getAiiName());
            NetImageLoader.getInstance().loadImageFromNet(context, iv_item_pic, result.getAiiImageUrl(), R.mipmap.moren_logo, true);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Any non-empty list, even one with a single entry, reports Integer.MAX_VALUE pages, so
        // swiping never reaches an end.
        return items.size()==0?0:Integer.MAX_VALUE;
    }
}
