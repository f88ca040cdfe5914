/*
 * Yields the ImagePicker configured by ImagePickerModule.provideImagePicker and rejects null. Each
 * get() reruns that method, which reapplies the same settings to the instance it fetches, so any
 * later change such as a different select limit is reset to 4 on the next call.
 */
package com.pelvavex.student.di.module;

import com.lzy.imagepicker.ImagePicker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideImagePickerFactory implements Factory<ImagePicker> {

    private final ImagePickerModule module;

    @Override
    public ImagePicker get() {
        return create();
    }

    public ProvideImagePickerFactory(ImagePickerModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public ImagePicker create() {
        return Preconditions.checkNotNull(
                module.provideImagePicker(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImagePicker> create(ImagePickerModule module) {
        return new ProvideImagePickerFactory(module);
    }

    /** Proxies {@link ImagePickerModule#provideImagePicker()}. */
    public static ImagePicker proxyProvideImagePicker(
            ImagePickerModule instance) {
        return instance.provideImagePicker();
    }
}
