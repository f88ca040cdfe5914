/*
 * Supplies the reset-password model. get() obtains a PhoneModel from the provider and passes it
 * through ResetPasswordModule.provideModel, which returns it as the contract type; it throws if
 * the result is null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ResetPasswordContract;
import com.pelvavex.student.mvp.model.PhoneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResetPasswordModelFactory
		implements Factory<ResetPasswordContract.ResetPasswordModel>
{
	private final ResetPasswordModule module;
	/**
	 * The PhoneModel source, called once per get().
	 */
	private final Provider<PhoneModel> provider;

	public ResetPasswordModelFactory(ResetPasswordModule paramResetPasswordModule, Provider<com.pelvavex.student.mvp.model.PhoneModel> paramProvider)
	{
		// Enforced only with assertions enabled.
		assert (paramResetPasswordModule != null);
		this.module = paramResetPasswordModule;
		assert (paramProvider != null);
		this.provider = paramProvider;
	}

	public static Factory<ResetPasswordContract.ResetPasswordModel> create(ResetPasswordModule paramResetPasswordModule, Provider<PhoneModel> paramProvider)
	{
		return new ResetPasswordModelFactory(paramResetPasswordModule, paramProvider);
	}

	/**
	 * Maps a PhoneModel the caller already holds; no null check is made.
	 */
	public static ResetPasswordContract.ResetPasswordModel proxyProvideModel(ResetPasswordModule paramResetPasswordModule, PhoneModel paramPhoneModel)
	{
		return paramResetPasswordModule.provideModel(paramPhoneModel);
	}

	@Override
	public ResetPasswordContract.ResetPasswordModel get()
	{
		// The provider runs first, then the module; a null provider result comes back unchanged
		// from provideModel and ends in a NullPointerException here.
		return Preconditions.checkNotNull(this.module.provideModel(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
