/*
 * Pairs a view that shows a count and takes an adapter with a model holding two requests. One
 * lists PdfItemEntiy items by a long seriesId and an int type. The other, fetchPdf, takes a URL
 * string and emits a raw BaseJson.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.PdfItemEntiy;

import io.reactivex.Observable;

import java.util.List;

public interface PdfContract {
    interface PdfView extends com.jess.arms.mvp.IView {
        void showCount(int num);
        void setAdapter(RecyclerView.Adapter adapter);
    }

    interface PdfModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson<List<PdfItemEntiy>>> fetchPdfItems(long seriesId, int type);
        Observable<BaseJson> fetchPdf(String pdfUrl);
    }
}
