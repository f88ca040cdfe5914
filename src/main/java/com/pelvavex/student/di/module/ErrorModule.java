/*
 * Carries the error screen's view and maps the concrete ErrorModel onto the contract's model type.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ErrorContract;
import com.pelvavex.student.mvp.model.ErrorModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ErrorModule
{
	/**
	 * Set once in the constructor and never changed.
	 */
	private ErrorContract.ErrorView view;

	public ErrorModule(ErrorContract.ErrorView paramErrorView)
	{
		this.view = paramErrorView;
	}

	/**
	 * Identity binding: the returned contract model is the injected ErrorModel instance.
	 */
	@com.jess.arms.di.scope.ActivityScope
	@Provides
	ErrorContract.ErrorModel provideModel(ErrorModel paramErrorModel)
	{
		return paramErrorModel;
	}

	@com.jess.arms.di.scope.ActivityScope
	@Provides
	ErrorContract.ErrorView provideView()
	{
		return this.view;
	}
}
