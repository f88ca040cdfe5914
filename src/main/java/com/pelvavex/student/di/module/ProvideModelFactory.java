/*
 * Supplies a download model that PracticeTabModule builds from an ExamPaperModel. get() takes the
 * ExamPaperModel from the provider, passes it to the module's provideModel and throws if that
 * returns null. proxyProvideModel does the same mapping for a given instance without the check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.DownloadContract;
import com.pelvavex.student.mvp.model.ExamPaperModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideModelFactory
		implements Factory<DownloadContract.DownloadModel>
{
	private final PracticeTabModule module;
	/**
	 * Read on each get().
	 */
	private final Provider<com.pelvavex.student.mvp.model.ExamPaperModel> provider;

	public ProvideModelFactory(PracticeTabModule paramPracticeTabModule, Provider<com.pelvavex.student.mvp.model.ExamPaperModel> paramProvider)
	{
		// Checked only with assertions enabled; otherwise a null module fails at the first get().
		assert (paramPracticeTabModule != null);
		this.module = paramPracticeTabModule;
		assert (paramProvider != null);
		this.provider = paramProvider;
	}

	public static Factory<DownloadContract.DownloadModel> create(PracticeTabModule paramPracticeTabModule, Provider<ExamPaperModel> paramProvider)
	{
		return new ProvideModelFactory(paramPracticeTabModule, paramProvider);
	}

	public static DownloadContract.DownloadModel proxyProvideModel(PracticeTabModule paramPracticeTabModule, ExamPaperModel paramExamPaperModel)
	{
		return paramPracticeTabModule.provideModel(paramExamPaperModel);
	}

	@Override
	public DownloadContract.DownloadModel get()
	{
		// The provider is resolved first, the module second.
		return Preconditions.checkNotNull(this.module.provideModel(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
