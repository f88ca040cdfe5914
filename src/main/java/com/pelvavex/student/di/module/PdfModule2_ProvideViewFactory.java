/*
 * Returns the PdfView held by a PdfModule2 each time get is called and throws NullPointerException
 * with a fixed message if the module's view is null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.PdfContract2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PdfModule2_ProvideViewFactory
  implements Factory<PdfContract2.PdfView>
{
  private final PdfModule2 module;
  
  public PdfModule2_ProvideViewFactory(PdfModule2 paramPdfModule2)
  {
    assert (paramPdfModule2 != null);
    this.module = paramPdfModule2;
  }
  
  public static Factory<PdfContract2.PdfView> create(PdfModule2 paramPdfModule2)
  {
    return new PdfModule2_ProvideViewFactory(paramPdfModule2);
  }
  
  public static PdfContract2.PdfView proxyProvideView(PdfModule2 paramPdfModule2)
  {
    // This is the direct path with no null check, so a null view reaches the caller as is.
    return paramPdfModule2.provideView();
  }
  
  public PdfContract2.PdfView get()
  {
    return (PdfContract2.PdfView)Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
