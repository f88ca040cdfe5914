/*
 * Supplies the AssessmentDetailView held by an AssessmentDetailModule to Dagger. create wraps the
 * module in a factory, get asks the module for its view on each call and rejects null, and
 * proxyProvideView calls the module directly without the null check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.AssessmentDetailContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssessmentDetailModule_ProvideViewFactory
  implements Factory<AssessmentDetailContract.AssessmentDetailView>
{
  private final AssessmentDetailModule module;
  
  public AssessmentDetailModule_ProvideViewFactory(AssessmentDetailModule paramAssessmentDetailModule)
  {
    // This is checked only when the JVM runs with assertions enabled; otherwise a null module is
    // stored and surfaces later as a NullPointerException in get.
    assert (paramAssessmentDetailModule != null);
    this.module = paramAssessmentDetailModule;
  }
  
  public static Factory<AssessmentDetailContract.AssessmentDetailView> create(AssessmentDetailModule paramAssessmentDetailModule)
  {
    return new AssessmentDetailModule_ProvideViewFactory(paramAssessmentDetailModule);
  }
  
  public static AssessmentDetailContract.AssessmentDetailView proxyProvideView(AssessmentDetailModule paramAssessmentDetailModule)
  {
    return paramAssessmentDetailModule.provideView();
  }
  
  public AssessmentDetailContract.AssessmentDetailView get()
  {
    return (AssessmentDetailContract.AssessmentDetailView)Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
