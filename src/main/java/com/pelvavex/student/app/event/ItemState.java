/*
 * Mutable record of a boolean flag, a title, optional content and a timestamp, with getters and
 * setters for each.
 */
package com.pelvavex.student.app.event;

/**
 * Each constructor sets only some of the fields. Any field it leaves out keeps the Java default:
 * content null, stamp 0 and title null.
 */
public class ItemState {
    private boolean flag;
    private String title;
    private String content;
    //时间戳
    private long stamp;
    public ItemState(boolean flag, String title, String content){
        this.flag=flag;
        this.title=title;
        this.content=content;
    }
    public ItemState(boolean flag, String title) {
        this.flag = flag;
        this.title = title;
    }
    /**
     * Unlike the two-argument constructor, this one takes the stamp before the title and leaves
     * content null.
     */
    public ItemState(boolean flag,long stamp,String title){
        this.flag=flag;
        this.stamp=stamp;
        this.title=title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Only the flag is set here, so getTitle and getContent return null until their setters are
     * called.
     */
    public ItemState(boolean flag){
        this.flag=flag;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public long getStamp() {
        return stamp;
    }

    public void setStamp(long stamp) {
        this.stamp = stamp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
