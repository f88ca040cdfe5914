/*
 * Holds the text labels for exercise actions, along with the time spent and the extra numeric
 * values recorded with one action.
 */
package com.pelvavex.student.app.event;

/**
 * The constants are fixed label strings for known actions, such as changing font size, choosing or
 * ruling out an option, saving, submitting, deleting a wrong answer and toggling a favourite;
 * label is meant to hold one of them.
 */
public class ExerciseActionLabels {
    public static final String ACTION_CHANGE_FONT_SIZE = "改变字体大小";
    public static final String ACTION_SELECT_OPTION = "选择或排除了选项";
    public static final String ACTION_QUERY_UNKNOWN_DONE = "查询不会做状态完成";
    public static final String ACTION_SAVE = "暂存";
    public static final String ACTION_SUBMIT = "交卷";
    public static final String ACTION_DELETE_WRONG = "删除错题";
    public static final String ACTION_TOGGLE_COLLECT = "收藏或取消收藏";

    public long timeSpent;
    public String label;
    public int extraInt1;
    public long extraLong;
    public int extraInt2;
}
