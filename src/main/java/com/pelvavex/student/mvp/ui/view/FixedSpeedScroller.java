/*
 * Replaces a ViewPager's internal scroller so every page scroll animation lasts a fixed time, 2000
 * ms unless setDuration changes it. attachToViewPager swaps this instance in.
 */
package com.pelvavex.student.mvp.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class FixedSpeedScroller  extends Scroller {

    private int duration = 2000;

    public FixedSpeedScroller(Context context){
        super(context);
    }

    public FixedSpeedScroller(Context context,Interpolator interpolator){
        super(context,interpolator);
    }

    public FixedSpeedScroller(Context context,Interpolator interpolator,boolean flywheel){
        super(context,interpolator,flywheel);
    }


    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The duration passed in as val is discarded and the stored duration is used instead.
     */
    @Override
    public void startScroll(int startX,int startY,int dx,int dy,int val) {
        super.startScroll(startX,startY,dx,dy,duration);
    }

    @Override
    public void startScroll(int startX,int startY,int dx,int dy) {
        super.startScroll(startX,startY,dx,dy,duration);
    }

    /**
     * Writes this scroller into ViewPager's private mScroller field by reflection. Any failure is
     * printed and the pager keeps its own scroller. The duration is read on each scroll, so
     * setDuration may be called before or after attaching.
     */
    public void attachToViewPager(ViewPager viewPager) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewPager,this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
