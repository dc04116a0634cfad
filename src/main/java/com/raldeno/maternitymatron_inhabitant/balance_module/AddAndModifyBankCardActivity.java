/*
 * Runs the form for adding a new bank card or editing an existing one, choosing the mode from the
 * "bankId" intent extra. Edit mode first asks MatronApiService for the card's details and fills
 * the four fields from the reply. On submit, onClick checks the login state and each field in
 * turn. Only when all checks pass does it send either addBankCard or updateBankCard, then finish
 * with RESULT_OK on success.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.BankCard;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.LuhnValidator;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

public class AddAndModifyBankCardActivity extends BaseActivity{
    @BindView(R.id.et_bank_card_person)EditText etBankCardPerson;
    @BindView(R.id.et_bank_name) EditText etBankName;
    @BindView(R.id.et_bank_card_detail_name)EditText etBankCardDetailName;
    @BindView(R.id.et_bank_card_code)EditText etBankCardCode;
    @BindView(R.id.btn_bank_card)Button btnBankCard;
    /**
     * Server id of the card being edited, or null or empty when adding; both initialize and
     * onClick use it to pick add versus update.
     */
    private String bankId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base class does during onCreate
        // already sees this content view.
        setContentView(R.layout.activity_add_and_modify_bank_card);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // initialize reads bankId, so this assignment has to run before initialize does.
        bankId = getIntent().getStringExtra("bankId");
    }

    @Override
    protected void initialize() {
        // A missing or empty "bankId" extra means add mode: the title and button get the add texts
        // and nothing is loaded.
        if (isNullString(bankId)){
            showTitleView().setText("添加银行卡");
            btnBankCard.setText("确认添加");
        }else {
            showTitleView().setText("修改银行卡");
            btnBankCard.setText("确认修改");
            // Edit mode pre-fills the form asynchronously; the user can still type before the
            // reply arrives, and the reply then overwrites those fields.
            loadBankCardDetail();
        }
    }

    private void loadBankCardDetail() {
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request tag, BaseBean info) {
                // Assumes the detail reply carries a BankCard as its info; any other payload type
                // would throw a ClassCastException here.
                BankCard bankCard = (BankCard) info.getInfo();
                etBankCardPerson.setText(bankCard.getUbiRealName());
                etBankName.setText(bankCard.getUbiBankName());
                etBankCardDetailName.setText(bankCard.getUbiOpenBank());
                etBankCardCode.setText(bankCard.getUbiCardNo());
            }
        });
        service.getBankCardDetail(bankId);
    }


    @OnClick(R.id.btn_bank_card)
    public void onClick() {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        // With no logged-in user the form is left as it is and the login screen is opened on top;
        // nothing is sent.
        if (userProfile == null){
            ToastUtils.showShortToast(activity,"未登录或者登录失效");
            startActivity(new Intent(activity, LoginActivity.class));
        }else {
            String person = etBankCardPerson.getText().toString();
            // The checks stop at the first failing field, which gets focus and an inline error, so
            // only one error shows at a time.
            if (isNullString(person)){
                etBankCardPerson.requestFocus();
                etBankCardPerson.setError("请输入持卡人姓名");
            }else {
                String bankName = etBankName.getText().toString();
                if (isNullString(bankName)){
                    etBankName.requestFocus();
                    etBankName.setError("请输入银行名称");
                }else {
                   // The length is counted in chars, so a three-character bank name is rejected
                   // and a four-character one passes.
                   if (bankName.length()<4){
                       etBankName.requestFocus();
                       etBankName.setError("银行名字不可少于4个字");
                   }else {
                       // The branch name is never validated, so an empty string is sent as is.
                       String bankCardDetailName = etBankCardDetailName.getText().toString();
                       String bankCode = etBankCardCode.getText().toString();
                       if (isNullString(bankCode)){
                           etBankCardCode.requestFocus();
                           etBankCardCode.setError("请输入银行卡号");
                       }else {
                           // The card number must pass LuhnValidator.matchLuhn; a failing number
                           // only sets an error on the card field and makes no request.
                           if (LuhnValidator.matchLuhn(bankCode)){
                               MatronApiService service = new MatronApiService(activity);
                               service.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                                   @Override
                                   public void onSuccess(ApiService apiService, Request tag, BaseBean info) {
                                       // Returns RESULT_OK with an empty Intent to the screen that
                                       // started this one, which closes this form.
                                       Intent intent = new Intent();
                                       setResult(RESULT_OK, intent);
                                       finish();
                                   }
                               });
                               // This uses the same bankId test as initialize, so the request
                               // matches the title the user saw: add without an id, update with
                               // one.
                               if (isNullString(bankId)){
                                   service.addBankCard(userProfile.getId(),person,bankName,bankCardDetailName,bankCode);
                               }else {
                                   service.updateBankCard(userProfile.getId(),person,bankName,bankCardDetailName,bankCode,bankId);
                               }
                           }else {
                               etBankCardCode.requestFocus();
                               etBankCardCode.setError("您输入卡号有误");
                           }
                       }
                   }
                }
            }
        }
    }
}
