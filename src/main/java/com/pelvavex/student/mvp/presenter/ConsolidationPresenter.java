/*
 * Loads ConsolidationEntity items from the model and keeps them in entities. The first entity is
 * shown both in the view and, through its list field, in a ConsolidationAdapter. loadConsolidation
 * creates the adapter once, runs the request on an IO thread with results on the main thread, and
 * reports a tab code. The code is 1 when data is shown, -2 for a successful empty list, and -1 for
 * a failed response, a missing value or any error. Loading is never shown at subscription, yet
 * HideLoadingAction calls hideLoading every time the stream ends.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.ConsolidationContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ConsolidationEntity;
import com.pelvavex.student.mvp.ui.adapter.ConsolidationAdapter;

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
public class ConsolidationPresenter extends BasePresenter<ConsolidationContract.ConsolidationModel, ConsolidationContract.ConsolidationView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    private ConsolidationAdapter adapter;
    private List<ConsolidationEntity> entities = new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so callers see each refill, and any change they
     * make affects this presenter.
     */
    public List<ConsolidationEntity> getEntities() {
        return entities;
    }

    @Inject
    public ConsolidationPresenter(ConsolidationContract.ConsolidationModel model, ConsolidationContract.ConsolidationView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Valid only after loadConsolidation has created the adapter, since the adapter is null before
     * that. It replaces the displayed rows without touching entities.
     */
    public void updateAdapter(List<ConsolidationEntity.ListBean> listBeans){
        adapter.setItems(listBeans);
    }

    public void loadConsolidation(){
        if(adapter == null){
            adapter = new ConsolidationAdapter();
            mRootView.setConsolidationAdapter(adapter);
        }

        // A failed request is retried up to 3 times, 2 seconds apart. The pair of subscribeOn
        // calls splits threads: the model call subscribes on IO, while the no-op doOnSubscribe
        // runs on the main thread.
        mModel.loadConsolidation()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3,2))
                .doOnSubscribe(NoOpDisposableConsumer.getInstance())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(HideLoadingAction.create(this))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ConsolidationEntity>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<ConsolidationEntity>> listBaseJson) {
                        handleResponse(listBaseJson);
                    }

                    public void handleResponse(BaseJson<List<ConsolidationEntity>> listBaseJson){
                        if(listBaseJson.isSuccess()){
                            if(listBaseJson.getValue() != null){
                                // entities is cleared before the size check. An empty successful
                                // response therefore also discards earlier entities, while the
                                // adapter keeps the rows it already has.
                                entities.clear();
                                if(listBaseJson.getValue().size() <= 0){
                                    mRootView.setConsolidationTab(-2);
                                }else{
                                    // Only the first entity is displayed. For example, with 3
                                    // entities the list holds all 3, while the adapter shows
                                    // entities.get(0).list.
                                    entities.addAll(listBaseJson.getValue());
                                    adapter.setItems(entities.get(0).list);
                                    mRootView.showConsolidation(entities.get(0));
                                    mRootView.setConsolidationTab(1);
                                }
                            }else{
                                // A successful response with a null value is reported as -1, not
                                // as empty.
                                mRootView.setConsolidationTab(-1);
                            }
                        }else{
                            mRootView.setConsolidationTab(-1);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // Unlike the collection presenters, any error sends -1 even when rows are
                        // already displayed.
                        mRootView.setConsolidationTab(-1);
                    }
                });
    }

    // Nothing happens when the subscription starts.
    static void onSubscribed(Disposable disposable) throws Exception {}

    /**
     * Run by HideLoadingAction after completion or error, with no condition.
     */
    static void hideLoadingOnTerminate(ConsolidationPresenter presenter) throws Exception {
        presenter.mRootView.hideLoading();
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
