package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.fragment.NannyFragment;
import com.raldeno.maternitymatron_inhabitant.fragment.SignUpNannyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.activity.NannyTests.*;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 4: the companies (their pages and the nurse sign-up), the cooperating hospitals with the
 * hospital's home page and its rich-text and web pages, and the volunteer page — each from the nanny
 * tab's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyHospitalTest {

    private MainActivity main;
    private RecyclerView icons;

    @Before
    public void setUp() {
        freshStart();
        inArea();
        signIn(MOTHER);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selTab(2);
        settle();
        final NannyFragment tab = (NannyFragment) main.getSupportFragmentManager().findFragmentByTag(NannyFragment.class.getName());
        icons = tab.getView().findViewById(R.id.rv_nanny_button);
        waitUntil("the tab's menu", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return icons.getAdapter().getItemCount() == 5;
            }
        });
    }

    @Test
    public void showsTheCompaniesAndSignsUpAtOne() {
        click(row(icons, 1));
        final NannyCompanyActivity companies = Robolectric.buildActivity(NannyCompanyActivity.class,
                nextStarted(NannyCompanyActivity.class)).setup().get();
        final RecyclerView list = companies.findViewById(R.id.rv_nanny_company);
        waitUntil("the companies and their adverts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
                return adapter.getData().size() == 2 && adapter.getFooterLayoutCount() == 1;
            }
        });
        click(row(list, 0));
        Intent detail = nextStarted(NannyCompanyDetailActivity.class);
        assertEquals("p12-org-1", detail.getStringExtra("orgId"));
        final NannyCompanyDetailActivity page = Robolectric.buildActivity(NannyCompanyDetailActivity.class, detail).setup().get();
        final ViewPager pager = page.findViewById(R.id.vp_company_detail);
        waitUntil("the company's three tabs", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter() != null && pager.getAdapter().getCount() == 3;
            }
        });
        assertEquals("南京母婴服务中心", text(page, R.id.tv_title));
        assertEquals("护理师报名", String.valueOf(((TabLayout) page.findViewById(R.id.tl_company_detail)).getTabAt(2).getText()));

        pager.setCurrentItem(2);
        settle();
        SignUpNannyFragment signUp = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof SignUpNannyFragment) {
                signUp = (SignUpNannyFragment) f;
            }
        }
        View form = signUp.getView();
        click(form.findViewById(R.id.btn_sign_up));
        assertEquals("请输入您的真实姓名", String.valueOf(((EditText) form.findViewById(R.id.et_name)).getError()));
        ((EditText) form.findViewById(R.id.et_name)).setText("周红");
        ((EditText) form.findViewById(R.id.et_age)).setText("18");
        click(form.findViewById(R.id.btn_sign_up));
        assertEquals("您输入的年龄有误", String.valueOf(((EditText) form.findViewById(R.id.et_age)).getError()));
        ((EditText) form.findViewById(R.id.et_age)).setText("35");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000009");
        click(form.findViewById(R.id.btn_sign_up));
        waitForToast("报名成功");
        JSONObject stored = server().store().records("nannySignUp").get(0);
        assertEquals("p12-org-1", stored.getString("orgid"));
        assertEquals("周红", stored.getString("name"));
    }

    @Test
    public void showsTheHospitalsAndAHospitalsPages() {
        click(row(icons, 2));
        final CooperationActivity hospitals = Robolectric.buildActivity(CooperationActivity.class,
                nextStarted(CooperationActivity.class)).setup().get();
        final RecyclerView list = NannyBookingTest.findList(hospitals.getWindow().getDecorView());
        waitUntil("the cooperating hospitals", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2;
            }
        });
        click(row(list, 0));
        final HospitalHomeActivity home = Robolectric.buildActivity(HospitalHomeActivity.class,
                nextStarted(HospitalHomeActivity.class)).setup().get();
        waitUntil("the hospital's name", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "历下区妇幼保健院".equals(text(home, R.id.tv_title));
            }
        });
        click(home.findViewById(R.id.ll_appointment));
        waitUntil("the appointment text", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null;
            }
        });
        Intent rich = nextStarted(RichTextWebViewActivity.class);
        assertTrue(rich.getStringExtra("content").contains("0531-8800001"));
        Robolectric.buildActivity(RichTextWebViewActivity.class, rich).setup();

        click(home.findViewById(R.id.tv_hospital_brief));
        Intent web = nextStarted(WebViewActivity.class);
        assertTrue(web.getStringExtra("url").endsWith("/hospital/p12-hosp-1/summary.html"));
    }

    @Test
    public void opensTheVolunteerPage() {
        click(row(icons, 3));
        Intent volunteer = nextStarted(ZyysActivity.class);
        assertTrue(volunteer.getStringExtra("url").startsWith(System.getProperty("matron.server")));
        ZyysActivity page = Robolectric.buildActivity(ZyysActivity.class, volunteer).setup().get();
        assertEquals(volunteer.getStringExtra("url"), org.robolectric.Shadows.shadowOf(
                (android.webkit.WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
    }
}
