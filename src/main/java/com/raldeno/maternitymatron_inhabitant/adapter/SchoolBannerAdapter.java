/*
 * Shows a looping banner of covers. Each page loads the cover image at screen width by 170dp,
 * shows the cover's name, and opens HospitalHomeActivity with the cover id when tapped. With more
 * than one cover the page count is Integer.MAX_VALUE, and positions map back onto the list modulo
 * its size. The adapter also rebuilds a row of dot indicators inside the parent view's radioGroup,
 * both at construction and on each notifyDataSetChanged, and exposes that group through
 * getIndicator.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.HospitalHomeActivity;
import com.raldeno.maternitymatron_inhabitant.bean.CoverItem;
import com.cyrevo.framework.image.ImageLoader2;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.image.ImageTask;
import com.cyrevo.framework.util.ScreenUtils;

import java.net.URL;
import java.util.ArrayList;

/**
 * 学校轮播图片适配器
 */
public class SchoolBannerAdapter extends PagerAdapter implements
        View.OnClickListener {
    private Context context;
    private ArrayList<CoverItem> items;
    private ImageLoader2 imageLoader;
    private int indicatorSize;
    private View parentView;
    private RadioGroup indicatorGroup;

    @Override
    public int getCount() {
        // For example, one cover gives 1 page, no covers gives 0 pages, and three covers give an
        // effectively endless pager.
        int size = getSize();
        // 如果只有一个图片，就不能循环
        return size > 1 ? Integer.MAX_VALUE : size;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    public SchoolBannerAdapter(Context context,
                               ArrayList<CoverItem> imageUrls, View parentView) {
        this.context = context;
        this.items = imageUrls;
        this.imageLoader = new ImageLoader2(context);
        this.parentView = parentView;
        refreshIndicator();
    }

    @Override
    public void notifyDataSetChanged() {
        // The dots are rebuilt before the pager recounts, so their number matches the new list
        // size.
        refreshIndicator();
        super.notifyDataSetChanged();
    }

    /**
     * parentView must contain a RadioGroup with id radioGroup; otherwise findViewById returns null
     * and removeAllViews throws.
     */
    private void refreshIndicator() {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Converts 8dp to pixels; for example, density 2.0 gives 16px dots with 6px margins on
        // each side.
        indicatorSize = (int) (8 * scale);
        indicatorGroup = (RadioGroup) parentView
                .findViewById(R.id.radioGroup);
        indicatorGroup.removeAllViews();
        if (getSize() > 0) {
            for (int i = 0; i < getSize(); i++) {
                RadioButton radioButton = new RadioButton(context);
                // Dot ids are the cover indices 0 to n-1, so the dot for cover i can be checked by
                // its id.
                radioButton.setId(i);
                // The dots are display only, so taps cannot change which one is checked.
                radioButton.setClickable(false);
                RadioGroup.LayoutParams layoutParam = new RadioGroup.LayoutParams(
                        indicatorSize, indicatorSize);
                layoutParam.leftMargin = ((int) (3 * scale));
                layoutParam.rightMargin = ((int) (3 * scale));
                // The first dot starts checked, matching cover 0 shown first.
                if (i == 0) {
                    radioButton.setChecked(true);
                }
                // Clearing the radio circle leaves the indicator_show background as the dot's only
                // visual.
                radioButton
                        .setButtonDrawable(android.R.color.transparent);
                radioButton
                        .setBackgroundResource(R.drawable.indicator_show);
                indicatorGroup.addView(radioButton, layoutParam);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.pageritem_school, null);
        ImageView iv_banner = (ImageView) view.findViewById(R.id.image);
        TextView tv_name = (TextView) view.findViewById(R.id.name);
        container.addView(view);
        // Maps the virtual position onto a real cover; for example, with 3 covers, position 7
        // shows cover 1. getCount returns 0 for an empty list, so the modulo is never by zero
        // here.
        CoverItem cover = items.get(position % getSize());
        // Any exception while building the URL or starting the load, such as a malformed cover
        // URL, leaves the image empty instead of breaking the page.
        try {
            String url = cover.getCoverUrl();
            URL imageUrl = new URL(url);
            int width = ScreenUtils.getWidth(context);
            final float scale = context.getResources().getDisplayMetrics().density;
            // The requested height is 170dp in pixels, paired with the full screen width.
            int height = (int) (170 * scale);
            ImageTask size = new ImageTask(iv_banner, imageUrl,
                    context, new ImageSize(width, height));
            imageLoader.loadImage(size);
        } catch (Exception e) {
            iv_banner.setImageBitmap(null);
        }
        tv_name.setText(cover.getName());
        // Storing the cover as the tag lets the single shared onClick tell which page was tapped.
        view.setTag(cover);
        view.setOnClickListener(SchoolBannerAdapter.this);
        return view;
    }

    public int getSize() {
        // A null list counts as empty, so getCount and refreshIndicator work before any covers are
        // set.
        return items == null ? 0 : items.size();
    }

    /**
     * 详情
     */
    @Override
    public void onClick(View v) {
        // Reads back the cover tagged in instantiateItem and passes its id to HospitalHomeActivity
        // under the "id" extra.
        CoverItem cover = (CoverItem) v.getTag();
        Intent intent = new Intent(context, HospitalHomeActivity.class);
        intent.putExtra("id", cover.getId());
        context.startActivity(intent);
    }

    /**
     * 获取indicator
     */
    public ViewGroup getIndicator() {
        return indicatorGroup;
    }

}
