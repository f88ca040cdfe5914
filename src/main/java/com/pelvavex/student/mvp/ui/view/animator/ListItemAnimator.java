/*
 * Shortens add and remove animations, and turns off change animations so that a rebound item
 * updates in place without cross-fading.
 */
package com.pelvavex.student.mvp.ui.view.animator;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * 列表条目动画：短时长的增删移动动画，内容刷新时不闪烁
 */
public class ListItemAnimator extends DefaultItemAnimator {

    public ListItemAnimator() {
        setAddDuration(120);
        setRemoveDuration(120);
        setMoveDuration(200);
        setChangeDuration(0);
        setSupportsChangeAnimations(false);
    }
}
