/*
 * Wraps AvatarPickerModule so that each get asks the module for an ImagePicker and rejects null;
 * create gives the factory form and proxyProvideImagePicker the direct, unchecked call.
 */
package com.pelvavex.student.di.module;

import com.lzy.imagepicker.ImagePicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds the type ImagePicker to whatever module.provideImagePicker() returns.
 */
public final class AvatarPickerModule_ProvideImagePickerFactory implements Factory<ImagePicker> {
  private final AvatarPickerModule module;

  public AvatarPickerModule_ProvideImagePickerFactory(AvatarPickerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ImagePicker get() {
    // Whether each call yields a fresh picker or the same one depends on provideImagePicker
    // itself, since this factory adds no caching.
    return Preconditions.checkNotNull(module.provideImagePicker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImagePicker> create(AvatarPickerModule module) {
    return new AvatarPickerModule_ProvideImagePickerFactory(module);
  }

  public static ImagePicker proxyProvideImagePicker(AvatarPickerModule module) {
    return module.provideImagePicker();
  }
}
