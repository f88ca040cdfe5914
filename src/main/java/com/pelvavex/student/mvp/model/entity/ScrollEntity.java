/*
 * Serializable scroll and drag offsets saved for each material id.
 */
package com.pelvavex.student.mvp.model.entity;

import java.io.Serializable;

public class ScrollEntity implements Serializable {

    public long materialId;
    public int scrollY;
    public int dragY;

}
