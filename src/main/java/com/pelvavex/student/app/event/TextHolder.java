/*
 * Event object that wraps a single string.
 */
package com.pelvavex.student.app.event;

public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
