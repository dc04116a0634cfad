/*
 * Drives the nearby-shop screens under Robolectric against a StubServer started for MOTHER, and
 * checks both what each activity shows and what the server received or stored. Each test opens an
 * activity with the extras an earlier screen would pass. It then waits for asynchronous loads to
 * fill views and RecyclerViews, clicks through, and checks the Intent that started the next screen
 * before opening that screen by hand. The server field is reassigned before every test. The
 * appointment and favourite checks read the store's shopAppointment and favourite records to
 * confirm what was written.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static com.raldeno.maternitymatron_inhabitant.mall_module.ShopTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Nearby shops — the list with its banners, a shop's detail with its top package and
 * cases, a case's pictures, the shop's packages and one package's detail, then an appointment
 * submitted, looked at and changed.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyShopTest {

    /**
     * Handle to the server from setUp; tests use its store to read the parameters of the last call
     * on a route and the records it keeps.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Runs before each test. The tests take MOTHER as the signed-in user when they check
        // userId fields and the collected marker on shop 2.
        server = start(MOTHER);
    }

    /**
     * Opens a shop's detail directly and returns only once the data has loaded, so callers can
     * click at once.
     */
    private static NearbyShopDetailActivity openShop(String shopId) {
        NearbyShopDetailActivity detail = open(NearbyShopDetailActivity.class,
                new Intent().putExtra("shopId", shopId));
        // Readiness is tied to the address of the stored shop record whose siId matches, so the
        // helper needs no per-shop text of its own.
        waitForText(detail, R.id.tv_shop_address, record("shop", "siId", shopId).getString("siAddress"));
        return detail;
    }

    @Test
    public void shopList_withBanners_thenAShopsDetail_topPackage_andACasesPictures() {
        NearbyShopMainActivity main = open(NearbyShopMainActivity.class, null);
        RecyclerView shops = main.findViewById(R.id.rv_nearby_shop);
        waitForRows(shops, 4); // the banner header and 3 shops
        // Reads the last carousel/list call the server received, pinning the position parameter
        // the list screen sends for its banners.
        assertEquals("M", server.store().lastParams("carousel/list").get("position"));
        // Row 0 is the banner header, so shop rows start at index 1; the first shop row must show
        // its name and its tags joined by four spaces.
        List<String> first = texts(row(shops, 1));
        assertTrue(first.toString(), first.contains("贝贝母婴摄影馆"));
        assertTrue(first.contains("满月照    孕妇照    全家福"));
        assertTrue(texts(row(shops, 3)).contains("小脚丫游泳馆"));
        assertTrue(texts(row(shops, 2)).contains("已收藏")); // the mother has collected shop 2

        // Clicking a shop row starts the detail; nextStarted hands back that Intent so its shopId
        // extra can be checked before the detail is opened with it.
        click(row(shops, 1));
        Intent next = nextStarted(NearbyShopDetailActivity.class);
        assertEquals("shop-1", next.getStringExtra("shopId"));
        NearbyShopDetailActivity detail = open(NearbyShopDetailActivity.class, next);
        waitForText(detail, R.id.tv_title, "贝贝母婴摄影馆");
        // The detail shows the shop's top package name and price, and shop-1 starts uncollected,
        // unlike shop 2 in the list.
        assertEquals("满月宝宝写真", text(detail, R.id.tv_item_name));
        assertEquals("¥399", text(detail, R.id.tv_item_price));
        assertEquals("收藏", text(detail, R.id.tv_collection_status));
        // Two mark rows and two case rows must load before a case can be clicked.
        waitForRows((RecyclerView) detail.findViewById(R.id.rv_item_marks), 2);
        RecyclerView cases = detail.findViewById(R.id.rv_cases);
        waitForRows(cases, 2);
        assertTrue(texts(row(cases, 1)).contains("海边孕妇照"));

        // Clicking the first case starts its detail, which must show three picture rows.
        click(row(cases, 0));
        Intent caseIntent = nextStarted(NearbyShopCaseDetailActivity.class);
        NearbyShopCaseDetailActivity caseDetail = open(NearbyShopCaseDetailActivity.class, caseIntent);
        assertEquals("双胞胎满月照", text(caseDetail, R.id.tv_title));
        waitForRows((RecyclerView) caseDetail.findViewById(R.id.rv_case_pic), 3);
        // Checks the last shop/image/list call rather than the view, so the targetId and type the
        // case screen sends are pinned down.
        assertEquals("case-101", server.store().lastParams("shop/image/list").get("targetId"));
        assertEquals("C", server.store().lastParams("shop/image/list").get("type"));
    }

    @Test
    public void collectingAShop_onItsDetail_isKeptByTheServer() {
        // Toggles the collected state twice on shop-1. The first click must create a favourite
        // record with MOTHER as userId and type S; the second must remove it, so record returns
        // null.
        NearbyShopDetailActivity detail = openShop("shop-1");
        assertEquals("收藏", text(detail, R.id.tv_collection_status));
        click(detail.findViewById(R.id.tv_collection_status));
        // Waits for the label before reading the store, because the write goes through a request
        // and may not have landed when the click returns.
        waitForText(detail, R.id.tv_collection_status, "已收藏");
        JSONObject kept = record("favourite", "targetId", "shop-1");
        assertEquals(MOTHER, kept.getString("userId"));
        assertEquals("S", kept.getString("type"));
        click(detail.findViewById(R.id.tv_collection_status));
        waitForText(detail, R.id.tv_collection_status, "收藏");
        assertNull(record("favourite", "targetId", "shop-1"));
    }

    @Test
    public void aShopsPackages_andOnePackagesDetail() {
        NearbyShopDetailActivity detail = openShop("shop-1");
        // The all-packages link must pass the shop's phone number on as callPhone.
        click(detail.findViewById(R.id.ll_all_package));
        Intent all = nextStarted(NearbyShopAllPackagesActivity.class);
        assertEquals("025-83330001", all.getStringExtra("callPhone"));
        NearbyShopAllPackagesActivity packages = open(NearbyShopAllPackagesActivity.class, all);
        RecyclerView list = packages.findViewById(R.id.rv_all_package);
        // Three package rows are expected; clicking row 1 must start the package detail with
        // packageId pk-102.
        waitForRows(list, 3);
        assertTrue(texts(row(list, 2)).contains("百天全家福"));

        click(row(list, 1));
        Intent one = nextStarted(NearbyShopTopPackageDetailActivity.class);
        assertEquals("pk-102", one.getStringExtra("packageId"));
        NearbyShopTopPackageDetailActivity pkg = open(NearbyShopTopPackageDetailActivity.class, one);
        waitForText(pkg, R.id.tv_package_name, "孕妇大肚照");
        // The screen formats the price with a currency sign and the original price with a label
        // prefix. Marks and detail pictures are added as LinearLayout children, two of each here.
        assertEquals("¥699", text(pkg, R.id.tv_price));
        assertEquals("原价:999", text(pkg, R.id.tv_original_price));
        assertEquals(2, ((LinearLayout) pkg.findViewById(R.id.ll_marks)).getChildCount());
        assertEquals(2, ((LinearLayout) pkg.findViewById(R.id.ll_detail_pic)).getChildCount());
    }

    /** Picks a day in the date dialog the time row opens. */
    private static void pickDay(SubmitAppointmentActivity form, int daysAhead) {
        // Clicking the time row must leave a DatePickerDialog as the latest dialog; the cast fails
        // the test if another kind of dialog appears.
        click(form.findViewById(R.id.tv_time));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The day is counted from today, so the test holds on any run date. Calendar.add rolls
        // over month and year ends, so daysAhead 3 on the 30th of a 31-day month gives the 2nd of
        // the next.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        // Calendar.MONTH is zero-based, the same base updateDate takes, so it is passed unchanged.
        picker.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button fires the dialog's date listener, which fills tv_time; later checks
        // compare that text with the stored saComeTime.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void anAppointmentForAPackage_isSubmitted_andItsDetailShows() {
        // Opens the package detail directly with the extras the packages screen would pass.
        NearbyShopTopPackageDetailActivity pkg = open(NearbyShopTopPackageDetailActivity.class,
                new Intent().putExtra("packageId", "pk-101").putExtra("callPhone", "025-83330001"));
        waitForText(pkg, R.id.tv_package_name, "满月宝宝写真");
        // The appointment row opens the submit form, which must list the package it came from as
        // its single chosen row.
        click(pkg.findViewById(R.id.rl_appointment));
        SubmitAppointmentActivity form = openNext(SubmitAppointmentActivity.class);
        assertEquals("立即预约", text(form, R.id.tv_title));
        RecyclerView chosen = form.findViewById(R.id.rv_package);
        waitForRows(chosen, 1);
        assertTrue(texts(row(chosen, 0)).contains("满月宝宝写真"));

        ((EditText) form.findViewById(R.id.et_name)).setText("李小花");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000002");
        ((EditText) form.findViewById(R.id.et_des)).setText("周末上午");
        pickDay(form, 3);
        // With name, phone, note and a date filled, submitting must show the success toast and
        // start the appointment detail.
        click(form.findViewById(R.id.tv_submit));
        waitForToast("预约成功");
        Intent next = nextStarted(NearbyShopAppointmentDetailActivity.class);
        // The newest shopAppointment record is taken as the one just saved. Its saId must match
        // the appointmentId handed to the detail, and its shop and user ids must be shop-1 and
        // MOTHER.
        List<JSONObject> saved = server.store().records("shopAppointment");
        JSONObject appointment = saved.get(saved.size() - 1);
        assertEquals(appointment.getString("saId"), next.getStringExtra("appointmentId"));
        assertEquals("shop-1", appointment.getString("saSiId"));
        assertEquals(MOTHER, appointment.getString("saUserId"));
        // Compares against the form's own time text, so the check does not depend on the date
        // format the form uses.
        assertEquals(text(form, R.id.tv_time), appointment.getString("saComeTime"));

        // The detail loads the appointment back from the server and must show the entered fields
        // and the one package.
        NearbyShopAppointmentDetailActivity look = open(NearbyShopAppointmentDetailActivity.class, next);
        waitForText(look, R.id.tv_name, "李小花");
        waitForText(look, R.id.tv_shop_name, "贝贝母婴摄影馆");
        assertEquals("13900000002", text(look, R.id.tv_phone));
        assertEquals("周末上午", text(look, R.id.tv_des));
        RecyclerView packages = look.findViewById(R.id.rv_package);
        waitForRows(packages, 1);
        assertTrue(texts(row(packages, 0)).contains("满月宝宝写真"));
    }

    @Test
    public void theForm_checksNamePhoneAndTime_beforeSendingAnything() {
        // Each submit stops at the first failing check, in this order: empty name, one-character
        // name, empty phone, five-digit phone, then missing time, which is reported by toast
        // rather than a field error.
        SubmitAppointmentActivity form = open(SubmitAppointmentActivity.class,
                new Intent().putExtra("shopId", "shop-2").putExtra("type", SubmitAppointmentActivity.TYPE_SUBMIT));
        EditText name = form.findViewById(R.id.et_name);
        EditText phone = form.findViewById(R.id.et_phone);
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请输入姓名", name.getError().toString());
        name.setText("李");
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请输入真实姓名", name.getError().toString());
        name.setText("李小花");
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请输入您的手机号", phone.getError().toString());
        phone.setText("12345");
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请输入正确手机号", phone.getError().toString());
        phone.setText("13900000002");
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请选择到店时间", toast());
        // Lets pending work run first, so a late request would still be recorded; the null from
        // lastParams then means no submit call was made.
        settle();
        assertNull(server.store().lastParams("shop/appointement/submit"));
    }

    @Test
    public void anAppointment_canBeChanged() {
        // TYPE_MODIFY with an appointmentId makes the form load the existing appointment. Waiting
        // on the name confirms the load before the title, time and the two chosen packages are
        // read.
        SubmitAppointmentActivity form = open(SubmitAppointmentActivity.class,
                new Intent().putExtra("appointmentId", "sa-0001").putExtra("shopId", "shop-1")
                        .putExtra("type", SubmitAppointmentActivity.TYPE_MODIFY));
        waitForText(form, R.id.et_name, "王小丽");
        assertEquals("修改预约", text(form, R.id.tv_title));
        assertEquals("2024-06-01", text(form, R.id.tv_time));
        RecyclerView chosen = form.findViewById(R.id.rv_package);
        waitForRows(chosen, 2);
        assertTrue(texts(row(chosen, 1)).contains("百天全家福"));

        ((EditText) form.findViewById(R.id.et_name)).setText("王丽");
        // The minus button on row 1 drops the second package, leaving pk-101 as the only package
        // sent with the change.
        click(row(chosen, 1).findViewById(R.id.iv_item_minus));
        pickDay(form, 5);
        click(form.findViewById(R.id.tv_submit));
        waitForToast("修改成功");
        nextStarted(NearbyShopAppointmentDetailActivity.class);
        // The record with the same saId is updated in place with the new name, the picked time and
        // a one-element packages array.
        JSONObject changed = record("shopAppointment", "saId", "sa-0001");
        assertEquals("王丽", changed.getString("saName"));
        assertEquals(text(form, R.id.tv_time), changed.getString("saComeTime"));
        assertEquals(1, changed.getJSONArray("packages").size());
        assertEquals("pk-101", changed.getJSONArray("packages").getJSONObject(0).getString("spId"));
    }
}
