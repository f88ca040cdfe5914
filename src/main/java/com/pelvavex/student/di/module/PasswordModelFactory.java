/*
 * Builds the password screen's model from a DetailModel: get() takes one from the provider, passes
 * it through PasswordModule.provideModel and throws if the result is null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.PasswordContract;
import com.pelvavex.student.mvp.model.DetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PasswordModelFactory
		implements Factory<PasswordContract.PasswordModel>
{
	private final PasswordModule module;
	/**
	 * Source of the DetailModel, read once per get().
	 */
	private final Provider<DetailModel> provider;

	public PasswordModelFactory(PasswordModule paramPasswordModule, Provider<com.pelvavex.student.mvp.model.DetailModel> paramProvider)
	{
		assert (paramPasswordModule != null);
		this.module = paramPasswordModule;
		assert (paramProvider != null);
		this.provider = paramProvider;
	}

	public static Factory<PasswordContract.PasswordModel> create(PasswordModule paramPasswordModule, Provider<DetailModel> paramProvider)
	{
		return new PasswordModelFactory(paramPasswordModule, paramProvider);
	}

	/**
	 * Mapping for a DetailModel the caller already has; no null check is made.
	 */
	public static PasswordContract.PasswordModel proxyProvideModel(PasswordModule paramPasswordModule, DetailModel paramDetailModel)
	{
		return paramPasswordModule.provideModel(paramDetailModel);
	}

	@Override
	public PasswordContract.PasswordModel get()
	{
		// Example: a provider that yields null makes provideModel return null, so this line
		// throws.
		return Preconditions.checkNotNull(this.module.provideModel(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
