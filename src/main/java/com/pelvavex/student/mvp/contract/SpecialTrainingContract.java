/*
 * Defines a model that loads one SpecialTrainingEntity with no arguments, and a view that switches
 * tab, receives six int filters and takes an adapter per tab.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.SpecialTrainingEntity;

import io.reactivex.Observable;

public interface SpecialTrainingContract {

    interface SpecialTrainingModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson<SpecialTrainingEntity>> loadSpecialTraining();
    }

    interface SpecialTrainingView extends com.jess.arms.mvp.IView {

        void setTrainingTab(int TAB);

        void setTrainingFilters(int subjectId, int categoryId, int pageIndex, int tableId, int videoLength, int carouselId);

        /**
         * The adapter is keyed by tab, unlike the single-adapter setters in the other views.
         */
        void setTrainingAdapter(int tab, RecyclerView.Adapter adapter);
    }
}
