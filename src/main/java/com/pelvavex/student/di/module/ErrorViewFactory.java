/*
 * Dagger factory for the error view: get() pulls ErrorModule's stored view and fails fast with
 * NullPointerException when that view is null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ErrorContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorViewFactory
		implements Factory<ErrorContract.ErrorView>
{
	private final ErrorModule module;

	public ErrorViewFactory(ErrorModule paramErrorModule)
	{
		assert (paramErrorModule != null);
		this.module = paramErrorModule;
	}

	public static Factory<ErrorContract.ErrorView> create(ErrorModule paramErrorModule)
	{
		return new ErrorViewFactory(paramErrorModule);
	}

	/**
	 * No null check here, unlike get().
	 */
	public static ErrorContract.ErrorView proxyProvideView(ErrorModule paramErrorModule)
	{
		return paramErrorModule.provideView();
	}

	@Override
	public ErrorContract.ErrorView get()
	{
		// Each call re-reads the module, so it always returns the view passed to the module's
		// constructor.
		return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
