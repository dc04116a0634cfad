/*
 * Drives OrderPayActivity under Robolectric for each order type, checking its title and button
 * text, the prepay request each route sends, and what follows choosing WeChat, Alipay or the
 * balance. Every test begins in setUp, which calls start(MOTHER) and keeps the StubServer it
 * returns, then opens the pay screen through openPay with one fixed amount. WeChat's answer is fed
 * by calling WXPayEntryActivity.onResp directly. The server's later payment state is changed with
 * markPaid or a loaded route override, so the result screen OrderPayHandleActivity can be checked
 * both while processing and after completion or failure. Every wait goes through the shared
 * helpers, which run the main looper until the server's answers arrive.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.balance_module.BalanceSetPwdActivity;
import com.raldeno.maternitymatron_inhabitant.balance_module.dialog.FingerprintDialogFragment;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.raldeno.maternitymatron_inhabitant.wxapi.WXPayEntryActivity;
import com.raldeno.stubserver.StubServer;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.Map;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static com.raldeno.maternitymatron_inhabitant.mall_module.ShopTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying an order of each kind by WeChat, Alipay or the balance. Nothing is paid here (no
 * wallet app, and the stand-in never takes money) unless the test's own call says so.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    /**
     * The server that start returns, kept so tests can read its store's last request parameters or
     * change what it answers.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Runs before every test, so each test begins with the server start gives for MOTHER;
        // balance_withoutAPayPassword_offersToSetOne calls start again with FATHER.
        server = start(MOTHER);
    }

    /**
     * Builds the intent OrderPayActivity opens with: useMoney is always 68.00, so every pay button
     * shows that amount, while type picks the title and the prepay endpoint.
     */
    private static OrderPayActivity openPay(int type, String orderId) {
        return open(OrderPayActivity.class, new Intent()
                .putExtra("useMoney", "68.00").putExtra("orderId", orderId).putExtra("type", type));
    }

    @Test
    public void eachKindOfOrder_hasItsTitle_andEachRouteAsksItsOwnEndpointForWeChatPay_andStaysUnpaid() {
        // Each pair is an order-type constant and the title it must show; TYPE_ORDER and
        // TYPE_ORDER_ALT expect the same title.
        Object[][] titles = {
                {OrderPayActivity.TYPE_ORDER, "订单支付"}, {OrderPayActivity.TYPE_QUESTION, "提问支付"},
                {OrderPayActivity.TYPE_SERVICE, "服务支付"}, {OrderPayActivity.TYPE_ORDER_ALT, "订单支付"},
                {OrderPayActivity.TYPE_SIGN_UP, "报名支付"}, {OrderPayActivity.TYPE_DEPOSIT, "押金支付"},
                {OrderPayActivity.TYPE_APPOINTMENT, "预约支付"},
        };
        for (Object[] kind : titles) {
            // A new activity is built for each type, and the order id only has to differ per type,
            // so the type's value is appended to order-of-type-.
            OrderPayActivity pay = openPay((Integer) kind[0], "order-of-type-" + kind[0]);
            assertEquals(kind[1], text(pay, R.id.tv_title));
            // The button label matches the useMoney extra, so every type shows the same 68.00.
            assertEquals("确认支付(¥68.00)", text(pay, R.id.btn_pay));
        }
        // exchange orders, question orders, and every other kind through the unified order
        Object[][] routes = {
                {OrderPayActivity.TYPE_ORDER, "user/exchange/order/pay/prepay", "orderId"},
                {OrderPayActivity.TYPE_QUESTION, "question/order/pay/pre", "orderNo"},
                {OrderPayActivity.TYPE_SERVICE, "unified/order/pay/pre", "unifiedOrderNo"},
        };
        // The third entry of each route is the parameter name that must carry the order id on that
        // path, and it differs per route: orderId, orderNo or unifiedOrderNo.
        for (Object[] route : routes) {
            String orderId = "order-of-type-" + route[0];
            final OrderPayActivity pay = openPay((Integer) route[0], orderId);
            // WeChat has to be chosen before paying, because a bare tap on the pay button takes
            // the balance route and opens the password dialog, as
            // balance_withThePayPassword_isRefusedWithoutMoneyTaken shows.
            click(pay.findViewById(R.id.rb_wx_pay));
            click(pay.findViewById(R.id.btn_pay));
            // waitForCall gives back the parameters of the latest call to that path, so the order
            // id must arrive under the route's own key.
            Map<String, String> asked = waitForCall((String) route[1]);
            assertEquals(orderId, asked.get(route[2]));
            assertEquals("WXPAY", asked.get("payAway"));
            // payReady turning true shows the prepay answer was handled; the lambda reads the
            // field on every looper step, which is why pay is final.
            waitUntil("answer handled", () -> pay.payReady);
            // settle lets any follow-up requests finish without moving the clock, so the checks
            // below see the state after all answers, not one taken mid-answer.
            settle();
            // no wallet app answers: the screen stays, nothing goes on to the outcome
            assertFalse(pay.isFinishing());
            // Null means no activity at all was started, whether the result screen or any other.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void weChatsResult_isHandedOnByWXPayEntry_andTheOutcomeFollowsTheServer() {
        // The pay screen is opened first because the WeChat answer below finishes it and takes its
        // order id for the intent it starts.
        OrderPayActivity pay = openPay(OrderPayActivity.TYPE_ORDER_ALT, "UMO202405050001");
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, null);
        PayResp paid = new PayResp();
        // errCode 0 is the success case; the -2 case is covered in
        // weChatCancelled_closesTheEntryWithTheCodesToast.
        paid.errCode = 0;
        entry.onResp(paid);
        assertTrue(pay.isFinishing());
        assertTrue(entry.isFinishing());
        // The started intent carries the pay screen's order number and WXPAY, which shows both
        // screens refer to the same order.
        Intent outcomeIntent = nextStarted(OrderPayHandleActivity.class);
        assertEquals("UMO202405050001", outcomeIntent.getStringExtra("orderNo"));
        assertEquals("WXPAY", outcomeIntent.getStringExtra("payString"));

        // Opened by hand from the captured intent, since Robolectric records started activities
        // but does not launch them.
        OrderPayHandleActivity outcome = open(OrderPayHandleActivity.class, outcomeIntent);
        assertEquals("支付处理中....", text(outcome, R.id.tv_status));
        // The result screen asks for the payment state under unifiedOrderNo as soon as it opens.
        assertEquals("UMO202405050001", waitForCall("unified/order/pay/info").get("unifiedOrderNo"));
        // settle is used rather than a wait, because the point is that the status stays unchanged
        // once every answer is in, and a wait for a change could not show that.
        settle();
        // the stand-in says unpaid: still processing
        assertEquals("支付处理中....", text(outcome, R.id.tv_status));

        // waitForText moves the main clock, so a timed repeat of the info request can go out and
        // see the state markPaid set.
        markPaid(server);
        waitForText(outcome, R.id.tv_status, "支付完成");
        // Tapping the right-hand title button sends the result broadcast and closes the screen.
        click(outcome.findViewById(R.id.tv_right));
        Intent result = null;
        // The loop runs to the end, so if the action was broadcast more than once, the last
        // broadcast is the one checked.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (PayResultReceiver.ACTION.equals(sent.getAction())) {
                result = sent;
            }
        }
        // The broadcast carries the pay screen's order type, TYPE_ORDER_ALT, passed through the
        // result screen.
        assertEquals(OrderPayActivity.TYPE_ORDER_ALT, result.getIntExtra("type", -1));
        assertTrue(outcome.isFinishing());
    }

    @Test
    public void aPaymentTheServerCallsFailed_showsTheFailure_andLetsTheUserLeave() {
        // Loads a route override under PAID so that the info route answers with payStatus FAILD,
        // which the result screen shows as failure.
        server.store().load(PAID, "{\"routes\": {\"unified/order/pay/info\": {\"op\": \"value\", \"info\": {\"payStatus\": \"FAILD\"}}}}");
        // The intent is built by hand with orderNo, orderType and payString, so no pay screen or
        // WeChat step is needed.
        OrderPayHandleActivity outcome = open(OrderPayHandleActivity.class, new Intent()
                .putExtra("orderNo", "UMO202405050001").putExtra("orderType", OrderPayActivity.TYPE_ORDER_ALT)
                .putExtra("payString", "WXPAY"));
        waitForText(outcome, R.id.tv_status, "支付处理失败");
        // Besides the status text, the error message block must be visible.
        assertEquals(View.VISIBLE, outcome.findViewById(R.id.ll_error_msg).getVisibility());
        // Back must still close the screen after a failure, so the user can leave.
        outcome.onBackPressed();
        assertTrue(outcome.isFinishing());
    }

    @Test
    public void weChatCancelled_closesTheEntryWithTheCodesToast() {
        OrderPayActivity pay = openPay(OrderPayActivity.TYPE_ORDER_ALT, "UMO202405050001");
        // payReady is set false first, so the assertion below proves the cancel answer re-enables
        // paying rather than the field having been true all along.
        pay.payReady = false;
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, null);
        PayResp cancelled = new PayResp();
        // -2 is the user-cancel code; with it the entry shows its toast.
        cancelled.errCode = -2;
        entry.onResp(cancelled);
        assertEquals("用户取消", toast());
        assertTrue(pay.payReady);
        // Unlike on success, the pay screen stays open for another try and only the entry closes.
        assertFalse(pay.isFinishing());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void alipay_answersNotPaid() {
        // TYPE_SERVICE goes through the unified prepay path, which is where the payAway check
        // reads.
        OrderPayActivity pay = openPay(OrderPayActivity.TYPE_SERVICE, "UMS-1");
        click(pay.findViewById(R.id.rb_ali_pay));
        click(pay.findViewById(R.id.btn_pay));
        assertEquals("ALIPAY", waitForCall("unified/order/pay/pre").get("payAway"));
        // With no wallet app to take the order, the attempt ends in a failure toast and paying is
        // enabled again.
        waitForToast("支付失败");
        assertTrue(pay.payReady);
        assertFalse(pay.isFinishing());
    }

    @Test
    public void balance_withThePayPassword_isRefusedWithoutMoneyTaken() {
        // No method is tapped, so the pay button takes the balance route and shows the password
        // dialog tagged payDialogFragment.
        final OrderPayActivity pay = openPay(OrderPayActivity.TYPE_ORDER_ALT, "UMO202405050001");
        click(pay.findViewById(R.id.btn_pay));
        DialogFragment passwordDialog = dialogFragment(pay, "payDialogFragment");
        View keyboard = passwordDialog.getView().findViewById(R.id.ckv);
        // 000000 brings up the wrong-password prompt, which is shown as a child of the password
        // dialog under the tag dialogFragment.
        typeOnKeyboard(keyboard, "000000");
        final DialogFragment retry = passwordDialog;
        // The prompt lives in the password dialog's child fragment manager, so the activity's
        // manager would not find it; retry is a final copy for the lambda.
        waitUntil("the wrong-password prompt", () -> retry.getChildFragmentManager().findFragmentByTag("dialogFragment") != null);
        DialogFragment wrong = (DialogFragment) retry.getChildFragmentManager().findFragmentByTag("dialogFragment");
        // settle lets the prompt finish showing before its content is read.
        settle();
        assertEquals("输入密码有误", text(wrong.getDialog().findViewById(R.id.tv_dialog_content)));
        // The same keyboard view is typed on again below, so the password dialog stays open after
        // the prompt is dismissed.
        click(wrong.getDialog().findViewById(R.id.btn_dialog_left));

        typeOnKeyboard(keyboard, "123456");
        // The right password leads to a voucher request with PASSWORD_PAY and then a prepay with
        // YEPAY; the order is still reported unpaid because the server never takes money here.
        Map<String, String> voucher = waitForCall("user/balance/pay/voucher");
        assertEquals("PASSWORD_PAY", voucher.get("voucherType"));
        // This is read without waiting because the prepay request has already gone out by the time
        // the voucher call is seen.
        assertEquals("YEPAY", server.store().lastParams("unified/order/pay/pre").get("payAway"));
        waitForToast("订单未支付");
        assertFalse(pay.isFinishing());
    }

    @Test
    public void balance_withoutAPayPassword_offersToSetOne() {
        // start runs again with FATHER, replacing setUp's user with one whose balance has no pay
        // password.
        start(FATHER);
        OrderPayActivity pay = openPay(OrderPayActivity.TYPE_ORDER_ALT, "UMO-9");
        click(pay.findViewById(R.id.btn_pay));
        DialogFragment setIt = dialogFragment(pay, "dialogFragment");
        assertEquals("您暂未设余额支付密码", text(setIt.getDialog().findViewById(R.id.tv_dialog_content)));
        click(setIt.getDialog().findViewById(R.id.btn_dialog_left));
        // Confirming the prompt opens the set-password screen with type 1.
        assertEquals(1, nextStarted(BalanceSetPwdActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void balance_onADeviceWithAFingerprint_asksForTheFinger_thenAllowsThePassword() {
        Application app = RuntimeEnvironment.getApplication();
        // Before the pay screen opens, the device is made to report fingerprint hardware, two
        // enrolled prints and a secure keyguard.
        ShadowFingerprintManager finger = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        finger.setIsHardwareDetected(true);
        finger.setDefaultFingerprints(2);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        // Turns finger pay on by setting isOpenFinger to Y on MOTHER's payPassword record.
        record("payPassword", "userId", MOTHER).put("isOpenFinger", "Y");

        OrderPayActivity pay = openPay(OrderPayActivity.TYPE_ORDER_ALT, "UMO202405050001");
        click(pay.findViewById(R.id.btn_pay));
        DialogFragment fingerDialog = dialogFragment(pay, "fingerDialogFragment");
        assertTrue(fingerDialog instanceof FingerprintDialogFragment);
        // The link to the password closes the finger route, and the password dialog must then
        // appear.
        click(fingerDialog.getView().findViewById(R.id.tv_go_pwd));
        dialogFragment(pay, "payDialogFragment");
    }
}
