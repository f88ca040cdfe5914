/*
 * Scratch-paper view that records finger strokes as lists of PointEntity coordinates and redraws
 * all of them in every onDraw. Strokes live in lines. undo and clearAll push them onto
 * removedLines as a stack and redo pops them back, while finishing a new stroke empties that
 * stack. Both lists go in and out by reference through the setters and getters, so a caller can
 * save and restore the paper. Every change to the stroke set ends in onPathChanged, which redraws
 * and notifies the listener so controls can be updated from canUndo, canRedo and canClear.
 */
package com.pelvavex.student.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelvavex.student.mvp.model.entity.PointEntity;

import java.util.ArrayList;

/**
 * 草稿纸：手指画出的笔迹，可撤销、恢复和清空。每条笔迹是一串点（像素坐标）
 */
public class PaintView extends View {

    /**
     * Shared by all strokes and set up once in the constructor.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Strokes on the paper, oldest first.
     */
    private ArrayList<ArrayList<PointEntity>> lines = new ArrayList<>();
    /**
     * Strokes taken away by undo or clear; redo puts back the last one.
     */
    private ArrayList<ArrayList<PointEntity>> removedLines = new ArrayList<>();
    /**
     * The stroke being drawn, which is also the last entry of lines; null between gestures.
     */
    private ArrayList<PointEntity> currentLine;

    private int screenWidth;
    private int screenHeight;
    /**
     * Until this is set, onDraw draws nothing except while a stroke is in progress.
     */
    private boolean layoutReady;
    private PathChangeListener pathChangeListener;

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width of 4 dp in pixels, e.g. 12 px at density 3; round caps and joins smooth the
        // corners between segments.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setLines(ArrayList<ArrayList<PointEntity>> lines) {
        // The given list is kept as is, so later strokes are added to the caller's list; null
        // starts an empty paper.
        this.lines = lines == null ? new ArrayList<ArrayList<PointEntity>>() : lines;
        invalidate();
    }

    public ArrayList<ArrayList<PointEntity>> getLines() {
        return lines;
    }

    public void setRemovedLines(ArrayList<ArrayList<PointEntity>> removedLines) {
        // No redraw is needed here, because removed strokes are never shown.
        this.removedLines = removedLines == null ? new ArrayList<ArrayList<PointEntity>>() : removedLines;
    }

    public ArrayList<ArrayList<PointEntity>> getRemovedLines() {
        return removedLines;
    }

    /**
     * Size of the screen the strokes are drawn for; points outside it are not drawn.
     */
    public void setScreenSize(int width, int height) {
        // Zero or negative values turn off the clipping in onDraw.
        this.screenWidth = width;
        this.screenHeight = height;
    }

    public void setpathChangeListener(PathChangeListener listener) {
        this.pathChangeListener = listener;
    }

    /**
     * Called once the view has its size: the strokes given before are drawn from then on.
     */
    public void onLayoutReady() {
        layoutReady = true;
        invalidate();
    }

    public boolean canUndo() {
        return !lines.isEmpty();
    }

    public boolean canRedo() {
        return !removedLines.isEmpty();
    }

    public boolean canClear() {
        return !lines.isEmpty();
    }

    /**
     * Takes away the last stroke.
     */
    public void undo() {
        if (lines.isEmpty()) {
            return;
        }
        // The stroke goes on top of the removed stack, so redo returns the most recently undone
        // stroke first.
        removedLines.add(lines.remove(lines.size() - 1));
        onPathChanged();
    }

    /**
     * Puts back the stroke last taken away.
     */
    public void redo() {
        if (removedLines.isEmpty()) {
            return;
        }
        lines.add(removedLines.remove(removedLines.size() - 1));
        onPathChanged();
    }

    /**
     * Takes away every stroke; redo puts them back one by one, oldest first.
     */
    public void clearAll() {
        if (lines.isEmpty()) {
            return;
        }
        // Strokes are pushed newest first so the oldest ends on top. Strokes A, B, C become
        // removed [..., C, B, A], and redo returns A, then B, then C.
        for (int i = lines.size() - 1; i >= 0; i--) {
            removedLines.add(lines.get(i));
        }
        lines.clear();
        onPathChanged();
    }

    private void onPathChanged() {
        invalidate();
        if (pathChangeListener != null) {
            pathChangeListener.onPathChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentLine = new ArrayList<>();
                currentLine.add(new PointEntity(x, y));
                // Added to lines at once so the stroke shows while it is drawn; a touch that goes
                // down and up without moving leaves a one-point stroke.
                lines.add(currentLine);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentLine != null) {
                    // Samples batched into this move event are added first, in order, so fast
                    // strokes keep their shape instead of jumping between event positions.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        currentLine.add(new PointEntity(event.getHistoricalX(i), event.getHistoricalY(i)));
                    }
                    currentLine.add(new PointEntity(x, y));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentLine != null) {
                    // The listener hears about a stroke only when it ends, not for every point.
                    currentLine = null;
                    // A new stroke ends the redo history.
                    removedLines.clear();
                    onPathChanged();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes given before the size is known stay hidden until onLayoutReady, but a stroke
        // being drawn is shown either way.
        if (!layoutReady && currentLine == null) {
            return;
        }
        if (screenWidth > 0 && screenHeight > 0) {
            // Clips to the given screen size, so points beyond it are not painted.
            canvas.clipRect(0, 0, screenWidth, screenHeight);
        }
        // One Path object is reset and reused for each stroke.
        Path path = new Path();
        for (ArrayList<PointEntity> line : lines) {
            if (line == null || line.isEmpty()) {
                continue;
            }
            PointEntity first = line.get(0);
            // A single point would give an empty path, so it is drawn as a dot, rounded by the
            // cap.
            if (line.size() == 1) {
                canvas.drawPoint(first.x, first.y, paint);
                continue;
            }
            path.reset();
            path.moveTo(first.x, first.y);
            for (int i = 1; i < line.size(); i++) {
                PointEntity point = line.get(i);
                path.lineTo(point.x, point.y);
            }
            canvas.drawPath(path, paint);
        }
    }

    public interface PathChangeListener {
        void onPathChanged();
    }
}
