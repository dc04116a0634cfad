/*
 * Runs the withdraw-to-bank-card screen. Each time it resumes it loads the user's balance and bank
 * cards. The withdraw button checks the entered amount against that balance and then asks the
 * server how the user may authorize the payment. Authorization then goes either through
 * fingerprint (fetch registered finger IDs, verify, fetch a fingerprint voucher) or through the
 * pay-password dialog (validate the password, receive a voucher). Both paths end in
 * submitWithdraw. Shared fields carry state across these asynchronous callbacks, and the
 * submitting flag blocks repeated clicks while a request is in flight.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.balance_module.dialog.FingerprintDialogFragment;
import com.raldeno.maternitymatron_inhabitant.balance_module.dialog.PayPasswordDialogFragment;
import com.raldeno.maternitymatron_inhabitant.balance_module.model.BsfInfo;
import com.raldeno.maternitymatron_inhabitant.balance_module.model.FingerprintSwitchInfo;
import com.raldeno.maternitymatron_inhabitant.bean.BankCard;
import com.raldeno.maternitymatron_inhabitant.bean.UserBalance;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.fingerprint.FingerprintVerifier;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.DeviceUtils;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：提现
 */

public class WithdrawCashActivity extends BaseActivity {
    /**
     * Request code for the card-picking screen; onActivityResult only reads the chosen card for
     * this code.
     */
    private static final int REQUEST_CODE_BANK_CARD = 100;
    /**
     * True means a new withdraw may start. It is set false while the pay-status check or the
     * submit request is in flight, and set back to true in their callbacks or whenever validation
     * stops early.
     */
    private boolean submitting = true;

