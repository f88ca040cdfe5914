/*
 * Supplies the avatar screen's model to Dagger. Each get() asks the AccountModel provider for an
 * instance, passes it through AvatarModule.provideModel and rejects a null result. The static
 * create and proxyProvideModel give the same wiring without the constructor, or without a
 * provider.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.AvatarContract;
import com.pelvavex.student.mvp.model.AccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AvatarModelFactory
		implements Factory<AvatarContract.AvatarModel>
{
	private final AvatarModule module;
	/**
	 * Queried anew on every get(), so whether AccountModel instances are reused depends on this
	 * provider.
	 */
	private final Provider<AccountModel> provider;

	public AvatarModelFactory(AvatarModule paramAvatarModule, Provider<com.pelvavex.student.mvp.model.AccountModel> paramProvider)
	{
		// This check runs only when the JVM has assertions enabled; otherwise a null module fails
		// at the first get().
		assert (paramAvatarModule != null);
		this.module = paramAvatarModule;
		assert (paramProvider != null);
		this.provider = paramProvider;
	}

	public static Factory<AvatarContract.AvatarModel> create(AvatarModule paramAvatarModule, Provider<AccountModel> paramProvider)
	{
		return new AvatarModelFactory(paramAvatarModule, paramProvider);
	}

	public static AvatarContract.AvatarModel proxyProvideModel(AvatarModule paramAvatarModule, AccountModel paramAccountModel)
	{
		return paramAvatarModule.provideModel(paramAccountModel);
	}

	@Override
	public AvatarContract.AvatarModel get()
	{
		// Throws NullPointerException with this message if the module returns null.
		return Preconditions.checkNotNull(this.module.provideModel(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
