/*
 * Supplies the PdfContract pair: the PDF view passed to the constructor, and a PdfModel from the
 * graph exposed as PdfContract.PdfModel. SubjectModule_ProvideViewFactory and
 * SubjectModule_ProvideModelFactory call these two methods.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.PdfContract;
import com.pelvavex.student.mvp.model.PdfModel;

import dagger.Module;
import dagger.Provides;

@Module
public class DiPresenter{
    private PdfContract.PdfView view;
    public DiPresenter(PdfContract.PdfView view) {
               this.view = view;
        }

        @ActivityScope
        @Provides
        PdfContract.PdfView provideView() {
                return this.view;
        }

        @Provides
        @ActivityScope
        PdfContract.PdfModel provideModel(PdfModel model) {
                return model;
        }
}
