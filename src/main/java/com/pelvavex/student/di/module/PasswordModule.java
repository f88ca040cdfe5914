/*
 * Carries the password screen's view and maps DetailModel onto the password model contract.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.PasswordContract;
import com.pelvavex.student.mvp.model.DetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class PasswordModule
{
	/**
	 * Stored as given; a null only fails in PasswordViewFactory.get().
	 */
	private PasswordContract.PasswordView view;

	public PasswordModule(PasswordContract.PasswordView paramPasswordView)
	{
		this.view = paramPasswordView;
	}

	/**
	 * Returns the DetailModel itself, so it must implement PasswordContract.PasswordModel.
	 */
	@com.jess.arms.di.scope.ActivityScope
	@Provides
	PasswordContract.PasswordModel provideModel(DetailModel paramDetailModel)
	{
		return paramDetailModel;
	}

	@com.jess.arms.di.scope.ActivityScope
	@Provides
	PasswordContract.PasswordView provideView()
	{
		return this.view;
	}
}
