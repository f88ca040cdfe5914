/*
 * Sets up an UploadImageActivity in two ordered steps: the ImageUploadPresenter provider is handed
 * to BaseActivity_MembersInjector.injectMPresenter, and then imagePicker is assigned directly from
 * its provider's get(). The static injectImagePicker repeats only the second step, for callers
 * that need just that field, and does no null check of its own.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.ImageUploadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects an UploadImageActivity from two providers: the ImageUploadPresenter one and the
 * com.lzy.imagepicker.ImagePicker one.
 */
public final class UploadImageActivityMembersInjector
    implements MembersInjector<UploadImageActivity> {
  private final Provider<ImageUploadPresenter> presenterProvider;

  private final Provider<com.lzy.imagepicker.ImagePicker> imagePickerProvider;

  public UploadImageActivityMembersInjector(
      Provider<ImageUploadPresenter> presenterProvider,
      Provider<com.lzy.imagepicker.ImagePicker> imagePickerProvider) {

    // Both asserts apply only when assertions are enabled; with them off, null providers are
    // stored and nothing here rejects them.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert imagePickerProvider != null;
    this.imagePickerProvider = imagePickerProvider;
  }

  public static MembersInjector<UploadImageActivity> create(
      Provider<ImageUploadPresenter> presenterProvider,
      Provider<com.lzy.imagepicker.ImagePicker> imagePickerProvider) {
    // Equivalent to the constructor, with the result exposed as MembersInjector.
    return new UploadImageActivityMembersInjector(presenterProvider, imagePickerProvider);
  }

  @Override
  public void injectMembers(UploadImageActivity instance) {
    if (instance == null) {
      // Fails before either provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    // Runs after BaseActivity_MembersInjector.injectMPresenter. Every injection calls get() again rather than reusing an earlier value.
    instance.imagePicker = imagePickerProvider.get();
  }

  public static void injectImagePicker(
      UploadImageActivity instance, Provider<com.lzy.imagepicker.ImagePicker> imagePickerProvider) {
    // Because Java evaluates the right side first, get() is still called when instance is null,
    // and the NullPointerException comes after it.
    instance.imagePicker = imagePickerProvider.get();
  }
}
