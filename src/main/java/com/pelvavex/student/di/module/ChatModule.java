/*
 * Binds the chat screen's view and model for Dagger and exposes the injected CourseModel5 as
 * ChatContract.ChatModel. The return compiles only because CourseModel5 implements that interface.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ChatContract;
import com.pelvavex.student.mvp.model.CourseModel5;
import dagger.Module;
import dagger.Provides;

@Module
public class ChatModule
{
  private ChatContract.ChatView view;
  
  public ChatModule(ChatContract.ChatView paramChatView)
  {
    this.view = paramChatView;
  }
  
  @ActivityScope
  @Provides
  ChatContract.ChatModel provideModel(CourseModel5 paramCourseModel5)
  {
    return paramCourseModel5;
  }
  
  @ActivityScope
  @Provides
  ChatContract.ChatView provideView()
  {
    return this.view;
  }
}