    @BindView(R.id.iv_withdraw_pic)
    ImageView ivWithdrawPic;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.rl_withdraw_bank)
    RelativeLayout rlWithdrawBank;
    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    @BindView(R.id.tv_available_cash)
    TextView tvAvailableCash;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.tv_bank_hint)
    TextView tvHint;
    @BindView(R.id.rl_withdraw_bank_no)
    RelativeLayout rlWithdrawBankNo;
    @BindView(R.id.rl_withdraw_bank_have)
    RelativeLayout rlWithdrawBankHave;

    /**
     * Card the withdraw goes to: picked in BankCardManagementActivity, or defaulted to the first
     * card by loadBankCards. While it is null the bank hint is shown.
     */
    private BankCard selectedBank;
    /**
     * Trimmed amount text captured when the button is clicked and later sent by submitWithdraw.
     */
    private String withdrawAmount;
    /**
     * Balance string from loadBalance, "0.00" when the server returns none; compared with the
     * amount before authorization starts.
     */
    private String availableBalance;
    /**
     * Finger IDs reported by the fingerprint dialog when the device's fingerprint list changed;
     * uploadFingerIds joins and sends them after the password passes.
     */
    private ArrayList<String> fingerIds = new ArrayList<>();
    /**
     * Cleared before each fingerprint dialog and set when the dialog reports a changed list; it
     * makes validatePayPassword upload the new IDs.
     */
    private boolean fingerprintChanged;
    /**
     * Voucher string returned by either the fingerprint voucher request or the password
     * validation, sent with the withdraw request.
     */
    private String voucher;
    /**
     * False when the voucher came from fingerprint, true when it came from the pay password;
     * passed to the server with the voucher.
     */
    private boolean usePayPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view bindings are set up before super.onCreate, so the bound fields already
        // exist while the base class's onCreate runs.
        setContentView(R.layout.activity_withdraw_cash);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("提现");
        // Sets the bank hint's visibility from the current selectedBank.
        releaseResources();
    }

    @Override
    protected void onResume() {
        // Without a logged-in user, MainActivity and then LoginActivity are started, and no data
        // is loaded. Otherwise balance and cards reload on every resume, so they are fresh after
        // returning from card management or password setup.
        if (MaternityMatronApplicationLike.getInstance().getUser() == null) {
            ToastUtils.showShortToast(activity, "未登录或者登录失效");
            startActivity(new Intent(activity, MainActivity.class));
            startActivity(new Intent(activity, LoginActivity.class));
            super.onResume();
        } else {
            loadBalance();
            loadBankCards();
            super.onResume();
        }
    }

    /**
     * Shows the bank hint only while no card is selected. It is called after every place that may
     * change selectedBank.
     */
    private void releaseResources() {
        if (selectedBank == null) {
            tvHint.setVisibility(View.VISIBLE);
        } else {
            tvHint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        // Trims the amount field to at most two digits after the decimal point as the user types.
        etWithdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // keep at most two decimal places
                String str = s.toString();
                // Example: for "12.345", i is 2 and 6 - 2 - 1 = 3 > 2, so characters from index 5
                // on are deleted, leaving "12.34".
                int i = str.indexOf(".");
                // i > 0 skips a leading dot, so ".123" is not trimmed here. It also skips text
                // with no dot, where indexOf returns -1.
                if (i > 0) {
                    if (str.length() - i - 1 > 2) {
                        s.delete(i + 3, s.length());
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the card picker changes the card; a cancelled pick keeps the
        // previous one.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_BANK_CARD:
                    // A missing "bankBean" extra clears the selection and empties both labels.
                    selectedBank = (BankCard) data.getSerializableExtra("bankBean");
                    if (selectedBank != null) {
                        tvBankName.setText(selectedBank.getUbiBankName());
                        tvBankNumber.setText(selectedBank.getUbiCardNo());
                    } else {
                        tvBankName.setText("");
                        tvBankNumber.setText("");
                    }
                    break;
            }
        }
        // Runs for every result, including a cancel, so the hint always matches selectedBank.
        releaseResources();
    }

    @OnClick({R.id.rl_withdraw_bank, R.id.btn_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_withdraw_bank:
                // Passes the current card's ID, or an empty string when none is selected, to the
                // card management screen.
                Intent intent = new Intent(activity, BankCardManagementActivity.class);
                intent.putExtra("bankCardId", selectedBank != null ? selectedBank.getUbiId() : "");
                startActivityForResult(intent, REQUEST_CODE_BANK_CARD);
                break;
            case R.id.btn_withdraw:
                // A false flag means a status check or submit is still running, so the click is
                // rejected with a toast.
                if (!submitting) {
                    ToastUtils.showShortToast(activity, "正在提现中,请勿多次点击...");
                    return;
                }
                if (MaternityMatronApplicationLike.getInstance().getUser() == null) {
                    ToastUtils.showShortToast(activity, "未登录或者登录失效");
                    startActivity(new Intent(activity, LoginActivity.class));
                    submitting = true;
                    return;
                }
                if (selectedBank == null) {
                    ToastUtils.showShortToast(activity, "请选择银行卡");
                    submitting = true;
                    return;
                }
                // Checks run in order. "" or "0" asks for an amount, "." is reported as malformed,
                // and text that parses to zero, such as "0.00", asks for an amount again.
                withdrawAmount = etWithdrawMoney.getText().toString().trim();
                if (isNullString(withdrawAmount) || withdrawAmount.equals("0")) {
                    etWithdrawMoney.requestFocus();
                    etWithdrawMoney.setError("请输入提现金额");
                    submitting = true;
                } else if (".".equals(withdrawAmount)) {
                    etWithdrawMoney.requestFocus();
                    etWithdrawMoney.setError("提现金额输入有误！");
                    submitting = true;
                } else if (CommonUtils.parseStringToDouble(withdrawAmount) == 0) {
                    etWithdrawMoney.requestFocus();
                    etWithdrawMoney.setError("请输入提现金额");
                    submitting = true;
                } else {
                    // Example: with a balance of "100.00", an amount of "150" fails here and shows
                    // the insufficient-balance error.
                    if (CommonUtils.parseStringToDouble(availableBalance) < CommonUtils.parseStringToDouble(withdrawAmount)) {
                        etWithdrawMoney.requestFocus();
                        etWithdrawMoney.setError("您的账号余额不足!");
                        submitting = true;
                        return;
                    }
                    // Blocks further clicks until checkPayStatus's request answers; both of its
                    // callbacks reset the flag.
                    submitting = false;
                    checkPayStatus();
                }
                break;
            default:
                break;
        }
    }

    private void submitWithdraw() {
        // Sends the withdraw using the voucher and usePayPassword set by whichever authorization
        // path finished.
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile == null) {
            ToastUtils.showShortToast(activity, "未登录或者登录失效");
            startActivity(new Intent(activity, LoginActivity.class));
            submitting = true;
            return;
        }
        MatronApiService matronService = new MatronApiService(activity);
        // Blocks new clicks while the request runs. Success and failure both reset the flag.
        submitting = false;
        matronService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService request, Request action, BaseBean result) {
                submitting = true;
                // On success the screen is replaced by the success activity.
                startActivity(new Intent(context, WithdrawCashSuccessActivity.class));
                finish();
            }

            @Override
            public void onFailed(ApiService request, Request action, BaseBean result, int errorCode) {
                submitting = true;
                super.onFailed(request, action, result, errorCode);
            }
        });
        matronService.applyWithdrawCashByVoucher(userProfile.getId(), selectedBank.getUbiId(), withdrawAmount, voucher, usePayPassword);
    }

    private void loadBalance() {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile == null) {
            ToastUtils.showShortToast(activity, "未登录或者登录失效");
            return;
        }
        MatronApiService matronService = new MatronApiService(activity);
        matronService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService request, Request action, BaseBean result) {
                UserBalance balance = (UserBalance) result.getInfo();
                // A null balance object or an empty balance string is shown and stored as "0.00".
                availableBalance = (balance == null || isNullString(balance.getUbiBalance())) ? "0.00" : balance.getUbiBalance();
                tvAvailableCash.setText("当前可用余额 " + availableBalance + "元");
            }
        });
        matronService.getBalanceInfo(userProfile.getId());
    }

    private void loadBankCards() {
        final UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile == null) {
            ToastUtils.showShortToast(activity, "未登录或者登录失效");
            return;
        }
        MatronApiService matronService = new MatronApiService(activity);
        matronService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService request, Request action, BaseBean result) {
                // The list request may return a String or null instead of a list; both are treated
                // as no cards.
                Object objInfo = result.getInfo();
                List<BankCard> infos;
                if (objInfo instanceof String || objInfo == null) {
                    infos = new ArrayList<>();
                } else {
                    infos = (List<BankCard>) objInfo;
                }
                // With no cards the empty-state layout is shown, and the withdraw button is grayed
                // out and disabled.
                if (infos.size() == 0) {
                    rlWithdrawBankNo.setVisibility(View.VISIBLE);
                    rlWithdrawBankHave.setVisibility(View.GONE);
                    btnWithdraw.setBackground(context.getResources().getDrawable(R.drawable.shape_5_gray_background));
                    btnWithdraw.setEnabled(false);
                } else {
                    rlWithdrawBankNo.setVisibility(View.GONE);
                    rlWithdrawBankHave.setVisibility(View.VISIBLE);
                    // The first card is picked only when none is selected yet. Because onResume
                    // reloads the list after onActivityResult, a card the user just chose is kept.
                    if (selectedBank == null) {
                        selectedBank = infos.get(0);
                        tvBankName.setText(selectedBank.getUbiBankName());
                        tvBankNumber.setText(selectedBank.getUbiCardNo());
                        releaseResources();
                    }
                    btnWithdraw.setBackground(context.getResources().getDrawable(R.drawable.shape_5_green_background));
                    btnWithdraw.setEnabled(true);
                }
            }
        });
        matronService.getBankCardList(userProfile.getId());
    }

    /**
     * Asks the server for the pay-password and fingerprint switches for this user and device and
     * picks how to authorize.
     */
    private void checkPayStatus() {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile != null) {
            MatronApiService matronService = new MatronApiService(activity);
            matronService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService request, Request action, BaseBean result) {
                    // The flag is reset as soon as the status arrives, even though a dialog
                    // follows.
                    submitting = true;
                    FingerprintSwitchInfo fingerprintSwitchInfo = (FingerprintSwitchInfo) result.getInfo();
                    // With no pay password set, the user can only go to password setup; no
                    // withdraw follows from this branch.
                    if ("N".equals(fingerprintSwitchInfo.getIsOpenPayPassword())) {
                        final ConfirmDialog confirmDialog = ConfirmDialog.newInstance("您暂未设余额支付密码", "去设置", null, ConfirmDialog.STYLE_PLAIN);
                        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void leftClick(View v) {
                                confirmDialog.dismiss();
                                BalanceSetPwdActivity.startActivityMethod(context, 1);
                            }

                            @Override
                            public void rightClick(View v) {

                            }
                        });
                        confirmDialog.show(getSupportFragmentManager(), "dialogFragment");
                    } else if ("N".equals(fingerprintSwitchInfo.getIsOpenFinger())) {
                        showPayPasswordDialog();
                    } else {
                        FingerprintVerifier fingerprintVerifier = new FingerprintVerifier(context);
                        // Fingerprint pay is on but the device fails
                        // FingerprintVerifier.isAllSupport, so it falls back to the password.
                        if (!fingerprintVerifier.isAllSupport(false)) {
                            showPayPasswordDialog();
                        } else {
                            checkFingerprint();
                        }
                    }
                }

                @Override
                public void onFailed(ApiService request, Request action, BaseBean result, int errorCode) {
                    submitting = true;
                    super.onFailed(request, action, result, errorCode);
                }
            });
            matronService.getBalancePayStatus(userProfile.getId(), DeviceUtils.get(activity));
        }
    }

    /**
     * Fetches the finger IDs registered for this user and device, then runs the fingerprint dialog
     * against them. A failed request, an empty list, or any dialog failure falls back to the
     * password dialog.
     */
    private void checkFingerprint() {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile != null) {
            MatronApiService matronService = new MatronApiService(activity);
            matronService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService request, Request action, BaseBean result) {
                    Object object = result.getInfo();
                    ArrayList<BsfInfo> fingerprintBeen;
                    // Null or String info is treated as no registered fingers.
                    if (object == null || object instanceof String) {
                        fingerprintBeen = new ArrayList<>();
                    } else {
                        fingerprintBeen = (ArrayList<BsfInfo>) object;
                    }
                    if (fingerprintBeen.size() > 0) {
                        ArrayList<String> fingerIds = new ArrayList<>();
                        for (BsfInfo bsfInfo : fingerprintBeen) {
                            fingerIds.add(bsfInfo.getBsfFingerId());
                        }
                        // Cleared for each new dialog so a change reported earlier does not
                        // trigger another upload.
                        fingerprintChanged = false;
                        final FingerprintDialogFragment fingerprintDialog = FingerprintDialogFragment.newInstance(2, fingerIds);
                        fingerprintDialog.setOnDialogClickListener(new FingerprintDialogFragment.FingerprintDialogListener() {
                            @Override
                            public void clickGoPwd() {
                                fingerprintDialog.dismiss();
                                showPayPasswordDialog();
                            }

                            @Override
                            public void FingerprintChange(ArrayList<String> fingerIds) {
                                fingerprintChanged = true;
                                WithdrawCashActivity.this.fingerIds = fingerIds;
                                ToastUtils.showLongToast(context, "指纹列表发生变化,本次支付请使用密码支付");
                                fingerprintDialog.dismiss();
                                showPayPasswordDialog();
                            }

                            @Override
                            public void fingerFail() {
                                fingerprintDialog.dismiss();
                                showPayPasswordDialog();
                            }

                            @Override
                            public void fingerError() {
                                fingerprintDialog.dismiss();
                                showPayPasswordDialog();
                            }

                            @Override
                            public void fingerSuccess() {
                                fingerprintDialog.dismiss();
                                fetchFingerprintVoucher();
                            }

                            @Override
                            public void cancel() {
                                final ConfirmDialog cancelDialog = ConfirmDialog.newInstance("是否取消提现", "是", "否", ConfirmDialog.STYLE_PLAIN);
                                cancelDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                                    @Override
                                    public void leftClick(View v) {
                                        cancelDialog.dismiss();
                                    }

                                    @Override
                                    public void rightClick(View v) {
                                        cancelDialog.dismiss();
                                        showPayPasswordDialog();
                                    }
                                });
                                cancelDialog.show(getSupportFragmentManager(), "dialog");
                            }
                        });
                        fingerprintDialog.show(getSupportFragmentManager(), "fingerDialogFragment");
                    } else {
                        showPayPasswordDialog();
                    }
                }

                @Override
                public void onFailed(ApiService request, Request action, BaseBean result, int errorCode) {
                    // A failed finger-ID request still lets the user pay with the password.
                    showPayPasswordDialog();
                    super.onFailed(request, action, result, errorCode);
                }
            });
            matronService.getFingerIds(userProfile.getId(), DeviceUtils.get(activity));
        }
    }

    /**
     * Requests the fingerprint voucher. Only a String result sets voucher with usePayPassword
     * false and submits; any other result stops without a message.
     */
    private void fetchFingerprintVoucher() {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile != null) {
            MatronApiService matronService = new MatronApiService(activity);
            matronService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService request, Request action, BaseBean result) {
                    Object object = result.getInfo();
                    if (object == null || !(object instanceof String)) {
                        return;
                    }
                    usePayPassword = false;
                    voucher = (String) object;
                    submitWithdraw();
                }
            });
            matronService.getBalanceFingerVoucher(userProfile.getId(), DeviceUtils.get(activity));
        }
    }

    /**
     * Opens the password dialog; when input is complete, the entered text is sent to
     * validatePayPassword.
     */
    private void showPayPasswordDialog() {
        final PayPasswordDialogFragment payDialog = new PayPasswordDialogFragment();
        payDialog.setOnInputComp(new PayPasswordDialogFragment.InputCompleteListener() {
            @Override
            public void inputComp(String text) {
                validatePayPassword(payDialog, text);
            }
        });
        payDialog.show(getSupportFragmentManager(), "payDialogFragment");
    }

    /**
     * Validates the password on the server. A String result becomes the voucher and starts the
     * withdraw, while failure offers to retry or reset the password.
     */
    private void validatePayPassword(final PayPasswordDialogFragment payDialog, String password) {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile != null) {
            MatronApiService matronService = new MatronApiService(activity);
            matronService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService request, Request action, BaseBean result) {
                    Object object = result.getInfo();
                    payDialog.dismiss();
                    if (object == null || !(object instanceof String)) {
                        return;
                    }
                    usePayPassword = true;
                    voucher = (String) object;
                    // The changed finger IDs are uploaded before the withdraw is submitted. The
                    // upload's result is not waited for.
                    if (fingerprintChanged) {
                        uploadFingerIds();
                    }
                    submitWithdraw();
                }

                @Override
                public void onFailed(ApiService request, Request action, BaseBean result, int errorCode) {
                    // Wrong password: "重新输入" clears the input and keeps the pay dialog open, while
                    // "忘记密码？" closes both dialogs and opens password setup.
                    final ConfirmDialog confirmDialog = ConfirmDialog.newInstance("输入密码有误", "重新输入", "忘记密码？", ConfirmDialog.STYLE_PLAIN, false);
                    confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void leftClick(View v) {
                            payDialog.clearTextview();
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void rightClick(View v) {
                            confirmDialog.dismiss();
                            payDialog.dismiss();
                            BalanceSetPwdActivity.startActivityMethod(context, 2);
                        }
                    });
                    // Shown through the pay dialog's child fragment manager, so it belongs to the
                    // still-open password dialog.
                    confirmDialog.show(payDialog.getChildFragmentManager(), "dialogFragment");
                }
            });
            matronService.getBalancePayPwdValidate(userProfile.getId(), password);
        }
    }

    /**
     * Sends the finger IDs stored by FingerprintChange for this user and device, and ignores the
     * response.
     */
    private void uploadFingerIds() {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile != null) {
            MatronApiService matronService = new MatronApiService(activity);
            matronService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onSuccess(ApiService request, Request action, BaseBean result) {

                }
            });
            // Joins the IDs with commas and no trailing comma; for example, ["7", "9"] becomes
            // "7,9", and an empty list becomes "".
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < fingerIds.size(); i++) {
                ids.append(fingerIds.get(i));
                if (i != fingerIds.size() - 1) {
                    ids.append(",");
                }
            }
            matronService.updateFingerIds(userProfile.getId(), DeviceUtils.get(activity), ids.toString());
        }
    }
}
