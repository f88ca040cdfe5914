/*
 * Loads a list of document items for a record and lets the user open one of them. loadHandouts
 * builds the adapter on first use, fetches items through the model, refills pdfItems in place and
 * then reports a state code to the view based on the outcome. Tapping an item runs a second
 * request for a string value keyed by the item's object name. Depending on the title's suffix, it
 * then opens either BrowserActivity plus a background download, or BrowserWordActivity. The
 * adapter and the item list persist across calls, so loadHandouts must run before any item can be
 * tapped.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.service.DownIntentService;
import com.pelvavex.student.app.utils.Md5Utils;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.PdfContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.PdfItemEntiy;
import com.pelvavex.student.mvp.ui.activity.BrowserActivity;
import com.pelvavex.student.mvp.ui.activity.BrowserWordActivity;
import com.pelvavex.student.mvp.ui.adapter.HandoutListAdapter;
import com.pelvavex.student.mvp.ui.adapter.ItemCallback;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@com.jess.arms.di.scope.ActivityScope
public class HandoutPresenter extends com.jess.arms.mvp.BasePresenter<PdfContract.PdfModel, PdfContract.PdfView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    /**
     * Created lazily by initAdapter over pdfItems and kept for the presenter's life.
     */
    private HandoutListAdapter handoutAdapter;
    /**
     * Each successful load refills this list in place instead of replacing it, so the list object
     * given to the adapter stays the same one.
     */
    private List<PdfItemEntiy> pdfItems = new ArrayList<>();

    @Inject
    public HandoutPresenter(PdfContract.PdfModel model, PdfContract.PdfView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void loadHandouts(int page, long recordId) {
        // The adapter must exist before the response arrives, because handleResponse calls
        // notifyDataSetChanged and getItemCount on it.
        if (handoutAdapter == null) {
            initAdapter();
        }
        mModel.fetchPdfItems(recordId, page).compose(RxUtils.applySchedulers(mRootView))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseJson<List<PdfItemEntiy>>) o);
                    }

                    /**
                     * @param value not null
                     */
                    public void handleResponse(BaseJson<List<PdfItemEntiy>> value) {
                        // Codes sent to the view: a non-null empty list gives showCount(-2) and a
                        // non-empty list gives 1. A null value gives -2 only when the adapter is
                        // empty. A failed response gives -1 when the adapter is empty, and
                        // otherwise a message, so the existing rows stay visible.
                        if (value.isSuccess()) {
                            if (value.getValue() != null) {
                                pdfItems.clear();
                                pdfItems.addAll(value.getValue());
                                handoutAdapter.notifyDataSetChanged();
                                if (pdfItems.size() <= 0) {
                                    mRootView.showCount(-2);
                                } else {
                                    mRootView.showCount(1);
                                }
                            } else {
                                if (handoutAdapter.getItemCount() <= 0) {
                                    mRootView.showCount(-2);
                                }
                            }
                        } else {
                            if (handoutAdapter.getItemCount() > 0) {
                                mRootView.showMessage("加载失败，请下拉重新加载");
                            } else {
                                mRootView.showCount(-1);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // super.onError lets the injected RxErrorHandler handle the throwable
                        // first; the -1 code is shown only when no items were loaded earlier.
                        super.onError(t);
                        if (pdfItems.size() <= 0) {
                            mRootView.showCount(-1);
                        }
                    }
                });
    }

    private void initAdapter() {
        // Each tap, whatever the action value, casts the entity to PdfItemEntiy and requests a
        // string value for that item by its object name.
        handoutAdapter = new HandoutListAdapter(this.pdfItems, new ItemCallback() {
            @Override
            public void onItemAction(int action, Object entity) {
                final PdfItemEntiy pdfItem = (PdfItemEntiy) entity;
                // RetryWithDelay(2, 1) resubscribes up to two more times after an error, pausing
                // between tries, before the error reaches the subscriber.
                mModel.fetchPdf(pdfItem.getObjectName())
                        .retryWhen(new RetryWithDelay(2, 1))
                        .compose(RxUtils.loadingTransformer(mRootView))
                        .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                            @Override
                            public void onNext(BaseJson baseJson) {
                                handleResponse(baseJson);
                            }

                            /**
                             *
                             * @param json not null
                             */
                            public void handleResponse(BaseJson json) {
                                if (json.isSuccess()) {
                                    // An item with an empty title opens nothing, even on success.
                                    // The choice is a case-sensitive suffix test: "notes.pdf"
                                    // takes the PDF branch, while "notes.PDF" or "notes.docx" go
                                    // to BrowserWordActivity.
                                    if (!TextUtils.isEmpty(pdfItem.getPdfTitle())) {
                                        if (pdfItem.getPdfTitle().endsWith(".pdf")) {
                                            //pdf
                                            BrowserActivity.startWithTitle(appManager.getCurrentActivity(), (String) json.getValue(), "" + pdfItem.getPdfTitle());
                                            // The PDF is also downloaded in the background under a
                                            // key taken from the MD5 of the item's object name, so
                                            // the same object always maps to the same key.
                                            DownIntentService.startDownload(application, (String) json.getValue(), Md5Utils.md5(pdfItem.getObjectName()));
                                        } else {
                                            //word
                                            BrowserWordActivity.start(appManager.getCurrentActivity(), (String) json.getValue(), "" + pdfItem.getPdfTitle());
                                        }
                                    }
                                } else {
                                    mRootView.showMessage(json.getMsg());
                                }
                            }
                        });
            }
        });
        // The view receives the adapter only once, when it is first built.
        mRootView.setAdapter(handoutAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After super.onDestroy, the injected references are cleared so the presenter no longer
        // holds the application-wide objects.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
