/*
 * Entry activity for WeChat callbacks. After the parent's onCreate, it builds its own IWXAPI from
 * the configured app id and hands it the launching intent. Requests arrive at onReq, which logs
 * the openId and closes the screen, and responses at onResp, which does nothing.
 */
package com.raldeno.maternitymatron_inhabitant.wxapi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.raldeno.maternitymatron_inhabitant.constant.SocialAppConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * 微信终端API的回调处理的入口
 */

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    private IWXAPI api;
    private String platform = "WENXIN";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //通过应用的appid创建IWXAPI对象
        api = WXAPIFactory.createWXAPI(this, SocialAppConfig.getInstance().wxAppId, true);
        //使用Intent调用此方法，由IWXAPIEventHandler的onReq(BaseReq req)或onResp(BaseResp resp)回调处理
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("dd", req.openId);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
    }
}
