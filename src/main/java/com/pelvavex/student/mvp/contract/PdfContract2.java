/*
 * Defines a model that returns PDFEntity lists directly rather than through an Observable, and a
 * view that sets an adapter, a selection and a visibility state.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.PDFEntity;

import java.util.List;

public interface PdfContract2 {

    interface PdfModel extends com.jess.arms.mvp.IModel {

        List<PDFEntity> loadPdfList();
    }

    interface PdfView extends com.jess.arms.mvp.IView {

        void setPdfAdapter(RecyclerView.Adapter adapter);

        void showPdfState(boolean isVisible, int show);

        void setPdfSelection(int p);
    }
}
