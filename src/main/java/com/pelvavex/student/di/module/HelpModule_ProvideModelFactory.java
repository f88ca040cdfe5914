/*
 * Builds HelpContract.HelpModel on demand: get takes a FeedbackModel2 from the provider, hands it
 * to HelpModule.provideModel and null-checks the result. create wraps a module and a provider, and
 * proxyProvideModel is the direct path that takes the FeedbackModel2 from the caller.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.HelpContract;
import com.pelvavex.student.mvp.model.FeedbackModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HelpModule_ProvideModelFactory
  implements Factory<HelpContract.HelpModel>
{
  private final HelpModule module;
  private final Provider<FeedbackModel2> provider;
  
  public HelpModule_ProvideModelFactory(HelpModule paramHelpModule, Provider<FeedbackModel2> paramProvider)
  {
    assert (paramHelpModule != null);
    this.module = paramHelpModule;
    assert (paramProvider != null);
    this.provider = paramProvider;
  }
  
  public static Factory<HelpContract.HelpModel> create(HelpModule paramHelpModule, Provider<FeedbackModel2> paramProvider)
  {
    return new HelpModule_ProvideModelFactory(paramHelpModule, paramProvider);
  }
  
  public static HelpContract.HelpModel proxyProvideModel(HelpModule paramHelpModule, FeedbackModel2 paramFeedbackModel2)
  {
    return paramHelpModule.provideModel(paramFeedbackModel2);
  }
  
  public HelpContract.HelpModel get()
  {
    // The provider is asked on each call, so whether two calls share one FeedbackModel2 depends on
    // that provider alone.
    return (HelpContract.HelpModel)Preconditions.checkNotNull(this.module.provideModel((FeedbackModel2)this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
