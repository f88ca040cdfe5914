/*
 * Mutable holder for one selection: its start and end offsets, the selected text, the note text
 * and the color. ClickableNoteSpan carries one per marked span; the fields mirror those of
 * NoteBean, but nothing here converts between the two.
 */
package com.pelvavex.student.mvp.ui.view.selectableTextView;

/**
 * 当前选中信息(选中该选中区域从何处开始位置，到哪结束位置，选中文字的内容，笔记的内容，笔记的颜色)
 */
public class SelectionInfo {
    /**
     * The strings stay null until their setters run, so toString prints null for them.
     */
    private int start;
    private int end;
    private String selectionContent;
    private String noteContent;
    private int color;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getSelectionContent() {
        return selectionContent;
    }

    public void setSelectionContent(String selectionContent) {
        this.selectionContent = selectionContent;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return "SelectionInfo{" +
                "mStart=" + start +
                ", mEnd=" + end +
                ", mSelectionContent='" + selectionContent + '\'' +
                ", mNoteContent='" + noteContent + '\'' +
                ", mColor=" + color +
                '}';
    }
}
