/*
 * Carries one message string, and defines the two predefined home-refresh message values.
 */
package com.pelvavex.student.app.event;

public class HomeRefreshLabels {
    public static final String REFRESH_HOME_MESSAGES = "重新刷新HI首页消息";
    public static final String CLEAR_AND_REFRESH_HOME_MESSAGES = "清空并重新刷新HI首页消息";

    public String message;
}
