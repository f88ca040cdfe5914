/*
 * Supplies the MessageView contract by calling MessageModule.provideMessageView and refusing a
 * null answer on each get(). create wraps a module; proxyProvideView calls the same module method
 * without the check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.MessageContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageViewFactory implements Factory<MessageContract.MessageView> {
    private final MessageModule module;

    public MessageViewFactory(MessageModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MessageContract.MessageView get() {
        return provideView();
    }

    public MessageContract.MessageView provideView() {
        // The module method called here is provideMessageView, not provideView; a null result
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideMessageView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageContract.MessageView> create(MessageModule module) {
        return new MessageViewFactory(module);
    }

    public static MessageContract.MessageView proxyProvideView(MessageModule instance) {
        return instance.provideMessageView();
    }
}
