/*
 * Copies a WxPayParams object into a WeChat PayReq and passes it to the given IWXAPI, which starts
 * the WeChat payment.
 */
package com.pelvavex.student.app.pay;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * description: 微信支付的关键处理类，封装支付参数，开启支付请求
 */
public class WxPayLauncher {

    /**
     * description: 封装支付参数，开启支付请求
     */
    public void sendPayRequest(IWXAPI mWXAPI, WxPayParams mWXPayParams) {

        //封装支付请求对象
        PayReq payReq = new PayReq();
        // The seven request fields are copied one to one; retCode and retMsg are not forwarded.
        payReq.appId = mWXPayParams.appId;
        payReq.partnerId = mWXPayParams.partnerId;
        payReq.prepayId = mWXPayParams.prepayId;
        payReq.nonceStr = mWXPayParams.nonceStr;
        payReq.timeStamp = mWXPayParams.timeStamp;
        payReq.packageValue = mWXPayParams.packageValue;
        payReq.sign = mWXPayParams.sign;

        //开启微信支付请求
        mWXAPI.sendReq(payReq);
    }

}
