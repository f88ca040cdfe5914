/*
 * Serializable set of rate, path and title strings for an exam point.
 */
package com.pelvavex.student.mvp.model.entity;

import java.io.Serializable;

public class ExamPointEntity implements Serializable {

    public String rate;
    public String path;
    public String title;

}
