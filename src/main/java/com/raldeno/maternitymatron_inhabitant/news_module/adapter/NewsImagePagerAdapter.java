/*
 * Feeds a ViewPager one NewsImageFragment per MediaInfo, passing each image URL under the "path"
 * argument key. FragmentPagerAdapter keeps the fragments it creates in the manager, so getItem
 * runs only when a page's fragment does not exist yet.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raldeno.maternitymatron_inhabitant.news_module.entity.MediaInfo;
import com.raldeno.maternitymatron_inhabitant.news_module.fragment.NewsImageFragment;

import java.util.List;

public class NewsImagePagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference; getCount reads its current size on each call.
     */
    private List<MediaInfo> images;

    public NewsImagePagerAdapter(FragmentManager fm, List<MediaInfo> data) {
        super(fm);
        images = data;
    }

    @Override
    public Fragment getItem(int position) {
        MediaInfo mediaInfo = images.get(position);
        NewsImageFragment imageFragment = new NewsImageFragment();
        Bundle args = new Bundle();
        args.putString("path", mediaInfo.getUrl());
        imageFragment.setArguments(args);
        return imageFragment;
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
