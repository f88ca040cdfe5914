/*
 * Produces the notice detail model for Dagger. get() obtains a MiscModel from the provider and
 * passes it to NoticeDetailModule.provideModel, which returns it as the contract's model; it
 * throws if that is null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.NoticeDetailContract;
import com.pelvavex.student.mvp.model.MiscModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NoticeDetailModelFactory
		implements Factory<NoticeDetailContract.NoticeDetailModel>
{
	private final NoticeDetailModule module;
	/**
	 * The MiscModel source; its scope, not this class, decides whether instances are shared.
	 */
	private final Provider<MiscModel> provider;

	public NoticeDetailModelFactory(NoticeDetailModule paramNoticeDetailModule, Provider<com.pelvavex.student.mvp.model.MiscModel> paramProvider)
	{
		assert (paramNoticeDetailModule != null);
		this.module = paramNoticeDetailModule;
		assert (paramProvider != null);
		this.provider = paramProvider;
	}

	public static Factory<NoticeDetailContract.NoticeDetailModel> create(NoticeDetailModule paramNoticeDetailModule, Provider<MiscModel> paramProvider)
	{
		return new NoticeDetailModelFactory(paramNoticeDetailModule, paramProvider);
	}

	/**
	 * Same mapping as get(), but for a caller that already has a MiscModel, and without the null
	 * check.
	 */
	public static NoticeDetailContract.NoticeDetailModel proxyProvideModel(NoticeDetailModule paramNoticeDetailModule, MiscModel paramMiscModel)
	{
		return paramNoticeDetailModule.provideModel(paramMiscModel);
	}

	@Override
	public NoticeDetailContract.NoticeDetailModel get()
	{
		// Order: the provider first, then the module.
		return Preconditions.checkNotNull(this.module.provideModel(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
