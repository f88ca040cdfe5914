/*
 * A selectable named item with an id and an int type, serializable so it can be passed whole.
 */
package com.pelvavex.student.mvp.model.entity;

import java.io.Serializable;

public class BaseInfoEntity implements Serializable {
    /**
     * Starts empty, so the no-argument constructor never leaves the name null.
     */
    public String itemName = "";
    public String id;
    public boolean isSelected = false;
    public int type;

    public BaseInfoEntity() {
    }

    public BaseInfoEntity(String itemName, int type) {
        this.itemName = itemName;
        this.type = type;
    }
}
