/*
 * Returns the ErrorView held by an ErrorModule2, either through get with a null check or through
 * proxyProvideView without one.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ErrorContract2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorModule2_ProvideViewFactory
  implements Factory<ErrorContract2.ErrorView>
{
  private final ErrorModule2 module;
  
  public ErrorModule2_ProvideViewFactory(ErrorModule2 paramErrorModule2)
  {
    assert (paramErrorModule2 != null);
    this.module = paramErrorModule2;
  }
  
  public static Factory<ErrorContract2.ErrorView> create(ErrorModule2 paramErrorModule2)
  {
    return new ErrorModule2_ProvideViewFactory(paramErrorModule2);
  }
  
  public static ErrorContract2.ErrorView proxyProvideView(ErrorModule2 paramErrorModule2)
  {
    return paramErrorModule2.provideView();
  }
  
  public ErrorContract2.ErrorView get()
  {
    // If the module was constructed with a null view, every call here throws NullPointerException
    // carrying the quoted message rather than injecting null into the requesting class.
    return (ErrorContract2.ErrorView)Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
