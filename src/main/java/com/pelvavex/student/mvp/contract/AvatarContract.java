package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.ui.adapter.YearPagerAdapter;

public interface AvatarContract {
    interface AvatarView extends com.jess.arms.mvp.IView {
        /**
         * The view takes a YearPagerAdapter and builds a com.jess.arms.base.BaseActivity itself.
         */
        void setAdapter(YearPagerAdapter pagerAdapter);

        com.jess.arms.base.BaseActivity createAdapter();
    }

    interface AvatarModel extends com.jess.arms.mvp.IModel {
    }
}
