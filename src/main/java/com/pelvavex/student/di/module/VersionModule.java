/*
 * Holds the version screen's view and maps UpdateModel onto the version model contract.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.VersionContract;
import com.pelvavex.student.mvp.model.UpdateModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VersionModule
{
	/**
	 * Set once at construction; a null is not rejected here.
	 */
	private VersionContract.VersionView view;

	public VersionModule(VersionContract.VersionView paramVersionView)
	{
		this.view = paramVersionView;
	}

	/**
	 * Identity binding, so UpdateModel must implement VersionContract.VersionModel.
	 */
	@com.jess.arms.di.scope.ActivityScope
	@Provides
	VersionContract.VersionModel provideModel(UpdateModel paramUpdateModel)
	{
		return paramUpdateModel;
	}

	@com.jess.arms.di.scope.ActivityScope
	@Provides
	VersionContract.VersionView provideView()
	{
		return this.view;
	}
}
