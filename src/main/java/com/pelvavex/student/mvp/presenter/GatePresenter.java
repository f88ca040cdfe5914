/*
 * Fetches gate items from the model and shows them in a list. Clicking a row stores that item in a
 * static field and opens the task detail screen. loadGates builds the adapter on its first call
 * only, and every call starts a new fetch whose results refill the shared gates list. The view's
 * showCount gets 1 when rows exist, -2 when a successful reply leaves no rows, and -1 on failure.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.GateContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.GateItemEntity;
import com.pelvavex.student.mvp.ui.activity.TaskDetailActivity;
import com.pelvavex.student.mvp.ui.adapter.GateListAdapter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@com.jess.arms.di.scope.ActivityScope
public class GatePresenter extends com.jess.arms.mvp.BasePresenter<GateContract.GateModel, GateContract.GateView> {
    /**
     * Static, so every instance shares it and it can be read without a presenter reference. It is
     * set on click and reset to null in onDestroy.
     */
    public static GateItemEntity selectedGate;
    private List<GateItemEntity> gates = new ArrayList<>();
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    private GateListAdapter adapter;

    @Inject
    public GatePresenter(GateContract.GateModel model, GateContract.GateView rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Can be called repeatedly: the adapter and its click listener are built and handed to the
     * view once, and each later call only refetches.
     */
    public void loadGates() {
        if (adapter == null) {
            adapter = new GateListAdapter(gates, new GateListAdapter.OnGateClickListener() {
                @Override
                public void onGateClick(GateItemEntity gate) {
                    selectedGate = gate;
                    mRootView.launchActivity(new Intent(application, TaskDetailActivity.class));
                }
            });
            mRootView.setAdapter(adapter);
        }
        // RetryWithDelay(2, 1) resubscribes up to 2 more times, 1 second apart, before an error
        // reaches onError.
        mModel.fetchGateItems()
                .retryWhen(new RetryWithDelay(2, 1))
                .compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so each item arrives as an Object and is cast; an
                        // item of any other type throws ClassCastException.
                        handleGateList((BaseJson) o);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // A failure keeps the rows already shown and reports -1 only when the list
                        // is empty.
                        if (adapter.getItemCount() <= 0)
                            mRootView.showCount(-1);
                    }

                    public void handleGateList(BaseJson<List<GateItemEntity>> json) {
                        if (json.isSuccess()) {
                            // A successful reply with no value leaves the current rows in place.
                            if (json.getValue() == null || json.getValue() == null) {
                                if (adapter.getItemCount() <= 0) {
                                    mRootView.showCount(-2);
                                }
                            } else {
                                // The list is replaced rather than appended to, so a reply of 3
                                // items after one of 5 leaves 3 rows.
                                gates.clear();
                                gates.addAll(json.getValue());
                                adapter.notifyDataSetChanged();
                                if (adapter.getItemCount() <= 0) {
                                    mRootView.showCount(-2);
                                } else {
                                    mRootView.showCount(1);
                                }
                            }
                        } else {
                            // Unlike onError, an unsuccessful reply reports -1 even while earlier
                            // rows are still listed.
                            mRootView.showCount(-1);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is static, so this also clears a selection made through another instance.
        selectedGate = null;
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
