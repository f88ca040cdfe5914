/*
 * Carries the sign screen's view and binds ReviewModel to the sign model contract.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.SignContract;
import com.pelvavex.student.mvp.model.ReviewModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SignModule
{
	/**
	 * Stored unchecked; a null only fails in SignViewFactory.get().
	 */
	private SignContract.SignView view;

	public SignModule(SignContract.SignView paramSignView)
	{
		this.view = paramSignView;
	}

	/**
	 * Returns the ReviewModel itself as the contract model.
	 */
	@com.jess.arms.di.scope.ActivityScope
	@Provides
	SignContract.SignModel provideModel(ReviewModel paramReviewModel)
	{
		return paramReviewModel;
	}

	@com.jess.arms.di.scope.ActivityScope
	@Provides
	SignContract.SignView provideView()
	{
		return this.view;
	}
}
