/*
 * Shows a withdrawal-request confirmation screen that has only a title. Leaving it with the back
 * key sends a broadcast with BalanceUpdateReceiver.ACTION, which reaches receivers registered for
 * that action, and then closes the screen.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module;

import android.content.Intent;
import android.os.Bundle;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.receiver.BalanceUpdateReceiver;

public class WithdrawCashSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdraw_cash_success);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("提现申请");
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initialize() {
    }

    @Override
    public void onBackPressed() {
        // The intent has no extras; its action alone identifies it to receivers.
        Intent intent = new Intent(BalanceUpdateReceiver.ACTION);
        sendBroadcast(intent);
        finish();
        super.onBackPressed();
    }
}
