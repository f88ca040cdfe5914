/*
 * Handles actions for the class-home view. onItemClick maps clicked view ids to toasts or activity
 * launches. loadTraining fetches a page address for a course and opens it in WebActivity.
 * loadMessage fetches a message and gives its info text to the view as a title. Both loads retry
 * through RetryWithDelay, and an error that remains goes to errorHandler.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.library.views.WebActivity;
import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.mvp.contract.ClassHomeContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.HiMessageEntity;
import com.pelvavex.student.mvp.ui.activity.CourseItemActivity;
import com.pelvavex.student.mvp.ui.activity.EntranceAssessmentActivity;
import com.pelvavex.student.mvp.ui.activity.ExclusiveClassroomActivity;
import com.pelvavex.student.mvp.ui.adapter.TrainingAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@com.jess.arms.di.scope.ActivityScope
public class TrainingPresenter2 extends com.jess.arms.mvp.BasePresenter<ClassHomeContract.ClassHomeModel, ClassHomeContract.ClassHomeView> {

    @Inject
    public TrainingPresenter2(ClassHomeContract.ClassHomeModel model, ClassHomeContract.ClassHomeView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    private TrainingAdapter trainingAdapter = null;
    /**
     * Each load reads this field when it builds its ErrorHandleSubscriber, so a load started after
     * onDestroy receives null.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    /**
     * super.onDestroy() runs before references are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void onPageShown() {

    }

    /**
     * Compares against R.id constants. Two ids show fixed toast texts, three pass
     * mRootView.provideLifecycle() to ArmsUtils.startActivity with an activity class, and any
     * other id does nothing.
     */
    public void onItemClick(int id){
        switch (id){
            case R.id.categoryTV: {
                ToastUtils.showToast("北京.公务员");
                break;
            }
            case R.id.classMsgTV:{
                ToastUtils.showToast("切换消息界面");
                break;
            }
            case R.id.entranceAssessmentLayout:{
                com.jess.arms.utils.ArmsUtils.startActivity(mRootView.provideLifecycle(), EntranceAssessmentActivity.class);
                break;
            }
            case R.id.moreClassroomIV:{
                com.jess.arms.utils.ArmsUtils.startActivity(mRootView.provideLifecycle(), ExclusiveClassroomActivity.class);
                break;
            }
            case R.id.exclusiveClassroomLayout:{
                com.jess.arms.utils.ArmsUtils.startActivity(mRootView.provideLifecycle(), CourseItemActivity.class);
                break;
            }
        }
    }

    /**
     * Fetches a page URL and opens it in {@link WebActivity}.
     * @param courseId
     */
    public void loadTraining(int courseId) {

        // retryWhen sits upstream of doOnSubscribe, so a retry resubscribes only to the model call
        // and showLoading runs once per loadTraining. RetryWithDelay(2, 1) retries up to two
        // times, one second apart. Only a third failure reaches errorHandler.
        mModel.loadClassHome(courseId)
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(TrainingShowLoadingConsumer.create(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(PresenterCallbackAction.create(this))
                .compose(RxUtils.<BaseJson<String>>loadingTransformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<String> baseJson) {
                        // An unsuccessful reply or a null value is dropped: nothing opens and the
                        // view gets no error. Otherwise the URL goes to WebActivity.start
                        // unchanged, with the flag true.
                        if(baseJson.isSuccess()) {
                            if (baseJson.getValue() != null) {
                                String url = baseJson.getValue();
                                WebActivity.start(mRootView.provideLifecycle(), url, true);
                            }
                        }
                    }
                });
    }

    /**
     * Uses the same retry policy as loadTraining but adds no doOnSubscribe, doAfterTerminate,
     * subscribeOn or observeOn of its own.
     */
    public void loadMessage() {
        mModel.loadMessages()
                .retryWhen(new RetryWithDelay(2, 1))
                .compose(RxUtils.<BaseJson<HiMessageEntity.MessageEntity>>loadingTransformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<HiMessageEntity.MessageEntity>> (errorHandler) {
                    @Override
                    public void onNext(BaseJson<HiMessageEntity.MessageEntity> baseJson) {
                        String title;
                        // On success with a value, the title is its info text. A failed reply or a
                        // null value still calls showTitle, passing null, so the view must accept
                        // a null title. An error left after the retries skips showTitle.
                        if(baseJson.isSuccess() && baseJson.getValue() != null) {
                            title = baseJson.getValue().info;
                        } else {
                            title = null;
                        }
                        mRootView.showTitle(title);
                    }
                });
    }
}
