/*
 * Describes one node of the wrong-answer tree as parsed by Gson; each node nests its children in
 * list, so a whole tree comes from one JSON object, and flag tracks expansion on the device.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A node of the wrong-answer tree: levels 1 to 3, children in list.
 */
public class ErrorEntity {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("total")
    private int total;
    @SerializedName("level")
    private int level;
    /**
     * Null when the JSON has no list key, so code walking the tree must check it before iterating.
     */
    @SerializedName("list")
    private List<ErrorEntity> list;
    // Expanded in the list; kept on the device only.
    private boolean flag;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    public int getLevel() {
        return level;
    }

    public List<ErrorEntity> getList() {
        return list;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
