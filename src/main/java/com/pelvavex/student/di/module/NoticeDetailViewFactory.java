/*
 * Dagger factory for the notice detail view: each get() asks NoticeDetailModule for its stored
 * view and throws NullPointerException with a fixed message if that view is null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.NoticeDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeDetailViewFactory
		implements Factory<NoticeDetailContract.NoticeDetailView>
{
	private final NoticeDetailModule module;

	public NoticeDetailViewFactory(NoticeDetailModule paramNoticeDetailModule)
	{
		// Assertion only; with assertions off, a null module fails at the first get().
		assert (paramNoticeDetailModule != null);
		this.module = paramNoticeDetailModule;
	}

	public static Factory<NoticeDetailContract.NoticeDetailView> create(NoticeDetailModule paramNoticeDetailModule)
	{
		return new NoticeDetailViewFactory(paramNoticeDetailModule);
	}

	/**
	 * Bypasses the null check made in get().
	 */
	public static NoticeDetailContract.NoticeDetailView proxyProvideView(NoticeDetailModule paramNoticeDetailModule)
	{
		return paramNoticeDetailModule.provideView();
	}

	@Override
	public NoticeDetailContract.NoticeDetailView get()
	{
		return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
