package com.pelvavex.student.app.event;

/**
 * Plain holder that pairs an int count with a long elapsed value.
 */
public class TimedCounter {
    public int count;
    public long elapsed;
}
