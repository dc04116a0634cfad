/*
 * Drives an endlessly scrolling ViewPager of course previews with a row of indicators. getCount
 * reports Integer.MAX_VALUE whenever there is at least one item, and instantiateItem wraps the
 * position with modulo so pages repeat. The indicators live in the RadioGroup with id radioGroup
 * inside the rootView passed to the constructor. buildIndicators fills that group at construction
 * and again on each notifyDataSetChanged. Tapping a page or its operate view opens
 * TrainInfoActivity for that page's course.
 */
package com.raldeno.maternitymatron_inhabitant.train_module.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.train_module.TrainInfoActivity;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingCourseInfo;

import java.util.ArrayList;

/**
 * 功能：培训预告 滚动条适配器
 */
public class PreviewPagerAdapter extends PagerAdapter implements View.OnClickListener {
    private Context context;
    /**
     * May be null; getSize treats null as empty, giving zero pages and no indicators.
     */
    private ArrayList<TrainingCourseInfo> items;
    /**
     * Must contain a RadioGroup with id radioGroup, which buildIndicators looks up each time it
     * runs.
     */
    private View rootView;
    private RadioGroup indicatorGroup;

    public PreviewPagerAdapter(Context context, ArrayList<TrainingCourseInfo> items, View rootView) {
        this.context = context;
        this.items = items;
        this.rootView = rootView;
        buildIndicators();
    }

    @Override
    public void notifyDataSetChanged() {
        // Indicators are rebuilt before the pager is told to refresh, so their count matches the
        // new list size.
        buildIndicators();
        super.notifyDataSetChanged();
    }

    private void buildIndicators() {
        // Sizes are in dp scaled by screen density: at density 2 each indicator is 20 by 6 pixels
        // with 4 pixel margins on each side.
        float density = context.getResources().getDisplayMetrics().density;
        int width = (int) (10 * density);
        int height = (int) (3 * density);
        indicatorGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);
        // Clearing first keeps repeated calls from stacking old indicators; with zero or one item
        // the group stays empty.
        indicatorGroup.removeAllViews();
        if (getSize() > 1) {
            for (int i = 0; i < getSize(); i++) {
                RadioButton radioButton = new RadioButton(context);
                // Ids equal the item index, so check(i) on the group selects the indicator for
                // item i; the first one starts checked.
                radioButton.setId(i);
                // Not clickable, so the indicators only show the position and cannot be changed by
                // touch.
                radioButton.setClickable(false);

                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(width, height);
                params.leftMargin = (int) (2 * density);
                params.rightMargin = (int) (2 * density);
                if (i == 0)
                    radioButton.setChecked(true);
                radioButton.setButtonDrawable(android.R.color.transparent);
                radioButton.setBackgroundResource(R.drawable.indicator_train);
                indicatorGroup.addView(radioButton, params);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.pageritem_train_yugao, null);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView zhuban = (TextView) view.findViewById(R.id.zhuban);
        TextView time = (TextView) view.findViewById(R.id.time);
        TextView operate = (TextView) view.findViewById(R.id.operate);

        container.addView(view);
        // Maps the virtual page to a real item: with 3 items, page 7 shows item 7 % 3 = 1.
        TrainingCourseInfo item = items.get(position % getSize());

        name.setText(item.getTciTitle());
        zhuban.setText("主办：" + item.getMasterUnit().getUnitName());
        time.setText("时间：" + item.getTciBeginTime());

        // Both the operate view and the page root carry the course as a tag, which onClick reads
        // back.
        operate.setTag(item);
        operate.setOnClickListener(this);
        view.setTag(item);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public int getCount() {
        int size = getSize();
        // Integer.MAX_VALUE pages make swiping effectively endless; with no items the count is 0.
        return size > 0 ? Integer.MAX_VALUE : size;
    }

    public int getSize() {
        return null == items ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the inflated view itself, which instantiateItem returns as the page
        // object.
        return view == object;
    }

    @Override
    public void onClick(View v) {
        TrainingCourseInfo info = (TrainingCourseInfo) v.getTag();
        // Both ids open the same screen; clicks on views with any other id do nothing.
        switch (v.getId()) {
            case R.id.root:
                openTrainInfo(info);
                break;
            case R.id.operate:
                openTrainInfo(info);
                break;
        }
    }

    private void openTrainInfo(TrainingCourseInfo info) {
        Intent intent = new Intent(context, TrainInfoActivity.class);
        intent.putExtra("trainId", info.getTciId());
        context.startActivity(intent);
    }

    /**
     * Returns the group filled by the most recent buildIndicators call.
     */
    public ViewGroup getIndicator() {
        return indicatorGroup;
    }
}
