/*
 * Stores one stroke point as two public floats; Serializable lets lists of points travel in
 * extras.
 */
package com.pelvavex.student.mvp.model.entity;

import java.io.Serializable;

/**
 * One point of a stroke on the scratch paper (PaintView); strokes travel between screens as extras.
 */
public class PointEntity implements Serializable {
    public float x;
    public float y;

    public PointEntity(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
