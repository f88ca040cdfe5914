/*
 * Hands Dagger the permission view held by AvatarPickerModule. It calls the module's provideView
 * on each get() and refuses a null answer; proxyProvideView makes the same call without the null
 * check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.PermissionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvatarPickerViewFactory
		implements Factory<PermissionContract.PermissionView>
{
	private final AvatarPickerModule module;

	public AvatarPickerViewFactory(AvatarPickerModule paramAvatarPickerModule)
	{
		// Enforced only when assertions are enabled; otherwise a null module fails on the first
		// get().
		assert (paramAvatarPickerModule != null);
		this.module = paramAvatarPickerModule;
	}

	public static Factory<PermissionContract.PermissionView> create(AvatarPickerModule paramAvatarPickerModule)
	{
		return new AvatarPickerViewFactory(paramAvatarPickerModule);
	}

	public static PermissionContract.PermissionView proxyProvideView(AvatarPickerModule paramAvatarPickerModule)
	{
		return paramAvatarPickerModule.provideView();
	}

	@Override
	public PermissionContract.PermissionView get()
	{
		// Nothing is cached here: every call reaches the module again.
		return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
