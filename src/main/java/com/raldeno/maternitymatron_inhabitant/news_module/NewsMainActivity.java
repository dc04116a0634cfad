/*
 * Hosts the news home screen, where a TabLayout is wired to a ViewPager whose pages come from
 * NewsTypePagerAdapter over a shared list of article categories. Categories are fetched from
 * MatronApiService when the screen is set up, after a login broadcast, and when the category
 * editor returns RESULT_OK. Each fetch rebuilds the list with two fixed tabs in front and notifies
 * the adapter. The right icon opens the publisher application page or the publisher detail page,
 * depending on the user's application status. The operation icon opens the category editor, and
 * both icons send a signed-out user to login instead.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleCategory;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.DoctorApply;
import com.raldeno.maternitymatron_inhabitant.news_module.adapter.NewsTypePagerAdapter;
import com.raldeno.maternitymatron_inhabitant.receiver.LoginSuccessReceiver;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯主页面
 */

public class NewsMainActivity extends BaseActivity {

    @BindView(R.id.iv_back) ImageView ivBack;

    @BindView(R.id.tv_title) TextView tvTitle;

    @BindView(R.id.iv_right) ImageView ivRight;

    @BindView(R.id.tl_news_type) TabLayout tlNewsType;

    @BindView(R.id.vp_news) ViewPager vpNews;

    @BindView(R.id.iv_operation) ImageView ivOp;

    /**
     * Backing list handed to the pager adapter by reference. loadNewsTypes mutates it in place and
     * then notifies the adapter, so it must not be replaced with a new list after the adapter is
     * built.
     */
    private List<ArticleCategory> newsTypes;

    private NewsTypePagerAdapter pagerAdapter;

    private LoginSuccessReceiver loginReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created first, so the adapter built in initViews always receives a non-null list.
        newsTypes = new ArrayList<>();
        setContentView(R.layout.activity_news_main);
        // Binding happens before super.onCreate, so the annotated view fields are already set for
        // any later setup code that dereferences them.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("妇幼头条");

        // The adapter starts on an empty list, so no tabs show until loadNewsTypes succeeds.
        pagerAdapter = new NewsTypePagerAdapter(getSupportFragmentManager(), activity, newsTypes);
        vpNews.setAdapter(pagerAdapter);
        tlNewsType.setupWithViewPager(vpNews);

        IntentFilter intentFilter = new IntentFilter(LoginSuccessReceiver.ACTION);
        // Categories are reloaded after a login because the request carries the signed-in user's
        // id, which is null while logged out.
        loginReceiver = new LoginSuccessReceiver() {
            @Override
            public void loginSuccess(Intent intent) {
                releaseResources();
            }
        };
        registerReceiver(loginReceiver, intentFilter);

        releaseResources();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initViews. Without it the receiver would outlive the
        // activity.
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }

    /**
     * Only delegates to loadNewsTypes. It is reached from initViews, the login receiver and
     * onActivityResult.
     */
    private void releaseResources(){
        loadNewsTypes();
    }

    private void loadNewsTypes(){
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService request, Request requestParams, BaseBean result) {
                Object info = result.getInfo();
                // A null or String info counts as no server categories, which leaves only the two
                // fixed tabs.
                List<ArticleCategory> datas = (info == null || info instanceof String) ? new ArrayList<>() : (List<ArticleCategory>) info;
                // Clearing first stops repeated fetches from duplicating tabs. For example, 3
                // server categories give [推荐 type 1, 本地 type 2, then the 3] = 5 tabs on every
                // fetch.
                newsTypes.clear();

                ArticleCategory homeType = new ArticleCategory();
                homeType.setHtName("推荐");
                homeType.setType(1);

                ArticleCategory localTyle = new ArticleCategory();
                localTyle.setHtName("本地");
                localTyle.setType(2);

                newsTypes.add(homeType);
                newsTypes.add(localTyle);
                newsTypes.addAll(datas);

                // The adapter is notified only after the list is complete, and then the pager
                // returns to the first tab, 推荐.
                pagerAdapter.notifyDataSetChanged();

                if(newsTypes.size() > 0)
                    vpNews.setCurrentItem(0);
            }
        });

        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        // A signed-out user sends a null id, so the server returns categories without a user
        // filter.
        apiService.getNewsType(userProfile == null ? null : userProfile.getId());
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsMainActivity.this.onBackPressed();
            }
        });

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPublisherPage();
            }
        });

        ivOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user is checked on each click rather than once, so logging in while this
                // screen is open takes effect at once. Request code 1 is matched in
                // onActivityResult.
                if(MaternityMatronApplicationLike.getInstance().getUser() == null)
                    startActivity(new Intent(activity, LoginActivity.class));
                else
                    NewsTypeModifyActivity.startActivityByMethod(NewsMainActivity.this, 1);
            }
        });
    }

    /**
     * Signed-out users go straight to login with no request. Otherwise the user's publisher
     * application is fetched, and the result decides which page opens.
     */
    private void openPublisherPage(){
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if(user == null){
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }

        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService request, Request requestParams, BaseBean result) {
                Object info = result.getInfo();

                // No application record means the user has never applied, so the application page
                // opens.
                if(info == null || info instanceof String){
                    NewsPublisherApplyActivity.startActivityByMethod(context);
                    return;
                }

                DoctorApply doctorApply = (DoctorApply) info;

                // The "OFF" status also leads to the application page. Any other status, including
                // null, opens the detail page, because equals on the constant is false for null.
                if("OFF".equals(doctorApply.getApaApplyStatus()))
                    NewsPublisherApplyActivity.startActivityByMethod(context);
                else
                    startActivity(new Intent(context, NewsPublisherDetailActivity.class));
            }
        });
        apiService.getNewsPublisherDetail(user.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 1, the code used when opening NewsTypeModifyActivity,
        // reloads the tabs. Other results are passed to super unchanged.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 1:
                    releaseResources();
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
