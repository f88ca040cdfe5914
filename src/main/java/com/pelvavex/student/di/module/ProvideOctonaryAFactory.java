/*
 * Yields the ImageUploadContract model by taking an ImageUploadModel from the Provider and
 * returning it through ImagePickerModule.provideModel, with a null result turned into a
 * NullPointerException. It caches nothing, so every get() repeats the provider lookup; the static
 * proxy does the same upcast on a caller-supplied model with no null check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ImageUploadContract;
import com.pelvavex.student.mvp.model.ImageUploadModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideOctonaryAFactory
        implements Factory<ImageUploadContract.ImageUploadModel> {

    private final ImagePickerModule module;

    private final Provider<ImageUploadModel> modelProvider;

    @Override
    public ImageUploadContract.ImageUploadModel get() {
        return create();
    }

    public ProvideOctonaryAFactory(
            ImagePickerModule module, Provider<ImageUploadModel> modelProvider) {
        // Both asserts run only when assertions are enabled; a null provider would otherwise fail
        // on the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public ImageUploadContract.ImageUploadModel create() {
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImageUploadContract.ImageUploadModel> create(
            ImagePickerModule module, Provider<ImageUploadModel> modelProvider) {
        return new ProvideOctonaryAFactory(module, modelProvider);
    }

    /** Proxies {@link ImagePickerModule#provideModel(ImageUploadModel)}. */
    public static ImageUploadContract.ImageUploadModel proxyProvideModel(
            ImagePickerModule instance, ImageUploadModel model) {
        return instance.provideModel(model);
    }
}
