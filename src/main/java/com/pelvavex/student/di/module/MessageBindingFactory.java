/*
 * Produces the MessageModel contract on request: a QueryModel from modelProvider goes through
 * MessageModule.provideBinding, and a null result is refused. create builds the factory;
 * proxyProvideBinding calls the module directly, skipping provider and null check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.MessageContract;
import com.pelvavex.student.mvp.model.QueryModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageBindingFactory implements Factory<MessageContract.MessageModel> {
    private final MessageModule module;

    /**
     * The concrete type supplied here is QueryModel, which the module turns into the MessageModel
     * contract.
     */
    private final Provider<QueryModel> modelProvider;

    public MessageBindingFactory(MessageModule module, Provider<QueryModel> modelProvider) {
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public MessageContract.MessageModel get() {
        return provideBinding();
    }

    public MessageContract.MessageModel provideBinding() {
        // The provider is queried before the module on each call; a null mapping throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideBinding(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageContract.MessageModel> create(
            MessageModule module, Provider<QueryModel> modelProvider) {
        return new MessageBindingFactory(module, modelProvider);
    }

    public static MessageContract.MessageModel proxyProvideBinding(
            MessageModule instance, QueryModel model) {
        return instance.provideBinding(model);
    }
}
