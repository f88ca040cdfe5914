/*
 * Reports single taps on a RecyclerView's item views to an OnItemClickListener, with the tapped
 * child and its layout position. Touches are inspected in onInterceptTouchEvent. A tap over an
 * item is consumed there, and every other event is left for the list and its children.
 */
package com.pelvavex.student.mvp.ui.view.listener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * on touch listener
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener itemClickListener;

    GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context,
                                 final OnItemClickListener
                                         onItemDoubleClickListener) {

        itemClickListener = onItemDoubleClickListener;
        gestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    // Returning true makes the detector's onTouchEvent report true on the up event
                    // of a single tap, which is the signal onInterceptTouchEvent waits for.
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv,
                                         MotionEvent e) {

        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Because of the && order, the detector only sees events that land over a child while a
        // listener is set.
        if (child != null && itemClickListener != null
                && gestureDetector.onTouchEvent(e)) {
            itemClickListener.onItemClick(child,
                    rv.getChildLayoutPosition(child));
            return true;
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
