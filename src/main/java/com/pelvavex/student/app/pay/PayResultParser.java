/*
 * Pulls only the resultStatus value out of a payment result string; memo and result are not read.
 */
package com.pelvavex.student.app.pay;

import android.text.TextUtils;

/**
 * 解析支付宝同步返回的结果串 "resultStatus={9000};memo={...};result={...}"
 */
public class PayResultParser {

    private String resultStatus;

    public PayResultParser(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Parts are split on ';', and the last part that starts with resultStatus wins; an empty
        // input leaves the status null.
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            }
        }
    }

    /**
     * The text between the braces after "key=", or null when the part has none.
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        int end = part.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return null;
        }
        // Example: in "resultStatus={9000}" the prefix starts at 0 and is 14 characters long, and
        // the last '}' is at 18, so substring(14, 18) gives "9000".
        return part.substring(start + prefix.length(), end);
    }

    /**
     * "9000" paid, "8000" being confirmed, anything else (or null) not paid.
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
