/*
 * Paging state for a list: which position loads the next page, whether a load is running, and
 * whether more pages remain.
 */
package com.pelvavex.student.app.event;

public class PageConfig {
    /**
     * Shared upper bound on size. No instance field here uses it.
     */
    public static final int MAX_SIZE= 100;
    //加载下一页
    public int position=-1;
    //正在加载
    public boolean loading=false;
    //是否有下一页
    public boolean enabled=true;

    public PageConfig(int position, boolean loading) {
        this.position = position;
        this.loading = loading;
    }

    public PageConfig(int position, boolean loading, boolean enabled) {
        this.position = position;
        this.loading = loading;
        this.enabled = enabled;
    }
}
