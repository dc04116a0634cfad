/*
 * Shows the invoice-management screen. It sets the title and, in onCreate, requests the logged-in
 * user's recipient addresses through the API; with no user logged in, the request is not sent. The
 * generated view binding binds ll_empty and routes tv_add clicks to onClick.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

public class InvoiceActivity extends BaseActivity {

    @BindView(R.id.ll_empty)
    View llEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invoice);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the layout and the base setup are in place before the
        // request starts.
        releaseResources();

    }

    @Override
    protected void initViews() {
        showTitleView().setText("发票管理");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {

    }

    /**
     * The generated binding class routes tv_add clicks here through a debouncing listener.
     */
    @OnClick(R.id.tv_add)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                break;
        }
    }

    /**
     * 获取用户收件地址
     */
    private void releaseResources() {
        // Only a logged-in user triggers the request; otherwise the method returns without any
        // network call.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean resultInfo) {


                }
            });
            api.userRecipientAddress(user.getId());
        }

    }
}
