/*
 * Binds the user info screen for Dagger. The UserInfoView given to the constructor is returned by
 * provideView, and the injected BaseInfoModel is returned as UserInfoContract.UserInfoModel.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.UserInfoContract;
import com.pelvavex.student.mvp.model.BaseInfoModel;
import dagger.Module;
import dagger.Provides;

@Module
public class UserInfoModule
{
  private UserInfoContract.UserInfoView view;
  
  public UserInfoModule(UserInfoContract.UserInfoView paramUserInfoView)
  {
    this.view = paramUserInfoView;
  }
  
  @ActivityScope
  @Provides
  UserInfoContract.UserInfoModel provideModel(BaseInfoModel paramBaseInfoModel)
  {
    // Returns the same object, retyped to the contract interface.
    return paramBaseInfoModel;
  }
  
  @ActivityScope
  @Provides
  UserInfoContract.UserInfoView provideView()
  {
    return this.view;
  }
}
