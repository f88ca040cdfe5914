/*
 * Clickable span base for marked note text; it keeps a paint's text size and color and the
 * SelectionInfo of the note it marks, while subclasses supply onClick.
 */
package com.pelvavex.student.mvp.ui.view.selectableTextView;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Desc: 用于处理可选中字体的Span类
 */
public abstract class ClickableNoteSpan extends ClickableSpan {
    private float textSize;
    private int color;
    private TextPaint paint;
    private SelectionInfo selectionInfo;

    public ClickableNoteSpan(TextPaint paint) {
        this.paint = paint;
        color = paint.getColor();//获得画笔的颜色
        textSize = paint.getTextSize();//获得文字的大小
    }

    /**
     * Does not call super, so the link color ClickableSpan would apply is skipped; only the stored
     * size is set and the underline removed.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTextSize(textSize);
        ds.setUnderlineText(false);
    }

    /**
     * Rereads size and color from the new paint, then applies the size back onto that paint; color
     * is read only by toString.
     */
    public void applyPaint(TextPaint paint) {
        this.paint = paint;
        color = paint.getColor();//获得画笔的颜色
        textSize = paint.getTextSize();//获得文字的大小
        updateDrawState(this.paint);
    }

    public SelectionInfo getSelectionInfo() {
        return selectionInfo;
    }

    public void setSelectionInfo(SelectionInfo info) {
        this.selectionInfo = info;
    }

    @Override
    public String toString() {
        return "MyClickableSpan{" +
                "mTextSize=" + textSize +
                ", mColor=" + color +
                ", mPaint=" + paint +
                ", mInfo=" + selectionInfo +
                '}';
    }
}
