/*
 * Serializable image reference with ref, pixel, alt and src strings, all starting empty.
 */
package com.pelvavex.student.mvp.model.entity;

import java.io.Serializable;

public class ImageEntity implements Serializable {

    public String ref = "";
    public String pixel = "";
    public String alt = "";
    public String src = "";
}
