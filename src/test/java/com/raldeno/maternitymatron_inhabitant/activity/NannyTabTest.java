/*
 * Robolectric tests, signed in as the mother account, of the main screen's nanny tab: the category
 * pager with its nanny lists, search by name, the filter popup, and the all-nannies screen reached
 * from the tab's first menu icon. setUp opens MainActivity and takes the tab through nannyTab,
 * which waits for the menu; the lists load later, so firstPageList polls until the first page's
 * list has items. Filters are checked by the parameters the list endpoints last received, and
 * results by the names of the bound Nanny items.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.Nanny;
import com.raldeno.maternitymatron_inhabitant.fragment.NannyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.raldeno.maternitymatron_inhabitant.activity.NannyTests.*;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The nanny tab (tab 2) — its menu, banners, the category pages of nannies, search and the filter popup. */
@RunWith(RobolectricTestRunner.class)
public class NannyTabTest {

    private MainActivity main;
    /**
     * Set in setUp; the tests reach every view through tab.getView().
     */
    private NannyFragment tab;

    @Before
    public void setUp() {
        freshStart();
        inArea();
        signIn(MOTHER);
        main = open(MainActivity.class, null);
        tab = nannyTab(main);
        // A layout pass measures the tab so the pager's pages and lists exist when first looked
        // up.
        layout(tab.getView());
    }

