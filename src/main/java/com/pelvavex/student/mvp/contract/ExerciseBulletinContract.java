/*
 * Contract for an exercise report screen, in which the model fetches a bulletin by id and the view
 * receives list adapters, the bulletin itself, and loading, finished and error states.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ExerciseBulletinEntity;
import com.pelvavex.student.mvp.ui.adapter.ReportCardAdapter;

import io.reactivex.Observable;

public interface ExerciseBulletinContract {
    interface ExerciseBulletinModel extends IModel {
        Observable<BaseJson<ExerciseBulletinEntity>> requestBulletin(long id);
    }

    interface ExerciseBulletinView extends IView {
        void setAdapter(RecyclerView.Adapter adapter);
        void setReportCardAdapter(ReportCardAdapter reportCardAdapter);
        /**
         * The review flag is handed over together with the bulletin, so the view can render it
         * differently when it is being reviewed.
         */
        void showBulletin(ExerciseBulletinEntity bulletinEntity, boolean review);
        void showLoading();

        void hideLoading();

        void onLoadFinished();

        void showLoadError();
    }
}
