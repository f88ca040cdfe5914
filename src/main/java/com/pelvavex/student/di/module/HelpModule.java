package com.pelvavex.student.di.module;

import com.jess.arms.b.c.a_2;
import com.pelvavex.student.mvp.contract.HelpContract;
import com.pelvavex.student.mvp.model.FeedbackModel2;
import dagger.Module;
import dagger.Provides;

@Module
public class HelpModule
{
  private HelpContract.HelpView view;
  
  /**
   * Kept as given for provideView. Passing null makes the view factory's get() throw.
   */
  public HelpModule(HelpContract.HelpView paramHelpView)
  {
    this.view = paramHelpView;
  }
  
  @a_2
  @Provides
  HelpContract.HelpModel provideModel(FeedbackModel2 paramFeedbackModel2)
  {
    return paramFeedbackModel2;
  }
  
  @a_2
  @Provides
  HelpContract.HelpView provideView()
  {
    return this.view;
  }
}
