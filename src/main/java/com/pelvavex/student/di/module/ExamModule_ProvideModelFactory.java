/*
 * Adapts ExamModule.provideModel to a Factory. Each get takes a UserInfoModel from the held
 * Provider and returns it as ProfileEditContract.ProfileEditModel, throwing NullPointerException
 * on a null result. Only the profile-edit model goes through this factory; provideExamModel is not
 * called here.
 */
package com.pelvavex.student.di.module;

import javax.inject.Provider;

import com.pelvavex.student.mvp.contract.ProfileEditContract;
import com.pelvavex.student.mvp.model.UserInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExamModule_ProvideModelFactory implements Factory<ProfileEditContract.ProfileEditModel> {
  private final ExamModule module;

  private final Provider<UserInfoModel> provider;

  /**
   * With assertions off these checks do nothing, and a null argument first shows up as a
   * NullPointerException in get.
   */
  public ExamModule_ProvideModelFactory(ExamModule module, Provider<UserInfoModel> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ProfileEditContract.ProfileEditModel get() {
    return
        Preconditions.checkNotNull(
            module.provideModel(provider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileEditContract.ProfileEditModel> create(
      ExamModule module, Provider<UserInfoModel> provider) {
    return new ExamModule_ProvideModelFactory(module, provider);
  }

  /**
   * Calls provideModel with a caller-supplied model, without the Provider or the null check.
   */
  public static ProfileEditContract.ProfileEditModel proxyProvideModel(ExamModule instance, UserInfoModel model) {
    return instance.provideModel(model);
  }
}
