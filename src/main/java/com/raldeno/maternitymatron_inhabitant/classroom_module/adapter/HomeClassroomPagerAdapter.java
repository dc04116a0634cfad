/*
 * Shows each ActivityItem as a plain inflated page with its name and a cover loaded from the
 * network. Tapping a page starts MomClassroomListActivity with the item's id as "firstTypeId".
 * Each page view is its own key: instantiateItem adds the view to the container and returns it,
 * isViewFromObject compares by identity, and destroyItem removes it again. getItemPosition makes
 * the pager rebuild all pages on notifyDataSetChanged whenever the list is not empty.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.classroom_module.MomClassroomListActivity;
import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.ActivityItem;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

import java.util.List;

public class HomeClassroomPagerAdapter extends PagerAdapter {
    private Context context;
    private List<ActivityItem> firstTypes;
    private LayoutInflater inflater;

    public HomeClassroomPagerAdapter(Context context, List<ActivityItem> firstTypes) {
        this.context = context;
        this.firstTypes = firstTypes;
        // The inflater is created once from the context and reused for every page.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ActivityItem firstType = firstTypes.get(position);
        // With a null parent, the root layout params in the item XML are not applied. The view is
        // then added to the container by hand further down.
        View view = inflater.inflate(R.layout.item_home_classroom_first_type, null);
        // The tag keeps the category id on the page view itself.
        view.setTag(firstType.getActId());
        TextView tv_item_name = view.findViewById(R.id.tv_item_name);
        ImageView iv_item_pic = view.findViewById(R.id.iv_item_pic);
        tv_item_name.setText(firstType.getActName());
        NetImageLoader.getInstance().loadImageFromNet(context, iv_item_pic, firstType.getCovertImage(), R.mipmap.yuezican_mrt);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // firstType is final and captured by the listener, so each page opens with its own
                // item's id.
                Intent intent = new Intent(context, MomClassroomListActivity.class);
                intent.putExtra("firstTypeId", firstType.getActId());
                context.startActivity(intent);
            }
        });
        // The page must be added here, because PagerAdapter leaves adding views to
        // instantiateItem.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getItemPosition(Object object) {
        // For an empty list, the default PagerAdapter answer (POSITION_UNCHANGED) is returned.
        // Otherwise POSITION_NONE forces each page to be destroyed and recreated, which picks up
        // new names and covers.
        return firstTypes.size()==0?super.getItemPosition(object):POSITION_NONE;
    }

    @Override
    public int getCount() {
        return firstTypes.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // This identity test works only because instantiateItem returns the page view itself as
        // the key.
        return arg0 == arg1;
    }
}
