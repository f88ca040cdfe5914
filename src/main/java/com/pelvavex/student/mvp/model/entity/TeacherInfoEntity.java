package com.pelvavex.student.mvp.model.entity;

/**
 * Answer of ClassApi.getTeacherInfo; no screen reads its content yet.
 */
public class TeacherInfoEntity {
}
