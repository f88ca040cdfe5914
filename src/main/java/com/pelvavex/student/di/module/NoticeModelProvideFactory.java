/*
 * Supplies the exercise bulletin model to the Dagger graph. Each get() takes an
 * ExerciseBulletinModel from the provider, passes it through NoticeModule.provideNoticeModel and
 * returns it as the contract model, throwing a NullPointerException if the module returns null.
 * The static proxy runs the same module method on a model given by the caller, without a provider.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ExerciseBulletinContract;
import com.pelvavex.student.mvp.model.ExerciseBulletinModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeModelProvideFactory implements Factory<ExerciseBulletinContract.ExerciseBulletinModel> {
  private final NoticeModule module;

  private final Provider<ExerciseBulletinModel> provider;

  public NoticeModelProvideFactory(NoticeModule module, Provider<ExerciseBulletinModel> provider) {
    // These checks run only with assertions enabled; otherwise a null module or provider is stored
    // and fails on the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ExerciseBulletinContract.ExerciseBulletinModel get() {
    return Preconditions.checkNotNull(
            module.provideNoticeModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExerciseBulletinContract.ExerciseBulletinModel> create(
      NoticeModule module, Provider<ExerciseBulletinModel> provider) {
    return new NoticeModelProvideFactory(module, provider);
  }

  /**
   * Proxies {@link NoticeModule#provideNoticeModel(ExerciseBulletinModel)}.
   */
  public static ExerciseBulletinContract.ExerciseBulletinModel proxyProvideNoticeModel(
      NoticeModule instance, ExerciseBulletinModel model) {
    return instance.provideNoticeModel(model);
  }
}
