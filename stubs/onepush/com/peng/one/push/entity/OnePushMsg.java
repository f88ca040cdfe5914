// Plain stand-in for OnePush (com.peng.one.push), not rebuilt: a notification or message as the receiver gets it, written from the app's callers.
package com.peng.one.push.entity;

import java.io.Serializable;
import java.util.Map;

public class OnePushMsg implements Serializable {

    private final String title;
    private final String content;
    private final String msg;
    private final String extraMsg;
    private final Map<String, String> keyValue;

    public OnePushMsg(String title, String content, String msg, String extraMsg, Map<String, String> keyValue) {
        this.title = title;
        this.content = content;
        this.msg = msg;
        this.extraMsg = extraMsg;
        this.keyValue = keyValue;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * The body of a pass-through message; null for a notification.
     */
    public String getMsg() {
        return msg;
    }

    public String getExtraMsg() {
        return extraMsg;
    }

    public Map<String, String> getKeyValue() {
        return keyValue;
    }
}
