/*
 * Contract for a screen of exclusive-title tabs, in which the model fetches the title list and the
 * view builds tab pages from the titles and a pager adapter and can highlight one title by
 * position.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v4.app.FragmentPagerAdapter;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ExclusiveTitleEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ExclusiveTitleContract {
    interface ExclusiveTitleModel extends IModel {
        Observable<BaseJson<List<ExclusiveTitleEntity>>> requestExclusiveTitles();
    }

    interface ExclusiveTitleView extends IView {
        /**
         * The titles array and the adapter's pages are laid out together, so they are expected to
         * match in count and order.
         */
        void setupPages(String[] titles, FragmentPagerAdapter adapter);

        com.jess.arms.base.BaseActivity getAdapter();

        void showTitle(int position, String orders);
    }
}
