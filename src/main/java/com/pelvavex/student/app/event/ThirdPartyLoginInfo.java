/*
 * Groups a third-party account's name, id and entity.
 */
package com.pelvavex.student.app.event;

import com.pelvavex.student.mvp.model.entity.ThirdEntity;

public class ThirdPartyLoginInfo {
    public String thirdName;
    public String thirdId;
    public ThirdEntity thirdInfo;
}
