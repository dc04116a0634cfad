/*
 * Shows the guide images in a ViewPager, one full-screen ImageView per entry of GUID_PAGES, and
 * makes the enter button visible only on the last page. Tapping it opens MainActivity and finishes
 * this screen. tvEnter is looked up in initViews and gets its listener in initialize, so
 * initialize must run after initViews.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;

/**
 * Function: 引导页
 * SplashActivity opens it once for each new version code (appStartVersion); its last page enters
 * MainActivity.
 */
public class GuidActivity extends BaseActivity {
    //引导图片，最后一页显示进入按钮
    private static final int[] GUID_PAGES = {R.drawable.guid_page_1, R.drawable.guid_page_2, R.drawable.guid_page_3};

    private ViewPager vpGuid;
    private TextView tvEnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views that initViews looks up with
        // findViewById already exist.
        setContentView(R.layout.activity_guid);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initViews() {
        vpGuid = (ViewPager) findViewById(R.id.vp_guid);
        tvEnter = (TextView) findViewById(R.id.tv_guid_enter);
        vpGuid.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return GUID_PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own ImageView, which is why instantiateItem
                // returns the view and destroyItem casts the object back in order to remove it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are built on demand and removed in destroyItem. ViewPager keeps the
                // current page and its neighbours alive, so with three pages all of them may exist
                // at once.
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(GUID_PAGES[position]);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpGuid.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // onPageSelected does not fire for the first page when the adapter is set, so the
                // button's starting visibility comes from the layout. Reaching index 2 (a length
                // of 3, minus 1) shows it, and paging back hides it with GONE.
                tvEnter.setVisibility(position == GUID_PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initialize() {
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, MainActivity.class));
                // finish takes the guide off the back stack, so Back from MainActivity does not
                // return here.
                finish();
            }
        });
    }
}
