/*
 * Builds one NewsListFragment per article category for a tabbed pager. Each fragment gets the
 * category id under "typeId" and its integer type under "type", and the category name serves as
 * the tab title. FragmentStatePagerAdapter saves the state of off-screen fragments and destroys
 * them. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the pager drop
 * and recreate every page, so pages follow the list after categories are edited or reordered.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleCategory;
import com.raldeno.maternitymatron_inhabitant.news_module.fragment.NewsListFragment;

import java.util.List;

public class NewsTypePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept by reference, so getCount, getItem and getPageTitle all read the list's current
     * contents.
     */
    private List<ArticleCategory> types;
    private Context context;

    public NewsTypePagerAdapter(FragmentManager fm, Context context, List<ArticleCategory> types) {
        super(fm);
        this.context = context;
        this.types = types;
    }

    @Override
    public Fragment getItem(int position) {
        ArticleCategory articleCategory = types.get(position);
        NewsListFragment newsListFragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString("typeId", articleCategory.getHtId());
        args.putInt("type", articleCategory.getType());
        newsListFragment.setArguments(args);
        return newsListFragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone forces a rebuild on each data change instead of reusing a
        // fragment bound to an older category at that index.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position).getHtName();
    }
}
