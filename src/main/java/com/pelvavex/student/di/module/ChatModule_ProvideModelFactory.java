/*
 * Yields the chat contract model by taking a CourseModel5 from the held provider and passing it
 * through ChatModule.provideModel, which returns the same object typed as ChatModel.
 * proxyProvideModel does the same with an instance the caller supplies and no null check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ChatContract;
import com.pelvavex.student.mvp.model.CourseModel5;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatModule_ProvideModelFactory
  implements Factory<ChatContract.ChatModel>
{
  private final ChatModule module;
  private final Provider<CourseModel5> provider;
  
  public ChatModule_ProvideModelFactory(ChatModule paramChatModule, Provider<CourseModel5> paramProvider)
  {
    // Assertions run only when enabled, so with them off a null module or provider is stored and
    // fails later inside get.
    assert (paramChatModule != null);
    this.module = paramChatModule;
    assert (paramProvider != null);
    this.provider = paramProvider;
  }
  
  public static Factory<ChatContract.ChatModel> create(ChatModule paramChatModule, Provider<CourseModel5> paramProvider)
  {
    return new ChatModule_ProvideModelFactory(paramChatModule, paramProvider);
  }
  
  public static ChatContract.ChatModel proxyProvideModel(ChatModule paramChatModule, CourseModel5 paramCourseModel5)
  {
    return paramChatModule.provideModel(paramCourseModel5);
  }
  
  public ChatContract.ChatModel get()
  {
    return (ChatContract.ChatModel)Preconditions.checkNotNull(this.module.provideModel((CourseModel5)this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
