/*
 * Supplies the mock screen's model: get() draws a MockModel from the provider, hands it to
 * MockModule.provideModel and throws if the result is null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.MockContract;
import com.pelvavex.student.mvp.model.MockModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MockModelFactory
		implements Factory<MockContract.MockModel>
{
	private final MockModule module;
	/**
	 * Resolved on every get() call rather than once at construction.
	 */
	private final Provider<MockModel> provider;

	public MockModelFactory(MockModule paramMockModule, Provider<com.pelvavex.student.mvp.model.MockModel> paramProvider)
	{
		assert (paramMockModule != null);
		this.module = paramMockModule;
		assert (paramProvider != null);
		this.provider = paramProvider;
	}

	public static Factory<MockContract.MockModel> create(MockModule paramMockModule, Provider<MockModel> paramProvider)
	{
		return new MockModelFactory(paramMockModule, paramProvider);
	}

	/**
	 * Takes an instance directly, so no provider is involved and no null check is made.
	 */
	public static MockContract.MockModel proxyProvideModel(MockModule paramMockModule, MockModel paramMockModel)
	{
		return paramMockModule.provideModel(paramMockModel);
	}

	@Override
	public MockContract.MockModel get()
	{
		// Because provideModel returns its argument, a null from the provider is what triggers
		// this check.
		return Preconditions.checkNotNull(this.module.provideModel(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
