package com.pelvavex.student.di.module;

import com.jess.arms.b.c.a_2;
import com.pelvavex.student.mvp.contract.UserInfoContract;
import com.pelvavex.student.mvp.model.BaseInfoModel;
import dagger.Module;
import dagger.Provides;

@Module
public class UserInfoModule
{
  private UserInfoContract.UserInfoView view;
  
  /**
   * Accepted even if null, in which case the view factory's get() throws NullPointerException.
   */
  public UserInfoModule(UserInfoContract.UserInfoView paramUserInfoView)
  {
    this.view = paramUserInfoView;
  }
  
  /**
   * Returns the injected BaseInfoModel unchanged as the contract type.
   */
  @a_2
  @Provides
  UserInfoContract.UserInfoModel provideModel(BaseInfoModel paramBaseInfoModel)
  {
    return paramBaseInfoModel;
  }
  
  @a_2
  @Provides
  UserInfoContract.UserInfoView provideView()
  {
    return this.view;
  }
}