    private RecyclerView firstPageList() {
        final ViewPager pager = tab.getView().findViewById(R.id.vp_nanny);
        // The first page's list may not exist yet, so each poll lays the tab out again and looks
        // the list up anew until it has an adapter with items.
        waitUntil("the first category's list", () -> {
            layout(tab.getView());
            RecyclerView list = pager.findViewById(R.id.rv_classroom);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return pager.findViewById(R.id.rv_classroom);
    }

    private static String names(RecyclerView list) {
        // Joins the names of the adapter's data, not its rows, with commas and no leading comma,
        // so one nanny gives just her name; items that are not Nanny beans make the cast fail.
        StringBuilder names = new StringBuilder();
        for (Object item : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            names.append(names.length() == 0 ? "" : ",").append(((Nanny) item).getName());
        }
        return names.toString();
    }

    @Test
    public void showsMenuBannersCategoriesAndNanniesAndOpensThem() {
        ViewPager pager = tab.getView().findViewById(R.id.vp_nanny);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("月嫂", pager.getAdapter().getPageTitle(0));
        assertEquals("育婴师", pager.getAdapter().getPageTitle(1));
        // The banner request is checked by the position it asks for, NANNY_SERVICE on this tab.
        assertEquals("NANNY_SERVICE", server().store().lastParams("carousel/list").get("position"));

        RecyclerView list = firstPageList();
        assertEquals("李秀兰,王桂芳", names(list));
        assertEquals("12800元/月", text(inRow(list, 0, R.id.price)));
        assertEquals("关注", text(inRow(list, 1, R.id.focus)));

        click(row(list, 0));
        // Tapping the first row starts NannyInfoActivity with that nanny's id as the nannyid
        // extra.
        assertEquals("nanny-0004", nextStarted(NannyInfoActivity.class).getStringExtra("nannyid"));
        // the menu's icons: findsNanniesThroughTheConditionsFilters, CompanyHospitalTest, RemoteVisitTest
    }

    @Test
    public void searchesByNameAndFiltersThroughThePopup() {
        RecyclerView list = firstPageList();
        ((EditText) tab.getView().findViewById(R.id.et_search_String)).setText("李");
        click(tab.getView().findViewById(R.id.tv_search));
        // The search refills the same list object, so the result is polled on it by names.
        final RecyclerView shown = list;
        waitUntil("the search result", () -> "李秀兰".equals(names(shown)));
        assertEquals("李", server().store().lastParams("nanny/authentication/info/nanny/list").get("keyWords"));

        click(tab.getView().findViewById(R.id.iv_sel_condition));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        final View content = popup.getContentView();
        layout(content);
        // The popup's option lists load separately, so the wait needs the skill, age and
        // experience counts together.
        waitUntil("the popup's skills, ages and years", () -> count(content, R.id.rv_skill) == 2 && count(content, R.id.rv_age) == 3 && count(content, R.id.rv_ex) == 3);
        // The second age option and the second price option are what the request later sends as
        // ages 30 to 40 and a descending price sort; confirming also closes the popup.
        click(row((RecyclerView) content.findViewById(R.id.rv_age), 1));
        click(row((RecyclerView) content.findViewById(R.id.rv_price), 1));
        click(content.findViewById(R.id.btn_confirm));
        settle();
        Map<String, String> sent = server().store().lastParams("nanny/authentication/info/nanny/list");
        assertEquals("30", sent.get("minAge"));
        assertEquals("40", sent.get("maxAge"));
        assertEquals("DESC", sent.get("priceSort"));
        assertTrue(!popup.isShowing());
    }

    private static int count(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // Counts 0 while no adapter is set, so polling can start before the load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void findsNanniesThroughTheConditionsFilters() {
        // The first menu icon opens AllNannyActivity; its list request sends peopleType B005_1 and
        // its advertisement request target N.
        click(row((RecyclerView) tab.getView().findViewById(R.id.rv_nanny_button), 0));
        final AllNannyActivity all = openNext(AllNannyActivity.class);
        final RecyclerView list = all.findViewById(R.id.rv_nanny);
        waitUntil("every maternity nanny (B005_1)", () -> "李秀兰,王桂芳,刘阿姨".equals(names(list)));
        assertEquals("B005_1", server().store().lastParams("nanny/list").get("peopleType"));
        assertEquals("12800元/月", text(inRow(list, 0, R.id.price)));
        assertEquals("N", server().store().lastParams("advertisement/list").get("target"));

        // 星级 → 金牌
        click(all.findViewById(R.id.tv_starflag));
        PopupWindow levels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final android.widget.ListView options = levels.getContentView().findViewById(R.id.listview);
        // The star-level popup is a ListView of five entries; its rows are taken straight from the
        // adapter rather than from laid-out children.
        waitUntil("the levels", () -> options.getAdapter() != null && options.getAdapter().getCount() == 5);
        View gold = options.getAdapter().getView(4, null, options);
        assertEquals("金牌", text(gold.findViewById(R.id.name)));
        click(gold.findViewById(R.id.name));
        waitUntil("the gold nannies", () -> "李秀兰".equals(names(list)));
        // Choosing the fifth entry sends B006_4 as starFlag, narrows the list to one nanny and
        // closes the popup.
        assertEquals("B006_4", server().store().lastParams("nanny/list").get("starFlag"));
        assertTrue(!levels.isShowing());

        // 星级 → 不限, then 综合 → 经验 3-5年
        click(all.findViewById(R.id.tv_starflag));
        // Entry 0 (不限) clears the level, so starFlag is absent from the last request checked at
        // the end.
        click(options.getAdapter().getView(0, null, options).findViewById(R.id.name));
        click(all.findViewById(R.id.tv_zonghe));
        PopupWindow combined = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final View content = combined.getContentView();
        layout(content);
        // The jingyan, daihai and jiedan lists are awaited together with 3, 2 and 2 items.
        waitUntil("the combined conditions", () -> count(content, R.id.jingyan) == 3 && count(content, R.id.daihai) == 2 && count(content, R.id.jiedan) == 2);
        // The second jingyan option, confirmed with wancheng, sends A002_2 as experience and
        // leaves two nannies.
        click(inRow((RecyclerView) content.findViewById(R.id.jingyan), 1, R.id.name));
        click(content.findViewById(R.id.wancheng));
        waitUntil("the nannies with 3-5 years", () -> "王桂芳,刘阿姨".equals(names(list)));
        assertEquals("A002_2", server().store().lastParams("nanny/list").get("experience"));
        assertEquals(null, server().store().lastParams("nanny/list").get("starFlag"));
    }
}
