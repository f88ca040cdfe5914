/*
 * Binds the help screen for Dagger by returning the constructor's HelpView and exposing the
 * injected FeedbackModel2 as HelpContract.HelpModel. This requires FeedbackModel2 to implement
 * that interface.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.HelpContract;
import com.pelvavex.student.mvp.model.FeedbackModel2;
import dagger.Module;
import dagger.Provides;

@Module
public class HelpModule
{
  private HelpContract.HelpView view;
  
  public HelpModule(HelpContract.HelpView paramHelpView)
  {
    this.view = paramHelpView;
  }
  
  @ActivityScope
  @Provides
  HelpContract.HelpModel provideModel(FeedbackModel2 paramFeedbackModel2)
  {
    return paramFeedbackModel2;
  }
  
  @ActivityScope
  @Provides
  HelpContract.HelpView provideView()
  {
    return this.view;
  }
}
