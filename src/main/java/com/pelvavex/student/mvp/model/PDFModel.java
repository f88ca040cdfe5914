/*
 * Lists downloaded PDF entries. loadPdfList reads them through CacheUtils.getDownloadedFiles and
 * does not use the repository manager, and onDestroy releases the held Gson and Application.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.PdfContract2;
import com.pelvavex.student.mvp.model.entity.PDFEntity;
import com.pelvavex.student.app.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class PDFModel extends com.jess.arms.mvp.BaseModel implements PdfContract2.PdfModel {
    private Gson gson;
    private Application application;

    @Inject
    public PDFModel(com.jess.arms.integration.IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    // Releases the held references.
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public List<PDFEntity> loadPdfList() {
        // Starting with an empty list means that if the call below throws, the result is still an
        // empty, non-null list and the exception does not propagate.
        List<PDFEntity> list = new ArrayList<>();
        try {
            // On success, this replaces the empty list with whatever CacheUtils returns, passed
            // through unchanged.
            list = CacheUtils.getDownloadedFiles();
        } catch (Exception e) {
            // A failure is only printed, so callers cannot tell an error apart from having no
            // files.
            e.printStackTrace();
        }
        return list;
    }

}
