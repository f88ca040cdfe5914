/*
 * Builds the error screen's model for Dagger. It takes an ErrorModel from the provider and passes
 * it through ErrorModule.provideModel, which returns it unchanged; a null result is rejected.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ErrorContract;
import com.pelvavex.student.mvp.model.ErrorModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ErrorModelFactory
		implements Factory<ErrorContract.ErrorModel>
{
	private final ErrorModule module;
	/**
	 * Called once per get(), before the module.
	 */
	private final Provider<ErrorModel> provider;

	public ErrorModelFactory(ErrorModule paramErrorModule, Provider<com.pelvavex.student.mvp.model.ErrorModel> paramProvider)
	{
		// Assertion only; with assertions disabled a null gets through to get().
		assert (paramErrorModule != null);
		this.module = paramErrorModule;
		assert (paramProvider != null);
		this.provider = paramProvider;
	}

	public static Factory<ErrorContract.ErrorModel> create(ErrorModule paramErrorModule, Provider<ErrorModel> paramProvider)
	{
		return new ErrorModelFactory(paramErrorModule, paramProvider);
	}

	/**
	 * Skips the null check that get() makes.
	 */
	public static ErrorContract.ErrorModel proxyProvideModel(ErrorModule paramErrorModule, ErrorModel paramErrorModel)
	{
		return paramErrorModule.provideModel(paramErrorModel);
	}

	@Override
	public ErrorContract.ErrorModel get()
	{
		// provider.get() runs first, so its failures surface before the module is touched.
		return Preconditions.checkNotNull(this.module.provideModel(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
