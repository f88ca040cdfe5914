/*
 * Holds the mock screen's view and binds MockModel as the contract's model.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.MockContract;
import com.pelvavex.student.mvp.model.MockModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MockModule
{
	/**
	 * Not validated; a null is caught later by MockViewFactory.get().
	 */
	private MockContract.MockView view;

	public MockModule(MockContract.MockView paramMockView)
	{
		this.view = paramMockView;
	}

	/**
	 * Returns its argument, so the concrete MockModel must implement MockContract.MockModel.
	 */
	@com.jess.arms.di.scope.ActivityScope
	@Provides
	MockContract.MockModel provideModel(MockModel paramMockModel)
	{
		return paramMockModel;
	}

	@com.jess.arms.di.scope.ActivityScope
	@Provides
	MockContract.MockView provideView()
	{
		return this.view;
	}
}
