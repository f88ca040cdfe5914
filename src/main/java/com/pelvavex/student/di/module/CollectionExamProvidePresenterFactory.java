/*
 * Dagger factory for the NoticeModel binding of CollectionExamModule, whose get() takes a
 * SettingsModel from modelProvider, returns it through providePresenter and throws if the result
 * is null, while the static methods reach the same constructor and module call without an
 * instance.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.NoticeContract;
import com.pelvavex.student.mvp.model.SettingsModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CollectionExamProvidePresenterFactory implements Factory<NoticeContract.NoticeModel> {
  private final CollectionExamModule module;

  private final Provider<SettingsModel> modelProvider;

  public CollectionExamProvidePresenterFactory(CollectionExamModule module, Provider<SettingsModel> modelProvider) {
    // With assertions disabled these checks do nothing, and a null argument only fails once get()
    // runs.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public NoticeContract.NoticeModel get() {
    // The module returns the SettingsModel it is given, so a null here can only come from
    // modelProvider.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeContract.NoticeModel> create(CollectionExamModule module, Provider<SettingsModel> modelProvider) {
    return new CollectionExamProvidePresenterFactory(module, modelProvider);
  }

  /** Proxies {@link CollectionExamModule#providePresenter(SettingsModel)}. */
  public static NoticeContract.NoticeModel proxyProvidePresenter(CollectionExamModule instance, SettingsModel model) {
    return instance.providePresenter(model);
  }
}
