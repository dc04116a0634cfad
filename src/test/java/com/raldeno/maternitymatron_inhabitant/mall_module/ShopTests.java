/*
 * Shared setup and input helpers for the mall, shop, payment and wallet tests, built on the
 * AccountTests helpers. start gives each test a reset server with no paid state and a user signed
 * in. markPaid can then be called partway through a test to make the pay-info route report
 * success. typeOnKeyboard clicks the digit keys on the pay-password keyboard.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.stubserver.StubServer;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.freshStart;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.signIn;

/**
 * What the mall, points shop, payment and wallet tests add to login_moudle.AccountTests: the
 * payment's outcome that a test's own call sets, and the digits typed on the pay-password keyboard.
 */
public final class ShopTests {
    /** The data text a test loads when its own call says an order was paid. */
    public static final String PAID = "test-paid.json";

    private ShopTests() {
    }

    /** The server with its seeded records (no order paid) and the given user signed in. */
    public static StubServer start(String userId) {
        // Order matters here. The reset runs first, then PAID is dropped so an earlier test's
        // markPaid can't make this test's orders read as paid, and the sign-in runs last against
        // that state.
        StubServer server = freshStart();
        server.store().drop(PAID);
        signIn(userId);
        return server;
    }

    /** The test's own call: from now on the stand-in says the order was paid. */
    public static void markPaid(StubServer server) {
        // Loads the PAID data text, whose routes entry makes "unified/order/pay/info" answer with
        // payStatus SUCCESS until start drops it again.
        server.store().load(PAID, "{\"routes\": {\"unified/order/pay/info\": {\"op\": \"value\", \"info\": {\"payStatus\": \"SUCCESS\"}}}}");
    }

    /** Types digits on a CustomKeyboardView (each key is a TextView labelled with its digit). */
    public static void typeOnKeyboard(View keyboard, String digits) {
        ViewGroup keys = keyboard.findViewById(com.raldeno.maternitymatron_inhabitant.R.id.root);
        for (char c : digits.toCharArray()) {
            // Only the direct children of root are scanned. The break stops after the first
            // TextView labelled with the digit, so "11" clicks the 1 key twice, and a digit with
            // no key is skipped without error.
            for (int i = 0; i < keys.getChildCount(); i++) {
                View key = keys.getChildAt(i);
                if (key instanceof TextView && String.valueOf(c).equals(((TextView) key).getText().toString())) {
                    key.performClick();
                    break;
                }
            }
        }
    }
}
