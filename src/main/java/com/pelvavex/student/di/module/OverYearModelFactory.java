/*
 * Supplies the over-year model. get() takes an OverYearModel from the provider and routes it
 * through OverYearModule.provideModel, which returns it unchanged as the contract type; a null
 * result is rejected.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.OverYearContract;
import com.pelvavex.student.mvp.model.OverYearModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OverYearModelFactory
		implements Factory<OverYearContract.OverYearModel>
{
	private final OverYearModule module;
	/**
	 * Consulted on every get() call.
	 */
	private final Provider<OverYearModel> provider;

	public OverYearModelFactory(OverYearModule paramOverYearModule, Provider<com.pelvavex.student.mvp.model.OverYearModel> paramProvider)
	{
		assert (paramOverYearModule != null);
		this.module = paramOverYearModule;
		assert (paramProvider != null);
		this.provider = paramProvider;
	}

	public static Factory<OverYearContract.OverYearModel> create(OverYearModule paramOverYearModule, Provider<OverYearModel> paramProvider)
	{
		return new OverYearModelFactory(paramOverYearModule, paramProvider);
	}

	/**
	 * Lets a caller that already holds an OverYearModel get the contract model without a provider;
	 * no null check is made.
	 */
	public static OverYearContract.OverYearModel proxyProvideModel(OverYearModule paramOverYearModule, OverYearModel paramOverYearModel)
	{
		return paramOverYearModule.provideModel(paramOverYearModel);
	}

	@Override
	public OverYearContract.OverYearModel get()
	{
		// A null OverYearModel from the provider ends here as a NullPointerException.
		return Preconditions.checkNotNull(this.module.provideModel(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
