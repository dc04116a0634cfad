/*
 * Order detail screen for a health product. onCreate inflates the layout and binds the address,
 * product, quantity, total, status and shipping views before the base class's onCreate runs. Taps
 * on the minus, add and submit views are wired by @OnClick to one handler that dispatches on the
 * clicked view's id.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;

/**
 * 健康产品订单详情
 */
public class MedicalGoodsOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.ll_empty_address)
    LinearLayout llEmptyAddress;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;
    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.tv_logistics_number)
    TextView tvLogisticsNumber;
    @BindView(R.id.tv_logistics_content)
    TextView tvLogisticsContent;
    @BindView(R.id.ll_information)
    LinearLayout llInformation;
    @BindView(R.id.tv_order_submit)
    TextView tvOrderSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and the binding come first because binding looks the views up in the
        // window, and the fields must exist before the base class's onCreate.
        setContentView(R.layout.activity_medical_goods_order_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
       
    }

    @Override
    protected void initialize() {

    }

    /**
     * One method serves all three ids. The binding class attaches a debouncing listener to each of
     * those views and passes the clicked view here.
     */
    @OnClick({R.id.iv_minus, R.id.iv_add, R.id.tv_order_submit})
    public void onViewClicked(View view) {
        // The switch selects on the clicked view's id; any id outside the three listed falls
        // through without action.
        switch (view.getId()) {
            case R.id.iv_minus:
                break;
            case R.id.iv_add:
                break;
            case R.id.tv_order_submit:
                break;
        }
    }
}
