/*
 * Mutable holder that pairs a display string, which starts empty rather than null, with an
 * optional tag that starts as null.
 */
package com.pelvavex.student.mvp.ui.view.cardview;

public class TextHolder {
    private String text = "";
    private String tag;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
