package com.tordaro.shipmerchant.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.EventType;

import org.greenrobot.eventbus.EventBus;

import app.wechat.WeChatAuth;

/**
 * WeChat's answer to WeChatAuth.sendAuthRequest (WeChat starts this class by the SDK's naming
 * convention): a granted sign-in posts its code as BaseEvent(WX_CODE), then the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatAuth.api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new BaseEvent(EventType.WX_CODE, ((SendAuth.Resp) resp).code));
        }
    }
}
