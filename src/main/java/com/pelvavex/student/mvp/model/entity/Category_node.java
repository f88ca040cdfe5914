/*
 * Holds one category node as Gson reads it: @SerializedName binds each field to its JSON key,
 * children nest as the same type, and only flag changes after parsing.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A node of the category tree in the exercise bulletin; level 0 is the root, children in node.
 */
public class Category_node {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("level")
    private int level;
    @SerializedName("node")
    private List<Category_node> node;
    /**
     * Public and separate from node, so nothing here keeps it in step with the children list.
     */
    @SerializedName("hasChild")
    public boolean hasChild;
    // Expanded in the list; kept on the device only.
    private boolean flag;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Null when the key is absent.
     */
    public List<Category_node> getNode() {
        return node;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
