/*
 * Event that UserSession posts after a profile refresh, whether it succeeds or fails, carrying the
 * current UserInfo.
 */
package com.pelvavex.student.app.event;

import com.pelvavex.student.mvp.model.entity.UserInfo;

public class UserInfoEvent {

    public UserInfo userInfo;

    public UserInfoEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
