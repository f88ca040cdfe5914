// Plain stand-in for Alipay (com.alipay.sdk.app), not rebuilt: a payment task that always answers unpaid, written from the app's callers.
package com.alipay.sdk.app;

import android.app.Activity;
import android.support.annotation.VisibleForTesting;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes no payment: every call answers resultStatus 6001, the status of a payment the user left
 * unpaid. Only a test's own call to {@link #setResultStatusForTest(String)} gives another status.
 */
public class PayTask {

    private static final String UNPAID_STATUS = "6001";
    private static final String UNPAID_MEMO = "用户中途取消";

    private static volatile String testResultStatus;

    /**
     * The activity is not used: no payment screen is shown.
     */
    public PayTask(Activity activity) {
    }

    /**
     * The answer as "resultStatus={...};memo={...};result={...}".
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = payV2(orderInfo, isShowPayLoading);
        return "resultStatus={" + answer.get("resultStatus") + "};memo={" + answer.get("memo")
                + "};result={" + answer.get("result") + "}";
    }

    /**
     * The answer as a map with resultStatus, memo and result.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Unlike Alipay's PayTask, which runs its payment flow and blocks until the user finishes,
        // this stub answers at once from the static test status, always with an empty result.
        String status = testResultStatus;
        Map<String, String> answer = new HashMap<>();
        if (status == null) {
            answer.put("resultStatus", UNPAID_STATUS);
            answer.put("memo", UNPAID_MEMO);
        } else {
            answer.put("resultStatus", status);
            answer.put("memo", "");
        }
        answer.put("result", "");
        return answer;
    }

    /**
     * For tests only: the status every later call answers, or null for the unpaid default.
     */
    @VisibleForTesting
    public static void setResultStatusForTest(String resultStatus) {
        testResultStatus = resultStatus;
    }
}
