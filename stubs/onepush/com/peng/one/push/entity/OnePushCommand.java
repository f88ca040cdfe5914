// Plain stand-in for OnePush (com.peng.one.push), not rebuilt: the result of a push command as the receiver gets it, written from the app's callers.
package com.peng.one.push.entity;

import java.io.Serializable;

public class OnePushCommand implements Serializable {

    private final int type;
    private final int resultCode;
    private final String token;
    private final String extraMsg;
    private final String error;

    public OnePushCommand(int type, int resultCode, String token, String extraMsg, String error) {
        this.type = type;
        this.resultCode = resultCode;
        this.token = token;
        this.extraMsg = extraMsg;
        this.error = error;
    }

    /**
     * Which command: 2021 register, 2022 unregister, 2023 add tag, 2024 delete tag, 2025 bind
     * alias, 2026 unbind alias, 2027 add or delete tags.
     */
    public int getType() {
        return type;
    }

    /**
     * 200 for success.
     */
    public int getResultCode() {
        return resultCode;
    }

    public String getToken() {
        return token;
    }

    public String getExtraMsg() {
        return extraMsg;
    }

    public String getError() {
        return error;
    }
}
