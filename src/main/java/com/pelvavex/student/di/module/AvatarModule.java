/*
 * Binds the avatar contract for one screen: the view is handed in at construction and returned as
 * is, while the model role is filled by the injected AccountModel.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.AvatarContract;
import com.pelvavex.student.mvp.model.AccountModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AvatarModule
{
	/**
	 * Stored unchecked; a null view only fails later, when AvatarViewFactory.get() checks the
	 * result.
	 */
	private AvatarContract.AvatarView view;

	public AvatarModule(AvatarContract.AvatarView paramAvatarView)
	{
		this.view = paramAvatarView;
	}

	/**
	 * Returns the AccountModel itself, so the avatar model and the account model are one object.
	 */
	@com.jess.arms.di.scope.ActivityScope
	@Provides
	AvatarContract.AvatarModel provideModel(AccountModel paramAccountModel)
	{
		return paramAccountModel;
	}

	@com.jess.arms.di.scope.ActivityScope
	@Provides
	AvatarContract.AvatarView provideView()
	{
		return this.view;
	}
}
