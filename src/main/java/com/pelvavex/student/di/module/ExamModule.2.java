package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ExamContract;
import com.pelvavex.student.mvp.model.ProfileModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the exam contract to the view passed in and to ProfileModel.
 */
@Module
public class ExamModule
{
	private ExamContract.ExamView view;

	public ExamModule(ExamContract.ExamView paramExamView)
	{
		this.view = paramExamView;
	}

	/**
	 * ProfileModel must implement ExamModel; returned unchanged.
	 */
	@com.jess.arms.b.c.a_2
	@Provides
	ExamContract.ExamModel provideModel(ProfileModel paramProfileModel)
	{
		return paramProfileModel;
	}

	/**
	 * Returns the constructor's view, null included.
	 */
	@com.jess.arms.b.c.a_2
	@Provides
	ExamContract.ExamView provideView()
	{
		return this.view;
	}
}
