/*
 * Receives the WeChat payment callback and routes its result. onCreate creates an IWXAPI and
 * passes it the launching intent, which delivers the response to onResp. Only type 5 responses are
 * handled: an open OrderPayActivity is flagged payReady, success goes to releaseResources, and
 * failure or cancel shows a toast and closes this screen. Other error codes and response types
 * leave it open.
 */
package com.raldeno.maternitymatron_inhabitant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.cyrevo.framework.ActivityUtils;
import com.raldeno.maternitymatron_inhabitant.balance_module.PayRechargeActivity;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.constant.SocialAppConfig;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayHandleActivity;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** 
 *
 * @function 支付回调
 *  
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	private IWXAPI api;

	private String payRequest;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	// 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, SocialAppConfig.getInstance().wxAppId, true);
    	api.handleIntent(getIntent(), this);
    }
	
	/**
	 * No views or listeners are set up, because the activity only relays the payment result.
	 */
	@Override
	protected void initViews() {
		
	}

	@Override
	protected void initListeners() {
		
	}

	@Override
	protected void initialize() {
		
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// 5：微信支付结果
		if (resp.getType() == 5) {
			logDebug("" + resp.errCode + "微信支付");
			Activity activity = ActivityUtils.getActivityByClass(
					OrderPayActivity.class);
			if(null !=activity){
				OrderPayActivity orderPayActivity = (OrderPayActivity) activity;
				orderPayActivity.payReady=true;
			}

			switch (resp.errCode) {
				case 0:// 成功
					releaseResources();
					break;
				case -1:// 失败
					Toast.makeText(WXPayEntryActivity.this, "" + resp.errCode + resp.errStr, Toast.LENGTH_SHORT).show();
					finish();
					break;
				case -2:// 取消
					Toast.makeText(WXPayEntryActivity.this, "用户取消", Toast.LENGTH_SHORT).show();
					finish();
					break;
			}
		}
	}


	// 支付成功后的处理
	private void releaseResources() {
		// The success path has two outcomes. If an OrderPayActivity is found, its order id, type
		// and an id are read, it is finished, and OrderPayHandleActivity starts with payMethod
		// WXPAY before this screen closes. Otherwise a PayResultReceiver.ACTION broadcast is sent,
		// with a type extra only if a PayRechargeActivity is found, which is then finished.
		String payMethod = "WXPAY";
		Activity activity = ActivityUtils.getActivityByClass(
				OrderPayActivity.class);
		String voiceId="";
		if(null !=activity) {
			OrderPayActivity orderPayActivity = (OrderPayActivity) activity;
			int orderType=orderPayActivity.getOrderType();
			String orderId=orderPayActivity.orderId;
			if(orderPayActivity.getOrderType()==1){
				voiceId=orderPayActivity.getVoiceId();
			}
			String typeId=orderPayActivity.typeId;
			// typeId is used unless isNullString reports it null; then voiceId is used, which is
			// filled only for order type 1 and otherwise stays empty.
			String id=isNullString(typeId)?voiceId:typeId;
			// The payment screen is finished before the result screen starts, so it is no longer
			// behind it.
			activity.finish();
			OrderPayHandleActivity.startActivityByMethod(WXPayEntryActivity.this,orderId,orderType,id,payMethod);
			WXPayEntryActivity.this.finish();
		}else{
			Intent intent = new Intent(PayResultReceiver.ACTION);
			Activity payRechargeActivity = ActivityUtils.getActivityByClass(
					PayRechargeActivity.class);
			if(null !=payRechargeActivity){
				PayRechargeActivity payRecharge= (PayRechargeActivity)payRechargeActivity;
				String orderInfo=payRecharge.orderInfo;
				int orderType=payRecharge.getOrderType();
				intent.putExtra("type",payRecharge.getOrderType());
				payRechargeActivity.finish();
			}
			sendBroadcast(intent);
			WXPayEntryActivity.this.finish();
		}
	}

}
