/*
 * Holds one chapter tab parsed by Gson: its display name and its orders number; a missing orders
 * key leaves it at 0.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One chapter tab of the exclusive classroom; orders selects its class room page.
 */
public class ExclusiveTitleEntity {
    @SerializedName("orders")
    private int orders;
    @SerializedName("chapterName")
    private String chapterName;

    public int getOrders() {
        return orders;
    }

    public String getChapterName() {
        return chapterName;
    }
}
