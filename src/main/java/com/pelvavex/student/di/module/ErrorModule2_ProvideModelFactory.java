/*
 * Supplies ErrorContract2.ErrorModel to Dagger by fetching an ErrorModel2 from the stored provider
 * and passing it through ErrorModule2.provideModel. The module and provider are fixed at
 * construction. create is the static entry point, and proxyProvideModel calls the module with a
 * given instance.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ErrorContract2;
import com.pelvavex.student.mvp.model.ErrorModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ErrorModule2_ProvideModelFactory
  implements Factory<ErrorContract2.ErrorModel>
{
  private final ErrorModule2 module;
  private final Provider<ErrorModel2> provider;
  
  public ErrorModule2_ProvideModelFactory(ErrorModule2 paramErrorModule2, Provider<ErrorModel2> paramProvider)
  {
    assert (paramErrorModule2 != null);
    this.module = paramErrorModule2;
    assert (paramProvider != null);
    this.provider = paramProvider;
  }
  
  public static Factory<ErrorContract2.ErrorModel> create(ErrorModule2 paramErrorModule2, Provider<ErrorModel2> paramProvider)
  {
    return new ErrorModule2_ProvideModelFactory(paramErrorModule2, paramProvider);
  }
  
  public static ErrorContract2.ErrorModel proxyProvideModel(ErrorModule2 paramErrorModule2, ErrorModel2 paramErrorModel2)
  {
    return paramErrorModule2.provideModel(paramErrorModel2);
  }
  
  public ErrorContract2.ErrorModel get()
  {
    // Nothing is cached here: every get asks the provider again, and a null from provideModel
    // throws NullPointerException.
    return (ErrorContract2.ErrorModel)Preconditions.checkNotNull(this.module.provideModel((ErrorModel2)this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
