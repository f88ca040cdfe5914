/*
 * Declares no fields in either class, so a parsed instance holds no data.
 */
package com.pelvavex.student.mvp.model.entity;

/**
 * The home banner answer. Its icons (IconsBean) are handed to the practice screen, which reads
 * nothing from them yet.
 */
public class BannerEntity {

    public static class IconsBean {
    }
}
