package com.pelvavex.student.app;

/**
 * 应用常量接口，供需要共享常量的类实现。目前没有成员
 */
public interface AppConstants {
}
