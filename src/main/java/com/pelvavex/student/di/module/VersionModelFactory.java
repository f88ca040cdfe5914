/*
 * Supplies the version screen's model. get() obtains an UpdateModel from the provider and passes
 * it to VersionModule.provideModel, which returns it unchanged; it throws if the result is null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.VersionContract;
import com.pelvavex.student.mvp.model.UpdateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VersionModelFactory
		implements Factory<VersionContract.VersionModel>
{
	private final VersionModule module;
	/**
	 * Read once per get() call.
	 */
	private final Provider<UpdateModel> provider;

	public VersionModelFactory(VersionModule paramVersionModule, Provider<UpdateModel> paramProvider)
	{
		assert (paramVersionModule != null);
		this.module = paramVersionModule;
		assert (paramProvider != null);
		this.provider = paramProvider;
	}

	public static Factory<VersionContract.VersionModel> create(VersionModule paramVersionModule, Provider<UpdateModel> paramProvider)
	{
		return new VersionModelFactory(paramVersionModule, paramProvider);
	}

	/**
	 * For a caller that already holds an UpdateModel; skips the null check.
	 */
	public static VersionContract.VersionModel proxyProvideModel(VersionModule paramVersionModule, UpdateModel paramUpdateModel)
	{
		return paramVersionModule.provideModel(paramUpdateModel);
	}

	@Override
	public VersionContract.VersionModel get()
	{
		// The provider is resolved before the module.
		return Preconditions.checkNotNull(this.module.provideModel(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
