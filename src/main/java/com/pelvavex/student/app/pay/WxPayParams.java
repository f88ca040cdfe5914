/*
 * Mutable holder for the WeChat payment fields that WxPayLauncher copies into a PayReq, plus a
 * return code and message that it does not forward.
 */
package com.pelvavex.student.app.pay;

public class WxPayParams {

	public  String appId;                    //应用id
	public  String partnerId;                //商户号
	public  String prepayId;                 //预付单号
	public  String nonceStr;                 //随机字符串
	public String packageValue;
	public  String timeStamp;                //时间戳
	public  int retCode;                     //返回码
	public  String retMsg;                   //返回提示语
	public  String sign;

	@Override
	public String toString() {
		// Prints all nine fields, sign included, under lower-case keys.
		return "WXPayParams [retcode=" + retCode + ", retmsg=" + retMsg +
				", appid=" + appId + ", noncestr=" + nonceStr +
				", packagevalue=" + packageValue + ", prepayid=" + prepayId +
				", timestamp=" + timeStamp + ", sign=" + sign +
				", partnerid=" + partnerId + "]";
	}

}
