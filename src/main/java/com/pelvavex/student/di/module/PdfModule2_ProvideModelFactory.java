/*
 * Provides PdfContract2.PdfModel to Dagger by drawing a PDFModel from the stored provider and
 * routing it through PdfModule2.provideModel, which returns it unchanged. get adds a null check,
 * while proxyProvideModel takes the PDFModel from its caller and has none.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.PdfContract2;
import com.pelvavex.student.mvp.model.PDFModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PdfModule2_ProvideModelFactory
  implements Factory<PdfContract2.PdfModel>
{
  private final PdfModule2 module;
  private final Provider<PDFModel> provider;
  
  public PdfModule2_ProvideModelFactory(PdfModule2 paramPdfModule2, Provider<PDFModel> paramProvider)
  {
    // These assertions hold only when assertions are enabled; otherwise nulls are stored and the
    // failure shows up in get.
    assert (paramPdfModule2 != null);
    this.module = paramPdfModule2;
    assert (paramProvider != null);
    this.provider = paramProvider;
  }
  
  public static Factory<PdfContract2.PdfModel> create(PdfModule2 paramPdfModule2, Provider<PDFModel> paramProvider)
  {
    return new PdfModule2_ProvideModelFactory(paramPdfModule2, paramProvider);
  }
  
  public static PdfContract2.PdfModel proxyProvideModel(PdfModule2 paramPdfModule2, PDFModel paramPDFModel)
  {
    return paramPdfModule2.provideModel(paramPDFModel);
  }
  
  public PdfContract2.PdfModel get()
  {
    return (PdfContract2.PdfModel)Preconditions.checkNotNull(this.module.provideModel((PDFModel)this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
