/*
 * Defines a model that loads StudyReportEntity lists by table id, and a view that sets the adapter
 * and page and triggers a refresh.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.StudyReportEntity;

import io.reactivex.Observable;

import java.util.List;

public interface StudyReportContract {

    interface StudyReportModel extends com.jess.arms.mvp.IModel {

        /**
         * Takes no page argument even though the view tracks a page.
         */
        Observable<BaseJson<List<StudyReportEntity>>> loadStudyReport(int tableId);
    }

    interface StudyReportView extends com.jess.arms.mvp.IView {
        void setReportAdapter(RecyclerView.Adapter adapter);

        void refreshStudyReport();

        void setReportPage(int page);
    }
}
