package com.raldeno.maternitymatron_inhabitant.mall_module;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.mall_module.ShopTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the mall — goods by type, a good's detail, the cart, the checkout, the orders and the search. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = start(MOTHER);
    }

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
        final MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        final TabLayout tabs = mall.findViewById(R.id.tabLayout);
        waitUntil("the types as tabs", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tabs.getTabCount() == 5;
            }
        });
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("收藏", tabs.getTabAt(1).getText());
        assertEquals("奶粉辅食", tabs.getTabAt(2).getText());

        RecyclerView recommended = fragments(mall, MallGoodsFragment.class).get(0).getRv();
        waitForRows(recommended, 3);
        assertTrue(texts(row(recommended, 0)).contains("婴儿有机米粉 258g"));
        assertTrue(texts(row(recommended, 0)).contains("¥68.00"));

        tabs.getTabAt(2).select();
        waitUntil("the 奶粉辅食 page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragments(mall, MallGoodsFragment.class).size() >= 3;
            }
        });
        RecyclerView milk = fragments(mall, MallGoodsFragment.class).get(2).getRv();
        waitForRows(milk, 2);
        assertEquals("mt-1", server.store().lastParams("mall/sale/good/list").get("firstLevelType"));

        row(recommended, 0).performClick();
        Intent detailIntent = nextStarted(MallGoodsDetailActivity.class);
        assertEquals("mg-1", detailIntent.getStringExtra("goodId"));
        MallGoodsDetailActivity detail = Robolectric.buildActivity(MallGoodsDetailActivity.class, detailIntent).setup().get();
        waitForText(detail, R.id.tv_detail_name, "婴儿有机米粉 258g");
        assertEquals("¥68.00", ((TextView) detail.findViewById(R.id.tv_detail_price)).getText().toString());
        assertEquals("库存：充足", ((TextView) detail.findViewById(R.id.tv_item_stock)).getText().toString());
        assertEquals("邮费：免邮", ((TextView) detail.findViewById(R.id.tv_detail_postage)).getText().toString());
    }

    @Test
    public void addToCart_storesTheLine_andAGoodOutOfStockIsRefused() {
        MallGoodsDetailActivity detail = Robolectric.buildActivity(MallGoodsDetailActivity.class,
                new Intent().putExtra("goodId", "mg-4")).setup().get();
        waitForText(detail, R.id.tv_detail_name, "婴儿棉柔巾 80抽");
        detail.findViewById(R.id.tv_detail_addcar).performClick();
        waitForToast("加入购物车成功");
        JSONObject line = record("mallCart", "scgSaleGoodId", "mg-4");
        assertNotNull(line);
        assertEquals(MOTHER, line.getString("userId"));

        MallGoodsDetailActivity soldOut = Robolectric.buildActivity(MallGoodsDetailActivity.class,
                new Intent().putExtra("goodId", "mg-3")).setup().get();
        waitForText(soldOut, R.id.tv_detail_name, "宝宝益智积木 32粒");
        soldOut.findViewById(R.id.tv_detail_buy).performClick();
        assertEquals("库存不足", toast());
        assertNull(record("mallCart", "scgSaleGoodId", "mg-3"));
    }

    @Test
    public void cart_changesCounts_andRemovesLines() {
        ShopCarActivity car = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        MallShopCarFragment page = fragments(car, MallShopCarFragment.class).get(0);
        RecyclerView list = page.getView().findViewById(R.id.rv);
        waitForRows(list, 2);
        assertTrue(texts(row(list, 0)).contains("婴儿润肤乳 200ml"));

        row(list, 0).findViewById(R.id.iv_add).performClick();
        waitUntil("count 3 stored", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "3".equals(record("mallCart", "scgId", "cg-2").getString("scgGoodCount"));
            }
        });
        row(list, 1).findViewById(R.id.iv_reduce).performClick();
        assertEquals("数量不能小于1哦", toast());

        row(list, 0).findViewById(R.id.cb_check).performClick();
        settle();
        // 45.00 x 3 + postage 8 x 3
        assertEquals("合计:¥159.00", ((TextView) car.findViewById(R.id.tv_total)).getText().toString());

        car.findViewById(R.id.tv_right).performClick();
        Dialog confirm = latestDialog();
        confirm.findViewById(R.id.btn_dialog_right).performClick();
        waitUntil("line removed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return record("mallCart", "scgId", "cg-2") == null;
            }
        });
        assertNotNull(record("mallCart", "scgId", "cg-1"));
    }

    @Test
    public void checkout_withTheDefaultAddress_submitsTheOrder_andOpensPayment() {
        ShopCarActivity car = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        RecyclerView list = fragments(car, MallShopCarFragment.class).get(0).getView().findViewById(R.id.rv);
        waitForRows(list, 2);
        row(list, 1).findViewById(R.id.cb_check).performClick();
        car.findViewById(R.id.tv_jiesuan).performClick();
        Intent ensureIntent = nextStarted(EnsureOrderActivity.class);
        assertEquals("cg-1", ensureIntent.getStringExtra("cartGoodsId"));

        EnsureOrderActivity ensure = Robolectric.buildActivity(EnsureOrderActivity.class, ensureIntent).setup().get();
        waitForText(ensure, R.id.tv_money, "68.00元(含运费0.00元)");
        waitForText(ensure, R.id.tv_name, "张丽");
        assertEquals("RC****", ((EditText) ensure.findViewById(R.id.et_tuijian)).getText().toString());
        ensure.findViewById(R.id.tv_submit).performClick();

        waitUntil("order stored", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return record("mallOrder", "cartGoodsId", "cg-1") != null;
            }
        });
        JSONObject order = record("mallOrder", "cartGoodsId", "cg-1");
        assertEquals("addr-0001", order.getString("addressId"));
        assertEquals("RC2024", order.getString("gsoRefereeCode"));
        Intent pay = nextStartedForResult(ensure, OrderPayActivity.class);
        assertEquals(6, pay.getIntExtra("type", -1));
        assertEquals(order.getString("unifiedOrderNo"), pay.getStringExtra("orderId"));
    }

    @Test
    public void checkout_withoutAnAddressOrWithAnUnknownReferrer_showsWhatTheCodeShows() {
        EnsureOrderActivity ensure = Robolectric.buildActivity(EnsureOrderActivity.class,
                new Intent().putExtra("cartGoodsId", "cg-1").putExtra("groupFlag", "SELECTION")).setup().get();
        // before the default address has come (it is asked for after 500 ms)
        ensure.findViewById(R.id.tv_submit).performClick();
        assertEquals("请设置收货地址", toast());

        waitForText(ensure, R.id.tv_name, "张丽");
        ((EditText) ensure.findViewById(R.id.et_tuijian)).setText("NOPE01");
        ensure.findViewById(R.id.tv_submit).performClick();
        waitUntil("the referrer dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.msg) != null;
            }
        });
        Dialog referer = ShadowDialog.getLatestDialog();
        assertEquals("推荐码不存在，是否继续提交订单？", ((TextView) referer.findViewById(R.id.msg)).getText().toString());
        assertNull(record("mallOrder", "cartGoodsId", "cg-1"));
    }

    @Test
    public void orders_listed_openTheDetail_andReceiptIsConfirmed() {
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.rv_order);
        waitForRows(list, 3);
        assertTrue(texts(row(list, 0)).contains("需付款:68.00元"));

        row(list, 1).findViewById(R.id.ensure).performClick();
        latestDialog().findViewById(R.id.btn_dialog_right).performClick();
        waitUntil("receipt stored", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "RECEIVED".equals(record("mallOrder", "gsoOrderNo", "MO202405030002").getString("gsoSendStatus"));
            }
        });

        row(list, 0).performClick();
        Intent infoIntent = nextStartedForResult(orders, OrderInfoActivity.class);
        assertEquals("MO202405050001", infoIntent.getStringExtra("orderNo"));
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class, infoIntent).setup().get();
        waitForText(info, R.id.tv_state, "待支付");
        assertEquals("需付款:68.00元", ((TextView) info.findViewById(R.id.tv_order_price)).getText().toString());
        info.findViewById(R.id.btn_order_price).performClick();
        Intent pay = nextStartedForResult(info, OrderPayActivity.class);
        assertEquals("UMO202405050001", pay.getStringExtra("orderId"));
    }

    @Test
    public void search_listsTheMatchingGoods_andKeepsTheKeyword() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("米粉");
        search.findViewById(R.id.title_right).performClick();
        RecyclerView goods = search.findViewById(R.id.rv_goods);
        waitForRows(goods, 1);
        settle();
        assertEquals(1, goods.getAdapter().getItemCount());
        assertTrue(texts(row(goods, 0)).contains("婴儿有机米粉 258g"));
        assertEquals("米粉", server.store().lastParams("mall/sale/good/list").get("keyword"));
        assertEquals("米粉", new MallSearchDao(search).select().get(0).getStr());

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = again.findViewById(R.id.rv_history);
        assertEquals("米粉", new MallSearchDao(again).select().get(0).getStr());
        assertTrue(history.getAdapter().getItemCount() >= 1);
    }
}
