/*
 * Builds the MessageDetailModel contract on demand by taking a CommonModel2 from modelProvider,
 * passing it through MessageDetailModule.provideBinding and rejecting null. create returns a new
 * factory, and proxyProvideBinding calls the module with a given model, without the provider or
 * the check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.MessageDetailContract;
import com.pelvavex.student.mvp.model.CommonModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDetailBindingFactory implements Factory<MessageDetailContract.MessageDetailModel> {
    private final MessageDetailModule module;

    private final Provider<CommonModel2> modelProvider;

    public MessageDetailBindingFactory(MessageDetailModule module, Provider<CommonModel2> modelProvider) {
        // These asserts act only with assertions enabled; otherwise nulls are stored and fail on
        // the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public MessageDetailContract.MessageDetailModel get() {
        return provideBinding();
    }

    public MessageDetailContract.MessageDetailModel provideBinding() {
        // Both calls repeat on every get(), and a null from the module throws with this message
        // instead of being returned.
        return Preconditions.checkNotNull(module.provideBinding(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageDetailContract.MessageDetailModel> create(
            MessageDetailModule module, Provider<CommonModel2> modelProvider) {
        return new MessageDetailBindingFactory(module, modelProvider);
    }

    public static MessageDetailContract.MessageDetailModel proxyProvideBinding(
            MessageDetailModule instance, CommonModel2 model) {
        return instance.provideBinding(model);
    }
}
