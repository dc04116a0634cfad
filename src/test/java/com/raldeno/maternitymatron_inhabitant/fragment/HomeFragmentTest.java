/*
 * Checks MainActivity's home tab against the stub server. It covers the district that is shown and
 * sent with the banner request, the headlines grouped two to a flipper page and the menu icons
 * paged eight at a time. It also covers what an icon and the first banner open, and how picking
 * another district reloads the tab. setUp starts MainActivity, selects tab 1, pumps and lays the
 * window out at a fixed 480 by 1600, because pager pages only get positions after layout. The
 * tests then find the page on screen by its position.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.SelCityActivity;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.medical_module.MedicalServiceMainActivity;
import com.raldeno.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab (MainActivity's tab 1): banners, menu icons, headlines and what they open.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * This is the stub server returned by freshStart; its store keeps the parameters of the last
     * request sent to each path.
     */
    private StubServer server;
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() {
        server = freshStart();
        app = RuntimeEnvironment.getApplication();
        main = startMain();
        // Tab 1 is the home tab, and the pump lets its requests be answered before the window is
        // measured.
        main.selTab(1);
        pump(15);
        View decor = main.getWindow().getDecorView();
        // An exact, fixed size makes every layout position known, which shownPage and the clicks
        // by adapter position rely on.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 1600);
    }

    /** The page of a pager that is on screen (its left edge is where the pager has scrolled to). */
    private static View shownPage(ViewPager pager) {
        // This gives null when no page sits at the scroll offset, for example before the pager has
        // been laid out.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theHomeTabShowsItsDistrictHeadlinesAndMenuIcons() {
        assertEquals("历下区", ((TextView) main.findViewById(R.id.tv_right)).getText().toString());
        // The tab starts on district code 370102, and that code is sent as area with banner
        // position I.
        assertEquals("370102", server.store().lastParams("carousel/list").get("area"));
        assertEquals("I", server.store().lastParams("carousel/list").get("position"));

        ViewFlipper headlines = (ViewFlipper) main.findViewById(R.id.vf_headlines);
        assertEquals(3, headlines.getChildCount()); // five headlines, two a page
        assertEquals("孕早期这些检查不能少", ((TextView) headlines.getChildAt(0).findViewById(R.id.tv_item_top)).getText().toString());
        // Worked example: five headlines at two a page give the pages (1,2), (3,4) and (5), so the
        // third page's bottom line is GONE.
        assertEquals(View.GONE, headlines.getChildAt(2).findViewById(R.id.tv_item_bottom).getVisibility());

        ViewPager icons = (ViewPager) main.findViewById(R.id.vp_home_button);
        assertEquals(2, icons.getAdapter().getCount()); // 16 icons, 8 a page
        RecyclerView firstPage = (RecyclerView) shownPage(icons).findViewById(R.id.rv_item);
        // Only the page on screen is read, and it holds the first eight icons.
        assertEquals(8, firstPage.getAdapter().getItemCount());
        assertEquals("INDEX", server.store().lastParams("system/icon/").get("position"));
    }

    @Test
    public void menuIconsAndBannersOpenTheirTargets() {
        ViewPager icons = (ViewPager) main.findViewById(R.id.vp_home_button);
        RecyclerView firstPage = (RecyclerView) shownPage(icons).findViewById(R.id.rv_item);
        // icon 5 is MEDICAL_SERVICE (no sign-in needed; the other icons' routes: HomeMenuClickHandlerTest)
        firstPage.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(MedicalServiceMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the first banner is a web page ("L")
        ViewPager pages = find(main.findViewById(R.id.banner_home), ViewPager.class);
        assertNotNull(pages);
        shownPage(pages).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "/activity/nutrition-talk.html", page.getStringExtra("url"));
        WebViewActivity web = open(WebViewActivity.class, page);
        // Opening the web screen from the same Intent shows that it loads that URL into its
        // WebView and sets its title to 广告.
        assertEquals(server.url() + "/activity/nutrition-talk.html",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.wv)).getLastLoadedUrl());
        assertEquals("广告", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theDistrictButtonPicksAnotherDistrictAndTheTabReloadsForIt() {
        main.findViewById(R.id.tv_right).performClick();
        // The district button starts SelCityActivity with the current code passed as returnCode.
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(SelCityActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("370102", pick.getStringExtra("returnCode"));
        SelCityActivity city = open(SelCityActivity.class, pick);
        // The picker's list also needs a measured window, here 480 by 800, before its rows can be
        // clicked.
        pump(15);
        View decor = city.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        RecyclerView districts = (RecyclerView) city.findViewById(R.id.rv_dist);
        assertEquals(3, districts.getAdapter().getItemCount()); // the districts of 济南市
        // Row 1 of the three districts is 市中区 with code 370103, and choosing it finishes the
        // picker.
        districts.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(city.isFinishing());

        // Robolectric does not hand a finished activity's result back by itself, so the picker's
        // result code and Intent are passed to MainActivity by hand.
        shadowOf(main).receiveResult(pick, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        pump(15);
        assertEquals("市中区", ((TextView) main.findViewById(R.id.tv_right)).getText().toString());
        assertEquals("370103", main.getCityCode());
        // The new code goes out with the next banner request, which shows that the tab reloaded
        // for the new district.
        assertEquals("370103", server.store().lastParams("carousel/list").get("area"));
    }
}
