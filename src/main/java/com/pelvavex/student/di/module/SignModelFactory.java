/*
 * Builds the sign screen's model from a ReviewModel: get() takes one from the provider, runs it
 * through SignModule.provideModel and rejects a null result.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.SignContract;
import com.pelvavex.student.mvp.model.ReviewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignModelFactory
		implements Factory<SignContract.SignModel>
{
	private final SignModule module;
	/**
	 * Queried on every get().
	 */
	private final Provider<ReviewModel> provider;

	public SignModelFactory(SignModule paramSignModule, Provider<com.pelvavex.student.mvp.model.ReviewModel> paramProvider)
	{
		assert (paramSignModule != null);
		this.module = paramSignModule;
		assert (paramProvider != null);
		this.provider = paramProvider;
	}

	public static Factory<SignContract.SignModel> create(SignModule paramSignModule, Provider<ReviewModel> paramProvider)
	{
		return new SignModelFactory(paramSignModule, paramProvider);
	}

	/**
	 * Same mapping for a given ReviewModel, without the null check.
	 */
	public static SignContract.SignModel proxyProvideModel(SignModule paramSignModule, ReviewModel paramReviewModel)
	{
		return paramSignModule.provideModel(paramReviewModel);
	}

	@Override
	public SignContract.SignModel get()
	{
		// Throws NullPointerException if the provider yields null, since provideModel returns it
		// unchanged.
		return Preconditions.checkNotNull(this.module.provideModel(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
