/*
 * Loads users page by page into a list that backs a UserAdapter. loadUsers requests
 * external-storage permission, works out the page start and whether to evict the model's cache,
 * then fetches users and appends or replaces them on the main thread. Request start and end go
 * through UserListLoadingConsumer and UserListRefreshAction into onLoadStart and onLoadEnd, which
 * choose refresh-style or load-more-style view calls from the same flag. mUsers, mLastId and
 * isFirst carry state between calls.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.PermissionContract2;
import com.pelvavex.student.mvp.model.entity.User;
import com.pelvavex.student.mvp.ui.adapter.UserAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@com.jess.arms.di.scope.ActivityScope
public class UserListPresenter extends com.jess.arms.mvp.BasePresenter<PermissionContract2.PermissionModel, PermissionContract2.PermissionView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private List<User> mUsers = new ArrayList<>();
    private com.jess.arms.base.DefaultAdapter mAdapter;
    private com.jess.arms.integration.AppManager appManager;
    /**
     * Passed to the model as the page position. It is reset to 1 on pull-to-refresh and then set
     * to the last received user's id; a page ending in id 20 makes the next load pass 20.
     */
    private int mLastId = 1;
    /**
     * True until the first pull-to-refresh, which is the only refresh that does not evict the
     * cache.
     */
    private boolean isFirst = true;
    /**
     * Size of mUsers before the latest append, used as the insert position for
     * notifyItemRangeInserted.
     */
    private int mLastCachedPosition;

    @Inject
    public UserListPresenter(PermissionContract2.PermissionModel model, PermissionContract2.PermissionView rootView, RxErrorHandler handler, com.jess.arms.integration.AppManager appManager, Application application) {
        super(model, rootView);
        this.application = application;
        this.errorHandler = handler;
        this.appManager = appManager;
    }


    public void loadUsers(boolean pullToRefresh) {
        boolean evictCache = false;
        // The adapter is created once over mUsers, so later loads change that list in place and
        // only notify the adapter.
        if (mAdapter == null) {
            mAdapter = new UserAdapter(mUsers);
            mRootView.setRefreshListener(mAdapter);
        }
        com.jess.arms.utils.PermissionUtil.RequestPermission listener = new com.jess.arms.utils.PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure() {
            }

        };

        // The load below runs whatever the permission result is, since both listener callbacks are
        // empty.
        com.jess.arms.utils.PermissionUtil.externalStorage(listener, mRootView.provideRxPermissions(), errorHandler);

        // Trace: the first loadUsers(true) uses id 1 with no eviction and clears isFirst. A later
        // loadUsers(true) uses id 1 and evicts. loadUsers(false) keeps mLastId and never evicts.
        if (pullToRefresh) mLastId = 1;
        //首次下拉刷新时不驱逐缓存
        if (pullToRefresh && isFirst) {
            isFirst = false;
        } else {
            evictCache = pullToRefresh;
        }

        // Retried up to 3 more times, 2 seconds apart. doOnSubscribe between the two subscribeOn
        // calls runs once on the main thread, and doAfterTerminate runs there too.
        mModel.loadUsers(mLastId, evictCache)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(UserListLoadingConsumer.create(this, pullToRefresh))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(UserListRefreshAction.create(this, pullToRefresh))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<User>>(errorHandler) {
                    @Override
                    public void onNext(List<User> users) {
                        updateUsers(users);
                    }

                    private void updateUsers(List<User> users) {
                        // An empty page (past the last one) leaves mLastId as it is.
                        if (!users.isEmpty()) mLastId = users.get(users.size() - 1).getId(); //记录最后一个id
                        if (pullToRefresh) mUsers.clear(); //如果是下拉刷新则清空列表
                        // Example: with 10 users shown, a load-more returning 10 gives position
                        // 10, a list of 20 and notifyItemRangeInserted(10, 10). A refresh clears
                        // the list first, so everything is redrawn instead.
                        mLastCachedPosition = mUsers.size();
                        mUsers.addAll(users);
                        if (pullToRefresh)
                            mAdapter.notifyDataSetChanged();
                        else
                            mAdapter.notifyItemRangeInserted(mLastCachedPosition, users.size());
                    }
                });
    }

    /**
     * Non-refresh loads ask the view for permissions instead of showing the loading indicator.
     */
    static void onLoadStart(UserListPresenter presenter, boolean pullToRefresh, Disposable disposable) throws Exception {
        if (pullToRefresh) presenter.mRootView.showLoading();
        else presenter.mRootView.requestPermissions();
    }

    /**
     * Mirrors onLoadStart: a refresh hides loading, otherwise the view's refresh is finished. It
     * runs after success or error.
     */
    static void onLoadEnd(UserListPresenter presenter, boolean pullToRefresh) throws Exception {
        if (pullToRefresh) presenter.mRootView.hideLoading();
        else presenter.mRootView.finishRefresh();
    }

    @Override
    public void onDestroy() {
        // Unlike the other presenters here, this one also drops its adapter and user list.
        super.onDestroy();
        this.mAdapter = null;
        this.mUsers = null;
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }
}
