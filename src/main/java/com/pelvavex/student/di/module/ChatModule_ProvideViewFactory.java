/*
 * Gives Dagger the ChatView that a ChatModule was built with. get calls provideView on every
 * request and throws NullPointerException with a fixed message if it returns null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ChatContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideViewFactory
  implements Factory<ChatContract.ChatView>
{
  private final ChatModule module;
  
  public ChatModule_ProvideViewFactory(ChatModule paramChatModule)
  {
    assert (paramChatModule != null);
    this.module = paramChatModule;
  }
  
  public static Factory<ChatContract.ChatView> create(ChatModule paramChatModule)
  {
    return new ChatModule_ProvideViewFactory(paramChatModule);
  }
  
  /**
   * This skips the null check, so a null view passes straight through to the caller.
   */
  public static ChatContract.ChatView proxyProvideView(ChatModule paramChatModule)
  {
    return paramChatModule.provideView();
  }
  
  public ChatContract.ChatView get()
  {
    return (ChatContract.ChatView)Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
