/*
 * Loads pages of messages for a message type and shows them in a list. loadMessages fetches a page
 * on the io scheduler and flattens the returned groups into messages, tagging each message with
 * its group's type. It replaces the list on a first-page load and appends on later ones. page,
 * lastCount and the no-more-data flag carry paging state between calls, so a first-page call must
 * come before paging. After the stream ends, LoadingToggleAction calls toggleLoading to hide the
 * loading view, and the first successful load posts a HomeRefreshLabels event.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.event.HomeRefreshLabels;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.HiMessageContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.HiMessageEntity;
import com.pelvavex.student.mvp.ui.adapter.HIMessageAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@com.jess.arms.di.scope.ActivityScope
public class HiMessagePresenter extends com.jess.arms.mvp.BasePresenter<HiMessageContract.HiMessageModel, HiMessageContract.HiMessageView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    private List<HiMessageEntity.MessageEntity> messages = new ArrayList<>();
    private HIMessageAdapter messageAdapter;
    /**
     * Next page number to request. It is reset to 1 on a first-page load and advanced after each
     * successful response whose value is non-null.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * List size after the last successful load, used as the start position for the next inserted
     * range.
     */
    private int lastCount;
    /**
     * Lets the HomeRefreshLabels event fire only once per presenter, on its first successful
     * response with a non-null value.
     */
    private boolean firstLoad = true;

    @Inject
    public HiMessagePresenter(HiMessageContract.HiMessageModel model, HiMessageContract.HiMessageView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void loadMessages(final boolean isFirstPage, int messageType) {
        if (messageAdapter == null) {
            messageAdapter = new HIMessageAdapter(mRootView.currentActivity(), messages);
            mRootView.setAdapter(messageAdapter);
        }
        if (isFirstPage) {
            page = 1;
            mRootView.setNoMoreData(false);
        }

        // The first subscribeOn runs the fetch on the io scheduler; the later
        // subscribeOn(mainThread) only moves the doOnSubscribe callback onto the main thread.
        // doAfterTerminate runs after complete or error, but not on dispose.
        mModel.fetchMessages(messageType, page, pageSize).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(DisposableConsumer2.getInstance())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(LoadingToggleAction.create(this, isFirstPage)).compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseJson<List<HiMessageEntity>>) o);
                    }

                    public void handleResponse(BaseJson<List<HiMessageEntity>> value) {
                        if (value.isSuccess()) {
                            if (value.getValue() != null) {
                                int size = 0;
                                // Example: a first page with a type-1 group of 3 messages and a
                                // type-2 group of 20 messages gives 23 messages and a size of 20,
                                // so more data is assumed and page becomes 2.
                                if (isFirstPage) {
                                    messages.clear();
                                    //刷新等其他消息
                                    for (HiMessageEntity entity : value.getValue()) {
                                        if (entity.message != null && value.getValue().size() > 0) {
                                            for (HiMessageEntity.MessageEntity message : entity.message) {
                                                //记录消息类型
                                                message.messageType = entity.type;
                                            }
                                            messages.addAll(entity.message);
                                            if (entity.type != 1) {
                                                // size keeps only the count of the last group whose
                                                // type is not 1, so type-1 groups never count toward
                                                // a full page.
                                                size = entity.message.size();
                                            }
                                        }
                                    }
                                    messageAdapter.notifyDataSetChanged();
                                    if (messages.size() <= 0) {
                                        mRootView.showPage(-2);
                                    } else {
                                        mRootView.showPage(1);
                                    }
                                    lastCount = messages.size();
                                    page++;
                                } else {
                                    //分页加载等消息
                                    for (HiMessageEntity entity : value.getValue()) {
                                        // Later pages skip type-1 groups entirely, so those groups
                                        // are added only by a first-page load.
                                        if (entity.message != null && value.getValue().size() > 0 && entity.type != 1) {
                                            for (HiMessageEntity.MessageEntity message : entity.message) {
                                                //记录消息类型
                                                message.messageType = entity.type;
                                            }
                                            messages.addAll(entity.message);
                                            size = entity.message.size();
                                        }
                                    }
                                    // Continuing the example, a second page with 5 type-2 messages
                                    // inserts the range (23, 5) and sets lastCount to 28. Because
                                    // 5 < 20, it also marks no more data.
                                    messageAdapter.notifyItemRangeInserted(lastCount, messages.size() - lastCount);
                                    lastCount = messages.size();
                                    page++;
                                }
                                // If no group with a type other than 1 came back, size stays 0 and
                                // paging stops.
                                if (size < pageSize) {
                                    //消息没有更多了
                                    mRootView.setNoMoreData(true);
                                }
                                if (firstLoad) {
                                    firstLoad = false;
                                    HomeRefreshLabels labels = new HomeRefreshLabels();
                                    labels.message = "重新刷新HI首页消息";
                                    EventBus.getDefault().post(labels);
                                }
                            } else {
                                // A null value ends paging, and showPage(-2) is called only when
                                // the adapter holds no rows.
                                mRootView.setNoMoreData(true);
                                if (messageAdapter.getItemCount() <= 0) {
                                    //显示空白视图
                                    mRootView.showPage(-2);
                                }

                            }

                        } else {
                            //如果有数据，不加载错误页
                            if (messages.size() <= 0) {
                                mRootView.showPage(-1);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The error handler sees the throwable first; -1 replaces the page only
                        // when nothing has been loaded.
                        super.onError(t);
                        if (messages.size() <= 0) {
                            mRootView.showPage(-1);
                        }
                    }
                });
    }

    /**
     * Hides the loading view whatever the value of showLoading; LoadingToggleAction calls it once
     * a load terminates.
     */
    static void toggleLoading(HiMessagePresenter presenter, boolean showLoading) {
        if (showLoading) {
            presenter.mRootView.hideLoading();
        } else {
            presenter.mRootView.hideLoading();
        }
    }

    /**
     * Calls super.onDestroy() first, then drops the references injected through the constructor.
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
