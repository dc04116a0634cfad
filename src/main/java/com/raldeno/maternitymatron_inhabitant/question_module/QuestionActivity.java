/*
 * Hosts two list pages, the question list and the doctor list, in a ViewPager kept in step with a
 * two-button radio group: selecting a page checks its button, and checking a button moves to its
 * page. The right header button opens the sort menu of whichever page is showing. The activity
 * registers itself with the voice playback controller on create and releases that registration on
 * destroy. Views and listeners are all set up in initListeners, and the other two setup hooks are
 * left empty.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.fragment.DoctorFragment;
import com.raldeno.maternitymatron_inhabitant.question_module.fragment.QuestionFragment;
import com.raldeno.maternitymatron_inhabitant.question_module.fragment.SortableListFragment;
import com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view.VoicePlayServiceControlUtils;

public class QuestionActivity extends BaseActivity {


    @BindView(R.id.ib_right)
    ImageButton ibRight;
    @BindView(R.id.rg_wdq)
    RadioGroup rgWdq;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question);
        VoicePlayServiceControlUtils.getInstence().onCreate(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        VoicePlayServiceControlUtils.getInstence().onDestroy(activity);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initialize() {
    }

    @Override
    protected void initListeners() {
        // Sets the sort-menu icon on the header button. Its click finds the current page's
        // fragment through the adapter and shows that fragment's menu anchored to the button.
        ibRight.setImageResource(R.mipmap.wdq_pxfl);
        ibRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionPagerAdapter adapter = (QuestionPagerAdapter) viewPager.getAdapter();
                if (adapter == null) return;
                // FragmentPagerAdapter.instantiateItem returns the fragment already attached for
                // that position when one exists, so this is the live page and not a new copy. The
                // cast relies on getItem returning only SortableListFragment subclasses.
                SortableListFragment fragment = (SortableListFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                if (fragment != null) fragment.showMenu(v);
            }
        });
        QuestionPagerAdapter adapter = new QuestionPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        rgWdq.setOnCheckedChangeListener(new CheckedChangeListener());
    }


    /**
     * Creates the page fragments on demand: position 0 is QuestionFragment and position 1 is
     * DoctorFragment. getCount fixes the page count at 2, so getItem is never asked for any other
     * position and its null result is not reached.
     */
    private class QuestionPagerAdapter extends FragmentPagerAdapter {

        public QuestionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            SortableListFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new QuestionFragment();
                    break;
                case 1:
                    fragment = new DoctorFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }


    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Mirrors the selected page onto the radio group. That fires CheckedChangeListener, which
         * asks for the page that is already showing, so the two listeners do not keep calling each
         * other.
         */
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    rgWdq.check(R.id.rbt0);
                    break;
                case 1:
                    rgWdq.check(R.id.rbt1);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    private class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {


        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Maps each radio button id back to its page index, the reverse of the mapping in
            // onPageSelected.
            switch (checkedId) {
                case R.id.rbt0:
                    viewPager.setCurrentItem(0);
                    break;
                case R.id.rbt1:
                    viewPager.setCurrentItem(1);
                    break;
            }
        }
    }
}
