/*
 * Yields the ImageUploadContract view that was passed to ImagePickerModule's constructor, calling
 * provideView on each get() without keeping a copy.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ImageUploadContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOctonaryBFactory
        implements Factory<ImageUploadContract.ImageUploadView> {

    private final ImagePickerModule module;

    @Override
    public ImageUploadContract.ImageUploadView get() {
        return create();
    }

    public ProvideOctonaryBFactory(ImagePickerModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public ImageUploadContract.ImageUploadView create() {
        // A module built with a null view makes this throw NullPointerException rather than hand
        // null to the caller.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImageUploadContract.ImageUploadView> create(
            ImagePickerModule module) {
        return new ProvideOctonaryBFactory(module);
    }

    /** Proxies {@link ImagePickerModule#provideView()}. */
    public static ImageUploadContract.ImageUploadView proxyProvideView(
            ImagePickerModule instance) {
        return instance.provideView();
    }
}
