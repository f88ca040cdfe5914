/*
 * Dagger factory for the password view: get() fetches PasswordModule's stored view and rejects
 * null with a NullPointerException.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.PasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordViewFactory
		implements Factory<PasswordContract.PasswordView>
{
	private final PasswordModule module;

	public PasswordViewFactory(PasswordModule paramPasswordModule)
	{
		// Assertion only; it is enforced only when assertions are enabled.
		assert (paramPasswordModule != null);
		this.module = paramPasswordModule;
	}

	public static Factory<PasswordContract.PasswordView> create(PasswordModule paramPasswordModule)
	{
		return new PasswordViewFactory(paramPasswordModule);
	}

	/**
	 * Unlike get(), this passes a null view through.
	 */
	public static PasswordContract.PasswordView proxyProvideView(PasswordModule paramPasswordModule)
	{
		return paramPasswordModule.provideView();
	}

	@Override
	public PasswordContract.PasswordView get()
	{
		return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
