/*
 * Builds a four-tab question center: a TabLayout over a ViewPager whose pages are the user's
 * questions, signed experts, followed experts and heard answers. initViews sets the title, fills a
 * title list and a fragment list in the same order, gives both to a titled pager adapter, and
 * links the tabs to the pager. The voice playback controller is registered on create and released
 * on destroy.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.TitledFragmentPagerAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.fragment.FollowDocListFragment;
import com.raldeno.maternitymatron_inhabitant.question_module.fragment.MyHeardFragment;
import com.raldeno.maternitymatron_inhabitant.question_module.fragment.MyQuestionFragment;
import com.raldeno.maternitymatron_inhabitant.question_module.fragment.SignDocListFragment;
import com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view.VoicePlayServiceControlUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionCentralActivity extends BaseActivity {
    @BindView(R.id.tl_question_central)
    TabLayout tlQuestionCentral;
    @BindView(R.id.vp_question_central)
    ViewPager vpQuestionCentral;

    /**
     * Index i of this list is paired with index i of titles, so additions to either list must keep
     * the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private TitledFragmentPagerAdapter pagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_central);
            VoicePlayServiceControlUtils.getInstence().onCreate(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
            VoicePlayServiceControlUtils.getInstence().onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("我的问答中心");
        titles.add("我的提问");
        titles.add("签约专家");
        titles.add("关注专家");
        titles.add("我偷听过");
        MyQuestionFragment myQuestionFragment = new MyQuestionFragment();
        SignDocListFragment signDocListFragment = new SignDocListFragment();
        FollowDocListFragment followDocListFragment = new FollowDocListFragment();
        MyHeardFragment myHeardFragment = new MyHeardFragment();

        fragments.add(myQuestionFragment);
        fragments.add(signDocListFragment);
        fragments.add(followDocListFragment);
        fragments.add(myHeardFragment);

        // The adapter gets both lists together, so the titles have to be filled before it is
        // built.
        pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpQuestionCentral.setAdapter(pagerAdapter);

        // setupWithViewPager creates the tabs from the adapter's pages and keeps the selected tab
        // and the current page in step in both directions, so no listeners are needed in
        // initListeners.
        tlQuestionCentral.setupWithViewPager(vpQuestionCentral);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {

    }
}
