/*
 * Shows the logged-in user's bank cards in a pull-to-refresh list and lets the user pick one, or
 * add, edit and delete cards. The picked card goes back to the caller on back press. loadBankCards
 * fetches the list and sets the selected card, preferring the id passed in as bankCardId and
 * otherwise taking the first card. Adding and editing both open AddAndModifyBankCardActivity with
 * request code 100, and a RESULT_OK reply triggers a reload. Deleting asks for confirmation and
 * removes the row only after the server call succeeds.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.BankCardAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.BankCard;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BankCardManagementActivity extends BaseActivity {

    @BindView(R.id.rv_bank_card)
    RecyclerView rvBankCard;
    @BindView(R.id.srl_bank_card)
    SmartRefreshLayout srlBankCard;

    private ImageButton addButton;

    /**
     * This is the list the adapter is built on; later loads pass a fresh list to setNewData.
     */
    private List<BankCard> bankCards = new ArrayList<>();
    private BankCardAdapter cardAdapter;

    /**
     * Card id passed in by the caller. When it is set, it beats the first-card default on every
     * load.
     */
    private String selectedCardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bank_card_management);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // Without a logged-in user the screen opens MainActivity but does not finish itself;
        // super.onResume runs on both branches.
        if (MaternityMatronApplicationLike.getInstance().getUser() == null){
            ToastUtils.showShortToast(activity, "未登录或者登录失效");
            startActivity(new Intent(activity, MainActivity.class));
            super.onResume();
        }else{
            super.onResume();
        }
    }

    @Override
    protected void initViews() {
        showTitleView().setText("银行卡管理");
        addButton = showRightButton();
        addButton.setImageResource(R.mipmap.gl_tj);

        cardAdapter = new BankCardAdapter(bankCards);
        rvBankCard.setLayoutManager(new LinearLayoutManager(activity));
        rvBankCard.setAdapter(cardAdapter);

        loadBankCards();
    }

    @Override
    protected void initListeners() {
        // Read once, but loadBankCards checks it on every success, so a passed-in selection is
        // applied again after each refresh and reload.
        selectedCardId = getIntent().getStringExtra("bankCardId");
    }

    @Override
    protected void initialize() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows at most five cards: with five or more listed the add screen is not
                // opened, while four still allows a fifth.
                if (cardAdapter.getData().size() >= 5) {
                    ToastUtils.showShortToast(activity, "每个人最多可以添加五张银行卡");
                } else {
                    Intent intent = new Intent(activity, AddAndModifyBankCardActivity.class);
                    startActivityForResult(intent, 100);
                }
            }
        });
        srlBankCard.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadBankCards();
            }
        });
        cardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final BankCard bankCard = (BankCard) ((BankCardAdapter) adapter).getItem(position);
                Intent intent;
                switch (view.getId()){
                    // Tapping the card body only moves the selection and redraws the list; the
                    // choice is handed back only on back press.
                    case R.id.rl_item_content:
                        ((BankCardAdapter) adapter).setSelCardId(bankCard.getUbiId());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.rl_item_bank_card:
                        // Editing passes the card id as bankId, and a RESULT_OK reply comes back
                        // through onActivityResult and reloads the list.
                        intent = new Intent(activity, AddAndModifyBankCardActivity.class);
                        intent.putExtra("bankId",bankCard.getUbiId());
                        startActivityForResult(intent, 100);
                        break;
                    case R.id.tv_menu_del:
                        // The left button (确定) confirms the delete and the right one only closes
                        // the dialog. The row position used is the one captured when the delete
                        // menu was tapped.
                        final ConfirmDialog dialog = ConfirmDialog.newInstance("确定删除此银行卡?", "确定", "取消", ConfirmDialog.STYLE_PLAIN);
                        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void leftClick(View v) {
                                dialog.dismiss();
                                deleteCard(bankCard.getUbiId(),position);
                            }

                            @Override
                            public void rightClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "ClassHomeDialogFragment");
                        break;
                }
            }
        });
    }

    // 删除银行卡请求
    private void deleteCard(String id, final int position) {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile==null) {
            startActivity(new Intent(activity, LoginActivity.class));
            ToastUtils.showShortToast(activity, "未登录或者登录失效");
        } else {
            MatronApiService apiService = new MatronApiService(activity);
            apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                @Override
                public void onSuccess(ApiService t, Request bean, BaseBean baseBean) {
                    ToastUtils.showShortToast(activity, "删除成功");
                    // The row is removed locally by position instead of reloading the list from
                    // the server.
                    cardAdapter.remove(position);
                }
            });
            apiService.deleteBankCard(userProfile.getId(), id);
        }
    }


    private void loadBankCards(){
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null){
            ToastUtils.showShortToast(activity, "未登录或者登录失效");
            return;
        }
        MatronApiService service = new MatronApiService(activity);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(activity){
            @Override
            public void onSuccess(ApiService t, Request bean, BaseBean baseBean) {
                // The refresh spinner is finished on both success and failure, so a
                // pull-to-refresh does not stay open after the request ends.
                if(srlBankCard.getState().u){
                    srlBankCard.finishRefresh();
                }
                Object object = baseBean.getInfo();
                List<BankCard> datas;
                // A String or null info is treated as no cards and gives an empty list; anything
                // else is cast to the card list.
                if(object instanceof String || object == null){
                    datas = new ArrayList<>();
                }else{
                    datas = (List<BankCard>) object;
                }

                // The selection is set before setNewData so the rows draw with it. With no passed
                // id and an empty list, the previous selection is kept.
                if(!isNullString(selectedCardId)){
                    cardAdapter.setSelCardId(selectedCardId);
                }else if(datas.size()>0){
                    cardAdapter.setSelCardId(datas.get(0).getUbiId());
                }

                cardAdapter.setNewData(datas);
            }

            @Override
            public void onFailed(ApiService t, Request request, BaseBean bean, int responseCode) {
                if(srlBankCard.getState().u){
                    srlBankCard.finishRefresh();
                }
                super.onFailed(t, request, bean, responseCode);
            }
        });

        service.getBankCardList(user.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 100 with RESULT_OK reloads; a cancelled add or edit leaves the list as it
        // is.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 100:
                    loadBankCards();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Returns as bankBean the card whose id equals the adapter's selected id. The scan stops
        // at the first match, and when no card matches the reply carries no card.
        if(cardAdapter!=null){
            Intent data = new Intent();
            List<BankCard> datas = cardAdapter.getData();
            for (int i = 0; i < datas.size(); i++) {
                if(datas.get(i).getUbiId().equals(cardAdapter.getSelCardId())) {
                    data.putExtra("bankBean", datas.get(i));
                    break;
                }
            }
            // RESULT_OK is sent whenever the adapter exists, even with an empty list.
            setResult(RESULT_OK,data);
        }
        super.onBackPressed();
    }
}
