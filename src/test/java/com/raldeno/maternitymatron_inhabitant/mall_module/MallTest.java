/*
 * Exercises the mall screens against a StubServer started for MOTHER: goods tabs and detail, cart
 * editing, checkout, orders and keyword search. Tests open an activity, wait for server data to
 * fill its RecyclerViews, act on rows, and then check both the UI and the server records that
 * record returns. Several tests change a stored good's stock through record in the middle of a
 * test, so that the next cart request meets the new stock. The search history test works on
 * MallSearchDao directly, without any screen.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.dao.MallSearchDao;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.EnsureOrderActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.MallActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.MallGoodsDetailActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.OrderInfoActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.OrderListActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.SearchActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.ShopCarActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.fragment.MallGoodsFragment;
import com.raldeno.maternitymatron_inhabitant.mall_module.fragment.MallShopCarFragment;
import com.raldeno.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static com.raldeno.maternitymatron_inhabitant.mall_module.ShopTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The mall — goods by type, a good's detail, the cart, the checkout, the orders and the search. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    /**
     * Started with start(MOTHER), so cart lines and orders are read and written for that user id.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = start(MOTHER);
    }

    /**
     * Collects the fragments of one type from the support fragment manager, in the manager's
     * order, because the pages are fragments that hold their own RecyclerViews.
     */
    private static <T extends Fragment> List<T> fragments(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                out.add(type.cast(f));
            }
        }
        return out;
    }

    @Test
    public void goodsByType_openTheGoodsDetail() {
        final MallActivity mall = open(MallActivity.class, null);
        final TabLayout tabs = mall.findViewById(R.id.tabLayout);
        // The tabs are built from the goods types the server returns, so the test waits until all
        // five exist.
        waitUntil("the types as tabs", () -> tabs.getTabCount() == 5);
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("收藏", tabs.getTabAt(1).getText());
        assertEquals("奶粉辅食", tabs.getTabAt(2).getText());

        // The first MallGoodsFragment is the recommended page, which fills with three goods.
        RecyclerView recommended = fragments(mall, MallGoodsFragment.class).get(0).getRv();
        waitForRows(recommended, 3);
        assertTrue(texts(row(recommended, 0)).contains("婴儿有机米粉 258g"));
        assertTrue(texts(row(recommended, 0)).contains("¥68.00"));

        tabs.getTabAt(2).select();
        // the 奶粉辅食 page lists that type's two goods (the formula is not recommended, so only there)
        waitUntil("the 奶粉辅食 page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (MallGoodsFragment page : fragments(mall, MallGoodsFragment.class)) {
                    RecyclerView list = page.getRv();
                    if (((BaseQuickAdapter) list.getAdapter()).getData().size() == 2 && texts(row(list, 0)).contains("婴儿有机米粉 258g")
                            && texts(row(list, 1)).contains("婴儿配方奶粉 1段 800g")) {
                        return true;
                    }
                }
                return false;
            }
        });

        click(row(recommended, 0));
        Intent detailIntent = nextStarted(MallGoodsDetailActivity.class);
        // Tapping a row opens the detail screen with that good's id in the goodId extra, and the
        // detail is loaded from it.
        assertEquals("mg-1", detailIntent.getStringExtra("goodId"));
        MallGoodsDetailActivity detail = open(MallGoodsDetailActivity.class, detailIntent);
        waitForText(detail, R.id.tv_detail_name, "婴儿有机米粉 258g");
        assertEquals("¥68.00", text(detail, R.id.tv_detail_price));
        assertEquals("库存：充足", text(detail, R.id.tv_item_stock));
        assertEquals("邮费：免邮", text(detail, R.id.tv_detail_postage));
    }

    @Test
    public void addToCart_storesTheLine_andAGoodOutOfStockIsRefused() {
        MallGoodsDetailActivity detail = open(MallGoodsDetailActivity.class,
                new Intent().putExtra("goodId", "mg-4"));
        waitForText(detail, R.id.tv_detail_name, "婴儿棉柔巾 80抽");
        // The good is in stock, so adding it stores a cart line for MOTHER on the server.
        click(detail.findViewById(R.id.tv_detail_addcar));
        waitForToast("加入购物车成功");
        JSONObject line = record("mallCart", "scgSaleGoodId", "mg-4");
        assertNotNull(line);
        assertEquals(MOTHER, line.getString("userId"));

        MallGoodsDetailActivity soldOut = open(MallGoodsDetailActivity.class,
                new Intent().putExtra("goodId", "mg-3"));
        waitForText(soldOut, R.id.tv_detail_name, "宝宝益智积木 32粒");
        // mg-3 has no stock: buying is refused on the client with an immediate toast, and no cart
        // line is created.
        click(soldOut.findViewById(R.id.tv_detail_buy));
        assertEquals("库存不足", toast());
        assertNull(record("mallCart", "scgSaleGoodId", "mg-3"));
    }

    @Test
    public void cart_changesCounts_andRemovesLines() {
        ShopCarActivity car = open(ShopCarActivity.class, null);
        MallShopCarFragment page = fragments(car, MallShopCarFragment.class).get(0);
        // Row 0 is cart line cg-2 and row 1 is cg-1; the plus, minus and checkbox controls live in
        // each row's view.
        RecyclerView list = page.getView().findViewById(R.id.rv);
        waitForRows(list, 2);
        assertTrue(texts(row(list, 0)).contains("婴儿润肤乳 200ml"));

        click(row(list, 0).findViewById(R.id.iv_add));
        waitUntil("count 3 stored", () -> "3".equals(record("mallCart", "scgId", "cg-2").getString("scgGoodCount")));
        // The minus on the other line is refused with a toast, so a count never goes below 1.
        click(row(list, 1).findViewById(R.id.iv_reduce));
        assertEquals("数量不能小于1哦", toast());

        // Only cg-2 is checked, so the total counts that line alone.
        click(row(list, 0).findViewById(R.id.cb_check));
        settle();
        // 45.00 x 3 + postage 8 x 3
        assertEquals("合计:¥159.00", text(car, R.id.tv_total));

        // a count above the stock is refused, and the line takes the stock that the server answers
        record("mallGood", "gsiId", "mg-2").getJSONObject("baseInfo").put("mgiStockCount", 3);
        // With the stock lowered to 3, raising the count is refused and the line shows and stores
        // the stock figure.
        click(row(list, 0).findViewById(R.id.iv_add));
        waitForToast("库存不足");
        waitUntil("stock shown", () -> "3".equals(((TextView) row(list, 0).findViewById(R.id.et_number)).getText().toString()));
        assertEquals("3", record("mallCart", "scgId", "cg-2").getString("scgGoodCount"));

        // Deletion removes only the checked line after the confirm dialog's right button: cg-2
        // goes and cg-1 stays.
        click(car.findViewById(R.id.tv_right));
        Dialog confirm = latestDialog();
        click(confirm.findViewById(R.id.btn_dialog_right));
        waitUntil("line removed", () -> record("mallCart", "scgId", "cg-2") == null);
        assertNotNull(record("mallCart", "scgId", "cg-1"));
    }

    @Test
    public void cart_countField_opensTheCountDialog_andASoldOutGoodKeepsItsCount() {
        ShopCarActivity car = open(ShopCarActivity.class, null);
        final RecyclerView list = fragments(car, MallShopCarFragment.class).get(0).getView().findViewById(R.id.rv);
        waitForRows(list, 2);

        // Tapping the count opens a dialog; the number entered there is stored once ensure is
        // pressed.
        click(row(list, 0).findViewById(R.id.et_number));
        Dialog count = latestDialog();
        ((EditText) count.findViewById(R.id.et_num)).setText("4");
        click(count.findViewById(R.id.ensure));
        waitUntil("count 4 stored", () -> "4".equals(record("mallCart", "scgId", "cg-2").getString("scgGoodCount")));

        // the good sells out while it is in the cart: the raise is refused and the line keeps its count
        record("mallGood", "gsiId", "mg-2").getJSONObject("baseInfo").put("mgiStockCount", 0);
        click(row(list, 0).findViewById(R.id.iv_add));
        waitForToast("暂无库存，无法修改购物车数量");
        settle();
        assertEquals("4", text(row(list, 0).findViewById(R.id.et_number)));
    }

    @Test
    public void checkout_withTheDefaultAddress_submitsTheOrder_andOpensPayment() {
        ShopCarActivity car = open(ShopCarActivity.class, null);
        RecyclerView list = fragments(car, MallShopCarFragment.class).get(0).getView().findViewById(R.id.rv);
        waitForRows(list, 2);
        // Only cg-1 (row 1) is checked, so checkout passes just that line's id to
        // EnsureOrderActivity.
        click(row(list, 1).findViewById(R.id.cb_check));
        click(car.findViewById(R.id.tv_jiesuan));
        Intent ensureIntent = nextStarted(EnsureOrderActivity.class);
        assertEquals("cg-1", ensureIntent.getStringExtra("cartGoodsId"));

        EnsureOrderActivity ensure = open(EnsureOrderActivity.class, ensureIntent);
        // The total includes postage, which is 0.00 here because this good ships free.
        waitForText(ensure, R.id.tv_money, "68.00元(含运费0.00元)");
        waitForText(ensure, R.id.tv_name, "张丽");
        // The referrer field shows a masked code, yet the order stores the full RC2024, so the
        // real code stays behind the mask.
        assertEquals("RC****", ((EditText) ensure.findViewById(R.id.et_tuijian)).getText().toString());
        click(ensure.findViewById(R.id.tv_submit));

        waitUntil("order stored", () -> record("mallOrder", "cartGoodsId", "cg-1") != null);
        JSONObject order = record("mallOrder", "cartGoodsId", "cg-1");
        assertEquals("addr-0001", order.getString("addressId"));
        assertEquals("RC2024", order.getString("gsoRefereeCode"));
        Intent pay = nextStarted(OrderPayActivity.class);
        // Payment opens with type 6 and the order's unifiedOrderNo as orderId.
        assertEquals(6, pay.getIntExtra("type", -1));
        assertEquals(order.getString("unifiedOrderNo"), pay.getStringExtra("orderId"));
    }

    @Test
    public void checkout_withoutAnAddressOrWithAnUnknownReferrer_showsWhatTheCodeShows() {
        EnsureOrderActivity ensure = open(EnsureOrderActivity.class,
                new Intent().putExtra("cartGoodsId", "cg-1").putExtra("groupFlag", "SELECTION"));
        // before the default address has come (it is asked for after 500 ms)
        click(ensure.findViewById(R.id.tv_submit));
        // The submit comes before the address has loaded, so it is refused with a toast.
        assertEquals("请设置收货地址", toast());

        waitForText(ensure, R.id.tv_name, "张丽");
        ((EditText) ensure.findViewById(R.id.et_tuijian)).setText("NOPE01");
        click(ensure.findViewById(R.id.tv_submit));
        // The dialog is matched by its msg view, so a different latest dialog does not count as
        // the referrer question.
        waitUntil("the referrer dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.msg) != null;
            }
        });
        Dialog referer = ShadowDialog.getLatestDialog();
        assertEquals("推荐码不存在，是否继续提交订单？", text(referer.findViewById(R.id.msg)));
        // While the question is still open, no order has been stored.
        assertNull(record("mallOrder", "cartGoodsId", "cg-1"));
    }

    @Test
    public void orders_listed_openTheDetail_andReceiptIsConfirmed() {
        OrderListActivity orders = open(OrderListActivity.class, null);
        RecyclerView list = orders.findViewById(R.id.rv_order);
        waitForRows(list, 3);
        // Row 0 is the unpaid order, row 1 a paid order that has been sent.
        assertTrue(texts(row(list, 0)).contains("需付款:68.00元"));

        // a paid, sent order's detail: its express and 确认收货, no payment
        click(row(list, 1));
        OrderInfoActivity sent = open(OrderInfoActivity.class, nextStarted(OrderInfoActivity.class));
        waitForText(sent, R.id.tv_state, "已发货");
        assertTrue(texts(sent).containsAll(java.util.Arrays.asList("顺丰速运", "确认收货")));
        assertFalse(texts(sent).contains("去支付"));

        // Confirming receipt from the list row, through the dialog's right button, sets the
        // order's gsoSendStatus to RECEIVED on the server.
        click(row(list, 1).findViewById(R.id.ensure));
        click(latestDialog().findViewById(R.id.btn_dialog_right));
        waitUntil("receipt stored", () -> "RECEIVED".equals(record("mallOrder", "gsoOrderNo", "MO202405030002").getString("gsoSendStatus")));

        click(row(list, 0));
        Intent infoIntent = nextStarted(OrderInfoActivity.class);
        assertEquals("MO202405050001", infoIntent.getStringExtra("orderNo"));
        OrderInfoActivity info = open(OrderInfoActivity.class, infoIntent);
        waitForText(info, R.id.tv_state, "待支付");
        assertEquals("需付款:68.00元", text(info, R.id.tv_order_price));
        assertTrue(texts(info).contains("去支付"));
        click(info.findViewById(R.id.btn_order_price));
        Intent pay = nextStarted(OrderPayActivity.class);
        // Payment gets the order's unified number, which differs from the orderNo the detail was
        // opened with.
        assertEquals("UMO202405050001", pay.getStringExtra("orderId"));
    }

    @Test
    public void searchHistory_keepsOneRowAKeyword_andShowsTheTenNewest() {
        MallSearchDao history = new MallSearchDao(org.robolectric.RuntimeEnvironment.getApplication());
        // Clearing first means earlier history cannot change the count or the order.
        history.clear();
        // Twelve keywords with times one minute apart; %02d pads the minutes so every timestamp
        // has the same width.
        for (int i = 1; i <= 12; i++) {
            history.insertOrUpdate(new com.raldeno.maternitymatron_inhabitant.bean.StrTimePair("词" + i, String.format("2024-05-01 10:%02d:00", i)));
        }
        // Re-inserting 词1 with a later time updates its row instead of adding a second one, so
        // twelve rows remain.
        history.insertOrUpdate(new com.raldeno.maternitymatron_inhabitant.bean.StrTimePair("词1", "2024-05-01 11:00:00"));
        List<com.raldeno.maternitymatron_inhabitant.bean.StrTimePair> shown = history.select();
        // Only ten are shown, newest first: 词1 (updated), then 词12 down to 词4, so the two oldest,
        // 词2 and 词3, drop out.
        assertEquals(10, shown.size());
        assertEquals("词1", shown.get(0).getStr());
        assertEquals("词12", shown.get(1).getStr());
        assertEquals("词4", shown.get(9).getStr());
    }

    @Test
    public void search_listsTheMatchingGoods_andKeepsTheKeyword() {
        SearchActivity search = open(SearchActivity.class, null);
        ((EditText) search.findViewById(R.id.et_search)).setText("米粉");
        // The title's right button runs the search; the keyword goes to mall/sale/good/list, and
        // only the rice-flour good matches.
        click(search.findViewById(R.id.title_right));
        final RecyclerView goods = search.findViewById(R.id.rv_goods);
        waitUntil("the matching good", () -> texts(row(goods, 0)).contains("婴儿有机米粉 258g"));
        assertEquals(1, ((BaseQuickAdapter) goods.getAdapter()).getData().size());
        assertEquals("米粉", server.store().lastParams("mall/sale/good/list").get("keyword"));
        // The search also writes the keyword to MallSearchDao, where it becomes the newest history
        // entry.
        assertEquals("米粉", new MallSearchDao(search).select().get(0).getStr());

        // A fresh SearchActivity reads the same DAO, so the kept keyword shows in its history
        // list.
        SearchActivity again = open(SearchActivity.class, null);
        RecyclerView history = again.findViewById(R.id.rv_history);
        assertEquals("米粉", new MallSearchDao(again).select().get(0).getStr());
        assertTrue(history.getAdapter().getItemCount() >= 1);
    }
}
