/*
 * Returns the TrainingView that ViewModule.provideView yields, either through get with a null
 * check or through proxyProvideView without one.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.TrainingContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideViewFactory
  implements Factory<TrainingContract.TrainingView>
{
  private final ViewModule module;
  
  public ViewModule_ProvideViewFactory(ViewModule paramViewModule)
  {
    assert (paramViewModule != null);
    this.module = paramViewModule;
  }
  
  public static Factory<TrainingContract.TrainingView> create(ViewModule paramViewModule)
  {
    return new ViewModule_ProvideViewFactory(paramViewModule);
  }
  
  public static TrainingContract.TrainingView proxyProvideView(ViewModule paramViewModule)
  {
    return paramViewModule.provideView();
  }
  
  public TrainingContract.TrainingView get()
  {
    // provideView runs on every call, and a null result throws NullPointerException with the
    // quoted message instead of being injected.
    return (TrainingContract.TrainingView)Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
