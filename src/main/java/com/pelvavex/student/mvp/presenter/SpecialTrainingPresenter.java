/*
 * Fetches special-training data from the model and spreads it over two lists that the view shows
 * at slots 0 and 1. The first load creates both lists and their adapters and registers them with
 * the view, and later loads only refill those same lists. A successful response fills slot 0 from
 * the first data entry and slot 1 from the second, tags both adapters with the current gate and
 * pushes the gate and task counters to the view.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.SpecialTrainingContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.SpecialTrainingEntity;
import com.pelvavex.student.mvp.ui.adapter.SpecialTrianingListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Loads the special-training lists and keeps one adapter over each list this presenter owns,
 * refilling the lists in place on each load.
 */
@com.jess.arms.di.scope.ActivityScope
public class SpecialTrainingPresenter extends com.jess.arms.mvp.BasePresenter<SpecialTrainingContract.SpecialTrainingModel, SpecialTrainingContract.SpecialTrainingView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    /**
     * Shown at view slot 0 and backed by sourceList. That list must stay the same object, because
     * the adapter was built on it.
     */
    private SpecialTrianingListAdapter adapter;
    private List<SpecialTrainingEntity.DataBean.SourceListBean> sourceList;

    /**
     * Shown at view slot 1 and backed by dataList, under the same rule of keeping the same list
     * object.
     */
    private SpecialTrianingListAdapter backupAdapter;
    private List<SpecialTrainingEntity.DataBean.SourceListBean> dataList;

    @Inject
    public SpecialTrainingPresenter(SpecialTrainingContract.SpecialTrainingModel model, SpecialTrainingContract.SpecialTrainingView rootView,
                                    RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void loadSpecialTraining(){
        // One-time setup: the adapters and lists are made only on the first call, so repeated
        // loads never register new adapters with the view.
        if(adapter==null){
            sourceList = new ArrayList<>();
            adapter = new SpecialTrianingListAdapter(sourceList);
            mRootView.setTrainingAdapter(0,adapter);
            dataList = new ArrayList<>();
            backupAdapter = new SpecialTrianingListAdapter(dataList);
            mRootView.setTrainingAdapter(1,backupAdapter);
        }

        // RetryWithDelay resubscribes up to 2 more times after an error, waiting 1 second between
        // attempts. An error that remains after that reaches errorHandler through
        // ErrorHandleSubscriber.
        mModel.loadSpecialTraining().retryWhen(new RetryWithDelay(2, 1))
              .compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<SpecialTrainingEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<SpecialTrainingEntity> specialTrainingEntityBaseJson) {
                        handleResponse(specialTrainingEntityBaseJson);
                    }

                    public void handleResponse(BaseJson<SpecialTrainingEntity> trainingEntityBaseJson){
                        // An unsuccessful response changes nothing. A successful one needs a
                        // non-null value, a non-null and non-empty data list and a first entry
                        // with a non-null sourceList; otherwise only a message is shown and both
                        // lists keep their old contents.
                        if(trainingEntityBaseJson.isSuccess()){
                            if(trainingEntityBaseJson.getValue()!=null && trainingEntityBaseJson.getValue().getData()!=null
                                    && !trainingEntityBaseJson.getValue().getData().isEmpty()
                                    && trainingEntityBaseJson.getValue().getData().get(0)!=null && trainingEntityBaseJson.getValue().getData().get(0).getSourceList()!=null){
                                sourceList.clear();
                                sourceList.addAll(trainingEntityBaseJson.getValue().getData().get(0).getSourceList());
                                adapter.notifyDataSetChanged();
                                // String concatenation turns the gate into text, so a current gate
                                // of 3 becomes "3".
                                adapter.setSourceTag(trainingEntityBaseJson.getValue().getCurrentGate()+"");
                                // The gate's second part, when there is one, fills the second list.
                                dataList.clear();
                                // Example: data with one entry leaves dataList empty after the
                                // clear, so slot 1 shows nothing. Data with two entries whose
                                // second sourceList is null ends the same way.
                                if (trainingEntityBaseJson.getValue().getData().size() > 1 && trainingEntityBaseJson.getValue().getData().get(1) != null
                                        && trainingEntityBaseJson.getValue().getData().get(1).getSourceList() != null) {
                                    dataList.addAll(trainingEntityBaseJson.getValue().getData().get(1).getSourceList());
                                }
                                backupAdapter.notifyDataSetChanged();
                                backupAdapter.setSourceTag(trainingEntityBaseJson.getValue().getCurrentGate()+"");
                                // The counters reach the view only after both lists are refilled,
                                // in the order current gate, total gate, complete total task,
                                // total task, current gate total task, recommend min.
                                mRootView.setTrainingFilters(trainingEntityBaseJson.getValue().getCurrentGate(),trainingEntityBaseJson.getValue().getTotalGate(),trainingEntityBaseJson.getValue().getCompleteTotalTask(),
                                        trainingEntityBaseJson.getValue().getTotalTask(),trainingEntityBaseJson.getValue().getCurrentGateTotalTask(),trainingEntityBaseJson.getValue().getRecommendMin());
                            }else{
                                mRootView.showMessage("无训练任务！");
                            }
                        }
                    }
                });
    }

    /**
     * 某项训练结束或开始
     * @param label 训练项
     */
    public void removeListener(ExerciseActionLabels label){
        // Throws NullPointerException if called before loadSpecialTraining, since the adapters are
        // created there. The label goes to markInProgress on both adapters.
        adapter.markInProgress(label);
        backupAdapter.markInProgress(label);
    }
    /**
     * 某项训练结束或开始
     * @param label 训练项
     */
    public void addListener(ExerciseActionLabels label){
        // Same precondition as removeListener; here both adapters get markCompleted for the label.
        adapter.markCompleted(label);
        backupAdapter.markCompleted(label);
    }


    @Override
    public void onDestroy() {
        // Only the four injected references are cleared; the adapters and lists stay held by the
        // presenter.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
