/*
 * Event object that carries one BaseInfoEntity as its payload.
 */
package com.pelvavex.student.app.event;

import com.pelvavex.student.mvp.model.entity.BaseInfoEntity;

public class BaseInfoHolder {
    public BaseInfoEntity baseInfo;

    public BaseInfoHolder(BaseInfoEntity baseInfo) {
        this.baseInfo = baseInfo;
    }
}
