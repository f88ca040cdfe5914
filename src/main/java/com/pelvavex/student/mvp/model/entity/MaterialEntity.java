/*
 * Serializable shared material text with its id; the text starts empty.
 */
package com.pelvavex.student.mvp.model.entity;

import java.io.Serializable;

/**
 * 材料实体类
 */

public class MaterialEntity implements Serializable {

    public long materialId;
    public String material = ""; //材料共用
}
