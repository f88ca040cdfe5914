/*
 * Loads the questions of one evaluation paper and flattens them into a single list for a list
 * adapter. loadEvaluates builds the EvaluateAdapter on first use around evaluateItems, then
 * requests the paper through the model and retries failed attempts. It turns the response into a
 * flat sequence of name headers and questions, and reports a status code through showPosition.
 * Because the adapter and the presenter share evaluateItems, each refill of that list is followed
 * by notifyDataSetChanged. EvaluateHideLoadingAction2 hides the loading indicator when the request
 * ends.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.EvaluateContract2;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.EvaluateEntity;
import com.pelvavex.student.mvp.ui.adapter.EvaluateAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class EvaluatePresenter2 extends BasePresenter<EvaluateContract2.EvaluateModel, EvaluateContract2.EvaluateView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Shared with the adapter by reference. It is only cleared and refilled, never replaced, so
     * the adapter always sees the current contents.
     */
    private List<EvaluateEntity.ListEntity> evaluateItems = new ArrayList<>();

    private EvaluateAdapter adapter;

    @Inject
    public EvaluatePresenter2(EvaluateContract2.EvaluateModel model, EvaluateContract2.EvaluateView rootView,
                              RxErrorHandler errorHandler,
                              Application application,
                              ImageLoader imageLoader,
                              AppManager appManager) {
        super(model, rootView);

        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 获取测评
     */
    public void loadEvaluates(long paperId) {
        // Only the first call creates the adapter, so its paperId is fixed from that call. Later
        // calls with another paperId reuse the same adapter, and only the list contents change.
        if (adapter == null) {
            adapter = new EvaluateAdapter(evaluateItems, paperId, imageLoader);
            mRootView.setAdapter(adapter);
        }

        // retryWhen comes after the io subscribeOn, so a failed request is resubscribed on the io
        // thread up to two more times with a one-second pause before onError is reached. The
        // subscribe hook is a no-op, so no loading indicator is shown at the start, but
        // hideLoading still runs on the main thread after termination.
        mModel.requestEvaluates(paperId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(NoOpConsumer.getInstance())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(EvaluateHideLoadingAction2.of(this))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseJson) o);
                    }

                    // Status codes for showPosition are 1 when at least one question was added,
                    // and -2 when the request succeeded but gave a null value, no papers, or only
                    // papers without questions. A failed response gives -1 and leaves the current
                    // list untouched.
                    public void handleResponse(BaseJson<List<EvaluateEntity>> json) {
                        if (json.isSuccess()) {
                            if (json.getValue() != null) {
                                evaluateItems.clear();

                                if (json.getValue().size() <= 0) {
                                    // 请求成功，没有题目
                                    mRootView.showPosition(-2);
                                } else {
                                    // 将题目包装
                                    for (EvaluateEntity evaluateItem : json.getValue()) {
                                        // Papers with a null or empty question list get no header,
                                        // so they leave no trace in the flat list. For example,
                                        // paper A with three questions and paper B with none give
                                        // [header A, q1, q2, q3], size 4, which leads to
                                        // showPosition(1).
                                        if (evaluateItem.list != null && evaluateItem.list.size() > 0) {
                                            // 添加问卷名称项
                                            EvaluateEntity.ListEntity nameItem = new EvaluateEntity.ListEntity();
                                            // itemType 1 marks the header row. The header carries
                                            // only the paper name and gets no qnType.
                                            nameItem.itemType = 1;
                                            nameItem.name = evaluateItem.evaluateName;
                                            evaluateItems.add(nameItem);

                                            // 把卷类型添加考卷名称下的每一个题目中
                                            for (EvaluateEntity.ListEntity entity : evaluateItem.list) {
                                                // The paper's qnType is written into each question
                                                // object in place, so the entities from the response
                                                // are changed before they are added.
                                                entity.qnType = evaluateItem.qnType;
                                            }

                                            //再添加该类问卷下的题目列表
                                            evaluateItems.addAll(evaluateItem.list);
                                        }
                                    }

                                    if (evaluateItems.size() > 0) {
                                        mRootView.showPosition(1);
                                    } else {
                                        mRootView.showPosition(-2);
                                    }
                                }

                                //刷新题目列表
                                adapter.notifyDataSetChanged();
                            } else {
                                //请求成功
                                mRootView.showPosition(-2);
                            }
                        } else {
                            //请求失败
                            mRootView.showPosition(-1);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        // Like a failed response, this reports -1 and leaves evaluateItems and the
                        // adapter as they were.
                        mRootView.showPosition(-1);
                    }
                });
    }

    // Loading hook used by the terminate helper of this package.
    static void hideLoading(EvaluatePresenter2 presenter) throws Exception {
        // Called by EvaluateHideLoadingAction2 after the request terminates, on the main thread.
        presenter.mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are cleared after the base cleanup; the adapter and
        // evaluateItems stay referenced.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
