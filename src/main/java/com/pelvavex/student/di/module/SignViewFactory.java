/*
 * Returns SignModule's stored view to Dagger, and get() rejects null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.SignContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignViewFactory
		implements Factory<SignContract.SignView>
{
	private final SignModule module;

	public SignViewFactory(SignModule paramSignModule)
	{
		// Checked only with assertions enabled.
		assert (paramSignModule != null);
		this.module = paramSignModule;
	}

	public static Factory<SignContract.SignView> create(SignModule paramSignModule)
	{
		return new SignViewFactory(paramSignModule);
	}

	public static SignContract.SignView proxyProvideView(SignModule paramSignModule)
	{
		// No null check here.
		return paramSignModule.provideView();
	}

	@Override
	public SignContract.SignView get()
	{
		// Re-reads the module on each call.
		return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
