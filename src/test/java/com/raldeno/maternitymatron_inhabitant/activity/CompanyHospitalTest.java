/*
 * Robolectric tests of the companies, hospitals and volunteer entries in the nanny tab's menu, run
 * as the signed-in MOTHER in a chosen area against the StubServer. Each test clicks a menu row,
 * opens the activity that row starts, and waits for server data to fill the lists and texts. It
 * then follows one link further and checks the started intent's extras or the record the server
 * stored.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.fragment.SignUpNannyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.raldeno.maternitymatron_inhabitant.activity.NannyTests.*;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The companies (their pages and the nurse sign-up), the cooperating hospitals with the
 * hospital's home page and its rich-text and web pages, and the volunteer page — each from the nanny
 * tab's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyHospitalTest {

    /**
     * The nanny tab's menu rows: row 1 leads to the companies, row 2 to the hospitals and row 3 to
     * the volunteer page.
     */
    private RecyclerView icons;

    @Before
    public void setUp() {
        freshStart();
        inArea();
        signIn(MOTHER);
        // open builds MainActivity with no intent, and nannyMenu returns the menu list the tests
        // click on.
        icons = nannyMenu(open(MainActivity.class, null));
    }

    @Test
    public void showsTheCompaniesAndSignsUpAtOne() {
        click(row(icons, 1));
        final NannyCompanyActivity companies = openNext(NannyCompanyActivity.class);
        final RecyclerView list = companies.findViewById(R.id.rv_nanny_company);
        waitForItems(list, 2);
        // The list items arrive before the adverts, which the adapter shows as its single footer,
        // so the test waits for that footer separately.
        waitUntil("the companies' adverts", () -> ((BaseQuickAdapter) list.getAdapter()).getFooterLayoutCount() == 1);
        click(row(list, 0));
        Intent detail = nextStarted(NannyCompanyDetailActivity.class);
        assertEquals("edu-org-1", detail.getStringExtra("orgId"));
        final NannyCompanyDetailActivity page = open(NannyCompanyDetailActivity.class, detail);
        final ViewPager pager = page.findViewById(R.id.vp_company_detail);
        // The company page's tabs exist only after its data arrives; the third tab holds the
        // sign-up form.
        waitUntil("the company's three tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("南京母婴服务中心", text(page, R.id.tv_title));
        assertEquals("护理师报名", String.valueOf(((TabLayout) page.findViewById(R.id.tl_company_detail)).getTabAt(2).getText()));

        // Switching to the third page makes SignUpNannyFragment create its view, so the form can
        // be found.
        pager.setCurrentItem(2);
        View form = fragment(page, SignUpNannyFragment.class).getView();
        click(form.findViewById(R.id.btn_sign_up));
        // Submitting an empty form stops at the name, shown as an error on the field rather than a
        // toast.
        assertEquals("请输入您的真实姓名", String.valueOf(((EditText) form.findViewById(R.id.et_name)).getError()));
        ((EditText) form.findViewById(R.id.et_name)).setText("周红");
        ((EditText) form.findViewById(R.id.et_age)).setText("18");
        click(form.findViewById(R.id.btn_sign_up));
        // An age of 18 is rejected and 35 accepted on the next try, so the name and then the age
        // are checked before the phone.
        assertEquals("您输入的年龄有误", String.valueOf(((EditText) form.findViewById(R.id.et_age)).getError()));
        ((EditText) form.findViewById(R.id.et_age)).setText("35");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000009");
        click(form.findViewById(R.id.btn_sign_up));
        waitForToast("报名成功");
        // The sign-up is stored with the company's orgId from the detail intent as orgid.
        JSONObject stored = server().store().records("nannySignUp").get(0);
        assertEquals("edu-org-1", stored.getString("orgid"));
        assertEquals("周红", stored.getString("name"));
    }

    @Test
    public void showsTheHospitalsAndAHospitalsPages() {
        click(row(icons, 2));
        final CooperationActivity hospitals = openNext(CooperationActivity.class);
        // The hospitals' list has no id in this test, so the first RecyclerView in the window is
        // used.
        RecyclerView list = waitForItems(find(hospitals.getWindow().getDecorView(), RecyclerView.class), 2);
        click(row(list, 0));
        final HospitalHomeActivity home = openNext(HospitalHomeActivity.class);
        waitUntil("the hospital's name", () -> "历下区妇幼保健院".equals(text(home, R.id.tv_title)));
        click(home.findViewById(R.id.ll_appointment));
        Intent rich = nextStarted(RichTextWebViewActivity.class);
        // The appointment entry opens a rich-text page whose content carries the hospital's phone
        // number.
        assertTrue(rich.getStringExtra("content").contains("0531-8800001"));
        open(RichTextWebViewActivity.class, rich);

        click(home.findViewById(R.id.tv_hospital_brief));
        Intent web = nextStarted(WebViewActivity.class);
        // The brief opens a web page whose url ends in a path built from the hospital's id.
        assertTrue(web.getStringExtra("url").endsWith("/hospital/edu-hosp-1/summary.html"));
    }

    @Test
    public void opensTheVolunteerPage() {
        click(row(icons, 3));
        Intent volunteer = nextStarted(ZyysActivity.class);
        // the page of the server the setting names, with the signed-in user
        assertEquals(server().url() + "/volunteer/index.html?id=" + MOTHER, volunteer.getStringExtra("url"));
        ZyysActivity page = open(ZyysActivity.class, volunteer);
        // The page's WebView must have loaded exactly the url the intent carried.
        assertEquals(volunteer.getStringExtra("url"), org.robolectric.Shadows.shadowOf(
                (android.webkit.WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
    }
}
