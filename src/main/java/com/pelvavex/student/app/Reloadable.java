/*
 * A single-callback interface for screens that can reload their content on request.
 */
package com.pelvavex.student.app;

/**
 * 可重新加载内容的页面
 */
public interface Reloadable {
    void onReload();
}
