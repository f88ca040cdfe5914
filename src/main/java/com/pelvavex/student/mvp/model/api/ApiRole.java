/*
 * Chosen through ApiConfig.setRole; DEFAULT keeps the current baseUrl.
 */
package com.pelvavex.student.mvp.model.api;

public enum ApiRole {

    OFFICIAL, // 正式环境
    TEST,     // 测试环境
    DEV,      // 开发环境
    MOCK,     // model 测试环境
    DEFAULT;
}
