/*
 * Dagger factory for the reset-password view: get() reads ResetPasswordModule's stored view
 * through provideView and throws NullPointerException with a fixed message when it is null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ResetPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPasswordViewFactory
		implements Factory<ResetPasswordContract.ResetPasswordView>
{
	private final ResetPasswordModule module;

	public ResetPasswordViewFactory(ResetPasswordModule paramResetPasswordModule)
	{
		// Assertion only; it runs only with assertions enabled.
		assert (paramResetPasswordModule != null);
		this.module = paramResetPasswordModule;
	}

	public static Factory<ResetPasswordContract.ResetPasswordView> create(ResetPasswordModule paramResetPasswordModule)
	{
		return new ResetPasswordViewFactory(paramResetPasswordModule);
	}

	/**
	 * Static path with no null check.
	 */
	public static ResetPasswordContract.ResetPasswordView proxyProvideView(ResetPasswordModule paramResetPasswordModule)
	{
		return paramResetPasswordModule.provideView();
	}

	@Override
	public ResetPasswordContract.ResetPasswordView get()
	{
		// Example: a module built with a null view makes this line throw.
		return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
