/*
 * Defines a model that loads a report card for a classId, controlsId, term and stuentId and
 * returns an untyped BaseJson, and a view that sets a ReportCardAdapter and refreshes or shows an
 * empty view.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.ui.adapter.ReportCardAdapter;

import io.reactivex.Observable;

public interface ReportCardContract {

    interface ReportCardModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson> loadReportCard(long classId, int controlsId, String term, int stuentId);
    }

    interface ReportCardView extends com.jess.arms.mvp.IView {

        void setReportAdapter(ReportCardAdapter adapter);

        void refreshReportCard();

        void showEmptyView();
    }
}
