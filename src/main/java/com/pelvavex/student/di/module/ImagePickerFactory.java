/*
 * Hands out the ImagePicker that MessageModule.provideImagePicker returns, checking it for null on
 * each get(). The picker's settings are whatever that module applied; create and
 * proxyProvideImagePicker give the factory and the unchecked direct call.
 */
package com.pelvavex.student.di.module;

import com.lzy.imagepicker.ImagePicker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImagePickerFactory implements Factory<ImagePicker> {
    private final MessageModule module;

    public ImagePickerFactory(MessageModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ImagePicker get() {
        return provideImagePicker();
    }

    public ImagePicker provideImagePicker() {
        // Each call runs the module's provider again, so its settings are applied anew on every
        // request before the picker is returned.
        return Preconditions.checkNotNull(module.provideImagePicker(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImagePicker> create(MessageModule module) {
        return new ImagePickerFactory(module);
    }

    public static ImagePicker proxyProvideImagePicker(MessageModule instance) {
        return instance.provideImagePicker();
    }
}
