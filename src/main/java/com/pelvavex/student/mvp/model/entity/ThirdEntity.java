/*
 * Serializable record of a third-party login: open id, nickname, avatar and a source code.
 */
package com.pelvavex.student.mvp.model.entity;

import java.io.Serializable;

public class ThirdEntity implements Serializable {
    public String openId;       // 微信：openid  qq：openid
    public String nickName;
    public String headImg;
    public int from;    // 1 微信 2 qq
}
