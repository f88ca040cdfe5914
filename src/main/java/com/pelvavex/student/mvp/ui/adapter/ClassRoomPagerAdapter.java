/*
 * Builds one ClassRoomItemFragment per title up front, hands each fragment its title entity
 * through setData, and serves the fragments to a ViewPager by position.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelvavex.student.mvp.model.entity.ExclusiveTitleEntity;
import com.pelvavex.student.mvp.ui.fragment.ClassRoomItemFragment;

import java.util.List;

public class ClassRoomPagerAdapter extends FragmentPagerAdapter {
    private com.jess.arms.base.BaseFragment[] fragments;
    private List<ExclusiveTitleEntity> titles;

    public ClassRoomPagerAdapter(FragmentManager fm,List<ExclusiveTitleEntity> titles) {
        super(fm);
        this.titles=titles;
        // The array is sized once here, so getCount and getItem line up only while the titles list
        // keeps this size.
        int size=titles.size();
        fragments=new com.jess.arms.base.BaseFragment[size];
        for (int i=0;i<size;i++){
            fragments[i] = ClassRoomItemFragment.newInstance();
            fragments[i].setData(titles.get(i));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return titles.size();
    }

}
