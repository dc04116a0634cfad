/*
 * Shows three tabs of article lists, labelled reading history, my favourites and followed updates,
 * in a ViewPager linked to a TabLayout. Each tab is an ArticleCategory carrying only a display
 * name and a type code (3, 4 and 5). The list of tabs is handed to NewsTypePagerAdapter, and the
 * tab bar is then tied to the pager.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleCategory;
import com.raldeno.maternitymatron_inhabitant.news_module.adapter.NewsTypePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyInfoNewsListActivity extends BaseActivity {


    @BindView(R.id.tl_my_info_news)
    TabLayout tlMyInfoNews;
    @BindView(R.id.vp_my_info_news)
    ViewPager vpMyInfoNews;
    private NewsTypePagerAdapter tabAdapter;
    private List<ArticleCategory> tabs =  new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the views already exist when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_my_info_news_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("头条关注");


        // Clearing first keeps the list at exactly three entries if initViews runs again.
        tabs.clear();

        ArticleCategory tab1 = new ArticleCategory();
        tab1.setHtName("阅读历史");
        tab1.setType(3);

        ArticleCategory tab2 = new ArticleCategory();
        tab2.setHtName("我的收藏");
        tab2.setType(4);

        ArticleCategory tab3 = new ArticleCategory();
        tab3.setHtName("关注动态");
        tab3.setType(5);

        tabs.add(tab1);
        tabs.add(tab2);
        tabs.add(tab3);
        tabAdapter = new NewsTypePagerAdapter(getSupportFragmentManager(), activity, tabs);
        vpMyInfoNews.setAdapter(tabAdapter);


        // setupWithViewPager builds one tab per adapter page and keeps tab selection and swiping
        // in step.
        tlMyInfoNews.setupWithViewPager(vpMyInfoNews);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {

    }
}
