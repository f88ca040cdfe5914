/*
 * Holds the over-year view given at construction and binds OverYearModel to the contract's model
 * type.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.OverYearContract;
import com.pelvavex.student.mvp.model.OverYearModel;

import dagger.Module;
import dagger.Provides;

@Module
public class OverYearModule
{
	/**
	 * Not null-checked here; OverYearViewFactory.get() is where a null view fails.
	 */
	private OverYearContract.OverYearView view;

	public OverYearModule(OverYearContract.OverYearView paramOverYearView)
	{
		this.view = paramOverYearView;
	}

	/**
	 * Returns the injected instance, so both types refer to one object.
	 */
	@com.jess.arms.di.scope.ActivityScope
	@Provides
	OverYearContract.OverYearModel provideModel(OverYearModel paramOverYearModel)
	{
		return paramOverYearModel;
	}

	@com.jess.arms.di.scope.ActivityScope
	@Provides
	OverYearContract.OverYearView provideView()
	{
		return this.view;
	}
}
