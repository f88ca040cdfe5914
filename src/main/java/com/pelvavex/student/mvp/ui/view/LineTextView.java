/*
 * Draws a TextView and, when the show flag is set, adds a diagonal stroke in the light_gray color
 * resource over the normal text. The line passes through the view's centre at angle π/4, with each
 * end pushed out past the view's inscribed ellipse by LINE_PADDING.
 */
package com.pelvavex.student.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pelvavex.student.R;

/**
 * 自定义控件，显示一个带斜线的textView
 */
public class LineTextView extends TextView {

    private final int LINE_PADDING=15;

    private final int LINE_WIDTH=3;

    private Paint linePaint;

    /**
     * 是否显示斜线
     */
    private boolean show=false;
    private float angle = (float) (Math.PI * 0.25);
    public LineTextView(Context context) {
        super(context);
        initPaint();
    }

    public LineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public boolean isShow(){
        return show;
    }

    /**
     * Only stores the flag; the line appears or disappears on the next draw.
     */
    public void setIsShow(boolean isShow){
        show=isShow;
    }
    private int lineColor;

    /**
     * 初始化画笔参数
     */
    private void initPaint(){
        linePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(LINE_WIDTH);
        lineColor = getResources().getColor(R.color.light_gray);
        linePaint.setColor(lineColor);
    }

    /**
     * 使用Canvas 绘制内容
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn first, so the stroke lies on top of it.
        super.onDraw(canvas);
        if(show){
            int width = getWidth();
            int height = getHeight();

            // With width 200 and height 100, the ends are (14, -1) and (185, 100). The half sizes
            // use integer division before they are scaled by cos and sin, which are about 0.707
            // each.
            int startX = (int) (width / 2 * (1 - Math.cos(angle))) - LINE_PADDING;
            int startY = (int) (height / 2 * (1 - Math.sin(angle))) - LINE_PADDING;

            int endX = (int) (width / 2 * (1 + Math.cos(angle))) + LINE_PADDING;
            int endY = (int) (height / 2 * (1 + Math.sin(angle))) + LINE_PADDING;

            canvas.drawLine(startX, startY, endX, endY, linePaint);
        }
    }


}
