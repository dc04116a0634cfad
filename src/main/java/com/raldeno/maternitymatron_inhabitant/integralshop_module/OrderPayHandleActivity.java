/*
 * Shows the progress of one order's payment and polls the server until the status settles. A
 * Handler message with what 1 triggers each query, first 500 ms after setup and then every 2 s
 * while the server answers UNPAY or the request fails. Each response updates the state field, and
 * releaseResources redraws the icons, rotation, status text and Finish button from it. Leaving the
 * screen sends a PayResultReceiver broadcast built from the intent extras.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.balance_module.model.PayOrderInfo;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

/**
 * @描述 订单支付处理页面
 */

public class OrderPayHandleActivity extends BaseActivity {

    /**
     * These codes are only switched on and compared with each other, so their values matter only
     * for being distinct.
     */
    private static final int STATE_PROCESSING = 0x3B8;//处理中
    private static final int STATE_PROCESSING_SLOW = 0x3AF;//处理中，慢一点
    private static final int STATE_SUCCESS = 0x214;//支付成功
    private static final int STATE_FAILED = 0x7A;//支付失败

    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_foreground)
    ImageView ivForeground;
    @BindView(R.id.ll_error_msg)
    LinearLayout llErrorMsg;//错误信息
    @BindView(R.id.tv_status)
    TextView tvStatus;

    private int orderType;
    private String typeId;
    private String payString;
    private String orderNo;
    private TextView actionButton;
    private int state = STATE_PROCESSING;

    /**
     * initListeners reads the extras back under the same keys; orderNo and payString feed the
     * status query, and orderType and typeId feed only the result broadcast.
     */
    public static void startActivityByMethod(Context context, String orderNo, int orderType, String typeId, String payString) {
        Intent startIntent = new Intent(context, OrderPayHandleActivity.class);
        startIntent.putExtra("orderNo", orderNo);
        startIntent.putExtra("orderType", orderType);
        startIntent.putExtra("typeId", typeId);
        startIntent.putExtra("payString", payString);
        context.startActivity(startIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_pay_handle);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("支付处理");
        actionButton = showRightText();
        actionButton.setText("完成");
        releaseResources();
        // The first query runs from the message queue 500 ms later, not inside initViews.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    protected void initListeners() {
        orderNo = this.getIntent().getStringExtra("orderNo");
        orderType = this.getIntent().getIntExtra("orderType", 0);
        typeId = this.getIntent().getStringExtra("typeId");
        payString = this.getIntent().getStringExtra("payString");

    }

    @Override
    protected void initialize() {
        // Finish goes through onBackPressed, so it broadcasts the result and closes the screen.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Redraws the whole screen from state. The two processing states differ only in the Finish
     * button, which is hidden at first and shown once polling has run long. Success and failure
     * stop the spin and hide the background, and only failure shows the error block.
     */
    private void releaseResources() {
        switch (state) {
            case STATE_PROCESSING:
                ivForeground.setImageResource(R.mipmap.zf_clz);
                ivBackground.setVisibility(View.VISIBLE);
                ivBackground.setImageResource(R.mipmap.dh1);
                startRotation();
                llErrorMsg.setVisibility(View.GONE);
                clearBackNavigation();
                actionButton.setVisibility(View.GONE);
                tvStatus.setText("支付处理中....");
                break;
            case STATE_PROCESSING_SLOW:
                ivForeground.setImageResource(R.mipmap.zf_clz);
                ivBackground.setVisibility(View.VISIBLE);
                ivBackground.setImageResource(R.mipmap.dh1);
                startRotation();
                llErrorMsg.setVisibility(View.GONE);
                clearBackNavigation();
                actionButton.setVisibility(View.VISIBLE);
                tvStatus.setText("支付处理中....");
                break;
            case STATE_SUCCESS:
                cancelRotation();
                ivBackground.setVisibility(View.GONE);
                ivForeground.setImageResource(R.mipmap.zf_zfwc);
                llErrorMsg.setVisibility(View.GONE);
                clearBackNavigation();
                actionButton.setVisibility(View.VISIBLE);
                tvStatus.setText("支付完成");
                break;
            case STATE_FAILED:
                cancelRotation();
                ivBackground.setVisibility(View.GONE);
                ivForeground.setImageResource(R.mipmap.zf_shibai);
                llErrorMsg.setVisibility(View.VISIBLE);
                releaseCache();
                actionButton.setVisibility(View.GONE);
                tvStatus.setText("支付处理失败");
                break;
        }
    }

    /**
     * Each message with what 1 starts one status query.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                queryPayStatus();
            }
        }
    };

    private ObjectAnimator rotateAnimator;

    /**
     * Nulls the animator so the next startRotation builds a new one.
     */
    private void cancelRotation() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    /**
     * Turns the image once per second at linear speed and repeats without end. The animator is
     * built once and started only when idle, so the redraw on each UNPAY poll does not restart it.
     */
    private void startRotation() {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(ivBackground, "rotation", 0f, 360f);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setDuration(1000).setRepeatCount(ObjectAnimator.INFINITE);
        }

        if (!rotateAnimator.isRunning()) {
            rotateAnimator.start();
        }
    }

    //轮询支付状态，未支付时2秒后再查
    private void queryPayStatus() {
        if (retryCount > Integer.MAX_VALUE) {
            state = STATE_FAILED;
            releaseResources();
        } else {
            // With no failures, calls one to five see counts 0 to 4, so the sixth query switches
            // to slow processing. The screen shows this only after the next successful response
            // redraws it.
            if (retryCount >= 5) {
                state = STATE_PROCESSING_SLOW;
            }
            // A failed request adds one more in onFailed: three failures leave the count at 6, so
            // the fourth query is already slow.
            retryCount++;
            MatronApiService matronApiService = new MatronApiService(activity);
            matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    PayOrderInfo info = (PayOrderInfo) result.getInfo();
                    // Only UNPAY schedules another query, and the slow state is kept once reached.
                    // SUCCESS and FAILD end polling; any other status keeps state and schedules
                    // nothing.
                    if ("UNPAY".equals(info.getPayStatus())) {//未支付
                        if (state == STATE_PROCESSING_SLOW) {
                            state = STATE_PROCESSING_SLOW;
                        } else {
                            state = STATE_PROCESSING;
                        }
                        handler.sendEmptyMessageDelayed(1, 2000);
                    } else if ("SUCCESS".equals(info.getPayStatus())) {//已支付
                        state = STATE_SUCCESS;
                    } else if ("FAILD".equals(info.getPayStatus())) {//支付失败
                        state = STATE_FAILED;
                    }
                    releaseResources();
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean o, int nErrNo) {
                    // A failure retries after 2 s and leaves state and screen unchanged.
                    retryCount++;
                    handler.sendEmptyMessageDelayed(1, 2000);
                    super.onFailed(apiService, request, o, nErrNo);
                }
            });
            matronApiService.getOrderPayStatusNew(orderNo, payString);
        }
    }

    private int retryCount = 0;

    @Override
    public void onBackPressed() {
        // Back is ignored only in the initial processing state.
        if (state != STATE_PROCESSING) {
            sendResultBroadcast();
            super.onBackPressed();
        }
    }

    /**
     * For orderType 1, typeId also goes out as voiceId, so type 1 with typeId "7" carries voiceId
     * and typeId both set to "7". No success flag is sent.
     */
    private void sendResultBroadcast() {
        Intent intent = new Intent(PayResultReceiver.ACTION);
        intent.putExtra("type", orderType);
        if (orderType == 1) {//语音支付
            intent.putExtra("voiceId", typeId);
        }
        intent.putExtra("pay", payString);
        if (!isNullString(typeId)) {
            intent.putExtra("typeId", typeId);
        }
        OrderPayHandleActivity.this.sendBroadcast(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes pending query messages so no new request starts after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
