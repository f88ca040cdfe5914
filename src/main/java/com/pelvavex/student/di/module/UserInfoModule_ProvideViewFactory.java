/*
 * Provides the UserInfoView stored in a UserInfoModule. get calls provideView on each request and
 * throws NullPointerException with a fixed message when it returns null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.UserInfoContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoModule_ProvideViewFactory
  implements Factory<UserInfoContract.UserInfoView>
{
  /**
   * Fixed at construction; every get reads the view through it.
   */
  private final UserInfoModule module;
  
  public UserInfoModule_ProvideViewFactory(UserInfoModule paramUserInfoModule)
  {
    assert (paramUserInfoModule != null);
    this.module = paramUserInfoModule;
  }
  
  public static Factory<UserInfoContract.UserInfoView> create(UserInfoModule paramUserInfoModule)
  {
    return new UserInfoModule_ProvideViewFactory(paramUserInfoModule);
  }
  
  public static UserInfoContract.UserInfoView proxyProvideView(UserInfoModule paramUserInfoModule)
  {
    // Unlike get, this returns whatever provideView yields, null included.
    return paramUserInfoModule.provideView();
  }
  
  public UserInfoContract.UserInfoView get()
  {
    return (UserInfoContract.UserInfoView)Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
