/*
 * Robolectric tests for the medical-service screens. Each test runs against a StubServer started
 * fresh in setUp. It opens an activity, waits until rows or text arrive, then checks what is shown
 * together with what the server recorded: the last request parameters, or the order records in its
 * store. The helpers currentList, orderList and dialogFragmentOf find the live pager page or
 * dialog. The statically imported open, waitForRows, waitForText, nextStarted and record helpers
 * supply the waiting, launching and store lookups.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.StrTimePair;
import com.raldeno.maternitymatron_inhabitant.dao.MedicalSearchDao;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.medical_module.fragment.MedicalOrderListFragment;
import com.raldeno.maternitymatron_inhabitant.medical_module.fragment.MedicalServiceListFragment;
import com.raldeno.maternitymatron_inhabitant.medical_module.fragment.QrCodeDialogFragment;
import com.raldeno.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static com.raldeno.maternitymatron_inhabitant.mall_module.ShopTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Medical services — the main screen's types and lists, a service's detail, the search with
 * its history, buying a service (then the mall's pay screen, which the stand-in leaves unpaid), the
 * orders by state and an order's QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicalServiceTest {

    /**
     * Replaced before every test. Tests read server.store() to see the parameters the app sent and
     * the order records it created or changed.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // MOTHER is also the user id the purchase test later expects in msoUserId of the saved
        // order.
        server = start(MOTHER);
    }

    /** The list page the pager shows now, once its rows are there. */
    private static RecyclerView currentList(MedicalServiceMainActivity main, int rows) {
        // The pager keeps several list fragments alive, so the one on screen is picked by identity
        // below.
        ViewPager pager = main.findViewById(R.id.vp_medical);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // For an existing page, instantiateItem hands back the fragment already held at that
            // position. Comparing against it with == selects the current tab's page. Pages whose
            // view is null are skipped so findViewById below cannot fail.
            if (f instanceof MedicalServiceListFragment && f.getView() != null
                    && f == pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())) {
                RecyclerView list = f.getView().findViewById(R.id.rv_medical);
                waitForRows(list, rows);
                return list;
            }
        }
        // Reached when no live list fragment matches the current pager item, for example before
        // the pages are created.
        throw new AssertionError("no list page");
    }

    private static MedicalServiceDetailActivity openDetail(String serviceId) {
        MedicalServiceDetailActivity detail = open(MedicalServiceDetailActivity.class,
                new Intent().putExtra("serviceId", serviceId));
        // Waiting for the name taken from the server's own record means every later assertion sees
        // the loaded service, not the empty layout.
        waitForText(detail, R.id.tv_detail_name, serviceName(serviceId));
        return detail;
    }

    private static String serviceName(String serviceId) {
        // Looks up the medicalService record whose msiId matches, and returns its msiName.
        return record("medicalService", "msiId", serviceId).getString("msiName");
    }

    @Test
    public void mainScreen_showsTheTypesAsTabs_andEachTypesServices_thenADetailWithMarksAndImages() {
        final MedicalServiceMainActivity main = open(MedicalServiceMainActivity.class, null);
        final TabLayout tabs = main.findViewById(R.id.tl_medical);
        // The tabs come from a server answer, so their count is polled rather than read once.
        waitUntil("4 tabs", () -> tabs.getTabCount() == 4);
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("产检套餐", tabs.getTabAt(1).getText().toString());
        assertEquals("健康汇", text(main, R.id.tv_title));
        // Checks that the banner request asked for the medical-service position.
        assertEquals("MEDICAL_SERVICE", server.store().lastParams("carousel/list").get("position"));

        // Tab 0 lists all six services. Row 5 is the free one, which shows 免费 instead of a price.
        RecyclerView all = currentList(main, 6);
        assertTrue(texts(row(all, 0)).contains("孕早期产检套餐"));
        assertTrue(texts(row(all, 5)).contains("免费"));

        tabs.getTabAt(2).select();
        RecyclerView vaccines = currentList(main, 2);
        assertTrue(texts(row(vaccines, 0)).contains("宝宝乙肝疫苗接种"));
        // The adapter's count includes its load-more footer. Subtracting getLoadMoreViewCount
        // leaves only the data rows, so exactly two vaccine services are listed.
        assertEquals(2, vaccines.getAdapter().getItemCount() - ((com.chad.library.adapter.base.BaseQuickAdapter) vaccines.getAdapter()).getLoadMoreViewCount());

        click(row(vaccines, 1));
        // Row 1 of the vaccine tab must start the detail screen with the extra serviceId, here
        // ms-4.
        Intent next = nextStarted(MedicalServiceDetailActivity.class);
        assertEquals("ms-4", next.getStringExtra("serviceId"));
        MedicalServiceDetailActivity detail = open(MedicalServiceDetailActivity.class, next);
        waitForText(detail, R.id.tv_detail_name, "孕妇流感疫苗");
        assertEquals("¥98", text(detail, R.id.tv_real_price));
        assertEquals("已售:57", text(detail, R.id.tv_sell_out_count));
        assertEquals("服务地址：南京市鼓楼区广州路300号", text(detail, R.id.tv_company_address));
        RecyclerView marks = detail.findViewById(R.id.rv_service_marks);
        // The marks list fills on its own after the detail loads, so it gets its own wait.
        waitForRows(marks, 2);
        assertTrue(texts(row(marks, 1)).contains("当日可约"));
    }

    @Test
    public void search_findsServices_andKeepsItsHistoryInSqlite() {
        MedicalSearchActivity search = open(MedicalSearchActivity.class, null);
        TextView field = search.findViewById(R.id.search_src_text);
        field.setText("疫苗");
        click(search.findViewById(R.id.tv_search));
        RecyclerView results = search.findViewById(R.id.rv_classroom);
        waitForRows(results, 2);
        // The search word has to reach the server unchanged as searchText.
        assertEquals("疫苗", server.store().lastParams("medical/service/info/search").get("searchText"));
        assertTrue(texts(row(results, 1)).contains("孕妇流感疫苗"));

        // Searching again with an empty field: settle lets that round finish. History then holds
        // exactly one entry, so the blank search was not stored.
        field.setText("");
        click(search.findViewById(R.id.tv_search));
        settle();
        List<StrTimePair> history = new MedicalSearchDao(RuntimeEnvironment.getApplication()).select();
        assertEquals(1, history.size());
        assertEquals("疫苗", history.get(0).getStr());

        // a new visit offers the kept words again, in the pop-up under the search field
        MedicalSearchActivity again = open(MedicalSearchActivity.class, null);
        // The history pop-up appears when the window gains focus, so the test delivers that focus
        // call itself.
        again.onWindowFocusChanged(true);
        android.widget.PopupWindow popup = shadowOfApp().getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView words = popup.getContentView().findViewById(R.id.rv_search);
        waitForRows(words, 1);
        // texts returns every text in the row. "[疫苗]" proves the row holds the single kept word
        // and nothing else.
        assertEquals("[疫苗]", texts(row(words, 0)).toString());
    }

    @Test
    public void buyingAService_makesAnUnpaidOrder_andOpensThePayScreen() {
        MedicalServiceDetailActivity detail = openDetail("ms-1");
        click(detail.findViewById(R.id.tv_buy));
        Intent confirm = nextStarted(MedicalServiceOrderDetailActivity.class);
        // Built through a controller rather than open, so the same screen can be paused and
        // resumed after the pay screen starts.
        org.robolectric.android.controller.ActivityController<MedicalServiceOrderDetailActivity> screen =
                Robolectric.buildActivity(MedicalServiceOrderDetailActivity.class, confirm).setup();
        MedicalServiceOrderDetailActivity order = screen.get();
        assertEquals("确认订单", text(order, R.id.tv_title));
        // 298 is the price of ms-1. The same amount must reach the pay screen as useMoney.
        assertEquals("298元", text(order, R.id.tv_pay_money));
        assertEquals("提交订单", text(order, R.id.tv_order_submit));

        click(order.findViewById(R.id.tv_order_submit));
        Intent pay = nextStarted(OrderPayActivity.class);
        List<JSONObject> orders = server.store().records("medicalOrder");
        // The newest record in medicalOrder is the one the submit just created.
        JSONObject saved = orders.get(orders.size() - 1);
        assertEquals("ms-1", saved.getString("msiId"));
        assertEquals(MOTHER, saved.getString("msoUserId"));
        assertEquals("UNPAY", saved.getString("msoOrderStatus"));
        assertEquals("298", pay.getStringExtra("useMoney"));
        assertEquals(saved.getString("msoId"), pay.getStringExtra("orderId"));
        // The pay screen learns from this type that the order is a service order. The default 0 is
        // used only when the extra is absent.
        assertEquals(OrderPayActivity.TYPE_SERVICE, pay.getIntExtra("type", 0));

        // back from the pay screen (nothing was paid): the order shows as unpaid, ready to pay again
        screen.pause().resume();
        waitForText(order, R.id.tv_status, "待支付");
        assertEquals("订单详情", text(order, R.id.tv_title));
        assertEquals("立即支付", text(order, R.id.tv_order_submit));
    }

    @Test
    public void orders_areListedByState_andAnUnusedOrderShowsItsServiceCodeAsAQrCode() {
        MedicalOrderListActivity list = open(MedicalOrderListActivity.class, null);
        TabLayout tabs = list.findViewById(R.id.tl_medical_order);
        assertEquals(3, tabs.getTabCount());
        // Tab 0 holds the unused paid orders, two of them.
        RecyclerView unused = orderList(list, 0, 2);
        assertTrue(texts(row(unused, 0)).contains("宝宝乙肝疫苗接种"));
        // an unused paid order has no buttons
        assertFalse(row(unused, 0).findViewById(R.id.tv_item_right).isShown());
        // the page's load-more (an empty page 2) comes back before the page is left: the pager
        // drops its view and, back on it, the page's reload would race that answer
        settle();
        tabs.getTabAt(1).select();
        RecyclerView unpaid = orderList(list, 1, 2);
        assertTrue(texts(row(unpaid, 0)).contains("去支付"));
        tabs.getTabAt(2).select();
        // The last tab is only required to load its six rows.
        orderList(list, 2, 6);

        tabs.getTabAt(0).select();
        // Row 0 of the unused tab is order mso-0003. The order extra key is spelled OrderId,
        // unlike serviceId on the service detail.
        click(row(orderList(list, 0, 2), 0));
        Intent next = nextStarted(MedicalServiceOrderDetailActivity.class);
        assertEquals("mso-0003", next.getStringExtra("OrderId"));
        final MedicalServiceOrderDetailActivity detail = open(MedicalServiceOrderDetailActivity.class, next);
        waitForText(detail, R.id.tv_service_code, "MS20240503");
        assertEquals("订单详情", text(detail, R.id.tv_title));
        assertEquals("未使用", text(detail, R.id.tv_status));
        // An unused order has nothing to pay, so the submit button is removed from the layout
        // rather than only hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_order_submit).getVisibility());

        click(detail.findViewById(R.id.ll_service_code));
        // The QR dialog is looked up by its tag, spelled orCode.
        DialogFragment qr = dialogFragment(detail, "orCode");
        assertTrue(qr instanceof QrCodeDialogFragment);
        assertEquals("服务码", text(qr.getDialog().findViewById(R.id.tv_title)));
        // A non-null drawable shows a QR image was produced from the service code.
        assertNotNull(((ImageView) qr.getDialog().findViewById(R.id.iv_orc)).getDrawable());
    }

    @Test
    public void aNextPageOfOrdersThatFails_isAskedForAgainOnATap() throws Exception {
        MedicalOrderListActivity list = open(MedicalOrderListActivity.class, null);
        // the pages' first requests have gone out; the next page finds no server
        StubServer gone = StubServer.start(0, null);
        gone.stop();
        // Set only after the open above, so the pages' first requests still went to the real
        // server.
        System.setProperty("matron.server", gone.url());
        final RecyclerView unused = orderList(list, 0, 2);
        waitUntil("the failed next page", () -> {
            TextView fail = withText(footer(unused), "加载失败，请点我重试");
            return fail != null && fail.isShown();
        });
        // The real address is restored before the retry tap, so the repeated request can succeed.
        System.setProperty("matron.server", server.url());
        click(withText(footer(unused), "加载失败，请点我重试"));
        waitUntil("the next page asked for again", () -> {
            // Lays the list out again on each poll, then checks that the last order-list request
            // asked for page 2.
            layout(unused);
            return "2".equals(server.store().lastParams("medical/service/order/list").get("page"));
        });
    }

    /** The order list page at a tab, once it shows the rows. */
    private static RecyclerView orderList(MedicalOrderListActivity activity, int tab, int rows) {
        ViewPager pager = activity.findViewById(R.id.vp_medical_order);
        // Uses the pager's fragment for this tab whether or not it is on screen. Its view must
        // already exist, or getView() returns null.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        assertTrue(page instanceof MedicalOrderListFragment);
        RecyclerView list = page.getView().findViewById(R.id.rv_order);
        waitForRows(list, rows);
        return list;
    }

    @Test
    public void aFreeService_isPaidAtOnce_andItsOrderDetailShowsTheCode() {
        MedicalServiceDetailActivity detail = openDetail("ms-6");
        // ms-6 costs nothing, so the detail shows 免费 instead of a price.
        assertEquals("免费", text(detail, R.id.tv_pay_price));
        click(detail.findViewById(R.id.tv_buy));
        final MedicalServiceOrderDetailActivity order = openNext(MedicalServiceOrderDetailActivity.class);
        click(order.findViewById(R.id.tv_order_submit));
        // For a free service, submitting turns the screen straight into the order detail.
        waitForText(order, R.id.tv_title, "订单详情");
        assertEquals("未使用", text(order, R.id.tv_status));
        List<JSONObject> orders = server.store().records("medicalOrder");
        // The code shown must be the mscCode the server stored on the new order.
        assertEquals(orders.get(orders.size() - 1).getString("mscCode"),
                text(order, R.id.tv_service_code));
        // Nothing was started, so a free order never reaches the pay screen.
        assertNull(shadowOfApp().getNextStartedActivity());
    }

    private static org.robolectric.shadows.ShadowApplication shadowOfApp() {
        // Gives access to the popups and activities recorded for the test application.
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aServiceNoLongerOffered_doesNotOpen_andTheServersReasonShows() {
        MedicalServiceOrderDetailActivity closed = open(MedicalServiceOrderDetailActivity.class,
                new Intent().putExtra("OrderId", "mso-0006"));
        // mso-0006 is a cancelled order. Tapping its shop row must surface the server's reason
        // instead of opening the service.
        waitForText(closed, R.id.tv_status, "已取消");
        click(closed.findViewById(R.id.ll_shop));
        waitForToast("该服务已下架");
        assertNull(shadowOfApp().getNextStartedActivity());
    }

    @Test
    public void cancellingAnUnpaidOrder_closesItOnTheServer() {
        MedicalOrderListActivity list = open(MedicalOrderListActivity.class, null);
        ((TabLayout) list.findViewById(R.id.tl_medical_order)).getTabAt(1).select();
        RecyclerView unpaid = orderList(list, 1, 2);
        // In an unpaid row, tv_item_right is the cancel button. Row 0 is order mso-0001.
        click(row(unpaid, 0).findViewById(R.id.tv_item_right));
        DialogFragment confirm = dialogFragmentOf(list);
        // The left dialog button confirms the cancel.
        click(confirm.getDialog().findViewById(R.id.btn_dialog_left));
        waitForToast("取消成功");
        assertEquals("CANCEL", record("medicalOrder", "msoId", "mso-0001").getString("msoOrderStatus"));
    }

    @Test
    public void leavingTheListRightAfterCancellingAnOrder_closesItSafely() {
        // A controller is used here so the activity can be destroyed on purpose right after the
        // cancel.
        ActivityController<MedicalOrderListActivity> screen = Robolectric.buildActivity(MedicalOrderListActivity.class).setup();
        MedicalOrderListActivity list = screen.get();
        ((TabLayout) list.findViewById(R.id.tl_medical_order)).getTabAt(1).select();
        click(row(orderList(list, 1, 2), 0).findViewById(R.id.tv_item_right));
        click(dialogFragmentOf(list).getDialog().findViewById(R.id.btn_dialog_left));
        waitForToast("取消成功");
        // the list reloads 500 ms after the answer: the screen is gone by then
        screen.pause().stop().destroy();
        // pump lets the delayed reload run after the screen is destroyed. The test passes only if
        // nothing throws and the order stays cancelled.
        pump(6);
        assertEquals("CANCEL", record("medicalOrder", "msoId", "mso-0001").getString("msoOrderStatus"));
    }

    private static DialogFragment dialogFragmentOf(final MedicalOrderListActivity list) {
        // A one-slot array lets the anonymous Callable hand back the dialog it found.
        final DialogFragment[] found = new DialogFragment[1];
        waitUntil("the confirm dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ViewPager pager = list.findViewById(R.id.vp_medical_order);
                // Always page 1, the unpaid tab, whose child fragment manager holds the confirm
                // dialog.
                Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
                Fragment f = page.getChildFragmentManager().findFragmentByTag("ClassHomeDialogFragment");
                found[0] = f instanceof DialogFragment ? (DialogFragment) f : null;
                // The fragment can be attached before its dialog exists, so the wait also requires
                // getDialog() to be non-null.
                return found[0] != null && found[0].getDialog() != null;
            }
        });
        return found[0];
    }

    @Test
    public void buyingWhileSignedOut_sendsTheUserToSignIn() {
        MedicalServiceDetailActivity detail = openDetail("ms-2");
        // The user is cleared only after the detail has loaded, so the sign-out shows up only at
        // the buy tap.
        MaternityMatronApplicationLike.getInstance().setUser(null);
        click(detail.findViewById(R.id.tv_buy));
        assertEquals("未登录或者登录已失效", toast());
        nextStarted(LoginActivity.class);
        // The store must still hold exactly seven orders, so the signed-out tap created none.
        assertEquals(0, server.store().records("medicalOrder").size() - 7);
    }
}
