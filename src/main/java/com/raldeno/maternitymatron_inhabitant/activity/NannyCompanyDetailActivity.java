/*
 * Shows one company's details as three swipeable tabs. After the layout is bound, initListeners
 * reads the "orgId" extra and calls loadCompanyDetail. On success, the callback sets the title bar
 * from the response. On the first success only, it also builds two CompanyDetailFragment pages and
 * one SignUpNannyFragment page, fills their arguments from the same response and attaches them to
 * the ViewPager and TabLayout. A failed request closes the screen. The titles and fragments lists
 * are filled in the same order, so each tab label sits at the same index as its page.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.TitledFragmentPagerAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.SignupActivity;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.fragment.CompanyDetailFragment;
import com.raldeno.maternitymatron_inhabitant.fragment.SignUpNannyFragment;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.ApiService;

import java.util.ArrayList;
import java.util.List;

public class NannyCompanyDetailActivity extends BaseActivity {

    @BindView(R.id.tl_company_detail)
    TabLayout tlCompanyDetail;
    @BindView(R.id.vp_company_detail)
    ViewPager vpCompanyDetail;

    /**
     * Tab labels, kept index-aligned with fragments; the pager adapter receives both lists
     * together.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private CompanyDetailFragment introFragment;
    private CompanyDetailFragment standardFragment;
    private SignUpNannyFragment signUpFragment;

    /**
     * Stays null until the first successful load; its null check is what stops a later success
     * from adding the three tabs again.
     */
    private TitledFragmentPagerAdapter pagerAdapter;
    /**
     * Read from the intent before the request is sent; it is passed to the API call and forwarded
     * to the sign-up page's arguments.
     */
    private String orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields
        // already exist when the base class's onCreate runs.
        setContentView(R.layout.activity_nanny_company_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // Must be set before loadCompanyDetail, which uses it in the request; if the extra is
        // absent, getStringExtra yields null and that null is sent.
        orgId = getIntent().getStringExtra("orgId");
        loadCompanyDetail();
    }

    @Override
    protected void initialize() {

    }

    /**
     * Creates a fresh API object per call, attaches the callback, then issues the request; results
     * arrive only through the callback below.
     */
    private void loadCompanyDetail() {
        MatronApiService api = new MatronApiService(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService api, com.cyrevo.framework.net.Request request, BaseBean t) {
                // The payload is cast to SignupActivity, and the title is updated on every
                // success, even when the tabs already exist.
                SignupActivity signupActivity = (SignupActivity) t.getInfo();
                showTitleView().setText(signupActivity.getName());
                // tabs are only built on the first successful load
                if (pagerAdapter == null) {
                    titles.add("公司介绍");
                    titles.add("服务规范");
                    titles.add("护理师报名");
                    introFragment = new CompanyDetailFragment();
                    standardFragment = new CompanyDetailFragment();
                    signUpFragment = new SignUpNannyFragment();

                    // The intro and standard pages use the same "content" and "advert" keys, so
                    // one fragment class can show either summary or standard text with its images;
                    // only the intro page also gets address and phone.
                    Bundle introBundle = new Bundle();
                    introBundle.putString("content", signupActivity.getSummary());
                    introBundle.putString("address", signupActivity.getAddress());
                    introBundle.putString("phone", signupActivity.getTel());
                    introBundle.putSerializable("advert", signupActivity.getImgs());
                    introFragment.setArguments(introBundle);

                    Bundle standardBundle = new Bundle();
                    standardBundle.putString("content", signupActivity.getStandard());
                    standardBundle.putSerializable("advert", signupActivity.getStandardImgs());
                    standardFragment.setArguments(standardBundle);

                    // The sign-up page gets a list of content lines, a title and the orgId, so it
                    // can act on this same company.
                    Bundle signUpBundle = new Bundle();
                    signUpBundle.putStringArrayList("content", signupActivity.getSignupContents());
                    signUpBundle.putString("title", signupActivity.getSignupTitle());
                    signUpBundle.putString("orgId", orgId);
                    signUpFragment.setArguments(signUpBundle);

                    fragments.add(introFragment);
                    fragments.add(standardFragment);
                    fragments.add(signUpFragment);

                    pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
                    vpCompanyDetail.setAdapter(pagerAdapter);
                    // The tab labels come from the adapter's titles, so this must run after the
                    // adapter is set.
                    tlCompanyDetail.setupWithViewPager(vpCompanyDetail);
                }
            }

            @Override
            public void onFailed(ApiService api, com.cyrevo.framework.net.Request request, BaseBean t, int errorCode) {
                // Any failure closes the screen first, then falls through to the callback's
                // default failure handling.
                finish();
                super.onFailed(api, request, t, errorCode);
            }
        });
        // The listener is attached before this call, so the response is delivered to the callbacks
        // above.
        api.getCompanyDetil(orgId);
    }
}
