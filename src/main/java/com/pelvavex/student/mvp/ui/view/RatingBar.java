/*
 * Five-star rating view that draws its own stars and turns the touch position into a whole star
 * count. onMeasure asks for five 28 dp stars with 6 dp gaps. Drawing and touch mapping both split
 * the actual padded width into five equal cells, so hit areas always line up with the drawn stars.
 * The rating starts at 0, shown as all empty, and touch can set it only to 1 through 5; the
 * listener hears only real changes.
 */
package com.pelvavex.student.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分：5颗星，点按或滑动选择1到5颗，选中的星为实心色
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int FILLED_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // At density 2 a star is 56 px and a gap 12 px, so the view asks for 5×56 + 4×12 = 328 px
        // plus padding; resolveSize lets the parent's spec override this.
        int star = (int) (28 * density);
        int gap = (int) (6 * density);
        int wantedWidth = STAR_COUNT * star + (STAR_COUNT - 1) * gap + getPaddingLeft() + getPaddingRight();
        int wantedHeight = star + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    private float cellWidth() {
        // Width of one star's slot; 328 px with no padding gives cells of 65.6 px.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellWidth();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Star diameter is the smaller of 80% of the cell width and the full height, so stars keep
        // gaps between them and fit vertically.
        float radius = Math.min(cell * 0.8f, height) / 2f;
        float cy = getPaddingTop() + height / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * (i + 0.5f);
            buildStar(cx, cy, radius);
            // Star i is filled when i < rating, so a rating of 3 fills indices 0, 1 and 2.
            paint.setColor(i < rating ? FILLED_COLOR : EMPTY_COLOR);
            canvas.drawPath(starPath, paint);
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        // An inner radius of 0.4 times the outer one forms the notches between the points.
        float inner = outer * 0.4f;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36° apart alternate between outer tips and inner notches, starting at
            // -90° so the first tip points straight up.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking the gesture, so sliding across the stars
                // changes the rating instead of scrolling.
                getParent().requestDisallowInterceptTouchEvent(true);
                // the touched star counts as on a move
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Cell index from the x position plus one: with 65.6 px cells, x = 140 gives 2 + 1
                // = 3 stars. Touches left of the first cell or past the last are clamped to 1 and
                // 5.
                int count = (int) ((event.getX() - getPaddingLeft()) / cellWidth()) + 1;
                count = Math.max(1, Math.min(count, STAR_COUNT));
                // Moving over the same star again neither redraws nor notifies.
                if (count != rating) {
                    rating = count;
                    invalidate();
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChanged(rating);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel keeps the rating reached so far.
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(float counts);
    }
}
