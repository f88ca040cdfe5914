/*
 * Supplies TrainingContract.TrainingModel to Dagger by pulling a SpecialModel from the stored
 * provider, passing it to ViewModule.provideModel and then rejecting a null result. create wraps a
 * ViewModule and a provider. proxyProvideModel calls provideModel with a SpecialModel the caller
 * gives and does no null check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.TrainingContract;
import com.pelvavex.student.mvp.model.SpecialModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModule_ProvideModelFactory
  implements Factory<TrainingContract.TrainingModel>
{
  private final ViewModule module;
  private final Provider<SpecialModel> provider;
  
  public ViewModule_ProvideModelFactory(ViewModule paramViewModule, Provider<SpecialModel> paramProvider)
  {
    assert (paramViewModule != null);
    this.module = paramViewModule;
    assert (paramProvider != null);
    this.provider = paramProvider;
  }
  
  public static Factory<TrainingContract.TrainingModel> create(ViewModule paramViewModule, Provider<SpecialModel> paramProvider)
  {
    return new ViewModule_ProvideModelFactory(paramViewModule, paramProvider);
  }
  
  public static TrainingContract.TrainingModel proxyProvideModel(ViewModule paramViewModule, SpecialModel paramSpecialModel)
  {
    return paramViewModule.provideModel(paramSpecialModel);
  }
  
  public TrainingContract.TrainingModel get()
  {
    // Each call requests a fresh value from the provider and calls provideModel again; this class
    // caches nothing.
    return (TrainingContract.TrainingModel)Preconditions.checkNotNull(this.module.provideModel((SpecialModel)this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
