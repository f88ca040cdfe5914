/*
 * Creates UserInfoContract.UserInfoModel for Dagger by taking a BaseInfoModel from the stored
 * provider and passing it through UserInfoModule.provideModel, which returns it unchanged. create
 * is the static way to build the factory. proxyProvideModel lets callers pass their own
 * BaseInfoModel and bypasses the null check in get.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.UserInfoContract;
import com.pelvavex.student.mvp.model.BaseInfoModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserInfoModule_ProvideModelFactory
  implements Factory<UserInfoContract.UserInfoModel>
{
  private final UserInfoModule module;
  private final Provider<BaseInfoModel> provider;
  
  public UserInfoModule_ProvideModelFactory(UserInfoModule paramUserInfoModule, Provider<BaseInfoModel> paramProvider)
  {
    assert (paramUserInfoModule != null);
    this.module = paramUserInfoModule;
    assert (paramProvider != null);
    this.provider = paramProvider;
  }
  
  public static Factory<UserInfoContract.UserInfoModel> create(UserInfoModule paramUserInfoModule, Provider<BaseInfoModel> paramProvider)
  {
    return new UserInfoModule_ProvideModelFactory(paramUserInfoModule, paramProvider);
  }
  
  public static UserInfoContract.UserInfoModel proxyProvideModel(UserInfoModule paramUserInfoModule, BaseInfoModel paramBaseInfoModel)
  {
    return paramUserInfoModule.provideModel(paramBaseInfoModel);
  }
  
  public UserInfoContract.UserInfoModel get()
  {
    // Calls the provider again on every get, so this factory keeps no instance itself; a null from
    // provideModel throws NullPointerException.
    return (UserInfoContract.UserInfoModel)Preconditions.checkNotNull(this.module.provideModel((BaseInfoModel)this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
