/*
 * Turns a TextView into a note-taking surface. A long press starts a selection, or reselects an
 * existing note, and two draggable handle popups adjust its ends. A popup menu offers copy,
 * highlight, recolor and delete. Each note in the current NoteGroup is drawn as a
 * ClickableNoteSpan plus a HighlightSpan, both indexed by the note's start offset in two sparse
 * arrays, and notes are persisted through GenericDbHelper with offsets shifted by the group's
 * count. A touch listener records the finger position that the long-click listener later reads.
 * The host must supply visible top and bottom window bounds, because the menu and handles are
 * placed or suppressed against them.
 */
package com.pelvavex.student.mvp.ui.view.selectableTextView;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SparseArrayCompat;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.db.GenericDbHelper;
import com.pelvavex.student.app.utils.SpUtils;
import com.pelvavex.student.app.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TextNoteSelector {

    /**
     * Static, so every instance shares it: the length of the selection that beginSelection
     * creates. selectRange sets it to a note's length, and beginSelection resets it to 1 once the
     * menu is shown.
     */
    private static int selectionLength = 1;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    private SelectionActionListener callback;
    private TextView textView;
    private Context context;
    private SelectedTextListener copyCallback;
    /**
     * 高亮范围内容
     */
    private SelectionInfo selection;
    private SelectionHandle startHandle;
    private SelectionHandle endHandle;
    private SelectionMenu menu;

    /**
     * 是否阅读模式
     */
    private boolean readOnly;
    /**
     * 选择范围颜色（十六进制）
     */
    private int highlightColor;
    /**
     * 次级颜色（十六进制）
     */
    private int secondaryColor;
    /**
     * 小圆点颜色（十六进制）
     */
    private int handleColor;
    /**
     * 小圆点尺寸，单位px
     */
    private int handleSize;
    /**
     * 弹出菜单布局
     */
    private int menuLayout;
    /**
     * 笔记模型
     */
    private NoteGroup noteConfig;
    /**
     * 笔记内容集合
     */
    private List<NoteBean> notes = new ArrayList<>();
    /**
     * The TextView's Spannable buffer. Most span edits re-read it from getText() first, because
     * setText can swap the buffer.
     */
    private Spannable text;
    /**
     * Window-coordinate bounds set by the host. With both left at 0, almost any menu or handle
     * position falls outside them and nothing is shown.
     */
    private int visibleTop;
    private int visibleBottom;
    /**
     * Reused output buffer for getLocationInWindow, shared by the menu and both handles.
     */
    private int[] windowLocation;
    /**
     * True while no selection UI is active. The refresh runnable and hidePopups do nothing while
     * it is set.
     */
    private boolean dismissed;
    /**
     * One of the MODE_ values. NORMAL is a fresh selection, SELECTING means the range lies inside
     * an existing note, and NOTE_TAPPED follows a click on a note span, where the menu shows
     * colors and no handles are placed.
     */
    private int mode;

    private static final int MODE_NORMAL = 1;
    private static final int MODE_SELECTING = 2;
    private static final int MODE_NOTE_TAPPED = 3;
    private GenericDbHelper<NoteBean> noteRepository;
    /**
     * Both arrays are keyed by a note's start offset in the displayed text, so two notes starting
     * at the same offset would share one slot.
     */
    private SparseArrayCompat<ClickableNoteSpan> noteSpans;
    private SparseArrayCompat<HighlightSpan> highlightSpans;
    /**
     * The transient highlight for the live selection, kept apart from the per-note highlights in
     * highlightSpans.
     */
    private HighlightSpan highlightSpan;
    private ViewTreeObserver.OnPreDrawListener preDrawListener;
    /**
     * Last touch point in view coordinates, written by the touch listener and read by the
     * long-click listener.
     */
    private int touchY;
    private int touchX;
    private boolean needsMenuRefresh;
    private int textLength;
    /**
     * Static current note color shared by all instances. It is loaded from SpUtils key
     * "sp_note_bg" (default note_color_blue) and replaced whenever a color button is pressed.
     */
    public static int noteColor = 0;

    /**
     * Re-shows the menu and, unless a note was tapped, repositions both handles. It does nothing
     * once the selection has been dismissed, so a delayed post is harmless after endSelection.
     */
    private final Runnable refreshRunnable = new Runnable() {
        public void run() {
            if (!dismissed) {
                if (menu != null) {
                    menu.show();
                }
                if (mode != MODE_NOTE_TAPPED) {
                    if (startHandle != null) {
                        positionHandle(startHandle);
                    }
                    if (endHandle != null) {
                        positionHandle(endHandle);
                    }
                }
            }
        }
    };

    /**
     * Reads the builder's fields. noteConfig must be non-null because its notes field is read
     * directly, and handleSize is converted here from dp to pixels. init runs last because it
     * needs the notes and menuLayout already set.
     */
    private TextNoteSelector(Builder builder) {
        this.selection = new SelectionInfo();
        this.mode = MODE_NORMAL;
        this.windowLocation = new int[2];
        this.dismissed = true;
        this.noteRepository = new GenericDbHelper<>(NoteBean.class);
        this.textView = builder.textView;
        this.context = this.textView.getContext();
        this.readOnly = builder.readOnly;
        this.highlightColor = builder.highlightColor;
        this.secondaryColor = builder.secondaryColor;
        this.handleColor = builder.handleColor;
        this.handleSize = TextViewUtils.dpToPx(this.context, builder.handleSize);
        this.menuLayout = builder.menuLayoutRes;
        this.noteConfig = builder.noteConfig;
        if (noteConfig.notes != null) {
            notes.addAll(noteConfig.notes);
        }
        // Only the first construction in the process reads the stored color. Later instances reuse
        // the static value, including any change made by the color buttons.
        if (noteColor == 0)
            noteColor = (Integer) SpUtils.get("sp_note_bg", ContextCompat.getColor(context, R.color.note_color_blue));
        init();
    }

    public void setVisibleTop(int visibleTop) {
        this.visibleTop = visibleTop;
    }

    public void setVisibleBottom(int visibleBottom) {
        this.visibleBottom = visibleBottom;
    }

    public void setCallback(SelectionActionListener callback) {
        this.callback = callback;
    }

    /**
     * Re-setting the text as EDITABLE makes getText() return a Spannable, so the spans below can
     * be attached to it.
     */
    private void init() {
        textLength = textView.getText().length();
        textView.setText(textView.getText(), TextView.BufferType.EDITABLE);
        noteSpans = new SparseArrayCompat<>();
        highlightSpans = new SparseArrayCompat<>();
        // In read-only mode no note spans are built. The long-press and menu still work.
        if (notes != null && !readOnly) {
            if (textView.getText() instanceof Spannable) {
                text = (Spannable) textView.getText();
            }

            // 遍历副本，越界的笔记会在循环中被移除
            for (final NoteBean note : new ArrayList<>(notes)) {
                // Notes that start at or past the text end are deleted, including from the
                // database; notes that only end past it are clamped. With length 50, a note 40..60
                // becomes 40..50, while a note 55..60 is removed.
                if (textLength > note.start) {
                    if (note.end > textLength) {
                        note.end = textLength;
                    }
                    TextPaint textPaint = new TextPaint(new Paint(Paint.ANTI_ALIAS_FLAG));
                    // The click handler captures this note, so tapping it reselects exactly its
                    // stored range in NOTE_TAPPED mode.
                    ClickableNoteSpan noteSpan = new ClickableNoteSpan(applyPaintStyle(textPaint)) {
                        @Override
                        public void onClick(View widget) {
                            mode = MODE_NOTE_TAPPED;
                            selectRange(note.start, note.end);
                        }
                    };
                    noteSpans.append(note.start, noteSpan);
                    text.setSpan(noteSpan, note.start, note.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    HighlightSpan highlightSpan = new HighlightSpan(note.color, note.start, note.end, textView.getLayout());
                    highlightSpans.append(note.start, highlightSpan);
                    // The highlight span is attached across the whole text, and the note's own
                    // range and the current layout are passed to it separately.
                    text.setSpan(highlightSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(text);
                } else {
                    removeNoteAndSpans(note);
                }
            }
        }

        // If the last touch falls within a note (both ends inclusive), that note's whole range is
        // reselected in SELECTING mode. Otherwise a one-character selection starts at the touch
        // point. Returning true consumes the long press.
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                for (final NoteBean note : notes) {
                    int offset = TextViewUtils.getOffsetAtPoint(textView, touchX, touchY);
                    if (offset >= note.start && offset <= note.end) {
                        mode = MODE_SELECTING;
                        selectRange(note.start, note.end);
                        return true;
                    }
                }
                mode = MODE_NORMAL;
                beginSelection(touchX, touchY);
                return true;
            }
        });

        // Returning false lets the TextView's normal click and long-click handling continue after
        // the coordinates are stored.
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                return false;
            }
        });

        // A plain tap with no native TextView selection just asks the callback to dismiss.
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (textView.getSelectionStart() == -1 && textView.getSelectionEnd() == -1) {
                    if (callback != null) {
                        callback.onDismiss();
                    }
                }
            }
        });

        // Returns true so drawing always proceeds. The flag lets a refresh be requested once per
        // draw pass, with a delay.
        preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                if (needsMenuRefresh) {
                    needsMenuRefresh = false;
                    scheduleRefresh(REFRESH_DELAY_MS);
                }

                return true;
            }
        };

        textView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        // The menu is inflated from menuLayout, which has no builder default and must be set.
        menu = new TextNoteSelector.SelectionMenu(context, menuLayout);
    }

    /**
     * Removes the current note spans and calls clearAll, which drops the pre-draw listener,
     * handles, menu and both arrays. It then loads the new group's notes and re-runs init, which
     * recreates all of them.
     */
    public void setNoteConfig(NoteGroup noteConfig) {
        for (final NoteBean note : notes) {
            ClickableNoteSpan clickableNoteSpan = noteSpans.get(note.start);
            HighlightSpan highlightSpan = highlightSpans.get(note.start);
            text.removeSpan(clickableNoteSpan);
            text.removeSpan(highlightSpan);
            noteSpans.delete(textView.getSelectionStart());
            highlightSpans.delete(textView.getSelectionStart());
            textView.setText(text);
        }
        notes.clear();
        clearAll();
        this.noteConfig = noteConfig;
        if (this.noteConfig.notes != null) {
            notes.addAll(this.noteConfig.notes);
        }
        init();
    }

    /**
     * One-shot global layout listener that unregisters itself first. It then restyles every note
     * span and hands every highlight the fresh layout, since TextView.getLayout() is only valid
     * after layout. Every note must have entries in both arrays here, or the lookups return null.
     */
    public void restoreSpansOnLayout() {
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                for (final NoteBean note : notes) {
                    ClickableNoteSpan clickableNoteSpan = noteSpans.get(note.start);
                    HighlightSpan highlightSpan = highlightSpans.get(note.start);
                    clickableNoteSpan.applyPaint(applyPaintStyle(new TextPaint(new Paint(Paint.ANTI_ALIAS_FLAG))));
                    highlightSpan.setLayout(textView.getLayout());
                }
                if (textView.getText() instanceof Spannable) {
                    text = (Spannable) textView.getText();
                }
                if (text != null) {
                    textView.setText(text);
                }
            }
        });
    }

    /**
     * Hides the popups without setting dismissed, so refreshPopups can bring them back, for
     * example after a scroll.
     */
    public void hidePopups() {
        if (!dismissed) {
            if (menu != null) {
                menu.hide();
            }
            if (startHandle != null) {
                startHandle.hide();
            }
            if (endHandle != null) {
                endHandle.hide();
            }
        }
    }

    public void refreshPopups() {
        if (!dismissed) {
            this.refreshRunnable.run();
        }
    }

    /**
     * Cancels any pending refresh first, so only the latest request runs. A delay of zero or less
     * runs it synchronously.
     */
    private void scheduleRefresh(int offset) {
        textView.removeCallbacks(this.refreshRunnable);
        if (offset <= 0) {
            this.refreshRunnable.run();
        } else {
            textView.postDelayed(this.refreshRunnable, offset);
        }
    }

    public void resetSelection() {
        endSelection();
        clearHighlight();
    }

    /**
     * dismissed is set before hiding, so a refresh that is already posted becomes a no-op.
     */
    private void endSelection() {
        dismissed = true;
        if (startHandle != null) {
            startHandle.hide();
        }
        if (endHandle != null) {
            endHandle.hide();
        }
        if (menu != null) {
            menu.hide();
        }
    }

    /**
     * Removes only the transient selection highlight. Note highlights stay in place.
     */
    private void clearHighlight() {
        if (textView.getText() instanceof Spannable) {
            text = (Spannable) textView.getText();
        }
        if (text != null && highlightSpan != null) {
            text.removeSpan(highlightSpan);
            highlightSpan = null;
        }
    }

    /**
     * Sets the view's text size and exercise_text_color on the given paint and returns that same
     * paint.
     */
    @NonNull
    private TextPaint applyPaintStyle(TextPaint textPaint) {
        WeakReference<TextPaint> textPaintWeakReference = new WeakReference<>(textPaint);
        textPaintWeakReference.get().setTextSize(textView.getTextSize());
        textPaintWeakReference.get().setColor(textView.getContext().getResources().getColor(R.color.exercise_text_color));
        return textPaintWeakReference.get();
    }

    /**
     * The start offset comes from the point, and the end is start plus selectionLength. A touch on
     * offset 12 gives 12..13. A call from selectRange for note 5..20 passes length 15 and gives
     * 5..20 again. If the point lies past the text end, nothing is selected and mode falls back to
     * NORMAL.
     */
    private void beginSelection(int x, int y) {
        if (callback != null) {
            // Tells the host to drop any earlier UI before the new selection appears.
            callback.onDismiss();
        }
        dismissed = false;
        int startOffset = TextViewUtils.getOffsetAtPoint(textView, x, y);
        int endOffset = startOffset + selectionLength;
        if (textView.getText() instanceof Spannable) {
            text = (Spannable) textView.getText();
        }
        // Menu sections are set before show so the popup is measured and shown with the right
        // buttons.
        updateMenuVisibility();
        if (text != null && (startOffset < textView.getText().length())) {
            highlightRange(startOffset, endOffset);

            // Handles are created lazily and reused across selections. They are not placed after a
            // note tap.
            if (mode != MODE_NOTE_TAPPED) {
                if (TextNoteSelector.this.startHandle == null) {
                    TextNoteSelector.this.startHandle = new SelectionHandle(true);
                }
                if (TextNoteSelector.this.endHandle == null) {
                    TextNoteSelector.this.endHandle = new SelectionHandle(false);
                }

                positionHandle(TextNoteSelector.this.startHandle);
                positionHandle(TextNoteSelector.this.endHandle);
            }
            menu.show();
            // Resets the length so the next long press on plain text selects one character.
            selectionLength = 1;
            if (TextNoteSelector.this.callback != null) {
                TextNoteSelector.this.callback.onSelectionAction(TextNoteSelector.this);
            }
        } else {
            mode = MODE_NORMAL;
        }
    }

    /**
     * Read-only mode shows only the copy area. A tapped note shows only the color row. A range
     * inside a note offers cancel instead of highlight. A fresh range offers highlight.
     */
    private void updateMenuVisibility() {
        if (readOnly) {
            menu.operateLayout.setVisibility(View.VISIBLE);
            menu.lineOperate.setVisibility(View.GONE);
            menu.highlightButton.setVisibility(View.GONE);
            menu.cancelButton.setVisibility(View.GONE);
            menu.colorLayout.setVisibility(View.GONE);
        } else if (mode == MODE_NOTE_TAPPED) {
            menu.operateLayout.setVisibility(View.GONE);
            menu.colorLayout.setVisibility(View.VISIBLE);
        } else if (mode == MODE_SELECTING) {
            menu.operateLayout.setVisibility(View.VISIBLE);
            menu.cancelButton.setVisibility(View.VISIBLE);
            menu.highlightButton.setVisibility(View.GONE);
            menu.colorLayout.setVisibility(View.GONE);
        } else {
            menu.operateLayout.setVisibility(View.VISIBLE);
            menu.highlightButton.setVisibility(View.VISIBLE);
            menu.cancelButton.setVisibility(View.GONE);
            menu.colorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * An offset of -1 keeps that end unchanged, and reversed ends are swapped, so (30, 10) is
     * stored as 10..30. After a note tap, the highlight and content are left as they are.
     */
    private void highlightRange(int startOffset, int endOffset) {
        if (startOffset != -1) {
            selection.setStart(startOffset);
        }
        if (endOffset != -1) {
            selection.setEnd(endOffset);
        }
        if (selection.getStart() > selection.getEnd()) {
            int temp = selection.getStart();
            selection.setStart(selection.getEnd());
            selection.setEnd(temp);
        }

        if (text != null && mode != MODE_NOTE_TAPPED) {
            clearHighlight();
            highlightSpan = new HighlightSpan(
                    highlightColor,
                    selection.getStart(),
                    selection.getEnd(),
                    textView.getLayout()
            );
            // The content is recomputed on every change, and copyCallback sees each intermediate
            // selection while a handle is dragged.
            selection.setSelectionContent(text.subSequence(selection.getStart(), selection.getEnd()).toString());
            text.setSpan(highlightSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            if (copyCallback != null) {
                copyCallback.onTextSelected(selection.getSelectionContent());
            }
        }
    }

    /**
     * Merges the selection with every note it touches, styles the result as one note span with the
     * given color, saves it, and then asks ThreadManager to re-query the group's notes.
     */
    private void addNote(TextPaint paint, int color) {
        selection.setColor(color);
        if (text != null) {
            List<NoteBean> overlappingNotes = new ArrayList<>();

            for (NoteBean note : notes) {
                // If the selection starts inside a note, its start moves back to the note's start,
                // and its end grows to the note's end when shorter. For example, selection 15..18
                // over note 10..20 becomes 10..20.
                if (selection.getStart() >= note.start && selection.getStart() < note.end) {
                    selection.setStart(note.start);
                    if (!TextUtils.isEmpty(note.noteContent))
                        selection.setNoteContent((TextUtils.isEmpty(selection.getNoteContent()) ? "" : selection.getNoteContent() + "\n") + note.noteContent);
                    if (selection.getEnd() <= note.end)
                        selection.setEnd(note.end);
                    overlappingNotes.add(note);
                } else if ((selection.getStart() <= note.start) && (selection.getEnd() >= note.start)) {
                    if (!TextUtils.isEmpty(note.noteContent)) {
                        selection.setNoteContent((TextUtils.isEmpty(selection.getNoteContent()) ? "" : selection.getNoteContent() + "\n") + note.noteContent);
                    }
                    if (selection.getEnd() <= note.end)
                        selection.setEnd(note.end);
                    overlappingNotes.add(note);
                }
            }

            // Merged notes whose start differs from the final start are deleted with their spans.
            // A note starting exactly there is kept and updated instead.
            for (NoteBean deletable : overlappingNotes) {
                if (deletable.start != selection.getStart()) {
                    removeNoteAndSpans(deletable);
                }
            }

            if (overlappingNotes.size() > 0) {
                selection.setSelectionContent(text.subSequence(selection.getStart(), selection.getEnd()).toString());
            }

            ClickableNoteSpan noteSpan;
            // When a span already exists at this start, it is reused and restyled, its old
            // highlight is dropped, and the stored note is rewritten. Otherwise a new span and a
            // new record are created.
            if (noteSpans.get(selection.getStart()) != null) {
                noteSpan = noteSpans.get(selection.getStart());
                noteSpan.applyPaint(paint);
                HighlightSpan highlightSpan = highlightSpans.get(selection.getStart());
                text.removeSpan(highlightSpan);
                highlightSpans.delete(selection.getStart());
                updateNote();
            } else {
                noteSpan = new ClickableNoteSpan(paint) {
                    @Override
                    public void onClick(View widget) {
                        mode = MODE_NOTE_TAPPED;
                        selectRange(textView.getSelectionStart(), textView.getSelectionEnd());
                    }
                };
                noteSpan.setSelectionInfo(selection);
                noteSpans.append(selection.getStart(), noteSpan);
                saveNewNote(selection);
            }

            // Setting a span that is already attached just moves it to the new range, so the
            // reused span now covers the merged range.
            text.setSpan(noteSpan, selection.getStart(), selection.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            HighlightSpan highlightSpan = new HighlightSpan(selection.getColor(), selection.getStart(), selection.getEnd(), textView.getLayout());
            highlightSpans.append(selection.getStart(), highlightSpan);
            text.setSpan(highlightSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(text);

            // A non-zero createTime selects the material query; otherwise the subject query is
            // keyed by updateTime.
            if (noteConfig.createTime != 0) {
                ThreadManager.getInstance().queryMaterialNotes(noteConfig.groupId, noteConfig.createTime + "");
            } else {
                ThreadManager.getInstance().querySubjectNotes(noteConfig.groupId, noteConfig.updateTime + "");
            }
        }
    }

    /**
     * Rewrites the note that starts at the selection start with the selection's end, text and
     * color, and moves it to the end of the list. Note content is consumed: it is cleared from the
     * selection so the next save does not repeat it.
     */
    private void updateNote() {
        NoteBean note = findNoteAt(selection.getStart());
        if (note != null) {
            notes.remove(note);

            note.end = selection.getEnd();
            if (!TextUtils.isEmpty(selection.getNoteContent())) {
                note.noteContent = selection.getNoteContent();
                selection.setNoteContent("");
            }
            note.selectionContent = selection.getSelectionContent();
            note.color = selection.getColor();
            notes.add(note);
            // The database stores offsets shifted by noteConfig.count, while the in-memory list
            // keeps display offsets. With count 100, display range 10..20 is inserted as 110..120.
            NoteBean delete = note.copy();
            delete.start = delete.start + noteConfig.count;
            delete.end = delete.end + noteConfig.count;
            noteRepository.insert(delete);
        }
    }

    private NoteBean findNoteAt(int start) {
        for (NoteBean note : notes) {
            if (note.start == start) {
                return note;
            }
        }
        return null;
    }

    /**
     * Builds a record with a fresh local id and the group fields, inserts it with shifted offsets,
     * then adds a copy shifted back to display offsets to notes.
     */
    private void saveNewNote(SelectionInfo selection) {
        NoteBean note = new NoteBean();
        note.id = nextLocalId();
        note.groupId = noteConfig.groupId;
        note.createTime = noteConfig.createTime;
        note.updateTime = noteConfig.updateTime;
        note.examId = noteConfig.groupId;
        // materialId carries createTime and subjectId carries updateTime, both as strings,
        // matching the query keys used in addNote.
        note.materialId = noteConfig.createTime + "";
        note.subjectId = noteConfig.updateTime + "";
        note.start = selection.getStart() + noteConfig.count;
        note.end = selection.getEnd() + noteConfig.count;

        if (!TextUtils.isEmpty(this.selection.getNoteContent())) {
            note.noteContent = this.selection.getNoteContent();
            this.selection.setNoteContent("");
        }
        note.selectionContent = selection.getSelectionContent();
        note.color = this.selection.getColor();
        noteRepository.insert(note);
        NoteBean noteBean = note.copy();
        noteBean.start = noteBean.start - noteConfig.count;
        noteBean.end = noteBean.end - noteConfig.count;
        notes.add(noteBean);
    }

    /**
     * Removes the note from the list and the repository, then triggers the same re-query as
     * addNote.
     */
    private void deleteNote(NoteBean note) {
        if (note != null) {
            notes.remove(note);
            noteRepository.delete(note);
            if (noteConfig.createTime != 0) {
                ThreadManager.getInstance().queryMaterialNotes(noteConfig.groupId, noteConfig.createTime + "");
            } else {
                ThreadManager.getInstance().querySubjectNotes(noteConfig.groupId, noteConfig.updateTime + "");
            }
        }
    }

    /**
     * Turns the TextView's own highlight transparent, then converts the range to the point at its
     * first line's top. It passes that point and a selectionLength of end - start to
     * beginSelection, which rebuilds the same range. Ranges ending past the text are ignored.
     */
    private void selectRange(int start, int end) {
        textView.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
        selection.setStart(start);
        selection.setEnd(end);
        String text = textView.getText().toString();
        if (text.length() >= end) {
            selection.setSelectionContent(text.substring(start, end));
            Layout layout = textView.getLayout();
            int line = layout.getLineForOffset(start);
            int x = (int) layout.getPrimaryHorizontal(start);
            Rect bounds = new Rect();
            layout.getLineBounds(line, bounds);
            int y = bounds.top;
            selectionLength = end - start;
            beginSelection(x, y);
        }
    }

    /**
     * Undoes what init installed. Handles and menu are only dropped, not dismissed, so callers
     * hide them first when needed.
     */
    private void clearAll() {
        textView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        if (callback != null) {
            callback.onDismiss();
        }
        startHandle = null;
        endHandle = null;
        menu = null;
        if (noteSpans != null) {
            noteSpans.clear();
            noteSpans = null;
        }
        if (highlightSpans != null) {
            highlightSpans.clear();
            highlightSpans = null;
        }
    }

    /**
     * Mode becomes SELECTING when the selection lies wholly inside some note, and NORMAL
     * otherwise. The menu is reconfigured only when the mode actually changes.
     */
    private void refreshMode() {
        int tempMode = MODE_NORMAL;
        for (NoteBean note : notes) {
            if (selection.getStart() >= note.start && selection.getEnd() <= note.end) {
                tempMode = MODE_SELECTING;
                break;
            }
        }
        if (mode != tempMode) {
            mode = tempMode;
            updateMenuVisibility();
        }
    }

    /**
     * Takes the first note containing the selection start (ends inclusive), saves the parts of it
     * outside the selection as new records, and deletes the original with its spans. Note 10..40
     * with selection 20..25 leaves records 10..20 and 25..40. The pieces are written to the
     * repository only, not added to notes or spans here.
     */
    private void deleteSelectedNote() {
        NoteBean delete = null;
        for (NoteBean note : notes) {
            if (selection.getStart() >= note.start && selection.getStart() <= note.end) {
                delete = note;
                break;
            }
        }

        if (delete != null) {
            if (callback != null) {
                callback.onDismiss();
            }
            // The deleted note's color is copied so saveNoteRange gives both leftover pieces the
            // same color.
            selection.setColor(delete.color);
            saveNoteRange(delete.start, selection.getStart());
            saveNoteRange(selection.getEnd(), delete.end);

            ClickableNoteSpan noteSpan = noteSpans.get(delete.start);
            HighlightSpan highlightSpan = highlightSpans.get(delete.start);
            text.removeSpan(noteSpan);
            text.removeSpan(highlightSpan);
            noteSpans.delete(delete.start);
            highlightSpans.delete(delete.start);
            textView.setText(text);
            deleteNote(delete);
        }
    }

    private static long lastLocalId;

    /**
     * Returns ids of the form "local" plus the current milliseconds, strictly increasing within
     * the process. If the last id used 1000 and the clock still reads 1000, the next id is
     * local1001. It is synchronized because lastLocalId is static.
     */
    private static synchronized String nextLocalId() {
        long now = System.currentTimeMillis();
        if (now <= lastLocalId) {
            now = lastLocalId + 1;
        }
        lastLocalId = now;
        return "local" + now;
    }

    /**
     * Empty or reversed ranges are skipped, so a selection touching a note's edge produces no
     * leftover piece. The saved color comes from the outer selection, not from the local one.
     */
    private void saveNoteRange(int start, int end) {
        if (end > start) {
            SelectionInfo selection = new SelectionInfo();
            selection.setStart(start);
            selection.setEnd(end);
            selection.setColor(noteColor);
            selection.setSelectionContent(text.subSequence(selection.getStart(), selection.getEnd()).toString());

            NoteBean note = new NoteBean();
            note.id = nextLocalId();
            note.groupId = noteConfig.groupId;
            note.createTime = noteConfig.createTime;
            note.updateTime = noteConfig.updateTime;
            note.examId = noteConfig.groupId;
            note.materialId = noteConfig.createTime + "";
            note.subjectId = noteConfig.updateTime + "";
            note.start = selection.getStart() + noteConfig.count;
            note.end = selection.getEnd() + noteConfig.count;

            if (!TextUtils.isEmpty(this.selection.getNoteContent())) {
                note.noteContent = this.selection.getNoteContent();
                this.selection.setNoteContent("");
            }
            note.selectionContent = selection.getSelectionContent();
            note.color = this.selection.getColor();

            noteRepository.insert(note);
        }
    }

    /**
     * Span lookups tolerate missing entries. The note is also removed from the list and the
     * database, so the init loop iterates a copy of notes.
     */
    private void removeNoteAndSpans(NoteBean note) {
        ClickableNoteSpan noteSpan = noteSpans.get(note.start);
        if (noteSpan != null) {
            text.removeSpan(noteSpan);
        }
        HighlightSpan highlightSpan = highlightSpans.get(note.start);
        if (highlightSpan != null) {
            text.removeSpan(highlightSpan);
        }
        noteSpans.delete(note.start);
        highlightSpans.delete(note.start);
        textView.setText(text);
        notes.remove(note);
        noteRepository.delete(note);
    }

    private void positionHandle(SelectionHandle handle) {
        Layout layout = textView.getLayout();
        int offset = handle.isStartHandle ? selection.getStart() : selection.getEnd();

        if (handle.isStartHandle) {
            float x = layout.getPrimaryHorizontal(offset);
            float y = layout.getLineBottom(layout.getLineForOffset(offset));
            handle.showAt((int) (x), (int) (y));
        } else {
            float y = layout.getLineBottom(layout.getLineForOffset(offset));
            float x = layout.getPrimaryHorizontal(offset);
            if (x == 0) {
                x = layout.getWidth();
                offset--;
                y = layout.getLineBottom(layout.getLineForOffset(offset));
                handle.showAt((int) (x), (int) (y));
            } else
                handle.showAt((int) (x), (int) (y));
        }
    }

    public void setCopyCallback(SelectedTextListener callback) {
        this.copyCallback = callback;
    }

    /**
     * Only the TextView is taken in the constructor. Colors default to fixed ARGB ints and
     * handleSize defaults to 24 dp. menuLayoutRes and noteConfig have no defaults, and the
     * constructor and init need both.
     */
    public static class Builder {
        private TextView textView;
        private boolean readOnly;
        private int handleColor = -9813268;
        private int secondaryColor = -1426599289;
        private int highlightColor = -535929;
        private float handleSize = 24.0F;
        private int menuLayoutRes;
        private NoteGroup noteConfig;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setReadOnly(boolean readOnly) {
            this.readOnly = readOnly;
            return this;
        }

        public Builder setHandleColor(@ColorInt int handleColor) {
            this.handleColor = handleColor;
            return this;
        }

        public Builder setSecondaryColor(@ColorInt int secondaryColor) {
            this.secondaryColor = secondaryColor;
            return this;
        }

        public Builder setHighlightColor(@ColorInt int highlightColor) {
            this.highlightColor = highlightColor;
            return this;
        }

        public Builder setHandleSize(float handleSize) {
            this.handleSize = handleSize;
            return this;
        }

        public Builder setMenuLayout(int menuLayoutRes) {
            this.menuLayoutRes = menuLayoutRes;
            return this;
        }

        public Builder setNoteConfig(NoteGroup noteConfig) {
            this.noteConfig = noteConfig;
            return this;
        }

        public TextNoteSelector build() {
            return new TextNoteSelector(this);
        }
    }

    private static final int REFRESH_DELAY_MS = 100;

    /**
     * A single popup whose content is measured once, unconstrained. The measured size is then used
     * to center and position it.
     */
    private class SelectionMenu {
        private PopupWindow popup;
        private int menuWidth;
        private int menuHeight;
        public View highlightButton;
        public View cancelButton;
        public View deleteButton;
        private View topTriangle;
        private View bottomTriangle;
        public View lineOperate;
        public View operateLayout;
        public View colorLayout;

        private SelectionMenu(Context context, int res) {
            View view = LayoutInflater.from(context).inflate(res, null);
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            menuWidth = view.getMeasuredWidth();
            menuHeight = view.getMeasuredHeight();
            // -2 is WRAP_CONTENT, and false leaves the popup unfocusable so the text keeps input.
            // With clipping disabled, the popup may extend past the screen edges.
            popup = new PopupWindow(view, -2, -2, false);
            popup.setClippingEnabled(false);

            view.findViewById(R.id.view_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the selected text as both the clip label and its content, then notifies
                    // both callbacks and shows a toast.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(selection.getSelectionContent(), selection.getSelectionContent());
                    clipboard.setPrimaryClip(clipData);
                    if (copyCallback != null) {//复制到剪贴板
                        copyCallback.onTextSelected(selection.getSelectionContent());
                    }
                    if (callback != null) {
                        callback.onDismiss();
                    }
                    ToastUtils.showToast("内容已复制到剪贴板");
                }
            });

            lineOperate = view.findViewById(R.id.line_operate);
            highlightButton = view.findViewById(R.id.view_highlight);
            highlightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onDismiss();
                    }
                    // Empty ranges are ignored. Otherwise the range becomes a note in the current
                    // shared color.
                    if (selection.getStart() != selection.getEnd()) {
                        TextPaint textPaint = new TextPaint(new Paint(Paint.ANTI_ALIAS_FLAG));
                        addNote(applyPaintStyle(textPaint), noteColor);
                    }
                }
            });

            view.findViewById(R.id.view_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel and delete buttons both remove the note under the selection
                    // start.
                    deleteSelectedNote();
                }
            });

            view.findViewById(R.id.view_blue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setColor2(ContextCompat.getColor(context, R.color.note_color_blue));
                }
            });

            view.findViewById(R.id.view_green).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setColor2(ContextCompat.getColor(context, R.color.note_color_green));
                }
            });

            view.findViewById(R.id.view_red).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setColor2(ContextCompat.getColor(context, R.color.note_color_red));
                }
            });

            topTriangle = view.findViewById(R.id.view_top_triangle);
            bottomTriangle = view.findViewById(R.id.view_bottom_triangle);
            operateLayout = view.findViewById(R.id.ll_operate);
            cancelButton = view.findViewById(R.id.view_cancel);
            colorLayout = view.findViewById(R.id.ll_color);
            deleteButton = view.findViewById(R.id.view_delete);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteSelectedNote();
                }
            });
        }

        /**
         * Makes the chosen color the shared default, persists it, and re-adds the selection as a
         * note. addNote merges it with the note starting there, so a tapped note is recolored in
         * place.
         */
        private void setColor2(int color) {
            if (callback != null) {
                callback.onDismiss();
            }
            TextPaint textPaint = new TextPaint(new Paint(Paint.ANTI_ALIAS_FLAG));
            noteColor = color;
            SpUtils.put("sp_note_bg", color);
            addNote(applyPaintStyle(textPaint), color);
        }

        /**
         * Centers the menu horizontally on the screen. Vertically it prefers a spot above the
         * first selected line: lineTop - menuHeight + half the text size, so line top 500, height
         * 120 and text size 40 give 400. If that spot, or the line itself, is above visibleTop,
         * the menu goes below the last line plus the handle size, and the arrow views swap.
         */
        private void show() {
            int x, y;
            textView.getLocationInWindow(windowLocation);
            Layout layout = textView.getLayout();
            x = TextViewUtils.getScreenWidth(context) / 2 - menuWidth / 2;

            int top = layout.getLineTop(layout.getLineForOffset(selection.getStart())) + windowLocation[1];
            topTriangle.setVisibility(View.GONE);
            bottomTriangle.setVisibility(View.VISIBLE);
            if (top < visibleTop) {
                int bottom = layout.getLineBottom(layout.getLineForOffset(selection.getEnd())) + windowLocation[1];
                // Both ends are scrolled above the visible area, so the menu is not shown at all.
                if (bottom < visibleTop) {
                    return;
                }
                top = bottom + handleSize + (int) (textView.getTextSize() * 0.5);
                topTriangle.setVisibility(View.VISIBLE);
                bottomTriangle.setVisibility(View.GONE);
            } else if (top > visibleBottom) {
                return;
            } else {
                int offset = top - menuHeight + (int) (textView.getTextSize() * 0.5);
                if (offset < visibleTop) {
                    int bottom = layout.getLineBottom(layout.getLineForOffset(selection.getEnd())) + windowLocation[1];
                    if (bottom < visibleTop) {
                        return;
                    }

                    top = bottom + handleSize + (int) (textView.getTextSize() * 0.5);
                    topTriangle.setVisibility(View.VISIBLE);
                    bottomTriangle.setVisibility(View.GONE);
                } else {
                    top = offset;
                }
            }

            // A position still below the visible area falls back to the vertical middle of the
            // visible bounds.
            if (top > visibleBottom) {
                top = (visibleBottom + visibleTop) / 2 - menuHeight/2;
                x = TextViewUtils.getScreenWidth(context) / 2 - menuWidth / 2;
                topTriangle.setVisibility(View.GONE);
                bottomTriangle.setVisibility(View.VISIBLE);
            }
            y = top;

            if (Build.VERSION.SDK_INT >= 21) {
                popup.setElevation(8);
            }

            // Gravity 0 places the popup by raw x and y relative to the window's top-left.
            popup.showAtLocation(textView, 0, x, y);
        }

        private void hide() {
            popup.dismiss();
        }

        public boolean isShowing() {
            return popup.isShowing();
        }

        private void setDeleteEnabled(boolean enabled) {
            deleteButton.setEnabled(enabled);
        }
    }

    /**
     * A handle is a View hosted in its own PopupWindow. isStartHandle is its current role, and
     * that role flips when the two handles cross.
     */
    private class SelectionHandle extends View {
        private Paint paint;
        private boolean isStartHandle;
        private PopupWindow popup;
        private int handleRadius;
        private int handleWidth;
        private int handleHeight;
        private int handlePadding;
        private int touchOffsetX;
        private int touchOffsetY;
        private int savedStart;
        private int savedEnd;

        private SelectionHandle(boolean start) {
            super(TextNoteSelector.this.context);
            this.handleRadius = TextNoteSelector.this.handleSize / 2;
            this.handleWidth = this.handleRadius * 2;
            this.handleHeight = this.handleRadius * 2;
            // The padding is fixed at 25 px. The popup is the diameter plus twice the padding wide
            // and the diameter plus half the padding high. At 48 px (24 dp at density 2), the
            // popup is 98 by 60.
            this.handlePadding = 25;
            this.isStartHandle = start;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.paint.setColor(TextNoteSelector.this.handleColor);
            this.popup = new PopupWindow(this);
            this.popup.setClippingEnabled(false);
            this.popup.setWidth(this.handleWidth + this.handlePadding * 2);
            this.popup.setHeight(this.handleHeight + this.handlePadding / 2);
            this.invalidate();
        }

        /**
         * Draws a circle below the top edge and squares off one upper quarter, leaving a corner at
         * the top that points at the character. The start handle fills its top-right quarter and
         * the end handle its top-left.
         */
        protected void onDraw(Canvas canvas) {
            canvas.drawCircle((float) (this.handleRadius + this.handlePadding), (float) this.handleRadius,
                    (float) this.handleRadius, this.paint);
            if (this.isStartHandle) {
                canvas.drawRect((float) (this.handleRadius + this.handlePadding), 0.0F,
                        (float) (this.handleRadius * 2 + this.handlePadding), (float) this.handleRadius,
                        this.paint);
            } else {
                canvas.drawRect((float) this.handlePadding, 0.0F, (float) (this.handlePadding + this.handleRadius),
                        (float) this.handleRadius, this.paint);
            }
        }

        /**
         * DOWN saves the range so drags are compared with the range at grab time. MOVE hides the
         * menu and turns raw screen coordinates into a target, keeping the finger's offset within
         * the handle. UP or CANCEL shows the menu again. Every event is consumed.
         */
        public boolean onTouchEvent(MotionEvent evt) {
            switch (evt.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    savedStart = selection.getStart();
                    savedEnd = selection.getEnd();
                    touchOffsetX = (int) evt.getX();
                    touchOffsetY = (int) evt.getY();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    menu.show();
                    break;
                case MotionEvent.ACTION_MOVE:
                    menu.hide();
                    int rawX = (int) evt.getRawX() + this.touchOffsetX - this.handleWidth;
                    int rawY = (int) evt.getRawY() + this.touchOffsetY - this.handleHeight;
                    this.dragTo(rawX, rawY);
                default:
                    break;
            }

            return true;
        }

        /**
         * Maps the target point to a text offset and acts only when that offset changes. When the
         * start handle is dragged past the saved end, both handles swap roles and the range is
         * rebuilt from the saved end: saved 10..20 with the start dragged to 25 becomes 20..25.
         * The end handle works the same way, mirrored.
         */
        private void dragTo(int rawX, int rawY) {
            textView.getLocationInWindow(windowLocation);
            int offset = isStartHandle ? selection.getStart() : selection.getEnd();
            int newOffset = TextViewUtils.getOffsetForTouch(
                    textView,
                    rawX,
                    rawY - windowLocation[1],
                    offset
            );
            if (newOffset != offset) {
                clearHighlight();

                if (this.isStartHandle) {
                    if (newOffset > savedEnd) {
                        SelectionHandle other = getOtherHandle(false);
                        flipDirection();
                        other.flipDirection();
                        savedStart = savedEnd;
                        highlightRange(savedEnd, newOffset);
                        other.updatePosition();
                    } else {
                        highlightRange(newOffset, -1);
                    }
                    // Recomputing the mode after each step keeps the menu's buttons in line with
                    // whether the range sits inside a note.
                    refreshMode();
                    this.updatePosition();
                } else {
                    if (newOffset < savedStart) {
                        SelectionHandle other = getOtherHandle(true);
                        other.flipDirection();
                        flipDirection();
                        savedEnd = savedStart;
                        highlightRange(newOffset, savedStart);
                        other.updatePosition();
                    } else {
                        highlightRange(savedStart, newOffset);
                    }
                    refreshMode();
                    this.updatePosition();
                }
            }
        }

        /**
         * Moves an already shown popup instead of showing a new one, and dismisses it when its y
         * leaves the visible bounds. Handles on lines above the last one are lifted by 0.3 of the
         * text size, and an end at x 0 is pinned to the right edge of the previous line.
         */
        private void updatePosition() {
            textView.getLocationInWindow(windowLocation);
            Layout layout = textView.getLayout();
            if (this.isStartHandle) { //起始
                int lineBottom = layout.getLineBottom(layout.getLineForOffset(selection.getStart()));
                int length = textView.getText().length();
                if ((float) lineBottom < layout.getLineBottom(layout.getLineForOffset(length))) { //向上挪
                    lineBottom = lineBottom - (int) (textView.getTextSize() * 0.3);
                }

                int y = lineBottom + this.getTopPosition();
                if (y >= visibleTop && y <= visibleBottom) {
                    int x = (int) layout.getPrimaryHorizontal(selection.getStart()) - this.handleWidth + this.getLeftPosition();
                    this.popup.update(x, y, -1, -1);
                } else {
                    this.popup.dismiss();
                }
            } else { //末尾
                int lineBottom = layout.getLineBottom(layout.getLineForOffset(selection.getEnd()));
                if ((float) lineBottom < layout.getLineBottom(layout.getLineForOffset(textView.getText().length()))) { //向上挪
                    lineBottom = lineBottom - (int) (textView.getTextSize() * 0.3);
                }

                int y = lineBottom + this.getTopPosition();
                float x = layout.getPrimaryHorizontal(selection.getEnd());
                if (x == 0) {
                    x = layout.getWidth();
                    y = layout.getLineBottom(layout.getLineForOffset(selection.getEnd() - 1)) + this.getTopPosition() - (int) (textView.getTextSize() * 0.3);
                }

                if (y >= visibleTop && y <= visibleBottom) {
                    this.popup.update((int) x + this.getLeftPosition(), y, -1, -1);
                } else {
                    this.popup.dismiss();
                }
            }
        }

        /**
         * Shifts the start handle left by its width so its squared corner meets the offset. It
         * shows the popup only inside the visible bounds and does not dismiss one already showing
         * elsewhere.
         */
        public void showAt(int x, int y) {
            textView.getLocationInWindow(windowLocation);
            int offsetX = this.isStartHandle ? this.handleWidth : 0;
            Layout layout = textView.getLayout();
            if ((float) y < layout.getLineBottom(layout.getLineForOffset(textView.getText().length()))) {
                y = y - (int) (textView.getTextSize() * 0.3);//向上挪
            }
            y = y + this.getTopPosition();
            if (y >= visibleTop && y <= visibleBottom) {
                this.popup.showAtLocation(textView, 0, x - offsetX + this.getLeftPosition(), y);
            }
        }

        /**
         * Converts a layout x into a window x. The handle padding is subtracted so the drawn
         * shape, not the popup edge, lines up with the text.
         */
        public int getLeftPosition() {
            return windowLocation[0] - handlePadding + textView.getPaddingLeft();
        }

        public int getTopPosition() {
            return windowLocation[1] + textView.getPaddingTop();
        }

        private void flipDirection() {
            this.isStartHandle = !this.isStartHandle;
            this.invalidate();
        }

        /**
         * Returns whichever handle currently has the requested role, checking startHandle first,
         * because roles may have been flipped by an earlier drag.
         */
        private SelectionHandle getOtherHandle(boolean start) {
            return startHandle.isStartHandle == start ? startHandle : endHandle;
        }

        public void hide() {
            this.popup.dismiss();
        }
    }

}
