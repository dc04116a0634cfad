/*
 * Supplies one VideoInfoFragment per VideoItem to a pager, and names each page by the video's
 * getViId value through ItemTagPagerAdapter's getItemTag hook.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.VideoInfoFragment;

import java.util.List;

public class VideoInfoPagerAdapter extends ItemTagPagerAdapter {

    private List<VideoItem> videos;

    public VideoInfoPagerAdapter(FragmentManager fm, List<VideoItem> list) {
        super(fm);
        this.videos = list;
    }

    @Override
    public Fragment getItem(int position) {
        VideoInfoFragment fragment = new VideoInfoFragment();
        fragment.setVideo(videos.get(position));

        return fragment;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public String getItemTag(int position) {
        // The tag comes from the same position that getItem uses, so each page and its tag stay
        // paired.
        return videos.get(position).getViId();
    }
}
