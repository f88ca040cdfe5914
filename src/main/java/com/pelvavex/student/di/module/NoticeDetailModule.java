/*
 * Supplies the notice detail view passed in at construction and maps MiscModel onto the notice
 * detail model contract.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.NoticeDetailContract;
import com.pelvavex.student.mvp.model.MiscModel;

import dagger.Module;
import dagger.Provides;

@Module
public class NoticeDetailModule
{
	/**
	 * Kept for the module's life; provideView returns this exact reference.
	 */
	private NoticeDetailContract.NoticeDetailView view;

	public NoticeDetailModule(NoticeDetailContract.NoticeDetailView paramNoticeDetailView)
	{
		this.view = paramNoticeDetailView;
	}

	/**
	 * Identity binding, so the notice detail model is the MiscModel object itself.
	 */
	@com.jess.arms.di.scope.ActivityScope
	@Provides
	NoticeDetailContract.NoticeDetailModel provideModel(MiscModel paramMiscModel)
	{
		return paramMiscModel;
	}

	@com.jess.arms.di.scope.ActivityScope
	@Provides
	NoticeDetailContract.NoticeDetailView provideView()
	{
		return this.view;
	}
}
