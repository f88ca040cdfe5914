/*
 * Dagger factory for the ExamContract2 model, whose get() takes a MessageModel from modelProvider,
 * returns it through ScoreModule.providePresenter and throws if it is null, working the same
 * whichever ScoreModule constructor was used since that method reads no view field.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ExamContract2;
import com.pelvavex.student.mvp.model.MessageModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScoreProvidePresenterFactory implements Factory<ExamContract2.ExamModel> {
  private final ScoreModule module;

  private final Provider<MessageModel> modelProvider;

  public ScoreProvidePresenterFactory(ScoreModule module, Provider<MessageModel> modelProvider) {
    // Asserts only act with assertions enabled.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ExamContract2.ExamModel get() {
    // modelProvider.get() runs on each call, as nothing is cached here.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExamContract2.ExamModel> create(ScoreModule module, Provider<MessageModel> modelProvider) {
    return new ScoreProvidePresenterFactory(module, modelProvider);
  }

  /** Proxies {@link ScoreModule#providePresenter(MessageModel)}. */
  public static ExamContract2.ExamModel proxyProvidePresenter(ScoreModule instance, MessageModel model) {
    return instance.providePresenter(model);
  }
}
