/*
 * Tests the wallet screens against the stub server that start(MOTHER) returns, using the shared
 * account and shop helpers to open activities, type, click and wait. Each test drives one screen
 * by its view ids, then checks the server's last call parameters or the store's records, such as
 * bankCard, payPassword and smsCode, to prove what was sent or saved. Several flows hand data from
 * screen to screen through intent extras: the step, type, pwd, bankId and certificate. The tests
 * read those extras with nextStarted and open the next screen themselves with that intent.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.balance_module.dialog.FingerprintDialogFragment;
import com.raldeno.maternitymatron_inhabitant.balance_module.view.PassWordText;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.stubserver.StubServer;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet — the balance and its changes, topping up, withdrawing, the bank cards, the pay
 * password and the fingerprint switch.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = start(MOTHER);
    }

    @Test
    public void theBalanceAndItsChanges() {
        // The seeded account shows a balance of 356.80 and three balance changes, a withdrawal
        // first and a 500.00 change in the third row.
        BalanceManagerActivity wallet = open(BalanceManagerActivity.class, null);
        waitForText(wallet, R.id.tv_balance, "356.80");
        RecyclerView changes = wallet.findViewById(R.id.rv_balance_record);
        waitForRows(changes, 3);
        assertTrue(texts(row(changes, 0)).contains("提现"));
        assertTrue(texts(row(changes, 2)).contains("500.00元"));
        // The top-up control opens PayRechargeActivity.
        click(wallet.findViewById(R.id.tv_recharge));
        nextStarted(PayRechargeActivity.class);
    }

    @Test
    public void topUp_afterTheSignInRanOut_goesOnOnceSignedInAgain() {
        // Clearing the user makes the app act as if the sign-in had expired. The pay button must
        // then show a toast and open LoginActivity instead of submitting.
        MaternityMatronApplicationLike.getInstance().setUser(null);
        PayRechargeActivity topUp = open(PayRechargeActivity.class, null);
        type(topUp, R.id.et_money, "100");
        click(topUp.findViewById(R.id.btn_pay));
        assertEquals("登录失效", toast());
        nextStarted(LoginActivity.class);

        signIn(MOTHER);
        // The same top-up screen is reused after signing in again, so the amount typed before is
        // still in place and is what gets submitted.
        click(topUp.findViewById(R.id.btn_pay));
        assertEquals("100", waitForCall("user/balance/order/submit").get("money"));
    }

    @Test
    public void topUp_needsAnAmount_andIsNotPaidWithoutAWalletApp() {
        PayRechargeActivity topUp = open(PayRechargeActivity.class, null);
        click(topUp.findViewById(R.id.btn_pay));
        // An empty amount is refused on the field itself, and no order is submitted.
        assertEquals("请输入您要充值的金额", ((EditText) topUp.findViewById(R.id.et_money)).getError().toString());
        assertNull(server.store().lastParams("user/balance/order/submit"));

        type(topUp, R.id.et_money, "100");
        click(topUp.findViewById(R.id.btn_pay));
        Map<String, String> asked = waitForCall("user/balance/order/submit");
        assertEquals("100", asked.get("money"));
        // ALIPAY is the method sent when the user picked none. With no wallet app to hand the
        // order to, the payment fails with a toast and the screen stays open.
        assertEquals("ALIPAY", asked.get("payAway"));
        waitForToast("支付失败");
        assertFalse(topUp.isFinishing());
    }

    @Test
    public void withdraw_toTheFirstCard_withThePayPassword() {
        WithdrawCashActivity withdraw = open(WithdrawCashActivity.class, null);
        waitForText(withdraw, R.id.tv_bank_name, "中国银行");
        waitForText(withdraw, R.id.tv_available_cash, "当前可用余额 356.80元");

        // 1000 is more than the available 356.80, so the field shows the low-balance error and no
        // dialog opens.
        type(withdraw, R.id.et_withdraw_money, "1000");
        click(withdraw.findViewById(R.id.btn_withdraw));
        assertEquals("您的账号余额不足!", ((EditText) withdraw.findViewById(R.id.et_withdraw_money)).getError().toString());

        type(withdraw, R.id.et_withdraw_money, "50.255");
        // The amount field keeps at most two decimals by dropping extra digits. So 50.255 becomes
        // 50.25, where rounding would have given 50.26.
        assertEquals("50.25", ((EditText) withdraw.findViewById(R.id.et_withdraw_money)).getText().toString());
        click(withdraw.findViewById(R.id.btn_withdraw));
        // The pay password dialog is found by its fragment tag. Typing six digits on its keyboard
        // submits the withdrawal at once, with no separate confirm step.
        DialogFragment password = dialogFragment(withdraw, "payDialogFragment");
        typeOnKeyboard(password.getView().findViewById(R.id.ckv), "123456");
        Map<String, String> applied = waitForCall("user/balance/cash/apply/voucher");
        // bc-1 is the first card, the one shown as the withdrawal target.
        assertEquals("bc-1", applied.get("bankCardId"));
        assertEquals("50.25", applied.get("cashMoney"));
        assertEquals("PASSWORD_PAY", applied.get("voucherType"));
        nextStarted(WithdrawCashSuccessActivity.class);
        assertTrue(withdraw.isFinishing());

        WithdrawCashRecordActivity records = open(WithdrawCashRecordActivity.class, null);
        RecyclerView list = records.findViewById(R.id.rv_withdraw_record);
        // The new withdrawal comes first in the record list, ahead of the seeded entries.
        waitForRows(list, 3);
        assertTrue(texts(row(list, 0)).contains("50.25元"));
    }

    @Test
    public void bankCards_listAddWithTheLuhnCheck_editAndDelete() {
        BankCardManagementActivity cards = open(BankCardManagementActivity.class, null);
        RecyclerView list = cards.findViewById(R.id.rv_bank_card);
        // Two cards are seeded, and the second is the one later edited through bc-2.
        waitForRows(list, 2);
        assertTrue(texts(row(list, 1)).contains("招商银行"));

        AddAndModifyBankCardActivity add = open(AddAndModifyBankCardActivity.class, null);
        assertEquals("添加银行卡", text(add, R.id.tv_title));
        type(add, R.id.et_bank_card_person, "测试妈妈");
        type(add, R.id.et_bank_name, "工商");
        // A bank name of two characters is below the four-character minimum and is refused before
        // the card number is checked.
        click(add.findViewById(R.id.btn_bank_card));
        assertEquals("银行名字不可少于4个字", ((EditText) add.findViewById(R.id.et_bank_name)).getError().toString());
        type(add, R.id.et_bank_name, "中国工商银行");
        type(add, R.id.et_bank_card_detail_name, "南京鼓楼支行");
        type(add, R.id.et_bank_card_code, "6217000000001234561");
        click(add.findViewById(R.id.btn_bank_card));
        // The two card numbers differ only in their last digit, so it is the check digit alone
        // that decides which one is accepted.
        assertEquals("您输入卡号有误", ((EditText) add.findViewById(R.id.et_bank_card_code)).getError().toString());
        type(add, R.id.et_bank_card_code, "6217000000001234560");
        click(add.findViewById(R.id.btn_bank_card));
        // The card is saved by the server after the click, so the test polls the store's bankCard
        // records by number.
        waitUntil("card added", () -> record("bankCard", "ubiCardNo", "6217000000001234560") != null);
        assertEquals("中国工商银行", record("bankCard", "ubiCardNo", "6217000000001234560").getString("ubiBankName"));

        // Clicking the second row starts the same add screen, carrying that card's id in the
        // bankId extra, and the screen then acts as the editor.
        click(row(list, 1).findViewById(R.id.rl_item_bank_card));
        Intent editIntent = nextStarted(AddAndModifyBankCardActivity.class);
        assertEquals("bc-2", editIntent.getStringExtra("bankId"));
        AddAndModifyBankCardActivity edit = open(AddAndModifyBankCardActivity.class, editIntent);
        assertEquals("修改银行卡", text(edit, R.id.tv_title));
        // The edit screen loads the card from the server, so the test waits for the bank name to
        // fill in before changing the branch.
        waitUntil("the card shown", () -> "招商银行".equals(((EditText) edit.findViewById(R.id.et_bank_name)).getText().toString()));
        type(edit, R.id.et_bank_card_detail_name, "南京河西支行");
        click(edit.findViewById(R.id.btn_bank_card));
        waitUntil("card changed", () -> "南京河西支行".equals(record("bankCard", "ubiId", "bc-2").getString("ubiOpenBank")));

        // Deletes the first card, bc-1, through the confirm dialog's left button, then checks that
        // the store no longer holds it.
        click(row(list, 0).findViewById(R.id.tv_menu_del));
        DialogFragment confirm = dialogFragment(cards, "ClassHomeDialogFragment");
        click(confirm.getDialog().findViewById(R.id.btn_dialog_left));
        waitForToast("删除成功");
        assertNull(record("bankCard", "ubiId", "bc-1"));
    }

    @Test
    public void payPassword_setThenConfirmed_andAMismatchIsRefused() {
        // Runs this test under FATHER's account, and the smsCode and payPassword records it checks
        // are keyed by FATHER.
        start(FATHER);
        BalanceSetPwdActivity set = open(BalanceSetPwdActivity.class,
                new Intent().putExtra("type", 1));
        // Next without a code is refused by a toast while the code control still shows its initial
        // label.
        click(set.findViewById(R.id.tv_next));
        assertEquals("请输入短信验证码", toast());
        assertEquals("获取短信码", text(set, R.id.tv_get_code));
        click(set.findViewById(R.id.tv_get_code));
        waitForToast("验证码发送成功");
        // The code that the server generated is read back from its smsCode record, so the test
        // types exactly what was sent.
        type(set, R.id.et_code, record("smsCode", "userId", FATHER).getString("code"));
        type(set, R.id.et_pwd, "abc123");
        click(set.findViewById(R.id.tv_next));
        Intent first = nextStarted(BalanceConfirmPwdActivity.class);
        assertEquals(BalanceConfirmPwdActivity.STEP_SET_PWD, first.getIntExtra("step", 0));

        BalanceConfirmPwdActivity enter = open(BalanceConfirmPwdActivity.class, first);
        assertEquals("设 置 支 付 密 码", text(enter, R.id.tv_title_name));
        // Six digits on the first entry screen start a second confirm screen, with the typed
        // password passed on in the pwd extra.
        typeOnKeyboard(enter.findViewById(R.id.kv), "654321");
        Intent second = nextStarted(BalanceConfirmPwdActivity.class);
        assertEquals("654321", second.getStringExtra("pwd"));

        BalanceConfirmPwdActivity confirm = open(BalanceConfirmPwdActivity.class, second);
        assertEquals("确 认 支 付 密 码", text(confirm, R.id.tv_title_name));
        typeOnKeyboard(confirm.findViewById(R.id.kv), "111111");
        assertEquals("两次输入密码不一致", toast());
        ((PassWordText) confirm.findViewById(R.id.pwt)).setText("");
        typeOnKeyboard(confirm.findViewById(R.id.kv), "654321");
        waitForToast("密码设置成功");
        JSONObject stored = record("payPassword", "userId", FATHER);
        assertEquals("654321", stored.getString("payPassword"));
        assertEquals("Y", stored.getString("isOpenPayPassword"));
        // Once the password is saved, both entry screens finish.
        assertTrue(enter.isFinishing());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void payPassword_changedAfterTheOldOneIsChecked() {
        BalanceConfirmPwdActivity old = open(BalanceConfirmPwdActivity.class, new Intent()
                .putExtra("step", BalanceConfirmPwdActivity.STEP_VERIFY_OLD_PWD)
                .putExtra("type", BalanceConfirmPwdActivity.TYPE_MODIFY));
        assertEquals("输 入 原 密 码", text(old, R.id.tv_title_name));
        typeOnKeyboard(old.findViewById(R.id.kv), "999999");
        // The old password is checked on the server. A wrong one only shows a toast, and 123456 is
        // accepted as the seeded pay password.
        waitForToast("原支付密码错误");
        ((PassWordText) old.findViewById(R.id.pwt)).setText("");
        typeOnKeyboard(old.findViewById(R.id.kv), "123456");
        // On success the check screen finishes and opens the set step, keeping TYPE_MODIFY and
        // adding a certificate extra for the next step.
        waitFinished(old);
        Intent next = nextStarted(BalanceConfirmPwdActivity.class);
        assertEquals(BalanceConfirmPwdActivity.STEP_SET_PWD, next.getIntExtra("step", 0));
        assertEquals(BalanceConfirmPwdActivity.TYPE_MODIFY, next.getIntExtra("type", 0));
        assertNotNull(next.getStringExtra("certificate"));
    }

    @Test
    public void fingerprintSwitch_showsOnlyWhereTheDeviceHasTheHardware() {
        // With no fingerprint hardware, the default here, the fingerprint row is hidden and its
        // switch is not shown.
        BalancePaySettingActivity plain = open(BalancePaySettingActivity.class, null);
        waitForText(plain, R.id.tv_set_pwd, "忘记支付密码");
        assertEquals(View.GONE, plain.findViewById(R.id.ll_fingerprint_pwd).getVisibility());
        assertFalse(plain.findViewById(R.id.iv_fingerprint_pwd).isShown());

        Application app = RuntimeEnvironment.getApplication();
        ShadowFingerprintManager finger = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        // Hardware, one enrolled fingerprint and a secure keyguard are all set before a new
        // settings screen is opened, since the first screen has already made its choice.
        finger.setIsHardwareDetected(true);
        finger.setDefaultFingerprints(1);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        BalancePaySettingActivity withFinger = open(BalancePaySettingActivity.class, null);
        waitUntil("the fingerprint switch", () -> withFinger.findViewById(R.id.ll_fingerprint_pwd).getVisibility() == View.VISIBLE);
        click(withFinger.findViewById(R.id.ll_fingerprint_pwd));
        // Clicking the row opens the fingerprint dialog under the fragment tag fingerFragment.
        assertTrue(dialogFragment(withFinger, "fingerFragment") instanceof FingerprintDialogFragment);
    }
}
