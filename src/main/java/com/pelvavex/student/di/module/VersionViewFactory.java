/*
 * Dagger factory for the version view: get() fetches VersionModule's stored view and throws
 * NullPointerException when it is null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.VersionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VersionViewFactory
		implements Factory<VersionContract.VersionView>
{
	private final VersionModule module;

	public VersionViewFactory(VersionModule paramVersionModule)
	{
		// Enforced only with assertions enabled.
		assert (paramVersionModule != null);
		this.module = paramVersionModule;
	}

	public static Factory<VersionContract.VersionView> create(VersionModule paramVersionModule)
	{
		return new VersionViewFactory(paramVersionModule);
	}

	public static VersionContract.VersionView proxyProvideView(VersionModule paramVersionModule)
	{
		// Passes a null view through unchecked.
		return paramVersionModule.provideView();
	}

	@Override
	public VersionContract.VersionView get()
	{
		// Nothing is cached; each call asks the module again.
		return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
