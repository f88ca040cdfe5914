/*
 * Returns MockModule's stored view to Dagger, and get() rejects a null view.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.MockContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MockViewFactory
		implements Factory<MockContract.MockView>
{
	private final MockModule module;

	public MockViewFactory(MockModule paramMockModule)
	{
		// Runs only with assertions enabled.
		assert (paramMockModule != null);
		this.module = paramMockModule;
	}

	public static Factory<MockContract.MockView> create(MockModule paramMockModule)
	{
		return new MockViewFactory(paramMockModule);
	}

	/**
	 * Static form that needs no factory instance; it makes no null check.
	 */
	public static MockContract.MockView proxyProvideView(MockModule paramMockModule)
	{
		return paramMockModule.provideView();
	}

	@Override
	public MockContract.MockView get()
	{
		// Throws NullPointerException with this message if the module holds null.
		return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
