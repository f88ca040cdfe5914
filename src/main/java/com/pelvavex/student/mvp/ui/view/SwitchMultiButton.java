/*
 * Draws a row of equal-width tabs inside a rounded border, fills the selected tab with the chosen
 * colour and reports the tab where a touch is lifted. The tab texts and colours are read once in
 * the constructor. onMeasure sizes the row so the widest text fits in every cell, onDraw clips a
 * filled copy of the border shape to the selected cell, and onTouchEvent maps the lift point to a
 * cell. selectedTab is the only changing state and starts at the first tab. setSelectedTab changes
 * it without telling the listener, while a touch changes it and then calls the listener.
 */
package com.pelvavex.student.mvp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelvavex.student.R;

/**
 * 多段切换按钮：一行等宽的标签，选中的标签填充主题色、文字为白色。
 * The tab texts come from the layout's smb_tabs string array.
 */
public class SwitchMultiButton extends View {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /**
     * This stays empty unless the layout gives texts, so the loops and divisions never meet null.
     * With no tabs nothing is drawn and touches go to the superclass.
     */
    private String[] tabs = new String[0];
    private int selectedColor;
    private float cornerRadius;
    private int selectedTab;
    private OnSwitchListener onSwitchListener;

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchMultiButton);
        CharSequence[] texts = a.getTextArray(R.styleable.SwitchMultiButton_smb_tabs);
        selectedColor = a.getColor(R.styleable.SwitchMultiButton_smb_selectedColor, 0xFF2A7BF4);
        float textSize = a.getDimension(R.styleable.SwitchMultiButton_smb_textSize, 14 * density);
        a.recycle();
        if (texts != null) {
            tabs = new String[texts.length];
            for (int i = 0; i < texts.length; i++) {
                // Each entry is turned into a plain string, so any styling in the array is not
                // kept.
                tabs[i] = String.valueOf(texts[i]);
            }
        }
        cornerRadius = 4 * density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(selectedColor);
        fillPaint.setColor(selectedColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.onSwitchListener = listener;
    }

    /**
     * Selects the tab without telling the listener, for following a pager.
     */
    public void setSelectedTab(int position) {
        // Out-of-range positions are ignored, so a pager with more pages than tabs cannot move the
        // selection out of bounds.
        if (position < 0 || position >= tabs.length || position == selectedTab) {
            return;
        }
        selectedTab = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // The wanted height is one line of text plus 8 density units above and below it.
        int wantedHeight = (int) (metrics.descent - metrics.ascent + 16 * density);
        float textWidth = 0;
        for (String tab : tabs) {
            textWidth = Math.max(textWidth, textPaint.measureText(tab));
        }
        // Every cell gets the widest text plus 12 density units on each side. Three tabs whose
        // widest text measures 60 pixels at density 2 want (60 + 48) × 3 = 324 pixels. With no
        // tabs, the width of one empty cell is still asked for.
        int wantedWidth = (int) ((textWidth + 24 * density) * Math.max(tabs.length, 1));
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabs.length == 0) {
            return;
        }
        // Insetting by half the stroke keeps the border inside the view, because the stroke is
        // drawn centred on the rectangle's edge.
        float half = strokePaint.getStrokeWidth() / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint);
        float tabWidth = rect.width() / tabs.length;

        // The clip is saved and restored so that only the fill is cut to the selected cell. The
        // dividers and texts that follow are drawn across the whole row.
        int save = canvas.save();
        RectF selected = new RectF(rect.left + tabWidth * selectedTab, rect.top,
                rect.left + tabWidth * (selectedTab + 1), rect.bottom);
        canvas.clipRect(selected);
        // Filling the full rounded shape under the clip keeps the outer corners of the first and
        // last tabs rounded, while the inner edges of the cell stay straight.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
        canvas.restoreToCount(save);

        // Dividers sit between cells, so n tabs get n - 1 lines.
        for (int i = 1; i < tabs.length; i++) {
            float x = rect.left + tabWidth * i;
            canvas.drawLine(x, rect.top, x, rect.bottom, strokePaint);
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = rect.centerY() - (metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < tabs.length; i++) {
            // Text on the filled cell is white; the other tabs use the selected colour, which
            // matches the border.
            textPaint.setColor(i == selectedTab ? Color.WHITE : selectedColor);
            canvas.drawText(tabs[i], rect.left + tabWidth * (i + 0.5f), baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tabs.length == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The cell is found from the full view width: with 3 tabs across 300 pixels, a lift at
            // x 250 gives cell 2. Lifts outside the view are clamped to the first or last tab.
            int position = (int) (event.getX() / (getWidth() / (float) tabs.length));
            position = Math.max(0, Math.min(position, tabs.length - 1));
            if (position != selectedTab) {
                selectedTab = position;
                invalidate();
                if (onSwitchListener != null) {
                    onSwitchListener.onSwitch(position, tabs[position]);
                }
            }
        }
        // Every event is consumed, including down, because otherwise the up event that picks the
        // tab would not arrive.
        return true;
    }

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }
}
