/*
 * Binds the PdfContract2 screen for Dagger. The view comes from the constructor, and the injected
 * PDFModel is returned as PdfContract2.PdfModel.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.PdfContract2;
import com.pelvavex.student.mvp.model.PDFModel;
import dagger.Module;
import dagger.Provides;

@Module
public class PdfModule2
{
  private PdfContract2.PdfView view;
  
  public PdfModule2(PdfContract2.PdfView paramPdfView)
  {
    this.view = paramPdfView;
  }
  
  @ActivityScope
  @Provides
  PdfContract2.PdfModel provideModel(PDFModel paramPDFModel)
  {
    // Returns the same instance, only retyped to the contract interface.
    return paramPDFModel;
  }
  
  @ActivityScope
  @Provides
  PdfContract2.PdfView provideView()
  {
    return this.view;
  }
}
