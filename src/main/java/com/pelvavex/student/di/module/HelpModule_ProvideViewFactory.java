/*
 * Exposes HelpModule's stored HelpView to Dagger. get rejects a null view with
 * NullPointerException, and proxyProvideView does not.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.HelpContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpModule_ProvideViewFactory
  implements Factory<HelpContract.HelpView>
{
  /**
   * This is the only state: it holds the module whose provideView is called on every get, so the
   * view returned is whatever that module was constructed with.
   */
  private final HelpModule module;
  
  public HelpModule_ProvideViewFactory(HelpModule paramHelpModule)
  {
    assert (paramHelpModule != null);
    this.module = paramHelpModule;
  }
  
  public static Factory<HelpContract.HelpView> create(HelpModule paramHelpModule)
  {
    return new HelpModule_ProvideViewFactory(paramHelpModule);
  }
  
  public static HelpContract.HelpView proxyProvideView(HelpModule paramHelpModule)
  {
    return paramHelpModule.provideView();
  }
  
  public HelpContract.HelpView get()
  {
    return (HelpContract.HelpView)Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
