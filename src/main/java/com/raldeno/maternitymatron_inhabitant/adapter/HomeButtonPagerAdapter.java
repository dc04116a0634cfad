/*
 * Splits the home menu entries into pages of up to eight and shows each page as a four-column grid
 * of SystemIconAdapter cells. A tap on any cell passes that cell's AppItemInfo to the single
 * HomeMenuClickHandler created in the constructor.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.AppItemInfo;
import com.raldeno.maternitymatron_inhabitant.utils.HomeMenuClickHandler;

import java.util.List;

/**
 * 首页按钮分页适配器
 */
public class HomeButtonPagerAdapter extends PagerAdapter {
    private List<AppItemInfo> items;

    private Context context;

    private HomeMenuClickHandler clickHandler;

    private final int spanCount = 4;
    private final int rowCount = 2;
    /**
     * Number of entries per page, spanCount times rowCount, which is 8.
     */
    private final int pageSize;

    public HomeButtonPagerAdapter(Context context, List<AppItemInfo> items) {
        this.context = context;
        this.items = items;
        clickHandler = new HomeMenuClickHandler(context);
        pageSize = spanCount * rowCount;
    }

    @Override
    public int getCount() {
        // Ceiling division. For example, 17 items give 17/8 = 2 plus 1 for the remainder, so 3
        // pages; 16 items give exactly 2 pages, and an empty list gives 0.
        return items.size() / pageSize
                + (items.size() % pageSize != 0 ? 1 : 0);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_button, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_item);
        List<AppItemInfo> currentItems;
        // Full pages take a window of pageSize entries, and the last page takes whatever remains.
        // For 17 items, page 2 takes subList(16, 17). When the size equals exactly
        // (position+1)*pageSize, the else branch yields the same full window.
        if (items.size() > (position + 1) * pageSize) {
            currentItems = items.subList(position * pageSize, (position + 1) * pageSize);
        } else {
            currentItems = items.subList(position * pageSize, items.size());
        }
        SystemIconAdapter adapter = new SystemIconAdapter(context, currentItems, spanCount);
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerView.setAdapter(adapter);
        // The inner position is the cell index within this page's sublist, not the pager page
        // index.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppItemInfo result = (AppItemInfo) adapter.getItem(position);
                clickHandler.click(result);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
