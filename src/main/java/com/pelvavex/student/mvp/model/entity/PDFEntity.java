/*
 * Describes one cache-folder file for the cache list: the constructor takes its name and a size
 * already formatted as text, and isSelected is a public field the list flips directly.
 */
package com.pelvavex.student.mvp.model.entity;

/**
 * A downloaded file in the cache folder: its name and formatted size. isSelected is the check state
 * in the cache list.
 */
public class PDFEntity {
    private String name;
    private String size;
    private String url;
    public boolean isSelected;

    public PDFEntity(String name, String size) {
        this.name = name;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    /**
     * Null for a file listed from the cache folder.
     */
    public String getUrl() {
        return url;
    }
}
