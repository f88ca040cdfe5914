/*
 * Adapts ExamModule.provideView to a Factory that returns the profile-edit view stored in the
 * module on every get.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ProfileEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExamModule_ProvideViewFactory implements Factory<ProfileEditContract.ProfileEditView> {
  private final ExamModule module;

  public ExamModule_ProvideViewFactory(ExamModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProfileEditContract.ProfileEditView get() {
    // If the module was built with the ExamContract constructor, provideView yields null here, and
    // this throws NullPointerException with the given message.
    return
        Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileEditContract.ProfileEditView> create(ExamModule module) {
    return new ExamModule_ProvideViewFactory(module);
  }

  /**
   * Returns the stored view without the null check, so it can return null.
   */
  public static ProfileEditContract.ProfileEditView proxyProvideView(ExamModule instance) {
    return instance.provideView();
  }
}
