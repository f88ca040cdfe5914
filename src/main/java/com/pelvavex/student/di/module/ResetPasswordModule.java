/*
 * Holds the reset-password view given at construction and binds PhoneModel as the reset-password
 * model.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ResetPasswordContract;
import com.pelvavex.student.mvp.model.PhoneModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ResetPasswordModule
{
	/**
	 * Never reassigned; provideView returns this reference.
	 */
	private ResetPasswordContract.ResetPasswordView view;

	public ResetPasswordModule(ResetPasswordContract.ResetPasswordView paramResetPasswordView)
	{
		this.view = paramResetPasswordView;
	}

	/**
	 * Identity binding: the reset-password model is the injected PhoneModel object, which must
	 * implement the contract interface.
	 */
	@com.jess.arms.di.scope.ActivityScope
	@Provides
	ResetPasswordContract.ResetPasswordModel provideModel(PhoneModel paramPhoneModel)
	{
		return paramPhoneModel;
	}

	@com.jess.arms.di.scope.ActivityScope
	@Provides
	ResetPasswordContract.ResetPasswordView provideView()
	{
		return this.view;
	}
}
