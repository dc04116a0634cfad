/*
 * Displays one pager page per trained student, showing photo, name, yearly salary, company and
 * description from a GroupInfo.GroupItem. Taps are forwarded to an optional
 * TrainingItemClickListener with the page position. That position is also the index into the list
 * given to the constructor, so the caller can look up the tapped student.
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
import com.raldeno.maternitymatron_inhabitant.bean.GroupInfo;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;

import java.util.List;

/**
 * 培训学员展示viewPager适配器
 */
public class TrainingStudentPagerAdapter extends PagerAdapter {

    /**
     * Receives the index of the tapped student within the adapter's list.
     */
    public interface TrainingItemClickListener {
        public void OnItemClickListener(int position);
    }

    /**
     * May stay null, in which case page taps do nothing.
     */
    private TrainingItemClickListener itemClickListener;

    public TrainingItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(TrainingItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private List<GroupInfo.GroupItem> items;

    private Context context;

    public TrainingStudentPagerAdapter(Context context, List<GroupInfo.GroupItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Positions are real list indices here, with no looping, so position must be below
        // items.size().
        GroupInfo.GroupItem result = items.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.item_train_stu_show, null);
        ImageView iv_item_pic = (ImageView) view.findViewById(R.id.iv_item_pic);
        TextView tv_item_name = (TextView) view.findViewById(R.id.tv_item_name);
        TextView tv_item_money = (TextView) view.findViewById(R.id.tv_item_money);
        TextView tv_item_company = (TextView) view.findViewById(R.id.tv_item_company);
        TextView tv_item_des = (TextView) view.findViewById(R.id.tv_item_des);
        // Requests the photo at 120 by 140 dp converted to pixels, with czkj_mrt as the
        // placeholder.
        ImageSize imageSize = new ImageSize(DensityUtils.dip2px(context, 120), DensityUtils.dip2px(context, 140));
        NetImageLoader.getInstance().loadImageFromNet(context, iv_item_pic, result.getSsiImage(), imageSize,R.mipmap.czkj_mrt);
        tv_item_name.setText(result.getSsiName());
        // The salary value is wrapped as "年薪" + value + "万"; for example, 30 shows 年薪30万.
        tv_item_money.setText("年薪" + result.getSsiYearMoney() + "万");
        tv_item_company.setText(result.getSsiCompanyName());
        tv_item_des.setText(result.getSsiDesc());
        // The position is captured per page, while the listener field is read at tap time, so a
        // listener set after the page was built still receives taps.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.OnItemClickListener(position);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // One page per student; an empty list gives an empty pager.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key object for each page is the page view itself, as returned by instantiateItem.
        return o == view;
    }
}
