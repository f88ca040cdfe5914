/*
 * Returns OverYearModule's stored view to Dagger; get() checks that it is not null, while
 * proxyProvideView returns it as is.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.OverYearContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OverYearViewFactory
		implements Factory<OverYearContract.OverYearView>
{
	private final OverYearModule module;

	public OverYearViewFactory(OverYearModule paramOverYearModule)
	{
		// Checked only with assertions enabled.
		assert (paramOverYearModule != null);
		this.module = paramOverYearModule;
	}

	public static Factory<OverYearContract.OverYearView> create(OverYearModule paramOverYearModule)
	{
		return new OverYearViewFactory(paramOverYearModule);
	}

	public static OverYearContract.OverYearView proxyProvideView(OverYearModule paramOverYearModule)
	{
		return paramOverYearModule.provideView();
	}

	@Override
	public OverYearContract.OverYearView get()
	{
		// No cache: every call reads the module again.
		return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
