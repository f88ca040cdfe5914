/*
 * Dagger MembersInjector for FeedbackActivity holding a MessagePresenter provider and a
 * com.lzy.imagepicker.ImagePicker provider. injectMembers refuses a null activity and delegates
 * the presenter to com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter. It then
 * writes a provided ImagePicker into imagePicker; injectImagePicker repeats only that last step.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects FeedbackActivity in two steps: first the presenter through com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter, then
 * imagePicker from its own provider.
 */
public final class FeedbackActivityMembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<MessagePresenter> presenterProvider;

  private final Provider<com.lzy.imagepicker.ImagePicker> imagePickerProvider;

  public FeedbackActivityMembersInjector(Provider<MessagePresenter> presenterProvider, Provider<com.lzy.imagepicker.ImagePicker> imagePickerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    // Each provider is asserted separately, so with assertions enabled a null imagePickerProvider
    // fails after presenterProvider is already stored.
    assert imagePickerProvider != null;
    this.imagePickerProvider = imagePickerProvider;
  }

  public static MembersInjector<FeedbackActivity> create(Provider<MessagePresenter> presenterProvider, Provider<com.lzy.imagepicker.ImagePicker> imagePickerProvider) {
      return new FeedbackActivityMembersInjector(presenterProvider, imagePickerProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // If injectMPresenter throws, imagePicker is never assigned.
      com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
      // Runs after the presenter step, so imagePicker is still unset while com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter
      // executes.
      instance.imagePicker = imagePickerProvider.get();
  }

  /**
   * Static and unchecked: a null instance raises NullPointerException at the assignment, and a
   * null provider raises it at get().
   */
  public static void injectImagePicker(FeedbackActivity instance, Provider<com.lzy.imagepicker.ImagePicker> imagePickerProvider) {
      instance.imagePicker = imagePickerProvider.get();
  }
}
