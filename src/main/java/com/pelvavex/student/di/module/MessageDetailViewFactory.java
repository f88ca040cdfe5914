/*
 * Gives out MessageDetailModule's view: get() goes through provideView, which asks the module and
 * throws if the view is null. create builds the factory; proxyProvideView returns the module's
 * view unchecked.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.MessageDetailContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageDetailViewFactory implements Factory<MessageDetailContract.MessageDetailView> {
    private final MessageDetailModule module;

    public MessageDetailViewFactory(MessageDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MessageDetailContract.MessageDetailView get() {
        return provideView();
    }

    public MessageDetailContract.MessageDetailView provideView() {
        // Checked on every request, so a module built with a null view fails only when the view is
        // first asked for.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageDetailContract.MessageDetailView> create(MessageDetailModule module) {
        return new MessageDetailViewFactory(module);
    }

    public static MessageDetailContract.MessageDetailView proxyProvideView(MessageDetailModule instance) {
        return instance.provideView();
    }
}
