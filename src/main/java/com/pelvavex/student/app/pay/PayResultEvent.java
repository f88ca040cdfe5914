/*
 * Plain event object that carries a payment's order number and message over EventBus.
 */
package com.pelvavex.student.app.pay;

public class PayResultEvent {

    public String type;

    //订单编号
    public String orderNo;

    public String extra;

    //支付信息
    public String message;
}
