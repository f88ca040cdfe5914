/*
 * Binds the ErrorContract2 view and model for Dagger. The view comes from the constructor
 * argument, and the model is the injected ErrorModel2 returned as ErrorContract2.ErrorModel.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ErrorContract2;
import com.pelvavex.student.mvp.model.ErrorModel2;
import dagger.Module;
import dagger.Provides;

@Module
public class ErrorModule2
{
  private ErrorContract2.ErrorView view;
  
  public ErrorModule2(ErrorContract2.ErrorView paramErrorView)
  {
    this.view = paramErrorView;
  }
  
  @ActivityScope
  @Provides
  ErrorContract2.ErrorModel provideModel(ErrorModel2 paramErrorModel2)
  {
    return paramErrorModel2;
  }
  
  @ActivityScope
  @Provides
  ErrorContract2.ErrorView provideView()
  {
    return this.view;
  }
}
