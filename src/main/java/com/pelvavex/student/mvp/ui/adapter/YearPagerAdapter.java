/*
 * Feeds a two-page ViewPager with two OverYearAnalogueFragment pages. Both fragments are built
 * once in the constructor and given setData 1 and 2. getItem returns the prebuilt fragment for
 * positions 0 and 1, the only positions the pager asks for since getCount is 2.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelvavex.student.mvp.ui.fragment.OverYearAnalogueFragment;

public class YearPagerAdapter extends FragmentPagerAdapter {
    private com.jess.arms.base.BaseFragment[] fragments = new com.jess.arms.base.BaseFragment[2];

    public YearPagerAdapter(FragmentManager fm) {
        super(fm);

        // Built once here, so getItem returns the same two instances for the adapter's lifetime.
        fragments[0] = OverYearAnalogueFragment.newInstance();
        fragments[1] = OverYearAnalogueFragment.newInstance();

        // Page 0 is given 1 and page 1 is given 2 before either page is shown.
        fragments[0].setData(1);
        fragments[1].setData(2);
    }

    @Override
    public Fragment getItem(int position) {
        return position<=fragments.length?fragments[position]:OverYearAnalogueFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
