/*
 * Loads the chapter list for a paging screen and turns it into tab titles plus a pager adapter.
 * requestTitles fetches the list through the model. Every outcome ends in mRootView.showTitle with
 * a status code: 1 for data, -1 for a failed request, -2 for an empty or null list and -3 for a
 * server-side failure carrying its message. On data, handleTitleResponse stores the list, builds
 * the adapter once and hands the titles and the adapter to setupPages.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.support.v4.app.FragmentManager;

import com.jess.arms.integration.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.ExclusiveTitleContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ExclusiveTitleEntity;
import com.pelvavex.student.mvp.ui.adapter.ClassRoomPagerAdapter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ExclusiveTitlePresenter extends BasePresenter<ExclusiveTitleContract.ExclusiveTitleModel, ExclusiveTitleContract.ExclusiveTitleView> {
	private RxErrorHandler rxErrorHandler;
	private Application application;
	private ImageLoader imageLoader;
	private AppManager appManager;
	/**
	 * Created on the first non-empty response and kept afterwards; its fragment manager comes from
	 * the view's getAdapter() result.
	 */
	private ClassRoomPagerAdapter adapter;
	private List<ExclusiveTitleEntity> exclusiveTitles;

	@Inject
	public ExclusiveTitlePresenter(ExclusiveTitleContract.ExclusiveTitleModel model, ExclusiveTitleContract.ExclusiveTitleView rootView
		, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
		super(model, rootView);
		this.rxErrorHandler = handler;
		this.application = application;
		this.imageLoader = imageLoader;
		this.appManager = appManager;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.rxErrorHandler = null;
		this.appManager = null;
		this.imageLoader = null;
		this.application = null;
	}

	public void requestTitles() {
		mModel.requestExclusiveTitles()
			.retryWhen(new RetryWithDelay(2, 1))
			.compose(RxUtils.loadingTransformer(mRootView))
			.subscribe(new ErrorHandleSubscriber<BaseJson<List<ExclusiveTitleEntity>>>(rxErrorHandler) {
				@Override
				public void onNext(BaseJson<List<ExclusiveTitleEntity>> exclusiveTitleBaseJson) {
					handleTitleResponse(exclusiveTitleBaseJson);
				}

				@Override
				public void onError(Throwable e) {
					super.onError(e);
					// Reported after the error handler has seen the throwable, so the view can
					// show its failure state.
					mRootView.showTitle(-1, null);
				}
			});
	}

	public void handleTitleResponse(BaseJson<List<ExclusiveTitleEntity>> baseJson) {
		if (!baseJson.isSuccess()) {
			mRootView.showTitle(-3, baseJson.getMsg());
			return;
		}
		// A null list and a zero-length list are treated the same, so the pager is never set up
		// with no pages.
		if (baseJson.getValue() == null || baseJson.getValue().size() <= 0) {
			mRootView.showTitle(-2, null);
			return;
		}
		if (baseJson.isSuccess() && baseJson.getValue().size() > 0) {
			mRootView.showTitle(1, null);
			exclusiveTitles = baseJson.getValue();
			// One title per chapter in list order, so three entities give a three-element array
			// indexed 0 to 2 like exclusiveTitles.
			String[] titles = new String[exclusiveTitles.size()];
			for (int i = 0; i < exclusiveTitles.size(); i++) {
				titles[i] = exclusiveTitles.get(i).getChapterName();
			}
			if (adapter == null) {
				FragmentManager fm = mRootView.getAdapter().getSupportFragmentManager();
				adapter = new ClassRoomPagerAdapter(fm, exclusiveTitles);
			}
			mRootView.setupPages(titles, adapter);
		}
	}
}
