/*
 * Hands Dagger the download view that PracticeTabModule's provideView returns, throwing
 * NullPointerException if it is null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.DownloadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory
		implements Factory<DownloadContract.DownloadView>
{
	private final PracticeTabModule module;

	public ProvideViewFactory(PracticeTabModule paramPracticeTabModule)
	{
		// Checked only when assertions are enabled; otherwise a null module fails at the first
		// get().
		assert (paramPracticeTabModule != null);
		this.module = paramPracticeTabModule;
	}

	public static Factory<DownloadContract.DownloadView> create(PracticeTabModule paramPracticeTabModule)
	{
		return new ProvideViewFactory(paramPracticeTabModule);
	}

	public static DownloadContract.DownloadView proxyProvideView(PracticeTabModule paramPracticeTabModule)
	{
		// No null check on this path.
		return paramPracticeTabModule.provideView();
	}

	@Override
	public DownloadContract.DownloadView get()
	{
		// Each call asks the module again; nothing is cached here.
		return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
