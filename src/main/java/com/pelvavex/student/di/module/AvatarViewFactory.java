/*
 * Exposes AvatarModule's stored view to Dagger; get() reads it through provideView and throws
 * NullPointerException if the module was built with a null view.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.AvatarContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvatarViewFactory
		implements Factory<AvatarContract.AvatarView>
{
	private final AvatarModule module;

	public AvatarViewFactory(AvatarModule paramAvatarModule)
	{
		assert (paramAvatarModule != null);
		this.module = paramAvatarModule;
	}

	public static Factory<AvatarContract.AvatarView> create(AvatarModule paramAvatarModule)
	{
		return new AvatarViewFactory(paramAvatarModule);
	}

	/**
	 * Returns the module's view directly, so a null view passes through unchecked.
	 */
	public static AvatarContract.AvatarView proxyProvideView(AvatarModule paramAvatarModule)
	{
		return paramAvatarModule.provideView();
	}

	@Override
	public AvatarContract.AvatarView get()
	{
		// Example: new AvatarModule(null) makes this line throw with the message below.
		return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
