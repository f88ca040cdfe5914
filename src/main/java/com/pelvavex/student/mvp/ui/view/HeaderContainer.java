/*
 * Acts as a TouchGestureListener whose only visible effect is to set its own background to white
 * when a gesture is cancelled, finished or reset. Drag start and drag end leave it unchanged.
 */
package com.pelvavex.student.mvp.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pelvavex.student.mvp.ui.view.listener.TouchGestureListener;

public class HeaderContainer extends FrameLayout implements TouchGestureListener {

    /**
     * Construct a new HeaderContainer.
     */
    public HeaderContainer(Context context) {
        // The constructors chain down to the three-argument form, with null attributes and default
        // style 0.
        this(context, null);
    }

    public HeaderContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onCancel() {
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onFinish() {
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onReset() {
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onDragStart(float x, float y) {

    }

    @Override
    public void onDragEnd(float velocityX, float velocityY) {

    }
}
