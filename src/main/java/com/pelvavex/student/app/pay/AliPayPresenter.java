/*
 * Runs an Alipay payment for one order off the calling thread and reports the result through the
 * default EventBus. The activity and order number are fixed at construction. A worker thread calls
 * PayTask.pay, maps the returned status to a user message, and posts a PayResultEvent that carries
 * the order number and that message.
 */
package com.pelvavex.student.app.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.pelvavex.student.app.AppConstants;

import org.simple.eventbus.EventBus;

public class AliPayPresenter implements AppConstants {

    private Activity activity;

    private String orderNo;

    public AliPayPresenter(Activity activity, String orderNo) {
        this.activity = activity;
        this.orderNo = orderNo;
    }

    /**
     * Starts a thread whose only job is to call payAndNotify. That method starts its own thread,
     * so the payment runs on the second thread and this method returns at once.
     */
    public void payAsync(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                payAndNotify(payInfo);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void payAndNotify(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                PayTask alipay = new PayTask(activity);
                // PayTask.pay blocks until the Alipay flow finishes, which is why it runs inside
                // the worker thread.
                String result = alipay.pay(payInfo, true);

                PayResultParser parser = new PayResultParser(result);
                String resultStatus = parser.getResultStatus();
                // Any status other than 9000 or 8000 keeps this failure text, including a null
                // status from the parser.
                String message = "支付失败！";
                if (TextUtils.equals(resultStatus, "9000")) {
                    message = "支付成功！";
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    message = "正在确认支付结果...";
                }

                PayResultEvent payResultEvent = new PayResultEvent();
                payResultEvent.orderNo = orderNo;
                payResultEvent.message = message;
                EventBus.getDefault().post(payResultEvent);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
