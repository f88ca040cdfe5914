/*
 * TabLayout bound to a ViewPager whose tab texts come from a caller-supplied array. Titles are
 * applied again both after binding and whenever they are set, so the two calls can come in either
 * order. This matters because setupWithViewPager rebuilds the tabs from the adapter and would
 * otherwise replace texts set earlier.
 */
package com.pelvavex.student.mvp.ui.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 与ViewPager联动的TabLayout，标签文字由调用方给出
 */
public class MyTabLayout extends TabLayout {

    private String[] titles;

    public MyTabLayout(Context context) {
        super(context);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * One tab per page of the pager; selecting either one moves the other.
     */
    public void setViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager);
        applyTitles();
    }

    /**
     * Texts of the tabs in page order; extra titles are ignored.
     */
    public void setTitleArr(String[] titles) {
        this.titles = titles;
        applyTitles();
    }

    private void applyTitles() {
        if (titles == null) {
            return;
        }
        // Stops at the shorter of the two lengths, so with fewer titles than tabs the remaining
        // tabs keep the titles the adapter gave them.
        for (int i = 0; i < titles.length && i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab != null) {
                tab.setText(titles[i]);
            }
        }
    }
}
