/*
 * Presenter for a list of cached PDF files: it loads them, lets the user select entries and
 * deletes the selected ones. loadPdfs must run first. It creates the CacheListAdapter over the
 * presenter's own list and hands it to the view. It then reads the list from the model on an io
 * thread and fills that same list on the main thread. Selection calls go to the adapter.
 * deleteSelected removes entries from the shared list and deletes their files in the background.
 * It reports each stage to the view with integer codes through setPdfSelection.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.CacheUtils;
import com.pelvavex.student.mvp.contract.PdfContract2;
import com.pelvavex.student.mvp.model.entity.PDFEntity;
import com.pelvavex.student.mvp.ui.adapter.CacheListAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PdfCachePresenter extends BasePresenter<PdfContract2.PdfModel, PdfContract2.PdfView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Created only in loadPdfs; setSelectAll, toggleEditMode and deleteSelected call it directly,
     * so they need loadPdfs to have run first.
     */
    private CacheListAdapter adapter;
    /**
     * The adapter is built over this exact list, so it is only changed in place (remove, clear,
     * addAll). Assigning a new list here would leave the adapter showing the old one.
     */
    private List<PDFEntity> pdfEntities = new ArrayList<>();
    /**
     * Flipped by toggleEditMode and recomputed by the adapter's count listener. It is true
     * whenever the selected count equals the item count.
     */
    private boolean editMode = false;

    @Inject
    public PdfCachePresenter(PdfContract2.PdfModel model, PdfContract2.PdfView rootView,
                             RxErrorHandler handler, Application application,
                             ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Passes the flag to the adapter's selection mode and then redraws every row.
     */
    public void setSelectAll(boolean selectAll) {
        adapter.setSelectionMode(selectAll);
        adapter.notifyDataSetChanged();
    }

    public void toggleEditMode() {
        // The flipped value is passed straight to adapter.selectAll, so after each toggle the
        // adapter is told to select or clear all items to match.
        editMode = !editMode;
        adapter.selectAll(editMode);
    }

    public void deleteSelected() {
        // Code 111 goes to the view before the empty check, so it is sent even when there is
        // nothing to delete.
        mRootView.setPdfSelection(111);
        if (pdfEntities != null && pdfEntities.size() > 0) {
            final List<PDFEntity> selected = new ArrayList<>();
            // Walks from the end so that removing index i does not shift the indices still to
            // visit. With entries 0 and 2 selected out of 3: 2 is removed, then 1 is kept, then 0
            // is removed. selected ends up in reverse list order.
            for (int i = pdfEntities.size() - 1; i >= 0; i--) {
                if (pdfEntities.get(i).isSelected) {
                    selected.add(pdfEntities.get(i));
                    pdfEntities.remove(i);
                }
            }
            // Selection is cleared only after the loop, so the loop still sees each entry's
            // isSelected flag.
            adapter.clearSelection();
            // File deletion runs on an io thread and the view call after it on the main thread.
            // The empty-list check below runs on the caller's thread without waiting for them.
            Observable.just(1).subscribeOn(Schedulers.io())
                    .doOnNext(new Consumer<Integer>() {
                        @Override
                        public void accept(@NonNull Integer integer) throws Exception {
                            CacheUtils.deleteFiles(selected);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(@NonNull Integer integer) throws Exception {
                            // Code 222 is sent on the main thread once deleteFiles has returned
                            // for the whole batch.
                            mRootView.setPdfSelection(222);
                        }
                    });
            // If every entry was removed, -2 is sent right away, so the view can get -2 before the
            // 222 from the background deletion.
            if (pdfEntities.size() == 0)
                mRootView.setPdfSelection(-2);
        }
    }
    public void loadPdfs() {
        // The adapter and its listener are set up once; later reloads reuse them and only refill
        // pdfEntities.
        if (adapter == null) {
            adapter = new CacheListAdapter(pdfEntities);
            adapter.setCountListener(new CacheListAdapter.OnSelectionCountListener() {
                @Override
                public void onSelectionCountChanged(int count) {
                    // Example: 5 items with 5 selected gives true and 5 items with 4 selected
                    // gives false. An empty list with a count of 0 also gives true.
                    editMode = (count == adapter.getItemCount());
                    mRootView.showPdfState(editMode, count);
                }
            });
            mRootView.setPdfAdapter(adapter);
        }
        // This view call runs on the caller's thread, before the load starts.
        if (mRootView != null)
            mRootView.showLoading();
        // RxJava 2's create emitter turns a null onNext value into onError, so a null list from
        // the model goes through onError and also ends with -2.
        Observable.create(new ObservableOnSubscribe<List<PDFEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<PDFEntity>> e) throws Exception {
                // Emits the model's list once, on the io thread, and then completes.
                e.onNext(mModel.loadPdfList());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PDFEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {}

                    @Override
                    public void onNext(@NonNull List<PDFEntity> pdfEntities) {
                        handlePdfs(pdfEntities);
                    }
                    public void handlePdfs(@NonNull List<PDFEntity> pdfEntities) {
                        if (pdfEntities == null)
                            mRootView.setPdfSelection(-2);
                        else {
                            // Refills the shared list in place so the adapter built over it sees
                            // the new items before notifyDataSetChanged.
                            PdfCachePresenter.this.pdfEntities.clear();
                            PdfCachePresenter.this.pdfEntities.addAll(pdfEntities);
                            adapter.notifyDataSetChanged();
                            // An empty result sends -2 and a non-empty one sends 1.
                            if (adapter.getItemCount() <= 0)
                                mRootView.setPdfSelection(-2);
                            else mRootView.setPdfSelection(1);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // After an error RxJava does not call onComplete, so hideLoading runs only
                        // when the load succeeds.
                        mRootView.setPdfSelection(-2);
                    }

                    @Override
                    public void onComplete() {
                        // The view is checked for null because this runs later on the main thread,
                        // not during the call to loadPdfs.
                        if (mRootView != null)
                            mRootView.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Only the four injected services are cleared; the adapter and pdfEntities keep their
        // contents.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
