/*
 * Loads a list of ErrorEntity items and keeps the view's state in step with the result. loadErrors
 * lazily builds one ErrorListAdapter and hands it to the view, then requests the list from the
 * model and, on the main thread, fills the adapter and picks a state code for the view. The
 * loading indicator is toggled through ErrorListLoadingConsumer2 and ErrorListRefreshAction, which
 * call back into onLoadStart and onLoadEnd with the same flag.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.ErrorContract2;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ErrorEntity;
import com.pelvavex.student.mvp.ui.adapter.ErrorListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@com.jess.arms.di.scope.ActivityScope
public class ErrorListPresenter2 extends com.jess.arms.mvp.BasePresenter<ErrorContract2.ErrorModel, ErrorContract2.ErrorView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    /**
     * Created on the first loadErrors call and reused afterwards. Its item count decides between
     * the content, empty and error states, so a failed reload still shows earlier items.
     */
    private ErrorListAdapter adapter;
    @Inject
    public ErrorListPresenter2(ErrorContract2.ErrorModel model, ErrorContract2.ErrorView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;

    }

    /**
     * 加载错题列表
     *
     * @param pullData 为 true 时在请求开始和结束时切换加载状态
     */
    public void loadErrors(boolean pullData) {
        // Only the first call creates the adapter and registers it with the view, so repeated
        // loads update the same adapter instead of replacing it.
        if (adapter == null) {
            adapter = new ErrorListAdapter(mRootView.provideContext(), null);
            mRootView.setErrorAdapter(adapter);
        }
        // The request runs on the IO thread and is retried up to 2 more times, 1 second apart.
        // doOnSubscribe sits between the two subscribeOn calls, so it runs on the main thread. It
        // sits below retryWhen, so a retry does not fire it again.
        mModel.loadErrors()
            .subscribeOn(Schedulers.io()) //指定请求在 IO 线程
            .retryWhen(new RetryWithDelay(2, 1))
            .doOnSubscribe(ErrorListLoadingConsumer2.create(this, pullData))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate(ErrorListRefreshAction.create(this, pullData))
            .compose(RxUtils.bindLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                @Override
                public void onNext(Object e) {
                    updateErrors((BaseJson) e);
                }

                private void updateErrors(BaseJson<List<ErrorEntity>> baseJson) {
                    // Outcomes: success with data replaces the adapter contents. Success without
                    // data shows the empty state only if nothing is displayed. A failed response
                    // keeps existing items with a retry hint, or shows the error state when the
                    // list is empty.
                    if (baseJson.isSuccess()) {
                        if (baseJson.getValue() != null && baseJson.getValue() != null) {
                            adapter.setData(baseJson.getValue());
                            adapter.notifyDataSetChanged();
                            if (adapter.getItemCount() > 0) {
                                mRootView.showErrorState(true, 1);//内容布局
                            } else {
                                mRootView.showErrorState(false, -2);//没有数据
                            }
                        } else {
                            if (adapter.getItemCount() <= 0) {
                                mRootView.showErrorState(false, -2);//没有数据
                            }
                        }
                    } else {
                        if (adapter.getItemCount() > 0) {
                            mRootView.showErrorState(true, 1);//内容布局
                            mRootView.showMessage("加载失败，请下拉重新加载");
                        } else {
                            mRootView.showErrorState(false, -1);//错误
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable t) {
                    // super.onError hands the throwable to the RxErrorHandler first. The view
                    // state is then chosen the same way as for a failed response.
                    super.onError(t);
                    if (adapter.getItemCount() > 0) {
                        mRootView.showErrorState(true, 1);//内容布局
                        mRootView.showMessage("加载失败，请下拉重新加载");
                    } else {
                        mRootView.showErrorState(false, -1);//错误
                    }
                }
            });
    }

    /**
     * Invoked through ErrorListLoadingConsumer2 on subscription. It shows the indicator only when
     * pullData is true, so a silent reload leaves the view as it is.
     */
    static void onLoadStart(ErrorListPresenter2 presenter, boolean pullData, Disposable disposable) throws Exception {
        if (pullData) presenter.mRootView.showLoading();
    }

    /**
     * Invoked through ErrorListRefreshAction after completion or error, so the indicator is hidden
     * on both paths when it was shown.
     */
    static void onLoadEnd(ErrorListPresenter2 presenter, boolean pullData) throws Exception {
        if (pullData) presenter.mRootView.hideLoading();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
