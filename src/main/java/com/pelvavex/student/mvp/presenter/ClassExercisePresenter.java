/*
 * Drives a class-exercise list that shows one category at a time. loadExercises records the
 * requested category and creates the shared ClassExerciseAdapter on first use. It then fills the
 * adapter from an in-memory cache or fetches the list from the model. A reply is applied, and the
 * view's tab status set, only if its category is still currentCategory. The two listener methods
 * forward labels to the same adapter, so loadExercises must run first.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.ClassExerciseContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ClassExerciseEntity;
import com.pelvavex.student.mvp.ui.adapter.ClassExerciseAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@com.jess.arms.di.scope.ActivityScope
public class ClassExercisePresenter extends com.jess.arms.mvp.BasePresenter<ClassExerciseContract.ClassExerciseModel, ClassExerciseContract.ClassExerciseView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    /**
     * Every callback compares its category with this field, so a reply for an earlier category is
     * discarded.
     */
    public String currentCategory;
    /**
     * Holds only non-empty successful lists for the category that was current on arrival. Empty,
     * failed or stale replies are never stored, so those categories are fetched again on the next
     * call.
     */
    private Map<String, List<ClassExerciseEntity>> exerciseCache = new HashMap<>();
    private ClassExerciseAdapter exerciseAdapter;

    @Inject
    public ClassExercisePresenter(ClassExerciseContract.ClassExerciseModel model, ClassExerciseContract.ClassExerciseView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void loadExercises(String category) {
        // Set before any other work, so a request still in flight for another category sees the
        // change. category must be non-null because every callback calls equals on it.
        currentCategory = category;

        // Created on the first call and handed to mRootView once; later calls reuse the same adapter.
        if (exerciseAdapter == null) {
            exerciseAdapter = new ClassExerciseAdapter();
            mRootView.setExerciseAdapter(exerciseAdapter);
        }

        // A cache hit shows the stored list without a request and without calling setExerciseTab,
        // so the tab keeps its previous status.
        if (exerciseCache.containsKey(category)) {
            exerciseAdapter.setItems(exerciseCache.get(category));
        } else {
            exerciseAdapter.setItems(new ArrayList<ClassExerciseEntity>());
            // The subscribeOn(io) nearer the source decides where the request is subscribed. The
            // later subscribeOn(mainThread) decides where doOnSubscribe runs, so showLoading is
            // called on the main thread. Results arrive on the main thread, and hideLoading runs
            // after completion or error.
            mModel.loadExercises(category)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(ShowLoadingConsumer8.create(this))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(HideLoadingAction9.create(this))
                    .compose(RxUtils.bindLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseJson<List<ClassExerciseEntity>>>(errorHandler) {
                        @Override
                        public void onNext(BaseJson<List<ClassExerciseEntity>> listBaseJson) {
                            if (listBaseJson.isSuccess()) {
                                if (listBaseJson.getValue() != null) {
                                    if (category.equals(currentCategory)) {
                                        int status;
                                        // size() is never negative, so this branch is the empty
                                        // case. A successful empty list gives -2. A list of, say,
                                        // 3 items is cached, shown and gives 1. A null value or an
                                        // unsuccessful reply gives -1 in the branches below.
                                        if (listBaseJson.getValue().size() <= 0) {
                                            status = -2;
                                        } else {
                                            status = 1;
                                            exerciseCache.put(category, listBaseJson.getValue());
                                            exerciseAdapter.setItems(listBaseJson.getValue());
                                        }
                                        mRootView.setExerciseTab(status);
                                    }
                                } else {
                                    if (category.equals(currentCategory)) {
                                        mRootView.setExerciseTab(-1);
                                    }
                                }
                            } else {
                                if (category.equals(currentCategory)) {
                                    mRootView.setExerciseTab(-1);
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable t) {
                            // Errors for a stale category reach neither errorHandler nor mRootView.
                            if (category.equals(currentCategory)) {
                                super.onError(t);
                                mRootView.setExerciseTab(-1);
                            }
                        }
                    });
        }
    }

    /**
     * exerciseAdapter stays null until the first loadExercises call, so calling this earlier
     * throws NullPointerException.
     */
    public void unregisterListener(ExerciseActionLabels l) {
        exerciseAdapter.markIncomplete(l);
    }

    /**
     * Has the same precondition as unregisterListener: loadExercises must already have created
     * exerciseAdapter.
     */
    public void registerListener(ExerciseActionLabels l) {
        exerciseAdapter.markCompleted(l);
    }

    /**
     * super.onDestroy() runs before references are released. The adapter and cache are kept.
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
