/*
 * Fetches CollectionEntity items from the model and shows them through a CollectionAdapter,
 * reporting the result to the view as a tab code. fetchCollections creates and hands over the
 * adapter once, then runs the request on an IO thread and delivers results on the main thread.
 * ShowLoadingConsumer and ConditionalHideLoadingAction carry the caller's flag into the two static
 * helpers. Loading is therefore shown at subscription and hidden after the stream ends only when
 * the caller asked for it. Tab codes are 1 when rows are shown, -2 when nothing is shown and -1 on
 * failure.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.CollectionContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.CollectionEntity;
import com.pelvavex.student.mvp.ui.adapter.CollectionAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class CollectionPresenter extends BasePresenter<CollectionContract.CollectionModel, CollectionContract.CollectionView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    private CollectionAdapter adapter;
    private List<CollectionEntity> collections = new ArrayList<>();

    @Inject
    public CollectionPresenter(CollectionContract.CollectionModel model, CollectionContract.CollectionView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void fetchCollections(boolean isShowloading){
        // The adapter is built on the first call with no initial data; later calls reuse it, so
        // the view receives the adapter only once.
        if(adapter  == null){
            adapter = new CollectionAdapter(mRootView.provideContext(),null);
            mRootView.setCollectionAdapter(adapter);
        }
        // The order of operators matters. The first subscribeOn puts the model call on the IO
        // scheduler, while the later subscribeOn(mainThread) makes the doOnSubscribe above it run
        // on the main thread, so showLoading touches the view there. observeOn moves onNext and
        // onError to the main thread, and doAfterTerminate runs after either completion or error.
        // A failed request is retried up to 2 times, 1 second apart.
        mModel.loadCollections()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2,1))
                .doOnSubscribe(ShowLoadingConsumer.create(this,isShowloading))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(ConditionalHideLoadingAction.create(this,isShowloading))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseJson<List<CollectionEntity>>)o);
                    }

                    public void handleResponse(BaseJson<List<CollectionEntity>> response){
                        if(response.isSuccess()){
                            // A successful response without a value keeps the existing rows; -2 is
                            // sent only when the adapter has nothing.
                            if (response.getValue() == null || response.getValue() == null){
                                if(adapter.getItemCount() <= 0){
                                    mRootView.setCollectionTab(-2);
                                }
                            }else{
                                // On each success, collections is refilled and then passed to
                                // replaceData, so the adapter is reloaded from this list. An empty
                                // list gives -2.
                                collections.clear();
                                collections.addAll(response.getValue());
                                adapter.replaceData(collections);
                                adapter.notifyDataSetChanged();
                                if(adapter.getItemCount() <= 0){
                                    mRootView.setCollectionTab(-2);
                                }else{
                                    mRootView.setCollectionTab(1);
                                }
                            }
                        }else{
                            mRootView.setCollectionTab(-1);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // Rows from an earlier load survive a failed refresh; only an empty
                        // adapter gets -1.
                        if(adapter.getItemCount() <= 0){
                            mRootView.setCollectionTab(-1);
                        }
                    }
                });
    }

    /**
     * Invoked through ShowLoadingConsumer at subscription. The Disposable parameter only matches
     * that callback and is not read.
     */
    static void showLoadingIfNeeded(CollectionPresenter presenter, boolean showLoading, Disposable disposable) throws Exception {
        if(showLoading){
            presenter.mRootView.showLoading();
        }
    }

    /**
     * Invoked through ConditionalHideLoadingAction and gated on the same flag as
     * showLoadingIfNeeded, so hideLoading runs only when showLoading did. For example,
     * fetchCollections(false) calls neither.
     */
    static void hideLoadingIfNeeded(CollectionPresenter presenter, boolean showLoading) throws Exception {
        if(showLoading){
            presenter.mRootView.hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped once the base teardown has run.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
