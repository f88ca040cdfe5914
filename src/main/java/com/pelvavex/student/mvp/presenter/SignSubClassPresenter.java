/*
 * Loads the list of sub-classes and, for each sub-class, its sign records, and feeds both into one
 * SignSubClassAdapter. loadSubClasses() refills the shared subClassList and reports a state code
 * to the view. When the list is non-empty it calls onSubClassSelected(0), which fetches records
 * only for a sub-class whose mSignRecordList is still null. Fetched records are stored on the
 * SubClassEntity itself, so a sub-class is fetched again only while that field stays null, for
 * example after an unsuccessful response. Both requests show and hide the same view loading
 * indicator through the small wrapper Action and Consumer classes.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.SignRecordContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.SignRecordEntity;
import com.pelvavex.student.mvp.model.entity.SubClassEntity;
import com.pelvavex.student.mvp.ui.adapter.SignSubClassAdapter;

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

/**
 * @描述: 考勤详情 Presenter
 */
@com.jess.arms.di.scope.ActivityScope
public class SignSubClassPresenter extends
        com.jess.arms.mvp.BasePresenter<SignRecordContract.SignRecordModel, SignRecordContract.SignRecordView> {
    private SignSubClassAdapter adapter;
    private RxErrorHandler errorHandler;
    private com.jess.arms.integration.AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;
    /**
     * Created once and never reassigned, so the adapter built around it sees every clear() and
     * addAll().
     */
    private List<SubClassEntity> subClassList = new ArrayList<>();

    @Inject
    public SignSubClassPresenter(SignRecordContract.SignRecordModel model, SignRecordContract.SignRecordView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void loadSubClasses() {
        // The adapter is created and handed to setSignAdapter() only on the first load; repeated
        // calls reuse it and just fetch again.
        if (adapter == null) {
            adapter = new SignSubClassAdapter(subClassList);
            mRootView.setSignAdapter(adapter);
        }
        // The subscribeOn(io) nearest the source runs the request on the io scheduler. The later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading(), run on the main
        // thread. observeOn(mainThread) delivers results there, so adapter and view calls happen
        // on the UI thread. RetryWithDelay(2, 1) resubscribes after a failure up to twice, one
        // second apart, before onError is reached. Because retryWhen sits above doOnSubscribe,
        // retries do not show loading again. doAfterTerminate hides loading after onComplete or
        // onError.
        mModel.loadSubClasses()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(SignShowLoadingConsumer.create(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(SignHideLoadingAction.create(this))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    // The subscriber is used as a raw type, so the item arrives as Object and is
                    // cast to the expected BaseJson type here.
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseJson<List<SubClassEntity>>) o);
                    }

                    public void handleResponse(BaseJson<List<SubClassEntity>> response) {
                        // There are three outcomes: a successful non-empty list gives 1, a
                        // successful empty or null list gives -2, and an unsuccessful response
                        // gives -1.
                        if (response.isSuccess()) {
                            if (response.getValue() != null) {
                                // Cleared and refilled in place rather than reassigned, because
                                // the adapter holds this same list object.
                                subClassList.clear();
                                subClassList.addAll(response.getValue());
                                adapter.notifyDataSetChanged();
                                if (subClassList.size() <= 0) {
                                    mRootView.setSignType(-2);
                                } else {
                                    // Records for the first sub-class are requested before
                                    // setSignType(1) is sent, and only if that sub-class has none
                                    // yet.
                                    onSubClassSelected(0);
                                    mRootView.setSignType(1);
                                }
                            } else {
                                mRootView.setSignType(-2);
                            }
                        } else {
                            mRootView.setSignType(-1);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // After the error handler has processed the throwable, the view gets -1,
                        // the same code as an unsuccessful response.
                        mRootView.setSignType(-1);
                    }
                });
    }

    /**
     * Static entry point for SignShowLoadingConsumer. The Disposable is accepted to match
     * doOnSubscribe and is not used.
     */
    static void showSubClassLoading(SignSubClassPresenter presenter, Disposable disposable) throws Exception {
        presenter.mRootView.showLoading();
    }

    static void hideSubClassLoading(SignSubClassPresenter presenter) throws Exception {
        presenter.mRootView.hideLoading();
    }

    /**
     * position must be a valid index into subClassList, or get() throws IndexOutOfBoundsException.
     * A sub-class whose records are already set, even to an empty list, is not fetched again.
     */
    public void onSubClassSelected(int position) {
        if (subClassList.get(position).mSignRecordList == null) {
            loadSignRecords(position, subClassList.get(position).getSubClassId());
        }
    }

    /**
     * Unlike loadSubClasses(), this request has no retry, so a single failure goes straight to
     * onError. The result is written to whatever entry is at position when the response arrives.
     */
    public void loadSignRecords(int position, long subClassId) {
        mModel.loadSignRecords(subClassId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(SignRecordShowLoadingConsumer.create(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(SignRecordHideLoadingAction.create(this))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseJson<List<SignRecordEntity>>) o);
                    }

                    public void handleResponse(BaseJson<List<SignRecordEntity>> response) {
                        if (response.isSuccess()) {
                            if (response.getValue() != null) {
                                subClassList.get(position).mSignRecordList = response.getValue();
                            } else {
                                // A successful response without a value stores an empty list,
                                // which marks the sub-class as loaded so onSubClassSelected() will
                                // not fetch it again.
                                subClassList.get(position).mSignRecordList = new ArrayList<>();
                            }
                            // Only the row at position is redrawn. An unsuccessful response
                            // changes nothing and leaves mSignRecordList null, so a later
                            // selection requests it again.
                            adapter.notifyItemChanged(position);
                        }
                    }

                    // Errors only reach the error handler: the view state is not changed and the
                    // entry's records stay null.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Uses the same showLoading() as the sub-class request, so one indicator covers both loads.
     */
    static void showSignRecordLoading(SignSubClassPresenter presenter, Disposable disposable) throws Exception {
        presenter.mRootView.showLoading();
    }

    static void hideSignRecordLoading(SignSubClassPresenter presenter) throws Exception {
        presenter.mRootView.hideLoading();
    }

    /**
     * The injected references are cleared after super.onDestroy(). The adapter and subClassList are kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
