/*
 * Loads class rooms for the current exclusive title page by page into one ClassRoomAdapter backed
 * by the presenter's own classRooms list. The view calls setExclusiveTitle first, then
 * requestClassRooms(true) for the first page or a refresh, and requestClassRooms(false) to append
 * the next page. Each request runs the model call on an I/O thread, drives the loading and
 * load-more indicators on the main thread, and reports list state through setRoomTab codes and
 * setNoMoreData. loadedCount tracks how many rows are already held, so page numbers and insert
 * ranges line up.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.ClassRoomContract2;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ClassRoomEntity;
import com.pelvavex.student.mvp.model.entity.ExclusiveTitleEntity;
import com.pelvavex.student.mvp.ui.adapter.ClassRoomAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ClassRoomPresenter extends BasePresenter<ClassRoomContract2.ClassRoomModel, ClassRoomContract2.ClassRoomView> {
    private RxErrorHandler errorHandler;
    private ClassRoomAdapter adapter;

    private Application application;
    private ImageLoader imageLoader;

    private AppManager appManager;
    private ExclusiveTitleEntity exclusiveTitle;
    /**
     * Shared with the adapter, which is built once over this same list, so it is changed in place
     * and never replaced.
     */
    private List<ClassRoomEntity> classRooms = new ArrayList<>();
    /**
     * Number of rows held before the current response is merged; it is both the page offset and
     * the start index for inserts.
     */
    private int loadedCount = 0;
    private int pageSize = 10;

    @Inject
    public ClassRoomPresenter(ClassRoomContract2.ClassRoomModel model, ClassRoomContract2.ClassRoomView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void setExclusiveTitle(ExclusiveTitleEntity exclusiveTitle) {
        this.exclusiveTitle = exclusiveTitle;
    }

    /**
     * The adapter is created lazily on the first call and handed to the view once; later calls
     * reuse it.
     */
    public void requestClassRooms(boolean firstPage) {
        if (adapter == null) {
            adapter = new ClassRoomAdapter(classRooms);
            mRootView.setRoomAdapter(adapter);
        }

        // A first page starts counting from zero and re-enables load-more, while a later page
        // counts from the rows already held.
        if (firstPage) {
            loadedCount = 0;
            mRootView.setNoMoreData(false);
        } else {
            loadedCount = classRooms.size();
        }

        // exclusiveTitle is dereferenced here, so setExclusiveTitle must be called before any
        // request. Pages are 1-based: with 20 rows held and pageSize 10, 20 / 10 + 1 requests page
        // 3, and a first page always requests page 1.
        mModel.loadClassRooms(exclusiveTitle.getOrders(), loadedCount / pageSize + 1, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (firstPage) {
                            mRootView.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (firstPage) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.finishLoadMore();
                        }
                    }
                })
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        handleClassRooms((BaseJson<List<ClassRoomEntity>>) json);
                    }

                    private void handleClassRooms(BaseJson<List<ClassRoomEntity>> json) {
                        if (json.isSuccess()) {
                            if (json.getValue() != null) {
                                // A page shorter than pageSize means the server has no more rows.
                                // For example, 7 rows with pageSize 10 turns off load-more, while
                                // exactly 10 rows leaves it on.
                                if (json.getValue().size() < pageSize) {
                                    mRootView.setNoMoreData(true);
                                } else {
                                    mRootView.setNoMoreData(false);
                                }
                                // A first page replaces the whole list and refreshes everything.
                                // setRoomTab gets -2 for an empty result and 1 when rows exist,
                                // and loadedCount is then synced to the new size.
                                if (firstPage) {
                                    classRooms.clear();
                                    classRooms.addAll(json.getValue());
                                    adapter.notifyDataSetChanged();
                                    if (classRooms.size() <= 0) {
                                        mRootView.setRoomTab(-2);
                                    } else {
                                        mRootView.setRoomTab(1);
                                    }
                                    loadedCount = classRooms.size();
                                } else if (json.getValue().size() <= 0) {
                                    //已经到底部
                                    if (adapter.getItemCount() < pageSize) {
                                        // The end message is shown only while the list holds less
                                        // than one page.
                                        mRootView.showMessage("已经到底部啦");
                                    }
                                } else {
                                    // Appends the rows and notifies only the new range. With 10
                                    // rows held and 10 more received, the insert is at 10 with a
                                    // count of 10, and loadedCount becomes 20.
                                    classRooms.addAll(json.getValue());
                                    adapter.notifyItemRangeInserted(loadedCount, classRooms.size() - loadedCount);
                                    loadedCount = classRooms.size();
                                }
                            } else {
                                //已经到底部
                                mRootView.setNoMoreData(true);
                                // A success carrying a null value turns off load-more, and sets
                                // the empty tab state only when nothing has been loaded yet.
                                if (adapter.getItemCount() <= 0) {
                                    mRootView.setRoomTab(-2);
                                }
                            }
                        } else {
                            // On a server-side failure, rows already shown are kept and a retry
                            // message appears; with nothing shown, the view gets tab code -1
                            // instead.
                            if (adapter.getItemCount() > 0) {
                                mRootView.showMessage("加载失败，请下拉重新加载");
                            } else {
                                mRootView.setRoomTab(-1);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // The base subscriber handles the error through errorHandler first, and
                        // the -1 tab is set only when no rows are held, so a failed load-more
                        // keeps the existing list.
                        if (classRooms.size() <= 0) {
                            mRootView.setRoomTab(-1);
                        }
                    }
                });
    }

}
