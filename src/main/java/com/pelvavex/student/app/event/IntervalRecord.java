/*
 * Plain holder that pairs an int count with a long elapsed value.
 */
package com.pelvavex.student.app.event;

public class IntervalRecord {
    public int count;
    public long elapsed;
}
