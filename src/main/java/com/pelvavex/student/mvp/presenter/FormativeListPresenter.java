/*
 * Loads a list of formative items into the view and keeps it updated. loadFormativeList builds one
 * adapter over the presenter's items list on first use. It then fetches the list through the
 * model, retrying on error, and on the main thread refills items in place and reports a status
 * code through showCount. Loading hooks created from this presenter wrap each request, and
 * insertItem and removeItem pass label changes to the same adapter.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.FormativeContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.FormativeItemEnity;
import com.pelvavex.student.mvp.ui.adapter.FormativeListAdapter;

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

@com.jess.arms.di.scope.ActivityScope
public class FormativeListPresenter extends com.jess.arms.mvp.BasePresenter<FormativeContract.FormativeModel, FormativeContract.FormativeView> {

    private FormativeListAdapter adapter;
    /**
     * The adapter shares this list by reference. Responses clear and refill it rather than
     * replacing it, so notifyDataSetChanged shows the new data.
     */
    private List<FormativeItemEnity> items = new ArrayList<FormativeItemEnity>();
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public FormativeListPresenter(FormativeContract.FormativeModel model
            , FormativeContract.FormativeView rootView, RxErrorHandler handler
            , Application application, ImageLoader loader, com.jess.arms.integration.AppManager manager) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.imageLoader = loader;
        this.appManager = manager;
    }

    public void loadFormativeList() {
        // Only the first call creates and attaches the adapter; later calls just fetch again.
        if (adapter == null) {
            adapter = new FormativeListAdapter(items);
            mRootView.setAdapter(adapter);
        }
        // The first subscribeOn runs the fetch on IO, and the second only sets where doOnSubscribe
        // runs, so the loading hook fires on the main thread. retryWhen sits upstream of
        // doOnSubscribe, so its retries (up to 3, 2 apart) do not fire the hook again.
        mModel.fetchFormativeItems().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(SubscribeDisposableConsumer.create(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(HideLoadingAction6.create(this))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<FormativeItemEnity>>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<FormativeItemEnity>> o) {
                        this.handleResponse(o);
                    }

                    public void handleResponse(BaseJson<List<FormativeItemEnity>> json) {
                        if (json.isSuccess()) {
                            // A successful response with a null value changes nothing and sends no
                            // code.
                            if (json.getValue() != null) {
                                items.clear();
                                items.addAll(json.getValue());
                                adapter.notifyDataSetChanged();

                                // After a successful load, -2 means an empty list and 1 means at
                                // least one item; for example, 5 items gives showCount(1).
                                if (items.size() <= 0)
                                    mRootView.showCount(-2);
                                else
                                    mRootView.showCount(1);
                            }
                        } else {
                            // A failure reports -1 only when nothing is shown yet; items from an
                            // earlier load stay visible and no code is sent.
                            if (items.size() <= 0)
                                mRootView.showCount(-1);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        // This follows the same rule as a failed response: -1 is sent only if the
                        // list is still empty.
                        if (items.size() <= 0)
                            mRootView.showCount(-1);
                    }
                });
    }

    // Called by SubscribeDisposableConsumer when the request is subscribed.
    static void showLoadingOnSubscribe(FormativeListPresenter presenter, Disposable disposable) throws Exception {
        presenter.mRootView.showLoading();
    }

    // Called by HideLoadingAction6 once the request has terminated.
    static void hideLoadingOnTerminate(FormativeListPresenter presenter) throws Exception {
        presenter.mRootView.hideLoading();
    }

    /**
     * Both label methods use the adapter that only loadFormativeList creates, so that call must
     * come first.
     */
    public void insertItem(ExerciseActionLabels label) {
        adapter.markUnfinished(label);
    }

    public void removeItem(ExerciseActionLabels label) {
        adapter.markFinished(label);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
