package com.pelvavex.student.mvp.ui.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.b_2;

public class ScaleTitleView extends b_2 {

    private float minScale = 0.92f;

    public ScaleTitleView(Context context) {
        super(context);
    }

    @Override
    public void a(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.a(index, totalCount, leavePercent, leftToRight);
        // Scale rises linearly from minScale to 1 as leavePercent goes from 0 to 1. With 0.92 and
        // 0.5, the result is 0.96.
        setScaleX(minScale + (1f - minScale) * leavePercent);
        setScaleY(minScale + (1f - minScale) * leavePercent);
    }

    @Override
    public void b(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.b(index, totalCount, enterPercent, leftToRight);
        // Scale falls linearly from 1 to minScale as enterPercent goes from 0 to 1. With 0.92 and
        // 0.5, the result is 0.96.
        setScaleX((minScale - 1f) * enterPercent + 1f);
        setScaleY((minScale - 1f) * enterPercent + 1f);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
